package com.melnevel.blelib;

import android.bluetooth.BluetoothDevice;

/**
 * A command's handling of the data a channel receives: buffers notification packets and decides
 * when a reply is complete.
 */
public interface DataHandle {
    void storeData(byte[] data);

    void checkIsFinish(BluetoothDevice device, byte[] checkData);

    void writeData();
}
