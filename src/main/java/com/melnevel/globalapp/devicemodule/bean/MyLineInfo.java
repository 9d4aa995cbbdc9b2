/*
 * Read-only entry for one of the user's routes: id, title, creation time, distance, a coordinate
 * string and a source type. No setters exist, so every field keeps its default unless written
 * directly.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class MyLineInfo {
    private int RoadId;
    private String Title;
    private String CreateTime;
    /**
     * Distance is a boxed Double and may be null. Unboxing getDistance() into a double would then
     * throw NullPointerException.
     */
    private Double Distance;
    private String Coord;
    private int SourceType;

    public String getCoord() {
        return Coord;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public Double getDistance() {
        return Distance;
    }

    public int getRoadId() {
        return RoadId;
    }

    public int getSourceType() {
        return SourceType;
    }

    public String getTitle() {
        return Title;
    }

    @Override
    public String toString() {
        return "MyLineInfo{" +
                "RoadId=" + RoadId +
                ", Title='" + Title + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Distance=" + Distance +
                ", Coord='" + Coord + '\'' +
                ", SourceType=" + SourceType +
                '}';
    }
}
