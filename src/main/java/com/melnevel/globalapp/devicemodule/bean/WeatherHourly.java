/*
 * One hourly forecast entry. Every value, including Tmp, Pres, Pop and the wind values, is held as
 * a String, so callers parse any number they need. The class has no setters, so fields stay null
 * unless written directly.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class WeatherHourly {
    /**
     * Time and UtcTime are separate strings, and nothing here converts between them or checks
     * their format.
     */
    private String Time;
    private String Tmp;
    private String CondCode;
    private String Pres;
    private String Pop;
    private String UtcTime;
    private String WindDeg;
    private String WindSpd;

    public String getCondCode() {
        return CondCode;
    }

    public String getPop() {
        return Pop;
    }

    public String getPres() {
        return Pres;
    }

    public String getTime() {
        return Time;
    }

    public String getTmp() {
        return Tmp;
    }

    public String getUtcTime() {
        return UtcTime;
    }

    public String getWindDeg() {
        return WindDeg;
    }

    public String getWindSpd() {
        return WindSpd;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, each in single quotes, so a missing value
        // shows as 'null'.
        return "WeatherHourly{" +
                "Time='" + Time + '\'' +
                ", Tmp='" + Tmp + '\'' +
                ", CondCode='" + CondCode + '\'' +
                ", Pres='" + Pres + '\'' +
                ", Pop='" + Pop + '\'' +
                ", UtcTime='" + UtcTime + '\'' +
                ", WindDeg='" + WindDeg + '\'' +
                ", WindSpd='" + WindSpd + '\'' +
                '}';
    }
}
