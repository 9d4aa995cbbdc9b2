/*
 * Summarizes one year with YearNum, distance, ascent and time totals, a max value, and a list of
 * MonthRideDistance entries. Fields are private with getters only, so nothing in the class sets
 * them.
 */
package com.melnevel.globalapp.bean.api.v2.activityStatistics;

import java.util.List;

public class YearStatistics {
    private int Year;
    private int YearNum;
    private int YearDistance;
    private int YearAscent;
    private int YearTime;
    private List<MonthRideDistance> Months;
    private int max;

    public int getMax() {
        return max;
    }

    public List<MonthRideDistance> getMonths() {
        return Months;
    }

    public int getYear() {
        return Year;
    }

    public int getYearAscent() {
        return YearAscent;
    }

    public int getYearDistance() {
        return YearDistance;
    }

    public int getYearNum() {
        return YearNum;
    }

    public int getYearTime() {
        return YearTime;
    }

    @Override
    public String toString() {
        // Months is printed through the list's own toString, which calls toString on each entry; a
        // null list prints as null.
        return "YearStatistics{" +
                "Year=" + Year +
                ", YearNum=" + YearNum +
                ", YearDistance=" + YearDistance +
                ", YearAscent=" + YearAscent +
                ", YearTime=" + YearTime +
                ", Months=" + Months +
                ", max=" + max +
                '}';
    }
}
