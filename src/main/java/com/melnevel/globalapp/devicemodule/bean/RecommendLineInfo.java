/*
 * Read-only entry for a recommended route: id, title, creation time, distance, a coordinate string
 * and an avatar string. No setters exist, so values stay at their defaults unless written
 * directly.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class RecommendLineInfo {
    private int RoadId;
    private String Title;
    private String CreateTime;
    /**
     * Distance is an int here, while LineSummary uses double and MyLineInfo uses Double. Code that
     * treats these classes alike must convert between them.
     */
    private int Distance;
    private String Coord;
    private String Avatar;

    public String getAvatar() {
        return Avatar;
    }

    public String getCoord() {
        return Coord;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getDistance() {
        return Distance;
    }

    public int getRoadId() {
        return RoadId;
    }

    public String getTitle() {
        return Title;
    }

    @Override
    public String toString() {
        // Prints all six fields, with string values in single quotes.
        return "RecommendLineInfo{" +
                "RoadId=" + RoadId +
                ", Title='" + Title + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Distance=" + Distance +
                ", Coord='" + Coord + '\'' +
                ", Avatar='" + Avatar + '\'' +
                '}';
    }
}
