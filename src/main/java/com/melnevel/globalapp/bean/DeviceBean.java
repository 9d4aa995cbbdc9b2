/*
 * Mutable holder for a device and the user settings tied to it: an identifying string, sn,
 * product, software and hardware versions, wheel size, bike weight, user sex and birth date. All
 * fields are boxed or object types, so each one can be null, for example after the no-argument
 * constructor. A null is passed through unchanged, and unboxing it into a primitive throws
 * NullPointerException.
 */
package com.melnevel.globalapp.bean;

import java.util.Date;

/**
 * 设备实体类
 */
public class DeviceBean {
    private String mac;
    private Integer sn;
    private Integer product;
    private Integer softwareVersion;
    private Integer hardwareVersion;
    private Float wheelSize;
    private Float bikeWeight;
    private Boolean userSex;
    private Date userBirth;

    public DeviceBean() {
        super();
    }

    /**
     * Sets all nine fields in one call and copies no values, so the caller still shares the Date
     * object.
     */
    public DeviceBean(String mac, Integer sn, Integer product,
                      Integer softwareVersion, Integer hardwareVersion,
                      Float wheelSize, Float bikeWeight, Boolean userSex, Date userBirth) {
        this.mac = mac;
        this.sn = sn;
        this.product = product;
        this.softwareVersion = softwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.wheelSize = wheelSize;
        this.bikeWeight = bikeWeight;
        this.userSex = userSex;
        this.userBirth = userBirth;
    }

    public Float getBikeWeight() {
        return bikeWeight;
    }

    public Integer getHardwareVersion() {
        return hardwareVersion;
    }

    public String getMac() {
        return mac;
    }

    public Integer getProduct() {
        return product;
    }

    public Integer getSn() {
        return sn;
    }

    public Integer getSoftwareVersion() {
        return softwareVersion;
    }

    /**
     * Returns the stored Date itself, so changes the caller makes to it also change this bean.
     */
    public Date getUserBirth() {
        return userBirth;
    }

    public Boolean getUserSex() {
        return userSex;
    }

    public Float getWheelSize() {
        return wheelSize;
    }

    public void setBikeWeight(Float bikeWeight) {
        this.bikeWeight = bikeWeight;
    }

    public void setHardwareVersion(Integer hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setProduct(Integer product) {
        this.product = product;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public void setSoftwareVersion(Integer softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setUserBirth(Date userBirth) {
        this.userBirth = userBirth;
    }

    public void setUserSex(Boolean userSex) {
        this.userSex = userSex;
    }

    public void setWheelSize(Float wheelSize) {
        this.wheelSize = wheelSize;
    }
}
