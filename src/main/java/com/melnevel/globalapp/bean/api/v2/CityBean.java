/*
 * Holds a city's CityID and CityName, read through getCityId and getCityName; toString prints both
 * fields.
 */
package com.melnevel.globalapp.bean.api.v2;

import java.io.Serializable;

/**
 * A city of a {@link ProvinceBean}.
 */
public class CityBean implements Serializable {
    private int CityID;
    private String CityName;

    public int getCityId() {
        return this.CityID;
    }

    public String getCityName() {
        return this.CityName;
    }

    public String toString() {
        return "CityBean{CityID=" + this.CityID + ", CityName='" + this.CityName + '\'' + '}';
    }
}
