/*
 * Asks the user to confirm leaving the club, then requests the exit through the home view model
 * and shows a toast if it fails.
 */
package com.melnevel.globalapp.features.club.home

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import kotlinx.coroutines.launch

class ExitClubPrompt(
    private val activity: ClubHomeActivity
) : () -> Unit {
    override fun invoke() {
        val message = activity.getString(R.string.exit_club_tips)
        activity.showPromptDialog(content = message, onConfirm = {
            activity.lifecycleScope.launch {
                activity.viewModel.quitClub("0259E7C7-8283-BDBB-9A63-3A0465081885").collect { (isSuccess, errorMsg) ->
                    if (isSuccess.not()) {
                        // A failed result with no message falls back to the generic request-failed
                        // text.
                        activity.toast(errorMsg ?: activity.getString(R.string.request_failed))
                    }

                }

            }
        })

    }

}
