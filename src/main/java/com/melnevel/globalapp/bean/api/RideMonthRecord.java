/*
 * Pairs a month number with its list of ride records and has no setters. getActivity returns the
 * stored list itself, so a caller may get null or change the list in place.
 */
package com.melnevel.globalapp.bean.api;

import java.util.List;

/**
 * @category 某年的每月骑行记录
 */
public class RideMonthRecord {

    private int Month;
    private List<RideActivityRecord> Activity;

    public List<RideActivityRecord> getActivity() {
        return Activity;
    }

    public int getMonth() {
        return Month;
    }

    @Override
    public String toString() {
        return "RideMonthRecord{" +
                "Month=" + Month +
                ", Activity=" + Activity +
                '}';
    }
}
