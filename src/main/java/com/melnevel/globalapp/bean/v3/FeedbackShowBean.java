/*
 * Holds one displayable feedback message: a type int, text content, a file path, a time string, a
 * header string, a msgType int and a manual-send flag, all set through unchecked setters.
 */
package com.melnevel.globalapp.bean.v3;

public class FeedbackShowBean {
    /**
     * type and msgType are two separate ints; the class gives neither a meaning or range, and
     * setting one leaves the other unchanged.
     */
    private int type;
    private String content;
    private String filepath;
    private String time;
    private String header;
    private int msgType;
    private boolean isManuallySend;

    public String getContent() {
        return content;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getHeader() {
        return header;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isManuallySend() {
        return isManuallySend;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * The boolean field isManuallySend is read by isManuallySend() and written here; it defaults
     * to false.
     */
    public void setManuallySend(boolean manuallySend) {
        isManuallySend = manuallySend;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "FeedbackShowBean{" +
                "type=" + type +
                ", content='" + content + '\'' +
                ", filepath='" + filepath + '\'' +
                ", time='" + time + '\'' +
                ", header='" + header + '\'' +
                ", msgType=" + msgType +
                ", isManuallySend=" + isManuallySend +
                '}';
    }
}
