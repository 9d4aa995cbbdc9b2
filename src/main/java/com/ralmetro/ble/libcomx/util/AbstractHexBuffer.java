/*
 * Keeps a byte array together with an absolute cursor and a working window from posStart up to
 * posEnd, and subclasses read or write through this window. getPos and setPos work in positions
 * relative to the window start, while getAbsPos and the fields use array indexes. setPos and skip
 * clamp the cursor into the window.
 */
package com.ralmetro.ble.libcomx.util;

/**
 * the buffer of hex data, provide position marker.
 * Abstract class of {@link HexHandler} and {@link HexBuilder}
 */
public abstract class AbstractHexBuffer {
    protected byte[] buffer;
    protected int absPos;
    protected int posEnd;
    protected int posStart;
    protected boolean bigEndian = false;

    /**
     * Sums the bytes as unsigned values from posStart up to posEnd, with posEnd cut to the array
     * length; a null array gives 0. Example: bytes 0xFF and 0x01 sum to 256, with no truncation to
     * a byte.
     */
    public static int calcChecksum(byte[] buffer, int posStart, int posEnd) {
        int checksum = 0;
        if (buffer == null) {
            return checksum;
        }

        if (posEnd > buffer.length) {
            posEnd = buffer.length;
        }

        for (int i = posStart; i < posEnd; i++) {
            checksum += buffer[i] & 0xFF;
        }

        return checksum;
    }

    public AbstractHexBuffer() {

    }

    /**
     * Shares the parent's array, so writes show through both, while the cursor and window are
     * copied and move independently.
     */
    public AbstractHexBuffer(AbstractHexBuffer parent) {
        buffer = parent.buffer;
        absPos = parent.absPos;
        posStart = parent.posStart;
        posEnd = parent.posEnd;
        bigEndian = parent.bigEndian;
    }

    public byte[] copyRangeBuffer(){
        byte[] data=new byte[getRangeSize()];
        System.arraycopy(buffer,posStart,data,0,data.length);
        return  data;
    }

    public int getAbsPos() {
        return absPos;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * offsetBytes is relative to the window start, and the end is cut at the window end.
     */
    public int getChecksum(int offsetBytes, int sizeBytes) {
        int checksumStart = posStart + offsetBytes;
        int checksumEnd = checksumStart + sizeBytes;
        if (checksumEnd > posEnd) {
            checksumEnd = posEnd;
        }

        return calcChecksum(buffer, checksumStart, checksumEnd);
    }

    public int getPos() {
        return absPos - posStart;
    }

    public int getRangePos() {
        return posStart;
    }

    public int getRangeSize() {
        return posEnd - posStart;
    }

    public int getRemainSize() {
        return posEnd - absPos;
    }


    public void setBuffer(byte[] buflist) {
        this.buffer = buflist;
        absPos = 0;

        setRange(0, buflist.length);
    }

    public void setEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    /**
     * Example: with posStart 4 and posEnd 14, setPos(20) leaves the cursor at 14 and setPos(-1)
     * leaves it at 4.
     */
    public void setPos(int pos) {
        absPos = pos + posStart;

        if (absPos < posStart) {
            absPos = posStart;
        }

        if (absPos > posEnd) {
            absPos = posEnd;
        }
    }

    /**
     * rangeStart is an array index. The cursor is pulled up to it when behind, but it is not
     * pulled back when past the new end. Example: a 10-byte array with setRange(4, 20) gets posEnd
     * 10.
     */
    public void setRange(int rangeStart, int rangeSize) {
        if (absPos < rangeStart) {
            absPos = rangeStart;
        }

        posStart = rangeStart;
        posEnd = posStart + rangeSize;

        if (posEnd > buffer.length) {
            posEnd = buffer.length;
        }
    }

    public void skip(int skipSize) {
        absPos += skipSize;

        if (absPos < posStart) {
            absPos = posStart;
        }

        if (absPos > posEnd) {
            absPos = posEnd;
        }
    }


}
