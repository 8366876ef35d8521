/*
 * Builds the request as one string, posts it and parses the reply into nested SoapObjects. Unlike
 * ksoap2, it writes no type attributes on the parameters, which ksoap2 adds unless the envelope's
 * implicitTypes is set.
 */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.apache.http.client.HttpResponseException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Stand-in for ksoap2's HttpTransportSE, only the members the app calls:
 * posts the envelope's body as a SOAP 1.1 request with HttpURLConnection and reads the reply's
 * body element back into the envelope as a SoapObject (text children become String properties). An HTTP
 * error status throws HttpResponseException, a failed connection or a SOAP fault an IOException,
 * a malformed reply XmlPullParserException.
 */
public class HttpTransportSE {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private final String url;
    private final int timeoutMs;
    /** Debug: prints the request and the reply. */
    public boolean debug;

    public HttpTransportSE(String url, int timeoutMs) {
        this.url = url;
        this.timeoutMs = timeoutMs;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        SoapObject body = envelope.bodyOut;
        String tag = (envelope.dotNet ? "" : "n0:") + body.name;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"")
                .append(ENV).append("\"><v:Body><").append(tag).append(envelope.dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(body.namespace)).append("\">");
        for (Map.Entry<String, Object> p : body.properties.entrySet()) {
            sb.append('<').append(p.getKey()).append('>')
                    .append(escape(p.getValue() == null ? "" : p.getValue().toString()))
                    .append("</").append(p.getKey()).append('>');
        }
        sb.append("</").append(tag).append("></v:Body></v:Envelope>");
        if (debug) {
            // ksoap2 keeps these dumps in the transport's requestDump and responseDump fields;
            // this stub only prints them.
            System.out.println("SOAP request>>>" + sb);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(timeoutMs);
            c.setReadTimeout(timeoutMs);
            c.setDoOutput(true);
            c.setRequestProperty("SOAPAction", soapAction);
            c.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            OutputStream os = c.getOutputStream();
            os.write(sb.toString().getBytes("UTF-8"));
            os.close();
            if (c.getResponseCode() >= 400) {
                throw new HttpResponseException(c.getResponseCode(), c.getResponseMessage());
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                reply.write(buf, 0, n);
            }
            if (debug) {
                System.out.println("SOAP reply>>>" + reply.toString("UTF-8"));
            }
            XmlPullParser xp = XmlPullParserFactory.newInstance().newPullParser();
            xp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            xp.setInput(new StringReader(reply.toString("UTF-8")));
            xp.nextTag();
            xp.require(XmlPullParser.START_TAG, ENV, "Envelope");
            while (xp.nextTag() == XmlPullParser.START_TAG && !"Body".equals(xp.getName())) {
                read(xp);
            }
            xp.require(XmlPullParser.START_TAG, ENV, "Body");
            xp.nextTag();
            xp.require(XmlPullParser.START_TAG, null, null);
            String ns = xp.getNamespace(), name = xp.getName();
            Object in0 = read(xp);
            SoapObject bodyIn = in0 instanceof SoapObject ? (SoapObject) in0 : new SoapObject(ns, name);
            if ("Fault".equals(name)) {
                throw new IOException("SOAP fault: " + bodyIn.getProperty("faultstring"));
            }
            envelope.bodyIn = bodyIn;
        } finally {
            c.disconnect();
        }
    }

    /** Reads the element at the parser's start tag: a SoapObject if it has child elements, else its text. */
    private static Object read(XmlPullParser xp) throws IOException, XmlPullParserException {
        SoapObject o = null;
        StringBuilder text = new StringBuilder();
        String ns = xp.getNamespace(), name = xp.getName();
        for (int t = xp.next(); t != XmlPullParser.END_TAG; t = xp.next()) {
            if (t == XmlPullParser.START_TAG) {
                o = o == null ? new SoapObject(ns, name) : o;
                String child = xp.getName();
                o.addProperty(child, read(xp));
            } else if (t == XmlPullParser.TEXT) {
                text.append(xp.getText());
            } else if (t == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of reply");
            }
        }
        // ksoap2 wraps such text in a SoapPrimitive; here it stays a String, so a cast to
        // SoapPrimitive fails.
        return o != null ? o : text.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
