package com.melnevel.blelib.bean;

/** State of one slice of an ephemeris transfer. */
public class WriteEphemerisDataBean {
    private boolean lastPack;

    public boolean isLastPack() {
        return lastPack;
    }

    public void setLastPack(boolean lastPack) {
        this.lastPack = lastPack;
    }
}
