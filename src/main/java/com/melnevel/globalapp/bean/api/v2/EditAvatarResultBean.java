/*
 * Read-only pair of an avatar string and an error code; nothing in the class assigns either field.
 */
package com.melnevel.globalapp.bean.api.v2;

public class EditAvatarResultBean {
    private String avatars;
    private int errcode;

    public String getAvatars() {
        return this.avatars;
    }

    public int getErrcode() {
        return this.errcode;
    }
}
