/*
 * Groups a list of RideActivityBean entries under a type string; both fields are private with
 * getters only, so they stay null unless written from outside.
 */
package com.melnevel.globalapp.bean.v3;

import com.melnevel.globalapp.bean.RideActivityBean;

import java.util.List;

public class ActivitySummaryLists {
    private String type;
    private List<RideActivityBean> sub;

    public List<RideActivityBean> getSub() {
        return sub;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ActivitySummaryLists{" +
                "type='" + type + '\'' +
                ", sub=" + sub +
                '}';
    }
}
