/*
 * Holds the user's personalisation settings as seven int fields, each with a getter and a setter.
 * It has only the default constructor, so every setting starts at 0 until set.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class PersonalitySetting {
    /**
     * All settings are plain ints, not booleans, so a setting may hold values other than 0 or 1.
     * No setter restricts them.
     */
    private int mapOrientation;
    private int intelligentNotice;
    private int realtimeTracking;
    private int emailShare;
    private int friendShare;
    private int wifiUpload;
    /**
     * wifi and wifiUpload are separate fields, and changing one does not affect the other.
     */
    private int wifi;

    public int getEmailShare() {
        return emailShare;
    }

    public int getFriendShare() {
        return friendShare;
    }

    public int getIntelligentNotice() {
        return intelligentNotice;
    }

    public int getMapOrientation() {
        return mapOrientation;
    }

    public int getRealtimeTracking() {
        return realtimeTracking;
    }

    public int getWifi() {
        return wifi;
    }

    public int getWifiUpload() {
        return wifiUpload;
    }

    /**
     * Each setter stores its argument directly, with no validation and no change notification, so
     * observers must re-read the getters after an update.
     */
    public void setEmailShare(int emailShare) {
        this.emailShare = emailShare;
    }

    public void setFriendShare(int friendShare) {
        this.friendShare = friendShare;
    }

    public void setIntelligentNotice(int intelligentNotice) {
        this.intelligentNotice = intelligentNotice;
    }

    public void setMapOrientation(int mapOrientation) {
        this.mapOrientation = mapOrientation;
    }

    public void setRealtimeTracking(int realtimeTracking) {
        this.realtimeTracking = realtimeTracking;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public void setWifiUpload(int wifiUpload) {
        this.wifiUpload = wifiUpload;
    }

    @Override
    public String toString() {
        // The labels are capitalized (MapOrientation, Wifi) while the fields are lowercase. All
        // seven fields are printed in declaration order.
        return "PersonalitySetting{" +
                "MapOrientation=" + mapOrientation +
                ", IntelligentNotice=" + intelligentNotice +
                ", RealtimeTracking=" + realtimeTracking +
                ", EmailShare=" + emailShare +
                ", FriendShare=" + friendShare +
                ", WifiUpload=" + wifiUpload +
                ", Wifi=" + wifi +
                '}';
    }
}
