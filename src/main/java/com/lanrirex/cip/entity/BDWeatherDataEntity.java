package com.lanrirex.cip.entity;

/**
 * One day of the weather answer (an element of weather_data). JsonUtils fills the fields by the
 * JSON keys' names.
 */
public class BDWeatherDataEntity {
    /**
     * Field names must equal the JSON keys; a renamed field stays null.
     */
    public String weather;
    public String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
