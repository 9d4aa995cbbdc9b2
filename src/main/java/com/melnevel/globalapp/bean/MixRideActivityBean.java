/*
 * Row model for a multi-type list: getItemType tells the list adapter whether this object is a
 * header or a data row, and so picks the layout. Header rows use the public Year, Month,
 * pinnedHeaderName and Activity fields. Data rows use the totals and the current activity. Nothing
 * ties the used fields to the type, so callers must fill the ones that match the type.
 */
package com.melnevel.globalapp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnevel.globalapp.bean.api.RideActivityRecord;

import java.util.List;

public class MixRideActivityBean implements MultiItemEntity {

    /**
     * getItemType should return one of these two values.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    // header
    public int Year, Month;
    public String pinnedHeaderName;
    public List<RideActivityRecord> Activity;

    // data
    private int totalRecordsCount;
    private double totalDistance;
    private RideActivityRecord currentActivity;

    private int itemType;

    public MixRideActivityBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Header convenience constructor; with the one-argument form pinnedHeaderName stays null.
     */
    public MixRideActivityBean(int itemType, String pinnedHeaderName) {
        this(itemType);
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public RideActivityRecord getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getTotalRecordsCount() {
        return totalRecordsCount;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setCurrentActivity(RideActivityRecord currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalRecordsCount(int totalRecordsCount) {
        this.totalRecordsCount = totalRecordsCount;
    }

    /**
     * Public flag that is false until set.
     */
    public boolean check;
}
