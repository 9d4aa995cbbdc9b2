/*
 * Result pair of an Id and an errcode, both freely settable with no checks; both read 0 until set,
 * and toString prints errcode first.
 */
package com.melnevel.globalapp.bean.v3;

public class AttentionStatus {
    private int Id;
    private int errcode;

    public int getErrcode() {
        return this.errcode;
    }

    public int getId() {
        return this.Id;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public String toString() {
        return "AttentionStatus{errcode=" + this.errcode + ", Id=" + this.Id + '}';
    }
}
