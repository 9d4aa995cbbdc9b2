/*
 * Starts a quick firmware update through a lazily created singleton. The progress listener is
 * stored first and handed to a new FastDfu on every startUpdate, so set it before starting.
 */
package com.melnevel.globalapp.util

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.melnevel.globalapp.common.LogUtils
import com.ralmetro.ble.gr.toolbox.app.libfastdfu.DfuProgressCallback
import com.ralmetro.ble.gr.toolbox.app.libfastdfu.FastDfu
import java.io.File

/**
 * RalmeTro设备的固件升级（快速DFU）
 */
class RalmetroDfuUtils private constructor() {

    private var dfuProgressCallback: DfuProgressCallback? = null

    fun setDfuProgressListener(callback: DfuProgressCallback?) {
        dfuProgressCallback = callback
    }

    fun startUpdate(context: Context, device: BluetoothDevice?, firmwareFile: File) {
        LogUtils.d("RalmetroDfu 开始升级 ${device?.address} ${firmwareFile.name}")
        // Each call builds a new FastDfu with the listener current at that moment. The device may
        // be null and is passed on as given.
        FastDfu(dfuProgressCallback).start(device, firmwareFile)
    }

    companion object {
        /**
         * Created on first getInstance, and the same instance is used afterwards.
         */
        private val sInstance by lazy { RalmetroDfuUtils() }

        fun getInstance() = sInstance
    }
}
