/*
 * Mutable holder for one ride: title, start time string, distance, ascent, record time, average
 * moving speed, start and end coordinates, a GPS coordinate string and a ride id. Only the
 * implicit no-arg constructor exists, so each field stays 0, 0.0 or null until its setter runs. No
 * toString is defined, so printing an instance gives Object's default text.
 */
package com.melnevel.globalapp.bean.api;

/**
 * @category 新骑行数据
 */
public class NewRideActivity {

    private String Title;
    private int RideDistance;
    private int TotalAscent;
    private String StartTime;
    private int RecordTime;
    /**
     * Average moving speed is a double while distance, ascent and record time are ints, so this
     * value and the four coordinates are the only fields that can hold fractions.
     */
    private double AvgMovingSpeed;
    /**
     * Latitude and longitude are stored as separate doubles, and a position that was never set
     * reads as 0.0, 0.0.
     */
    private double StartPosLat;
    private double StartPosLon;
    private double EndPosLat;
    private double EndPosLon;
    /**
     * The coordinates are kept as one String, and nothing in this class parses or checks its
     * format.
     */
    private String GPSCoords;
    private int RideID;

    public double getAvgMovingSpeed() {
        return AvgMovingSpeed;
    }

    public double getEndPosLat() {
        return EndPosLat;
    }

    public double getEndPosLon() {
        return EndPosLon;
    }

    public String getGPSCoords() {
        return GPSCoords;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public int getRideDistance() {
        return RideDistance;
    }

    public int getRideID() {
        return RideID;
    }

    public double getStartPosLat() {
        return StartPosLat;
    }

    public double getStartPosLon() {
        return StartPosLon;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getTitle() {
        return Title;
    }

    public int getTotalAscent() {
        return TotalAscent;
    }

    public void setAvgMovingSpeed(double avgMovingSpeed) {
        AvgMovingSpeed = avgMovingSpeed;
    }

    public void setEndPosLat(double endPosLat) {
        EndPosLat = endPosLat;
    }

    public void setEndPosLon(double endPosLon) {
        EndPosLon = endPosLon;
    }

    /**
     * The parameter has the same name as the field, so this. is needed here, unlike the other
     * setters, whose lowercase parameters differ from the capitalized fields.
     */
    public void setGPSCoords(String GPSCoords) {
        this.GPSCoords = GPSCoords;
    }

    public void setRecordTime(int recordTime) {
        RecordTime = recordTime;
    }

    public void setRideDistance(int rideDistance) {
        RideDistance = rideDistance;
    }

    public void setRideID(int rideID) {
        RideID = rideID;
    }

    public void setStartPosLat(double startPosLat) {
        StartPosLat = startPosLat;
    }

    public void setStartPosLon(double startPosLon) {
        StartPosLon = startPosLon;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTotalAscent(int totalAscent) {
        TotalAscent = totalAscent;
    }
}
