/*
 * Plain data holder for one wireless network: its SSID, whether it is encrypted, and a signal
 * strength, with getters, setters and a readable toString.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class WlanInfo {

    private String ssid;
    /**
     * Read through isEncrypted() and written through setEncrypted(), so bean-style tools see the
     * property as "encrypted".
     */
    private boolean isEncrypted;
    private int signalStrength;

    /**
     * Leaves ssid null, the flag false and the strength zero until the setters run.
     */
    public WlanInfo() {

    }

    public WlanInfo(String ssid, boolean isEncrypted, int signalStrength) {
        this.ssid = ssid;
        this.isEncrypted = isEncrypted;
        this.signalStrength = signalStrength;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isEncrypted() {
        return isEncrypted;
    }

    public void setEncrypted(boolean encrypted) {
        isEncrypted = encrypted;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        return "WlanInfo{" +
                "ssid='" + ssid + '\'' +
                ", isEncrypted=" + isEncrypted +
                ", signalStrength=" + signalStrength +
                '}';
    }
}
