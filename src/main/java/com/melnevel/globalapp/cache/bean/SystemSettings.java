/*
 * Plain holder for two on/off switches, power FTP and max oxygen uptake, both false until set.
 */
package com.melnevel.globalapp.cache.bean;

public class SystemSettings {

    private boolean isPowerFtpOpened;
    private boolean isMaxOxygenUptakeOpened;

    public boolean isMaxOxygenUptakeOpened() {
        return isMaxOxygenUptakeOpened;
    }

    public boolean isPowerFtpOpened() {
        return isPowerFtpOpened;
    }

    public void setMaxOxygenUptakeOpened(boolean maxOxygenUptakeOpened) {
        isMaxOxygenUptakeOpened = maxOxygenUptakeOpened;
    }

    public void setPowerFtpOpened(boolean powerFtpOpened) {
        isPowerFtpOpened = powerFtpOpened;
    }

    /**
     * Prints both flags for logging, for example SystemSettings{isPowerFtpOpened=true,
     * isMaxOxygenUptakeOpened=false}.
     */
    @Override
    public String toString() {
        return "SystemSettings{" +
                "isPowerFtpOpened=" + isPowerFtpOpened +
                ", isMaxOxygenUptakeOpened=" + isMaxOxygenUptakeOpened +
                '}';
    }
}
