/*
 * Mutable Serializable holder for an editable ride activity with id, title, description and
 * status, so it can be put in an Intent extra or a Bundle.
 */
package com.melnevel.globalapp.bean;

import java.io.Serializable;

public class ActivityEditBean implements Serializable {
    private int rideid;
    private String title;
    private String desc;
    /**
     * The numbers that status may take are not set in this class, and it is 0 until it is set.
     */
    private int status;


    public String getDesc() {
        return desc;
    }

    public int getRideid() {
        return rideid;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRideid(int rideid) {
        this.rideid = rideid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
