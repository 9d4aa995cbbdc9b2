/*
 * Plays the activity's end audio through its audioPlayerUtils inside a suspending run, with a log
 * line before and after.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.common.LogUtils

class PlayEndAudioTask(private val activity: SportsStartActivity) {
    suspend fun run() {
        LogUtils.d("完成了-> playEndDeferred start")
        activity.audioPlayerUtils.playAudioEnd()
        LogUtils.d("完成了-> playEndDeferred end")
    }
}
