/*
 * Starts ScreenRecordService with the capture permission result and the activity's ride id, then
 * starts track playback; any exception is only printed.
 */
package com.melnevel.globalapp.dynamic

import android.content.Intent
import kotlinx.coroutines.delay

suspend fun startRecorder(
    activity: DynamicTrackActivity,
    needDelay: Boolean,
    resultCode: Int,
    data: Intent?
) {
    try {
        if (needDelay) {
            delay(100)
        }
        val intent = Intent(activity, ScreenRecordService::class.java)
        intent.putExtra("resultCode", resultCode)
        intent.putExtra("data", data)
        intent.putExtra("rideId", activity.viewModel.rideId?.toString())
        activity.startService(intent)
        // startService returns before the service runs onStartCommand, so playback begins after a
        // short pause.
        delay(10)
        activity.playSportsTrack(true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
