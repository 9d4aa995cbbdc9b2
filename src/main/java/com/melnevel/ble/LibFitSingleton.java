package com.melnevel.ble;

import com.garmin.fit.Decode;

/**
 * Holds the one FIT stream decoder of the BLE library. Generation 1 devices answer in FIT data,
 * so the decoder is reset before each command is sent.
 */
public class LibFitSingleton {
    private static volatile LibFitSingleton instance;
    private Decode decoder;

    private LibFitSingleton() {
    }

    public static LibFitSingleton getInstance() {
        if (instance == null) {
            synchronized (LibFitSingleton.class) {
                if (instance == null) {
                    instance = new LibFitSingleton();
                }
            }
        }
        return instance;
    }

    public synchronized void initDecoder() {
        decoder = new Decode();
    }

    /**
     * Drops any half-read file, so the next bytes are decoded as a new FIT file.
     */
    public synchronized void rstDecoder() {
        if (decoder == null) {
            initDecoder();
        } else {
            decoder.nextFile();
        }
    }
}
