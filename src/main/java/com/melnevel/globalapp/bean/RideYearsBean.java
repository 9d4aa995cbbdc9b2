/*
 * A per-year summary with a year, two int figures and a list of MothsBean entries. Nothing in the
 * class assigns them, so Months stays null and the ints stay 0 unless something outside sets them.
 */
package com.melnevel.globalapp.bean;

import java.util.List;

public class RideYearsBean {

    private List<MothsBean> Months;
    private int Year;
    private int YearDistance;
    private int YearNum;

    public List<MothsBean> getMonths() {
        return Months;
    }

    public int getYear() {
        return Year;
    }

    public int getYearDistance() {
        return YearDistance;
    }

    public int getYearNum() {
        return YearNum;
    }

    @Override
    public String toString() {
        // A null Months is rendered as the text null.
        return "RideYearsBean{" +
                "Year=" + Year +
                ", YearNum=" + YearNum +
                ", YearDistance=" + YearDistance +
                ", Months=" + Months +
                '}';
    }
}
