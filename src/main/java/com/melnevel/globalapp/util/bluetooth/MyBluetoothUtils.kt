package com.melnevel.globalapp.util.bluetooth

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

object MyBluetoothUtils {
    /** 是否连着蓝牙耳机或音响，结果通过回调返回 */
    fun isBluetoothHeadsetOrSpeakerConnected(context: Context, callBack: (Boolean) -> Unit) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val connected = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)?.any {
            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        } ?: false
        callBack(connected)
    }
}
