/*
 * Holds device and rider settings as a mutable bean whose getters and setters each read or write
 * one field with no checks or conversion. Every numeric field starts at -65535, so a caller that
 * needs to tell an unset value from a set one must compare against that number, while gendar alone
 * starts at true.
 */
package com.melnevel.blelib.bean;

public class DeviceSettings {
    /**
     * -65535 is the shared "not set" marker for the numeric fields; it is written as -65535L,
     * -65535.0F and -65535.0 in the wider types below, and each of those converts back to the same
     * integer exactly.
     */
    private int deviceType=-65535;
    private int manufacturer=-65535;
    private long serialNumber =-65535L;
    private int hardWareVersion=-65535;
    /**
     * A float keeps only about seven significant decimal digits, so a version number with more
     * digits than that will not come back exactly as written.
     */
    private float softwareVersion=-65535.0F;
    private int age =-65535;
    private int timezone=-65535;
    /**
     * This boolean has no marker value, so a field that was never set reads the same as an
     * explicit true.
     */
    private boolean gendar=true;
    private double bikeWeight =-65535.0;
    private double wheelSize =-65535.0;
    private double height =-65535.0;
    private double weight =-65535.0;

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
