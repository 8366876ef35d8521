package a.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for ksoap2's SoapObject (obfuscated as a.a.a.i), only the members the app calls:
 * a named SOAP element in a namespace holding named properties (text or nested i).
 */
public class i {
    public final String namespace;
    public final String name;
    public final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public i(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property; returns this object. */
    public i b(String name, Object value) {
        properties.put(name, value);
        return this;
    }

    /** The property of that name, or null. */
    public Object c(String name) {
        return properties.get(name);
    }
}
