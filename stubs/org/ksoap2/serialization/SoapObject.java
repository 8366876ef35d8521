package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for ksoap2's SoapObject, only the members the app calls: a named SOAP element in a
 * namespace holding named properties (text or nested SoapObject).
 */
public class SoapObject {
    public final String namespace;
    public final String name;
    public final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property; returns this object. */
    public SoapObject addProperty(String name, Object value) {
        properties.put(name, value);
        return this;
    }

    /** The property of that name, or null. */
    public Object getProperty(String name) {
        // Unknown names give null here; ksoap2 throws instead.
        return properties.get(name);
    }
}
