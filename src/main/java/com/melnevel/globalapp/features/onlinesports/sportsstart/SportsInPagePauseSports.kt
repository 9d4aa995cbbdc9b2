/*
 * Pauses the sport through the view model, then plays the pause audio once that call returns.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

class SportsInPagePauseSports(private val activity: SportsStartActivity) {
    suspend fun run() {
        activity.viewModel.pauseSports()
        activity.audioPlayerUtils.playAudioPause()
    }
}
