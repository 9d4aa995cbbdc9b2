/*
 * Plays the audio file named after the number, so 5 gives "5.mp3"; nothing plays if the file or
 * player is absent.
 */
package com.melnevel.globalapp.devicemodule.service

import android.app.Application

import com.melnevel.globalapp.util.downfile.NaviAudioManager

suspend fun DeviceBleManagerHandler.playNumberAudio(appContext: Application, number: Int) {
    NaviAudioManager.getAudioFile(appContext, "${number}.mp3")?.let { file ->
        igpService?.naviAudioPlayerUtils?.playLocalAudio(file)
    }
}
