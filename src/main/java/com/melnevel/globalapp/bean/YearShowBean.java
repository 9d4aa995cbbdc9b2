/*
 * Mutable pair of a year and a selected flag, with getters, setters and a toString that prints
 * both.
 */
package com.melnevel.globalapp.bean;

/**
 * @category 选择年份
 */
public class YearShowBean {
    private int year;
    private boolean isSelected;

    /**
     * The no-arg constructor leaves year at 0 and isSelected false until the setters run.
     */
    public YearShowBean() {
    }

    public YearShowBean(int year, boolean isSelected) {
        this.year = year;
        this.isSelected = isSelected;
    }

    public int getYear() {
        return year;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "YearShowBean{" +
                "year=" + year +
                ", isSelected=" + isSelected +
                '}';
    }
}
