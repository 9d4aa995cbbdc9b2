/*
 * Summarizes one month: a Date string, MonthNum, distance, ascent and time totals, a MaxDistance
 * value, and a list of per-day DayRideDistance entries. All fields are public, yet only Days has a
 * setter.
 */
package com.melnevel.globalapp.bean.api.v2.activityStatistics;

import java.util.List;

public class MonthStatistics {
    public String Date;
    public List<DayRideDistance> Days;
    public int MaxDistance;
    public int MonthAscent;
    public int MonthDistance;
    public int MonthNum;
    public int MonthTime;

    public String getDate() {
        return this.Date;
    }

    public List<DayRideDistance> getDays() {
        return this.Days;
    }

    public int getMaxDistance() {
        return this.MaxDistance;
    }

    public int getMonthAscent() {
        return this.MonthAscent;
    }

    public int getMonthDistance() {
        return this.MonthDistance;
    }

    public int getMonthNum() {
        return this.MonthNum;
    }

    public int getMonthTime() {
        return this.MonthTime;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDays and toString, and null is accepted.
     */
    public void setDays(List<DayRideDistance> days) {
        this.Days = days;
    }

    public String toString() {
        return "MonthStatistics{Date='" + this.Date + '\'' + ", MonthNum=" + this.MonthNum + ", MonthDistance=" + this.MonthDistance + ", MonthAscent=" + this.MonthAscent + ", MonthTime=" + this.MonthTime + ", Days=" + this.Days + ", MaxDistance=" + this.MaxDistance + '}';
    }
}
