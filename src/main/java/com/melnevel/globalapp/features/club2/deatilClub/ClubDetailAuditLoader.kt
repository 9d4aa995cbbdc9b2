/*
 * Suspends through the same audit request as the dialog callback, but with no reason and action
 * code 1, so the caller's coroutine controls how long it lives.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.ktx.toastErrorMessage2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class ClubDetailAuditLoader(private val activity: ClubDetailActivity) {

    suspend fun load() {
        activity.viewModel.activityAudit(
            activity.viewModel.audiId,
            null,
            activity.viewModel.clubDetailId,
            1
        )
            .catch {
                LogUtils.e("activityAudit error result -> ${it.message}")
                it.toastErrorMessage2()
            }
            .collectLatest {
                // A false result leaves the activity open with no message, and only true notifies
                // Flutter and finishes.
                if (it) {
                    IgpPlugin.sInstance.sendEventToFlutter("refreshClubTeamManageEvent")
                    activity.finish()

                }
            }

    }
}
