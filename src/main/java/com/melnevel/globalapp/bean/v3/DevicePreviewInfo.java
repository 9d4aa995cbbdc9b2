/*
 * Holds an image resource id, a device name and a firmware version; only the firmware version can
 * change after construction, through its setter.
 */
package com.melnevel.globalapp.bean.v3;

public class DevicePreviewInfo {
    private int imgResId;
    private String devName;
    private String firmwareVersion;

    /**
     * Leaves imgResId 0 and both strings null, and no setter can fill devName or imgResId
     * afterwards.
     */
    public DevicePreviewInfo() {
    }

    public DevicePreviewInfo(int imgResId, String devName, String firmwareVersion) {
        this.imgResId = imgResId;
        this.devName = devName;
        this.firmwareVersion = firmwareVersion;
    }

    public String getDevName() {
        return devName;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    @Override
    public String toString() {
        return "DevicePreviewInfo{" +
                "imgResId=" + imgResId +
                ", devName='" + devName + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                '}';
    }
}
