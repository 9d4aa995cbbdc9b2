/*
 * Sends the note-name change request and, on success, leaves the edit page by popping the back
 * stack; otherwise it shows a failure toast.
 */
package com.melnevel.globalapp.features.club.home

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.melnevel.globalapp.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class ModifyNoteNameAction(
    private val activity: ClubHomeActivity,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // Because the request runs in lifecycleScope, it is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            activity.viewModel
                .modifyNoteName("0259E7C7-8283-BDBB-9A63-3A0465081885")
                .catch {
                    val message = activity.getString(R.string.request_failed)
                    activity.toast(message)
                }
                .collect {
                    // Only an explicit true counts as success; any other value shows the same
                    // failure message.
                    if (it == true) {
                        navController.popBackStack()
                    } else {
                        val message = activity.getString(R.string.request_failed)
                        activity.toast(message)
                    }
                }
        }
    }
}
