// Stand-in for the RalmeTro fast DFU engine (libfastdfu, not served). RalmeTro lights are no device of this host,
// so an update is started and then reported as failed, which sends the app to its repair path.
package com.ralmetro.ble.gr.toolbox.app.libfastdfu

import android.bluetooth.BluetoothDevice
import java.io.File

class FastDfu(private val callback: DfuProgressCallback?) {
    fun start(device: BluetoothDevice?, firmware: File) {
        callback?.onDfuStart()
        if (device == null || !firmware.isFile) {
            callback?.onDfuError("no device or firmware file", null)
            return
        }
        callback?.onDfuError("RalmeTro fast DFU is not available on this host", null)
    }
}
