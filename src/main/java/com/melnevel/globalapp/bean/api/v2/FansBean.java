/*
 * Carries one entry with the same five fields and unchecked getter and setter pairs as
 * AttentionBean: Id, UserId, NickName, Avatar and Status.
 */
package com.melnevel.globalapp.bean.api.v2;

public class FansBean {
    private String Avatar;
    private int Id;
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
     * Prints Id and UserId ahead of the other fields; null strings appear as 'null' between
     * quotes.
     */
    public String toString() {
        return "FansBean{Id=" + this.Id + ", UserId=" + this.UserId + ", NickName='" + this.NickName + '\'' + ", Avatar='" + this.Avatar + '\'' + ", Status=" + this.Status + '}';
    }
}
