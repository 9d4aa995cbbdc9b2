/*
 * Read-only catalog entry for a map: id, code, name, size, area type, version string and code,
 * file URL and subItem. It implements Serializable so instances can be written with Java
 * serialization.
 */
package com.melnevel.globalapp.devicemodule.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing fields changes it and makes older serialized copies unreadable.
 */
public class MapInfo implements Serializable {
    private int id;
    private String code;
    private String name;
    private int size;
    private int areaType;
    private String ver;
    private int verCode;
    private String fileUrl;
    /**
     * subItem has only a getter, like every other field here, so it keeps its default of 0 unless
     * written directly.
     */
    private int subItem;

    public int getAreaType() {
        return areaType;
    }

    public String getCode() {
        return code;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public int getSubItem() {
        return subItem;
    }

    public String getVer() {
        return ver;
    }

    public int getVerCode() {
        return verCode;
    }

    @Override
    public String toString() {
        // The printed labels are capitalized (Id, Code, Name) while the fields are lowercase, so a
        // log search for a label should use the printed form.
        return "MapInfo{" +
                "Id=" + id +
                ", Code='" + code + '\'' +
                ", Name='" + name + '\'' +
                ", Size=" + size +
                ", AreaType=" + areaType +
                ", Ver='" + ver + '\'' +
                ", VerCode=" + verCode +
                ", FileUrl='" + fileUrl + '\'' +
                '}';
    }
}
