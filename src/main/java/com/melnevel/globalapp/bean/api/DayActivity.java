/*
 * Holds a day value and a count for that day, both stored as strings, with getters, setters and a
 * toString.
 */
package com.melnevel.globalapp.bean.api;

/**
 * @category 每天的骑行次数
 */
public class DayActivity {

    private String dayTime;
    /**
     * The count is kept as a String, so callers must parse it before doing arithmetic, and a field
     * never set stays null.
     */
    private String num;

    public DayActivity() {
    }

    public DayActivity(String dayTime, String num) {
        this.dayTime = dayTime;
        this.num = num;
    }

    public String getDayTime() {
        return dayTime;
    }

    public String getNum() {
        return num;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "DayActivity{" +
                "DayTime='" + dayTime + '\'' +
                ", Num='" + num + '\'' +
                '}';
    }
}
