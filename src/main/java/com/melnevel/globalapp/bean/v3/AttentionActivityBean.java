/*
 * Describes one ride record tied to a member: its RideID, the member's id, nickname and avatar, a
 * title and start time, distance, ascent, recorded time, average moving speed, start and end
 * coordinates, and a GPSCoords string. The class exposes only getters; no constructor or setter
 * assigns any field, so values come from outside, and unset numbers read as 0 while strings read
 * as null.
 */
package com.melnevel.globalapp.bean.v3;

public class AttentionActivityBean {
    private int RideID;
    /**
     * MemberId is kept as a String while RideID is an int, so comparing it with numeric ids needs
     * a conversion.
     */
    private String MemberId;
    private String NickName;
    private String Avatar;
    private String Title;
    private String StartTime;
    private int RideDistance;
    private int TotalAscent;
    private int RecordTime;
    private double AvgMovingSpeed;
    /**
     * Coordinates are four separate doubles; an unset pair reads as 0.0, 0.0, which cannot be told
     * apart from a real point at that location.
     */
    private double StartPosLat;
    private double StartPosLon;
    private double EndPosLat;
    private double EndPosLon;
    /**
     * The whole track is held as one string; this class does not parse it.
     */
    private String GPSCoords;

    public String getAvatar() {
        return Avatar;
    }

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

    public String getMemberId() {
        return MemberId;
    }

    public String getNickName() {
        return NickName;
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

    @Override
    public String toString() {
        return "AttentionActivityBean{" +
                "RideID=" + RideID +
                ", MemberId='" + MemberId + '\'' +
                ", NickName='" + NickName + '\'' +
                ", Avatar='" + Avatar + '\'' +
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
                '}';
    }
}
