/*
 * Holds one bulletin entry: id, title, image string, send time, description and an IsRead int.
 * Only IsRead has a setter, so it is the one field this class lets other code change.
 */
package com.melnevel.globalapp.bean.v3;

public class BulletinBean {
    private int Id;
    private String Title;
    private String Img;
    private String SendTime;
    private String Descr;
    private int IsRead;

    public String getDescr() {
        return this.Descr;
    }

    public int getId() {
        return this.Id;
    }

    public String getImg() {
        return this.Img;
    }

    public int getIsRead() {
        return this.IsRead;
    }

    public String getSendTime() {
        return this.SendTime;
    }

    public String getTitle() {
        return this.Title;
    }

    /**
     * IsRead is an int rather than a boolean, so any value is accepted; nothing limits it to two
     * states.
     */
    public void setIsRead(int isRead) {
        this.IsRead = isRead;
    }

    public String toString() {
        return "BulletinBean{Id=" + this.Id + ", Title='" + this.Title + '\'' + ", Img='" + this.Img + '\'' + ", Descr='" + this.Descr + '\'' + ", SendTime='" + this.SendTime + '\'' + ", IsRead=" + this.IsRead + '}';
    }
}
