/*
 * Holds one province with its id, its name and a list of CityBean entries, and plugs into the
 * picker library through IPickerViewData.
 */
package com.melnevel.globalapp.bean.api.v2;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ProvinceBean implements IPickerViewData {
    private List<CityBean> Cities;
    private int ProvinceID;
    private String ProvinceName;

    public List<CityBean> getCities() {
        return this.Cities;
    }

    /**
     * The picker reads this as the label it shows, so the province name is what appears; a null
     * name gives a null label.
     */
    public String getPickerViewText() {
        return this.ProvinceName;
    }

    public int getProvinceID() {
        return this.ProvinceID;
    }

    public String getProvinceName() {
        return this.ProvinceName;
    }

    public String toString() {
        return "ProvinceBean{ProvinceID=" + this.ProvinceID + ", ProvinceName='" + this.ProvinceName + '\'' + ", Cities=" + this.Cities + '}';
    }
}
