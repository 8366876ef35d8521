/*
 * One fee detail as AppConfig.parseFeeDetail reads it from the first List entry of a reply: plate,
 * entry time, lot, amount, image, area, bay, duration, aliCode and a fee id, all strings. The
 * fields are private, so JsonUtils.parseObject leaves them unset and only the setters fill them.
 */
package com.lanrirex.cip.entity;

/**
 * 缴费记录的实体类
 */
public class FeeRecord {

    private String feeId;
    private String carPlateNum;
    private String inCarTime;
    private String lotName;
    private String totalMoney;
    private String carImage;
    private String area;
    private String parkNo;
    private String totalTime;
    private String aliCode;
    /**
     * All fields start null; only aliCode gets a default, and only when it is read.
     */
    public FeeRecord() {

    }

    public String getAliCode() {
        // A null aliCode is replaced with "" and kept, so this getter never returns null; a later
        // setAliCode(null) is undone again on the next read.
        if (this.aliCode == null) {
            this.aliCode = "";
        }
        return aliCode;
    }

    public void setAliCode(String aliCode) {
        this.aliCode = aliCode;
    }

    public String getCarPlateNum() {
        return carPlateNum;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public String getInCarTime() {
        return inCarTime;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setInCarTime(String inCarTime) {
        this.inCarTime = inCarTime;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getArea() {
        return area;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getParkNo() {
        return parkNo;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setParkNo(String parkNo) {
        this.parkNo = parkNo;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
