package com.lanrirex.cip.entity;

public class UserInfo {

    private String tertiaryValue;
    private String primaryValue;
    private String secondaryValue;

    /**
     * Each getter returns what its matching setter stored. The field names differ from the
     * accessor names, so take care when renaming.
     */
    public String getTertiaryValue() {
        return secondaryValue;
    }

    public void setTertiaryValue(String secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public String getPrimaryValue() {
        return tertiaryValue;
    }

    public void setPrimaryValue(String tertiaryValue) {
        this.tertiaryValue = tertiaryValue;
    }

    public String getSecondaryValue() {
        return primaryValue;
    }

    public void setSecondaryValue(String primaryValue) {
        this.primaryValue = primaryValue;
    }
}
