/*
 * Mutable holder for one date entry: a day value, whether it is in the current month, a number and
 * whether it is selected, with toString for logging.
 */
package com.melnevel.globalapp.bean;

/**
 * 日期实体
 */
public class DateBean {
    private int dayTime;
    private boolean isCurrentMonth;//是否是当前月
    private int num;
    private boolean isSelected;  //是否选中

    public DateBean() {
    }

    /**
     * All four fields are set in one call, while the no-argument constructor leaves them 0 and
     * false.
     */
    public DateBean(int dayTime, boolean isCurrentMonth, int num, boolean isSelected) {
        this.dayTime = dayTime;
        this.isCurrentMonth = isCurrentMonth;
        this.num = num;
        this.isSelected = isSelected;
    }

    public int getDayTime() {
        return dayTime;
    }

    /**
     * Named getIsCurrentMonth instead of isCurrentMonth, so reflection-based bean tools see the
     * property as "isCurrentMonth".
     */
    public boolean getIsCurrentMonth() {
        return isCurrentMonth;
    }

    public int getNum() {
        return num;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDayTime(int dayTime) {
        this.dayTime = dayTime;
    }

    public void setIsCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Only sets the flag; clearing other selected entries is up to the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "DateBean{" +
                "dayTime=" + dayTime +
                ", isCurrentMonth=" + isCurrentMonth +
                ", num=" + num +
                ", isSelected=" + isSelected +
                '}';
    }
}
