/*
 * Plain holder for five int totals: count, ride distance, moving time, total ascent and aims. It
 * is filled either through the full constructor or through one setter per field, and toString
 * prints all five.
 */
package com.melnevel.globalapp.bean.api;

/**
 * @category 骑行记录的月统计
 */
public class MonthSummary {

    /**
     * The field names start with a capital letter, so the lowercase parameters in the constructor
     * and setters do not shadow them and no this. is needed.
     */
    private int Num;
    private int RideDistance;
    private int MovingTime;
    private int TotalAscent;
    private int Aims;

    public MonthSummary() {
    }

    /**
     * Arguments must come in the order num, rideDistance, movingTime, totalAscent, aims. All five
     * are ints, so a swapped pair still compiles and is stored silently in the wrong field.
     */
    public MonthSummary(int num, int rideDistance, int movingTime, int totalAscent, int aims) {
        Num = num;
        RideDistance = rideDistance;
        MovingTime = movingTime;
        TotalAscent = totalAscent;
        Aims = aims;
    }

    public int getAims() {
        return Aims;
    }

    public int getMovingTime() {
        return MovingTime;
    }

    public int getNum() {
        return Num;
    }

    public int getRideDistance() {
        return RideDistance;
    }

    public int getTotalAscent() {
        return TotalAscent;
    }

    public void setAims(int aims) {
        Aims = aims;
    }

    public void setMovingTime(int movingTime) {
        MovingTime = movingTime;
    }

    public void setNum(int num) {
        Num = num;
    }

    public void setRideDistance(int rideDistance) {
        RideDistance = rideDistance;
    }

    public void setTotalAscent(int totalAscent) {
        TotalAscent = totalAscent;
    }

    @Override
    public String toString() {
        return "MonthSummary{" +
                "Num=" + Num +
                ", RideDistance=" + RideDistance +
                ", MovingTime=" + MovingTime +
                ", TotalAscent=" + TotalAscent +
                ", Aims=" + Aims +
                '}';
    }
}
