/*
 * Checks the phone's audio outputs for a Bluetooth device and reports the answer through a
 * callback.
 */
package com.melnevel.globalapp.util.bluetooth

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

object MyBluetoothUtils {
    /** Tells [callback] whether sound currently goes to a Bluetooth headset or speaker. */
    fun isBluetoothHeadsetOrSpeakerConnected(context: Context, callback: (Boolean) -> Unit) {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // An A2DP or SCO output counts. Any other device type does not.
        val connected = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        }
        // The callback runs once, synchronously, on the caller's thread.
        callback(connected)
    }
}
