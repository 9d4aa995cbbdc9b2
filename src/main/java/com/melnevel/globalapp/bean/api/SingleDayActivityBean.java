/*
 * Holds one ride entry for a given day, with the same twelve fields as NewRideActivity plus a
 * Status int. Each field has a getter and a setter, and there is only the implicit constructor, so
 * values start at 0, 0.0 or null. Unlike NewRideActivity, it defines a toString that prints all
 * thirteen fields.
 */
package com.melnevel.globalapp.bean.api;

/**
 * @category 某天的骑行纪录
 */
public class SingleDayActivityBean {

    /**
     * The id field is spelled RideID here but RideId in RideActivityRecord and PersonalBestRecord,
     * so code copying between these types cannot match fields by name.
     */
    private int RideID;
    private String Title;
    private String StartTime;
    private int RideDistance;
    private int TotalAscent;
    private int RecordTime;
    /**
     * Average speed is a double, while distance, ascent and record time are ints.
     */
    private double AvgMovingSpeed;
    /**
     * An unset start or end position reads as 0.0, 0.0.
     */
    private double StartPosLat;
    private double StartPosLon;
    private double EndPosLat;
    private double EndPosLon;
    /**
     * The coordinates are kept as a single String, and nothing in this class reads or checks its
     * contents.
     */
    private String GPSCoords;
    /**
     * Status is a plain int with no values defined in this class, and it is 0 until setStatus
     * runs.
     */
    private int Status;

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

    public int getStatus() {
        return Status;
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
     * This parameter has the same name as the field, so this. is needed, unlike the other setters.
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

    public void setStatus(int status) {
        Status = status;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTotalAscent(int totalAscent) {
        TotalAscent = totalAscent;
    }

    /**
     * String fields are printed inside single quotes, so a null title or start time shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "SingleDayActivityBean{" +
                "RideID=" + RideID +
                ", Title='" + Title + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", RideDistance=" + RideDistance +
                ", TotalAscent=" + TotalAscent +
                ", RecordTime=" + RecordTime +
                ", AvgMovingSpeed=" + AvgMovingSpeed +
                ", StartPosLat=" + StartPosLat +
                ", StartPosLon=" + StartPosLon +
                ", EndPosLat=" + EndPosLat +
                ", EndPosLon=" + EndPosLon +
                ", GPSCoords='" + GPSCoords + '\'' +
                ", Status=" + Status +
                '}';
    }
}
