package org.ksoap2.serialization;

/**
 * Stand-in for ksoap2's SoapSerializationEnvelope, only the members the app calls: the outgoing
 * body, the .NET style switch and the body that came back.
 */
public class SoapSerializationEnvelope {
    public final int version;
    /** .NET style: the parameters are written in the method's namespace. */
    public boolean dotNet;
    /** The outgoing body. */
    public SoapObject bodyOut;
    /** The body that came back: a SoapObject for the XxxResponse element. */
    public Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    /** Sets the outgoing body. */
    public void setOutputSoapObject(SoapObject body) {
        bodyOut = body;
    }

    /** The response: the first property of the body that came back, or null. */
    public Object getResponse() {
        if (!(bodyIn instanceof SoapObject) || ((SoapObject) bodyIn).properties.isEmpty()) {
            return null;
        }
        // Several properties: ksoap2 returns all, this stub the first.
        return ((SoapObject) bodyIn).properties.values().iterator().next();
    }
}
