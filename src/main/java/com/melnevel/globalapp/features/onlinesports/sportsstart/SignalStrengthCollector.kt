/*
 * Stores each non-null GNSS signal level in the view model and may trigger a spoken weak-signal
 * warning.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * 信号强度收集，信号弱时最多每两分钟语音提示一次
 */
class SignalStrengthCollector(
    private val activity: SportsStartActivity
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Null levels are ignored, so the stored signalStrengthState keeps its last value.
        value?.let { signal ->
            LogUtils.d("信号强度-> $signal")
            activity.viewModel.signalStrengthState = signal
            // The warning needs a level of 1 or lower, more than 120000 ms since gpsVoiceTip, and
            // isVoiceGpsFlag set. Resetting gpsVoiceTip starts the next interval.
            if (signal <= 1 && System.currentTimeMillis() - activity.viewModel.gpsVoiceTip > 2 * 60 * 1000 &&
                activity.viewModel.isVoiceGpsFlag
            ) {
                activity.viewModel.gpsVoiceTip = System.currentTimeMillis()
                activity.audioPlayerUtils.playAudioGpsWeak()
            }
        }
    }
}
