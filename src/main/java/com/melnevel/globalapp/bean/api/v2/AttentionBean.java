/*
 * Carries one entry with an Id, a UserId, a nickname, an avatar string and a Status number, each
 * read and written through a plain getter and setter pair with no checks, so any int or null
 * string is accepted.
 */
package com.melnevel.globalapp.bean.api.v2;

public class AttentionBean {
    private int Id;
    private String Avatar;
    private String NickName;
    private int Status;
    private int UserId;

    public String getAvatar() {
        return this.Avatar;
    }

    public int getId() {
        return this.Id;
    }

    public String getNickName() {
        return this.NickName;
    }

    public int getStatus() {
        return this.Status;
    }

    public int getUserId() {
        return this.UserId;
    }

    public void setAvatar(String avatar) {
        this.Avatar = avatar;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    /**
     * Lists Id and UserId first regardless of declaration order; a null NickName or Avatar prints
     * as 'null' inside the quotes.
     */
    public String toString() {
        return "AttentionBean{Id=" + this.Id + ", UserId=" + this.UserId + ", NickName='" + this.NickName + '\'' + ", Avatar='" + this.Avatar + '\'' + ", Status=" + this.Status + '}';
    }
}
