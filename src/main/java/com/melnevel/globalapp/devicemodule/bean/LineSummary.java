/*
 * Read-only summary of a route: integer id, title, creation time as a string, distance as a
 * double, a waypoint string and a description. It has no setters or constructor with arguments, so
 * fields stay null or zero unless written directly.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class LineSummary {
    private int RoadId;
    private String Title;
    private String CreateTime;
    /**
     * Distance is a primitive double here, while MyLineInfo uses a boxed Double and
     * RecommendLineInfo uses an int. Moving values between these classes needs a conversion.
     */
    private double Distance;
    private String Waypoint;
    private String Descr;

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDescr() {
        return Descr;
    }

    public double getDistance() {
        return Distance;
    }

    public int getRoadId() {
        return RoadId;
    }

    public String getTitle() {
        return Title;
    }

    public String getWaypoint() {
        return Waypoint;
    }

    @Override
    public String toString() {
        // Prints all six fields, with string values in single quotes.
        return "LineSummary{" +
                "RoadId=" + RoadId +
                ", Title='" + Title + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Distance=" + Distance +
                ", Waypoint='" + Waypoint + '\'' +
                ", Descr='" + Descr + '\'' +
                '}';
    }
}
