/*
 * Current conditions, with the same String fields as WeatherHourly except Time and Pop, plus Fl.
 * Every value is a String, so callers parse numbers themselves. There are no setters, so fields
 * stay null unless written directly.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class WeatherNow {
    private String Tmp;
    private String CondCode;
    private String Pres;
    private String UtcTime;
    private String WindDeg;
    private String WindSpd;
    /**
     * Fl has only a getter, like every field here.
     */
    private String Fl;

    public String getCondCode() {
        return CondCode;
    }

    public String getFl() {
        return Fl;
    }

    public String getPres() {
        return Pres;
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
        // The print order differs from the declaration order: CondCode and Fl come first. Each
        // value is in single quotes.
        return "WeatherNow{" +
                "CondCode='" + CondCode + '\'' +
                ", Fl='" + Fl + '\'' +
                ", Tmp='" + Tmp + '\'' +
                ", Pres='" + Pres + '\'' +
                ", UtcTime='" + UtcTime + '\'' +
                ", WindDeg='" + WindDeg + '\'' +
                ", WindSpd='" + WindSpd + '\'' +
                '}';
    }
}
