/*
 * A plain mutable holder for one history entry: a long time, an offset, a display string, a Date
 * and a size. Nothing checks or links these fields, so setting one time form never updates the
 * others.
 */
package com.melnevel.fitwrapper;

import java.util.Date;

public class HistoryActivity {
    private long localTime;
    private long timeOffset;
    private String displayTime;
    private Date dateTime;
    private double size;

    public Date getDateTime() {
        // Returns the stored Date object itself, so a caller's changes to it alter this entry.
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

    public long getTimeOffset() {
        return timeOffset;
    }

    public void setDateTime(Date dateTime) {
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

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }
}
