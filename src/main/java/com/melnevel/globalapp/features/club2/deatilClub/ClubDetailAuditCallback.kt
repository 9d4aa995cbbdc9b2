/*
 * Runs the audit request with a typed reason when invoked as a three-argument callback. It
 * launches in the activity's lifecycle scope, so the request is cancelled along with the activity.
 * Only a true result tells Flutter to refresh and closes the screen, while errors are shown in a
 * toast and logged.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.ktx.toastErrorMessage2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ClubDetailAuditCallback(private val activity: ClubDetailActivity) :
    Function3<String, MaterialDialog, View, Unit> {

    override fun invoke(reason: String, dialog: MaterialDialog, view: View) {
        activity.lifecycleScope.launch {
            activity.viewModel.activityAudit(
                activity.viewModel.audiId,
                reason,
                activity.viewModel.clubDetailId,
                2
            )
                .catch {
                    // An error ends the flow here, so a failed request leaves the activity open.
                    it.toastErrorMessage2()
                    LogUtils.e("activityAudit error result -> ${it.message}")
                }
                .collectLatest {
                    if (it) {
                        IgpPlugin.sInstance.sendEventToFlutter("refreshClubTeamManageEvent")
                        activity.finish()

                    }
                }
        }
    }
}
