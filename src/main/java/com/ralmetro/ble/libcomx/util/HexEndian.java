package com.ralmetro.ble.libcomx.util;

/**
 * Writes integers into a byte buffer in big or little endian order.
 */
public class HexEndian {

    public static void toByte(int value, byte[] buffer, int pos, int size, boolean bigEndian) {
        toByteLong(value, buffer, pos, size, bigEndian);
    }

    /**
     * Writes the low size bytes of value at pos.
     */
    public static void toByteLong(long value, byte[] buffer, int pos, int size, boolean bigEndian) {
        for (int i = 0; i < size; i++) {
            int shift = bigEndian ? (size - 1 - i) * 8 : i * 8;
            buffer[pos + i] = (byte) (value >>> shift);
        }
    }
}
