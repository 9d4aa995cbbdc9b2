/*
 * One daily forecast entry: date, TmpMax, TmpMin, condition code, Pop and Tz, all held as Strings.
 * The class has no setters, so fields stay null unless written directly.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class WeatherInfo {
    private String Date;
    /**
     * TmpMax and TmpMin are strings, so comparing them as text does not order them numerically;
     * parse them first.
     */
    private String TmpMax;
    private String TmpMin;
    private String CondCode;
    private String Pop;
    private String Tz;

    public String getCondCode() {
        return CondCode;
    }

    public String getDate() {
        return Date;
    }

    public String getPop() {
        return Pop;
    }

    public String getTmpMax() {
        return TmpMax;
    }

    public String getTmpMin() {
        return TmpMin;
    }

    public String getTz() {
        return Tz;
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order, each in single quotes.
        return "WeatherInfo{" +
                "Date='" + Date + '\'' +
                ", TmpMax='" + TmpMax + '\'' +
                ", TmpMin='" + TmpMin + '\'' +
                ", CondCode='" + CondCode + '\'' +
                ", Pop='" + Pop + '\'' +
                ", Tz='" + Tz + '\'' +
                '}';
    }
}
