/*
 * Describes a map that is already downloaded: its size, identity, area, version string, integer
 * version code, file URL and whether an update is available. It is a mutable bean with a no-arg
 * constructor, a full constructor and a getter/setter pair for each field.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class DownloadedMapInfo {
    private String countryName;
    private int size;
    /**
     * Defaults to false. Following boolean bean naming, its accessor is isUpdateable() and its
     * setter is setUpdateable.
     */
    private boolean isUpdateable;
    private int mapId;
    private String areaId;
    private int areaType;
    /**
     * Ver and VerCode are two separate fields, and nothing in this class keeps them consistent. A
     * setter call changes only one of them.
     */
    private String Ver;
    private int VerCode;
    private String FileUrl;

    public DownloadedMapInfo() {
    }

    /**
     * The capitalized fields are assigned without this. because the lowercase parameters ver,
     * verCode and fileUrl do not shadow Ver, VerCode and FileUrl.
     */
    public DownloadedMapInfo(String countryName, int size, boolean isUpdateable, int mapId, String areaId, int areaType, String ver, int verCode, String fileUrl) {
        this.countryName = countryName;
        this.size = size;
        this.isUpdateable = isUpdateable;
        this.mapId = mapId;
        this.areaId = areaId;
        this.areaType = areaType;
        Ver = ver;
        VerCode = verCode;
        FileUrl = fileUrl;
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

    public String getFileUrl() {
        return FileUrl;
    }

    public int getMapId() {
        return mapId;
    }

    public int getSize() {
        return size;
    }

    public String getVer() {
        return Ver;
    }

    public int getVerCode() {
        return VerCode;
    }

    public boolean isUpdateable() {
        return isUpdateable;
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

    /**
     * The field name differs in case from the parameter, so the plain assignment reaches the
     * field.
     */
    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUpdateable(boolean updateable) {
        isUpdateable = updateable;
    }

    public void setVer(String ver) {
        Ver = ver;
    }

    public void setVerCode(int verCode) {
        VerCode = verCode;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, with string values in single quotes.
        return "DownloadedMapInfo{" +
                "countryName='" + countryName + '\'' +
                ", size=" + size +
                ", isUpdateable=" + isUpdateable +
                ", mapId=" + mapId +
                ", areaId='" + areaId + '\'' +
                ", areaType=" + areaType +
                ", Ver='" + Ver + '\'' +
                ", VerCode=" + VerCode +
                ", FileUrl='" + FileUrl + '\'' +
                '}';
    }
}
