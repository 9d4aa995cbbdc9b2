/*
 * Describes one device entry with a name, an address, an rssi value, a firmware version and a
 * selection flag, all mutable through setters.
 */
package com.melnevel.globalapp.bean.v3;

public class ConnectedDevice {
    private String devName;
    private String address;
    private int rssi;
    private String firmwareVersion;
    private boolean isSelect;

    public ConnectedDevice() {
    }

    /**
     * Leaves isSelect false; the no-argument constructor instead leaves every field at its
     * default, with strings null and rssi 0.
     */
    public ConnectedDevice(String devName, String address, int rssi, String firmwareVersion) {
        this.devName = devName;
        this.address = address;
        this.rssi = rssi;
        this.firmwareVersion = firmwareVersion;
    }

    public String getAddress() {
        return address;
    }

    public String getDevName() {
        return devName;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Selection is a plain flag on this object; nothing here clears it on other ConnectedDevice
     * instances, so single selection across a list has to be kept by whoever holds that list.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "ConnectedDevice{" +
                "devName='" + devName + '\'' +
                ", address='" + address + '\'' +
                ", rssi=" + rssi +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
