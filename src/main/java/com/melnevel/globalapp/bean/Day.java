/*
 * Mutable pair of a day value and a flag telling whether it lies in the current month, with
 * toString for logging.
 */
package com.melnevel.globalapp.bean;

public class Day {
   private int day;
    private boolean isCurrentMonth;

    public Day() {
    }

    /**
     * The no-argument constructor leaves day at 0 and the flag false.
     */
    public Day(int day, boolean isCurrentMonth) {
        this.day = day;
        this.isCurrentMonth = isCurrentMonth;
    }

    public int getDay() {
        return day;
    }

    /**
     * Follows the same getIsCurrentMonth naming as DateBean.
     */
    public boolean getIsCurrentMonth() {
        return isCurrentMonth;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setIsCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    @Override
    public String toString() {
        return "Day{" +
                "day=" + day +
                ", isCurrentMonth=" + isCurrentMonth +
                '}';
    }
}
