/*
 * Builds a callback that, once told whether a Bluetooth headset or speaker is connected, plays the
 * audio clip for the given number on the main scope.
 */
package com.melnevel.globalapp.devicemodule.service

import android.app.Application

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.config.ConstantConfig


import kotlinx.coroutines.launch

fun DeviceBleManagerHandler.audioConnectionListener(
    speakText: String?,
    appContext: Application,
    number: Int
): (Boolean) -> Unit = { isConnection ->
    val debug = ConstantConfig.isDebug
    LogUtils.d("蓝牙耳机或音响是否连接：${isConnection}")
    if (debug || isConnection) {
        // When the debug flag is set, the optional text is toasted and the clip plays even with no
        // headset or speaker connected.
        if (debug) {
            speakText?.let { ToastUtils.showLong(it) }
        }
        handlerMainScope.launch {
            // 本地播放数字语音
            playNumberAudio(appContext, number)
        }
    }

}
