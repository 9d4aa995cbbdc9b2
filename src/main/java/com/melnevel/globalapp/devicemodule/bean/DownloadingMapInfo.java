/*
 * Tracks one map area while it downloads: name, area id, size, an int progress and a state drawn
 * from three constants. It is a mutable bean with no validation on any setter.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class DownloadingMapInfo {

    /**
     * The states are 0, 1 and 2, and the no-arg constructor leaves state at 0. STATE_DOWNLOADING
     * is 1, the same value as CountryMapInfo.STATE_DOWNLOAD_FINISH. A state read from one class
     * therefore must not be compared with the other class's constants.
     */
    public static final int STATE_NOT_DOWNLOADED = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOAD_FAILED = 2;

    private String countryName;
    private String areaId;
    private int size;
    private int state;
    /**
     * Stored as given: the constructor and the setter accept any int with no range check.
     */
    private int progress;



    public DownloadingMapInfo() {
    }

    public DownloadingMapInfo(String countryName, String areaId, int size, int state, int progress) {
        this.countryName = countryName;
        this.areaId = areaId;
        this.size = size;
        this.state = state;
        this.progress = progress;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getProgress() {
        return progress;
    }

    public int getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Overwrites the progress value with no check that it only increases.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "CountryMapInfo{" +
                "countryName='" + countryName + '\'' +
                ", size=" + size +
                ", state=" + state +
                ", progress=" + progress +
                '}';
    }
}
