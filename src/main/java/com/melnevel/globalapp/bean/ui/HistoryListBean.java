/*
 * Holds one history row: a display string, a size, a FIT DateTime, a sync flag and a local time
 * value, each with a plain getter and setter.
 */
package com.melnevel.globalapp.bean.ui;

import com.garmin.fit.DateTime;

public class HistoryListBean {
    private String displayTime;
    private double size;
    /**
     * dateTime and localTime are stored independently; setting one does not update the other, and
     * displayTime is not derived from either.
     */
    private DateTime dateTime;
    private boolean isSynced;
    private long localTime;


    public DateTime getDateTime() {
        return dateTime;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public double getSize() {
        return size;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public void setSize(double size) {
        this.size = size;
    }

    /**
     * Writes the isSynced field, which the isSynced getter reads back; it defaults to false.
     */
    public void setSynced(boolean synced) {
        isSynced = synced;
    }
}
