package a.a.a;

/**
 * Stand-in for ksoap2's SoapSerializationEnvelope (obfuscated as a.a.a.k), only the members the
 * app calls: the outgoing body, the .NET style switch and the body that came back.
 */
public class k {
    public final int version;
    /** .NET style: the parameters are written in the method's namespace. */
    public boolean q;
    /** The outgoing body. */
    public i out;
    /** The body that came back: an i for the XxxResponse element. */
    public Object a_3;

    public k(int version) {
        this.version = version;
    }

    /** Sets the outgoing body. */
    public void a(i body) {
        out = body;
    }

    /** The response: the first property of the body that came back, or null. */
    public Object a() {
        if (!(a_3 instanceof i) || ((i) a_3).properties.isEmpty()) {
            return null;
        }
        return ((i) a_3).properties.values().iterator().next();
    }
}
