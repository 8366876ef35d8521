/*
 * One paid fee as AppConfig.parsePaymentList reads it: order number, plate, entry and paid times,
 * lot, amount and fee id, all strings. The fields are private, so only the setters fill them, and
 * feeId, once set, has no getter in this class.
 */
package com.lanrirex.cip.entity;

/**
 * 缴费记录的实体类
 */
public class PaymentRecord {
    private String orderNo;
    private String carPlateNum;
    private String inCarTime;
    private String paidTime;
    private String lotName;
    private String totalMoney;
    /**
     * Set from the feeId key together with the others; parsePaymentList builds no record without
     * that key, since a missing key throws there.
     */
    private String feeId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCarPlateNum() {
        return carPlateNum;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }

    public String getInCarTime() {
        return inCarTime;
    }

    public void setInCarTime(String inCarTime) {
        this.inCarTime = inCarTime;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

}
