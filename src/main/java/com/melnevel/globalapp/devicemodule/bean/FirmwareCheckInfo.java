/*
 * Read-only result holding two parallel sets of values, each with a version string, an integer
 * code, a URL and an info text: one set for the firmware and one for Ble. No constructor or setter
 * assigns the fields, so they keep Java defaults (null strings, zero codes) unless written
 * directly, for example by reflection.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class FirmwareCheckInfo {

    private String FirmwareVer;
    /**
     * Zero when the value was never set, because int fields default to 0.
     */
    private int FirmwareCode;
    private String FirmwareUrl;
    private String FirmwareInfo;
    private String BleVer;
    private int BleCode;
    private String BleUrl;
    private String BleInfo;

    public int getBleCode() {
        return BleCode;
    }

    public String getBleInfo() {
        return BleInfo;
    }

    public String getBleUrl() {
        return BleUrl;
    }

    public String getBleVer() {
        return BleVer;
    }

    public int getFirmwareCode() {
        return FirmwareCode;
    }

    public String getFirmwareInfo() {
        return FirmwareInfo;
    }

    public String getFirmwareUrl() {
        return FirmwareUrl;
    }

    public String getFirmwareVer() {
        return FirmwareVer;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, with the firmware group first and string
        // values in single quotes.
        return "FirmwareCheckInfo{" +
                "FirmwareVer='" + FirmwareVer + '\'' +
                ", FirmwareCode=" + FirmwareCode +
                ", FirmwareUrl='" + FirmwareUrl + '\'' +
                ", FirmwareInfo='" + FirmwareInfo + '\'' +
                ", BleVer='" + BleVer + '\'' +
                ", BleCode=" + BleCode +
                ", BleUrl='" + BleUrl + '\'' +
                ", BleInfo='" + BleInfo + '\'' +
                '}';
    }
}
