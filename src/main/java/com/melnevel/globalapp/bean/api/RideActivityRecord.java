/*
 * Ride record with nine fields that have getters and a toString but no setters and no constructor
 * arguments. This class never assigns them, so any value other than the default must be written
 * straight into the private fields.
 */
package com.melnevel.globalapp.bean.api;

/**
 * @category 某年某月的骑行记录信息
 */
public class RideActivityRecord {

    private int Ascent;
    private String GPSCoords;
    /**
     * OpenStatus and Status are two separate int fields, and nothing here gives either of them a
     * meaning.
     */
    private int OpenStatus;
    private int RideDistance;
    private int RideId;
    private String StartTime;
    private int Status;
    /**
     * Time is an int, while StartTime is a String.
     */
    private int Time;
    private String Title;

    public int getAscent() {
        return Ascent;
    }

    public String getGPSCoords() {
        return GPSCoords;
    }

    public int getOpenStatus() {
        return OpenStatus;
    }

    public int getRideDistance() {
        return RideDistance;
    }

    public int getRideId() {
        return RideId;
    }

    public String getStartTime() {
        return StartTime;
    }

    public int getStatus() {
        return Status;
    }

    public int getTime() {
        return Time;
    }

    public String getTitle() {
        return Title;
    }

    @Override
    public String toString() {
        return "RideActivityRecord{" +
                "RideId=" + RideId +
                ", Title='" + Title + '\'' +
                ", RideDistance=" + RideDistance +
                ", Time=" + Time +
                ", Ascent=" + Ascent +
                ", GPSCoords='" + GPSCoords + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", OpenStatus=" + OpenStatus +
                ", Status=" + Status +
                '}';
    }
}
