/*
 * One parking lot as AppConfig.parseLotList builds it, every value a string. Five fields get
 * defaults in the constructor, and their setters ignore null or empty input, so an optString that
 * yields "" for a missing key keeps the default instead of blanking it.
 */
package com.lanrirex.cip.entity;

/**
 * 停车场列表项实体类，包括名称和地址等信息
 */
public class ParkingLotItem {
    private String lotId;
    private String lotName;
    private String lotAddr;
    private String lotCoord;
    private String total;
    private String lotImage;
    private String workTime;
    private String isFree;
    private String feeRule;
    private String count;
    private String funcFlag;       // 服务标识
    /**
     * Defaults: lotId, total and count "0", isFree "1", workTime the all-day text; name, address,
     * coordinates, image, fee rule and funcFlag stay null.
     */
    public ParkingLotItem() {
        lotId = "0";
        total = "0";
        workTime = "24小时全天";
        isFree = "1";
        count = "0";
    }

    public String getFuncFlag() {
        return funcFlag;
    }

    public void setFuncFlag(String funcFlag) {
        this.funcFlag = funcFlag;
    }

    public String getLotId() {
        return lotId;
    }

    public void setLotId(String lotId) {
        // Example: setLotId("") or setLotId(null) keeps "0", or the last non-empty id;
        // setLotId("12") stores "12". setTotal, setWorkTime, setIsFree and setCount use the same
        // guard.
        if (lotId != null && !"".equals(lotId)) this.lotId = lotId;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        // This setter and the other unguarded ones store null or "" as given.
        this.lotName = lotName;
    }

    public String getLotAddr() {
        return lotAddr;
    }

    public void setLotAddr(String lotAddr) {
        this.lotAddr = lotAddr;
    }

    public String getLotCoord() {
        return lotCoord;
    }

    public void setLotCoord(String lotCoord) {
        this.lotCoord = lotCoord;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        if (total != null && !"".equals(total)) this.total = total;
    }

    public String getLotImage() {
        return lotImage;
    }

    public void setLotImage(String lotImage) {
        this.lotImage = lotImage;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        if (workTime != null && !"".equals(workTime)) this.workTime = workTime;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        if (isFree != null && !"".equals(isFree)) this.isFree = isFree;
    }

    public String getFeeRule() {
        return feeRule;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        if (count != null && !"".equals(count)) this.count = count;
    }

}
