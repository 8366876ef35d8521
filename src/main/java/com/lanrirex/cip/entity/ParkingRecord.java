/*
 * One parked car as AppConfig.parseCarList or parseCarAreaList builds it: plate, image, lot, area,
 * addr, bay, arrival time and type, all strings. parseCarAreaList sets only area, addr and parkNo,
 * so the other getters return null on its records.
 */
package com.lanrirex.cip.entity;

/**
 * 车辆实体类，包括车牌、停车场、区域、泊位等信息
 */
public class ParkingRecord {
    private String carPlateNum;
    private String carImage;
    private String lotName;
    private String area;
    private String addr;
    private String parkNo;
    private String comeTime;

    private String type;

    public String getType() {
		return type;
	}

	public void setType(String type) {
		// Null is stored as "", so getType returns "" rather than null once setType has run;
		// before that the field is still null.
		this.type = type == null ? "" : type;
	}


    public String getCarPlateNum() {
        return carPlateNum;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getParkNo() {
        return parkNo;
    }

    public void setParkNo(String parkNo) {
        this.parkNo = parkNo;
    }

    public String getComeTime() {
        return comeTime;
    }

    public void setComeTime(String comeTime) {
        this.comeTime = comeTime;
    }

}
