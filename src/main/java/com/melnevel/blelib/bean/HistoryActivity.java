/*
 * Describes one history activity entry whose fields are public and also have plain getters and
 * setters, so both routes read and write the same storage. Nothing ties displayTime, localTime,
 * dateTime and timeOffset together, so whoever fills them must keep them consistent.
 */
package com.melnevel.blelib.bean;

import java.util.Date;

public class HistoryActivity {
    public String displayTime;
    public long localTime;
    public Date dateTime;
    public double size;
    public long timeOffset;

    /**
     * Leaves displayTime and dateTime null and the numeric fields 0.
     */
    public HistoryActivity() {
    }

    public HistoryActivity(String displayTime, long localTime, Date dateTime, double size, long timeOffset) {
        this.displayTime = displayTime;
        this.localTime = localTime;
        this.dateTime = dateTime;
        this.size = size;
        this.timeOffset = timeOffset;
    }

    public Date getDateTime() { return this.dateTime; }

    public String getDisplayTime() { return displayTime; }

    public long getLocalTime() { return localTime; }

    public double getSize() { return size; }

    public long getTimeOffset() { return timeOffset; }

    public void setDateTime(Date dateTime) { this.dateTime = dateTime; }

    public void setDisplayTime(String displayTime) { this.displayTime = displayTime; }

    public void setLocalTime(long localTime) { this.localTime = localTime; }

    public void setSize(double size) { this.size = size; }

    public void setTimeOffset(long timeOffset) { this.timeOffset = timeOffset; }
}
