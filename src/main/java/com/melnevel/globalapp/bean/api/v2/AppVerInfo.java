/*
 * Holds one app version record of six values and exposes them only through getters; no constructor
 * or setter in the class assigns them, so each reads as 0 or null unless written from outside.
 */
package com.melnevel.globalapp.bean.api.v2;

public class AppVerInfo {
    private int id;
    private String verName;
    private String verCode;
    private String upgradePoint;
    private int type;
    private String url;

    /**
     * Getter names differ from the fields here and in getAppId: url is read as ApkUrl and id as
     * AppId, and toString uses those labels too.
     */
    public String getApkUrl() {
        return this.url;
    }

    public int getAppId() {
        return this.id;
    }

    public int getType() {
        return this.type;
    }

    public String getUpgradePoint() {
        return this.upgradePoint;
    }

    public String getVerCode() {
        return this.verCode;
    }

    public String getVerName() {
        return this.verName;
    }

    public String toString() {
        return "AppVerInfo{AppId=" + this.id + ", VerName='" + this.verName + '\'' + ", VerCode='" + this.verCode + '\'' + ", UpgradePoint='" + this.upgradePoint + '\'' + ", Type=" + this.type + ", ApkUrl='" + this.url + '\'' + '}';
    }
}
