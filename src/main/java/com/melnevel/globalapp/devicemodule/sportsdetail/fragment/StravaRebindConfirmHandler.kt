/*
 * Starts a Strava rebind through the fragment's third-party login inside the fragment's lifecycle
 * scope, then closes the dialog.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.devicemodule.base.LoginType
import kotlinx.coroutines.launch

class StravaRebindConfirmHandler(private val fragment: SportsSummaryFragment) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        fragment.lifecycleScope.launch {
            fragment.startThirdPartyLogin(loginType = LoginType.ReBindStrava.toString())
            // The dialog is dismissed only after startThirdPartyLogin returns. If the scope is
            // cancelled before this block runs, the dialog stays open.
            dialog.dismiss()
        }
    }
}
