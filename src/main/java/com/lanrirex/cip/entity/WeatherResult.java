package com.lanrirex.cip.entity;

/**
 * The weather answer's top level; results holds the BDWeatherEntity list as JSON text.
 */
public class WeatherResult {
    public String status;
    public String date;
    /**
     * This is text, not a list: it needs a second parse to become BDWeatherEntity objects.
     */
    public String results;
}
