/*
 * Wraps one string in a private field reached only through its getter and setter.
 */
package com.lanrirex.cip.entity;

public class StringValue {
    private java.lang.String value;

    public java.lang.String getValue() {
        return value;
    }

    public void setValue(java.lang.String value) {
        this.value = value;
    }
}
