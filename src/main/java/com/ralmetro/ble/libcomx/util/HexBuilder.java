/*
 * Writes bytes, fixed-width integers and arrays at the cursor of an AbstractHexBuffer window,
 * advancing the cursor and returning itself so calls can be chained. The bounded writes throw
 * IllegalStateException before writing anything when the window lacks room, while fill stops
 * quietly at the window end.
 */
package com.ralmetro.ble.libcomx.util;

/**
 * the buffer enhance class, provide position marker for composing hex data
 */
public class HexBuilder extends AbstractHexBuffer {

    /**
     * A negative size gives an empty buffer, on which every non-empty put throws.
     */
    public HexBuilder(int initSize) {
        if (initSize < 0) {
            initSize = 0;
        }
        setBuffer(new byte[initSize]);
    }

    public HexBuilder(AbstractHexBuffer parent) {
        super(parent);
    }

    public HexBuilder(byte[] buflist) {
        setBuffer(buflist);
    }

    /**
     * Writes up to size copies of value and returns early, with fewer written, at the window end.
     */
    public HexBuilder fill(byte value, int size) {
        for (int i = 0; i < size; i++) {
            if (absPos >= posEnd) {
                return this;
            }
            buffer[absPos++] = value;
        }

        return this;
    }

    /**
     * Reads an unsigned byte at a window-relative position without moving the cursor. Positions at
     * or past the window end read as 0.
     */
    public int peek(int relativePos) {
        int peekAbsPos = posStart + relativePos;
        return peekAbsPos < posEnd ? (buffer[peekAbsPos] & 0xFF) : 0;
    }

    public HexBuilder put(int value, int size) {
        return put(value, size, this.bigEndian);
    }

    /**
     * The byte layout is done by HexEndian.toByte in the given order, and the cursor then advances
     * by size.
     */
    public HexBuilder put(int value, int size, boolean bigEndian) {
        if (absPos + size > posEnd) {
            throw new IllegalStateException("buffer is to small. pos = [" + absPos + "], size = [" + size + "]");
        }

        HexEndian.toByte(value, buffer, absPos, size, bigEndian);
        absPos += size;

        return this;
    }

    public HexBuilder put(byte[] buflist) {
        if (buflist != null) {
            return put(buflist, 0, buflist.length);
        } else {
            return this;
        }
    }

    /**
     * Copies size bytes starting at offset; the room is checked against the window end before any
     * byte is written. A null array writes nothing.
     */
    public HexBuilder put(byte[] buflist, int offset, int size) {
        if (buflist == null) {
            return this;
        }

        if (absPos + size > posEnd) {
            throw new IllegalStateException("buffer is to small. pos = [" + offset + "], size = [" + size + "]");
        }

        for (int i = 0; i < size; i++) {
            buffer[absPos++] = buflist[offset++];
        }
        return this;
    }

    /**
     * Same room check and cursor advance as put, with the layout done by HexEndian.toByteLong for
     * long values.
     */
    public HexBuilder putLong(long value, int size, boolean bigEndian) {
        if (absPos + size > posEnd) {
            throw new IllegalStateException("buffer is to small. pos = [" + absPos + "], size = [" + size + "]");
        }

        HexEndian.toByteLong(value, buffer, absPos, size, bigEndian);
        absPos += size;

        return this;
    }
}
