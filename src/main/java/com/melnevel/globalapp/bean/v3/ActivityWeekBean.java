/*
 * Summarizes one week: start and end time strings, distance, time and ascent totals, Num, the
 * strings arrDay and arrDis, and maxDis. Getters are the only accessors, so every value comes from
 * outside the class.
 */
package com.melnevel.globalapp.bean.v3;

public class ActivityWeekBean {
    private String StartTime;
    private String EndTime;
    private int RideDistance;
    private int RideTime;
    private int TotalAscent;
    private int Num;
    /**
     * arrDay and arrDis are stored and returned as single strings; this class does not split or
     * parse them, and maxDis is not computed from arrDis.
     */
    private String arrDay;
    private String arrDis;
    private int maxDis;

    public String getArrDay() {
        return arrDay;
    }

    public String getArrDis() {
        return arrDis;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getMaxDis() {
        return maxDis;
    }

    public int getNum() {
        return Num;
    }

    public int getRideDistance() {
        return RideDistance;
    }

    public int getRideTime() {
        return RideTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public int getTotalAscent() {
        return TotalAscent;
    }

    @Override
    public String toString() {
        return "ActivityWeekBean{" +
                "StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", RideDistance=" + RideDistance +
                ", RideTime=" + RideTime +
                ", TotalAscent=" + TotalAscent +
                ", Num=" + Num +
                ", arrDay='" + arrDay + '\'' +
                ", arrDis='" + arrDis + '\'' +
                ", maxDis=" + maxDis +
                '}';
    }
}
