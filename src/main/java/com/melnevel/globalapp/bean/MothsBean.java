/*
 * Read-only holder for one month's figures: the month, a count and a distance.
 */
package com.melnevel.globalapp.bean;

public class MothsBean {
    /**
     * No code here assigns these fields, so they stay 0 unless they are filled by reflection.
     */
    private int Month;
    private int MonthNum;
    private int MonthDistance;


    public int getMonth() {
        return Month;
    }

    public int getMonthDistance() {
        return MonthDistance;
    }


    public int getMonthNum() {
        return MonthNum;
    }

    @Override
    public String toString() {
        // The log label for MonthDistance is "MonthRideDistance", not the field name.
        return "MothsBean{" +
                "Month=" + Month +
                ", MonthNum=" + MonthNum +
                ", MonthRideDistance=" + MonthDistance +
                '}';
    }
}
