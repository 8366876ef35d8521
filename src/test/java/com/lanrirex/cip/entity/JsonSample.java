package com.lanrirex.cip.entity;

/** An entity whose fields are not public, in another package than JsonUtils. */
public class JsonSample {
    String name;
    int count;
    protected boolean free;
    String city;

    @Override
    public String toString() {
        // Fields are joined by commas; tests compare the whole line.
        return name + "," + count + "," + free + "," + city;
    }
}
