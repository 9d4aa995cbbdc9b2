/*
 * Decides how a sports session begins. When the repository reports a last online activity, a save
 * prompt is shown and the start is abandoned. Otherwise the start animation flag is raised, the
 * countdown audio plays and the guide page opens.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.features.onlinesports.sportsstart.repository.OnlineSportsRepository
import com.melnevel.globalapp.features.onlinesports.sportsstart.usecase.GetLastOnlineActivityUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SportsStartCheckLastActivity(
    private val activity: SportsStartActivity,
    private val navController: NavHostController,
    private val scaleBegin: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        // A non-null result marks an unfinished online activity that both dialog click handlers
        // receive.
        val onlineActivity = GetLastOnlineActivityUseCase(OnlineSportsRepository()).execute()
        if (onlineActivity != null) {
            LogUtils.d("最后一次在线运动的活动 -> $onlineActivity")
            // Ask whether the unfinished ride should be saved
            activity.showPromptDialog(
                null,
                "",
                "您上次还有未完成的骑行，是否保存？",
                R.string.save,
                "",
                "",
                R.string.cancel,
                false,
                false,
                SportsStartUploadClick(activity, onlineActivity),
                SportsStartStopClick(activity, onlineActivity)
            )
            // Returning here skips the start animation, audio and navigation below while the
            // prompt is shown.
            return
        }
        scaleBegin.value = true
        // The 500 ms suspension holds off the audio and the navigation after scaleBegin becomes
        // true.
        delay(500L)
        // The audio runs in its own coroutine on the activity's lifecycle scope, so navigation
        // does not wait for playback and playback is cancelled with the activity.
        activity.lifecycleScope.launch {
            activity.audioPlayerUtils.playAudio321()
        }
        navController.navigate("page_sports_start_guide")
    }
}
