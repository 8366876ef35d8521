/*
 * Holds four string fields, currentCity, weather_data, index and pm25, with plain getters and
 * setters and no checks on the values. Because the fields are public, JsonUtils.parseObject, which
 * skips private fields, can fill them from JSON keys of the same names.
 */
package com.lanrirex.cip.entity;

public class BDWeatherEntity {
    public String currentCity;
    public String weather_data;
    public String index;
    public String pm25;

    public String getCurrentCity() {
        return currentCity;
    }

    public String getIndex() {
        return index;
    }

    public String getPm25() {
        return pm25;
    }

    public String getWeather_data() {
        return weather_data;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setWeather_data(String weather_data) {
        this.weather_data = weather_data;
    }
}
