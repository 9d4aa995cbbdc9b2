/*
 * Describes one downloadable map area together with its download state, as a mutable bean with a
 * no-arg constructor, a full constructor and getter/setter pairs. The state field is meant to hold
 * one of the two constants declared at the top, which the two static getters also return.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class CountryMapInfo {
    /**
     * State value for a map that has not been downloaded. It is zero, so a bean made with the
     * no-arg constructor starts in this state without any setter call.
     */
    public static final int STATE_NOT_DOWNLOADED = 0;
    /**
     * State value once the download has finished.
     */
    public static final int STATE_DOWNLOAD_FINISH = 1;

    private String countryName;
    private int size;
    private int state;
    private int mapId;
    private String areaId;
    private int areaType;
    private String url;
    private int version;
    private int subItem;

    public CountryMapInfo() {
    }

    /**
     * Copies each argument into its field with no checks. Keep the argument order exact: size,
     * state and mapId are adjacent ints, so swapping two of them still compiles and stores the
     * wrong values.
     */
    public CountryMapInfo(String countryName, int size, int state, int mapId, String areaId, int areaType, String url, int version,int subItem) {
        this.countryName = countryName;
        this.size = size;
        this.state = state;
        this.mapId = mapId;
        this.areaId = areaId;
        this.areaType = areaType;
        this.url = url;
        this.version = version;
        this.subItem=subItem;
    }

    /**
     * Returns the same value as the public constant, so callers may use either form.
     */
    public static int getStateDownloadFinish() {
        return STATE_DOWNLOAD_FINISH;
    }

    public static int getStateNotDownloaded() {
        return STATE_NOT_DOWNLOADED;
    }

    public String getAreaId() {
        return areaId;
    }

    public int getAreaType() {
        return areaType;
    }



    public String getCountryName() {
        return countryName;
    }

    public int getMapId() {
        return mapId;
    }

    public int getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    public int getSubItem() {
        return subItem;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }



    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubItem(int subItem) {
        this.subItem = subItem;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Builds a debug string from the fields. String fields are wrapped in single quotes, so a
        // null areaId prints as areaId='null'.
        return "CountryMapInfo{" +
                "countryName='" + countryName + '\'' +
                ", size=" + size +
                ", state=" + state +
                ", mapId=" + mapId +
                ", areaId='" + areaId + '\'' +
                ", areaType=" + areaType +
                ", url='" + url + '\'' +
                ", version=" + version +
                '}';
    }
}
