package com.melnevel.globalapp.bean.api.v2.activityStatistics;

/**
 * The distance ridden in one month of a {@link YearStatistics}.
 */
public class MonthRideDistance {
    public int Month;
    public int RideDistance;

    public int getMonth() {
        return this.Month;
    }

    public int getRideDistance() {
        return this.RideDistance;
    }

    public String toString() {
        return "MonthRideDistance{Month=" + this.Month + ", RideDistance=" + this.RideDistance + '}';
    }
}
