/*
 * Holds one message with an id, a sender member id, content, a send time and a Type int, each
 * settable without checks.
 */
package com.melnevel.globalapp.bean.v3;

public class Letter {
    private int Id;
    /**
     * SendMemberId is an int while FeedbackListBean keeps MemberId as a String, so matching a
     * letter to its member needs a conversion.
     */
    private int SendMemberId;
    private String Content;
    private String SendTime;
    private int Type;

    public String getContent() {
        return this.Content;
    }

    public int getId() {
        return this.Id;
    }

    public int getSendMemberId() {
        return this.SendMemberId;
    }

    public String getSendTime() {
        return this.SendTime;
    }

    public int getType() {
        return this.Type;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setSendMemberId(int sendMemberId) {
        this.SendMemberId = sendMemberId;
    }

    public void setSendTime(String sendTime) {
        this.SendTime = sendTime;
    }

    public void setType(int type) {
        this.Type = type;
    }

    /**
     * Prints Type before Content rather than in declaration order; null strings show as 'null' in
     * quotes.
     */
    public String toString() {
        return "Letter{Id=" + this.Id + ", SendMemberId=" + this.SendMemberId + ", Type=" + this.Type + ", Content='" + this.Content + '\'' + ", SendTime='" + this.SendTime + '\'' + '}';
    }
}
