package com.lanrirex.cip.entity;

/**
 * The logged-in user: the user number, the password and the key the service returned at login or
 * auto-register, which signs later requests. The find-car screens also keep the plate picked last.
 */
public class UserInfo {

    private String key;
    private String userNo;
    private String password;
    private String carPlateNum;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCarPlateNum() {
        return carPlateNum;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }
}
