package com.melnevel.blelib.bean;

import java.io.ByteArrayOutputStream;

/** State of a log file read: the bytes received so far and the log message built from them. */
public class ReadLogFileBean {
    private final ByteArrayOutputStream fitByteArray = new ByteArrayOutputStream();
    private Log.log_msg logMsg;

    public ByteArrayOutputStream getFitByteArray() {
        return fitByteArray;
    }

    public Log.log_msg getLogMsg() {
        return logMsg;
    }

    public void setLogMsg(Log.log_msg logMsg) {
        this.logMsg = logMsg;
    }
}
