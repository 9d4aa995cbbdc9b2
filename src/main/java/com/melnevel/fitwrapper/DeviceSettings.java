/*
 * Plain mutable holder for one device's identity values (type, serial number, hardware and
 * software version, manufacturer) and profile values (age, timezone, gendar flag, bike weight,
 * wheel size, height, weight). Each getter returns its field and each setter overwrites it with no
 * checks.
 */
package com.melnevel.fitwrapper;

/**
 * 设备设置
 * @File: DeviceSettings.java
 */
public class DeviceSettings {
    /**
     * Every numeric field starts at -65535 instead of the language default of zero. A getter
     * called before its setter returns -65535, or -65535.0 for the float and double fields, so a
     * value explicitly set to 0 can still be told apart from one never set.
     */
    private int deviceType = -65535;
    private long serialNumber = -65535L;
    private int hardWareVersion = -65535;
    private float softwareVersion = -65535.0F;

    private int age = -65535;
    private int timezone = -65535;
    /**
     * Unlike the numeric fields, this flag has no out-of-range start value: it begins as true, so
     * an unset gendar reads the same as one set to true.
     */
    private boolean gendar = true;
    private double bikeWeight = -65535.0;
    private double wheelSize = -65535.0;
    private double height = -65535.0;
    private double weight = -65535.0;
    private int manufacturer = -65535;

    /**
     * Does nothing; every default comes from the field initializers.
     */
    public DeviceSettings(){

    }

    public int getAge() {
        return age;
    }

    public double getBikeWeight() {
        return bikeWeight;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getHardWareVersion() {
        return hardWareVersion;
    }

    public double getHeight() {
        return height;
    }

    public int getManufacturer() {
        return manufacturer;
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public float getSoftwareVersion() {
        return softwareVersion;
    }

    public int getTimezone() {
        return timezone;
    }

    public double getWeight() {
        return weight;
    }

    public double getWheelSize() {
        return wheelSize;
    }

    public boolean isGendar() {
        return gendar;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBikeWeight(double bikeWeight) {
        this.bikeWeight = bikeWeight;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setGendar(boolean gendar) {
        this.gendar = gendar;
    }

    public void setHardWareVersion(int hardWareVersion) {
        this.hardWareVersion = hardWareVersion;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setManufacturer(int manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSoftwareVersion(float softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setWheelSize(double wheelSize) {
        this.wheelSize = wheelSize;
    }

}
