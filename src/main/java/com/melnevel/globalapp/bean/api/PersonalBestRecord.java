/*
 * Holder for one record entry: the id of the ride it belongs to, a type string, a double value and
 * a time string. Each field has a getter and a setter, and toString prints all four.
 */
package com.melnevel.globalapp.bean.api;

/**
 * @category 个人纪录
 */
public class PersonalBestRecord {
    private int RideId;
    private String Type;
    /**
     * How Value is read depends on Type, and this class does not check that the two fit together.
     */
    private double Value;
    private String Time;

    public int getRideId() {
        return RideId;
    }

    public String getTime() {
        return Time;
    }

    public String getType() {
        return Type;
    }

    public double getValue() {
        return Value;
    }

    public void setRideId(int rideId) {
        RideId = rideId;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setValue(double value) {
        Value = value;
    }

    @Override
    public String toString() {
        return "PersonalBestRecord{" +
                "RideId=" + RideId +
                ", Type='" + Type + '\'' +
                ", Value=" + Value +
                ", Time='" + Time + '\'' +
                '}';
    }
}
