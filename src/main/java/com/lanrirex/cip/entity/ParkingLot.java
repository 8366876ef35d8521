/*
 * Pairs a business name with an orderFlag; AppConfig.parseBusinessList sets both, yet only the
 * name has a getter.
 */
package com.lanrirex.cip.entity;

/**
 * 列表项实体类，包括名称和orderFlag等信息
 */
public class ParkingLot {
    private String businessName;
    private String orderFlag;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

}
