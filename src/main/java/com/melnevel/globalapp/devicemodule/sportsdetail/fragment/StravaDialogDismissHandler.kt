/*
 * Records the current time in milliseconds under the key "Strava" in the private "Strava"
 * preferences, then closes the dialog.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

class StravaDialogDismissHandler(private val fragment: SportsSummaryFragment) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        val sp = fragment.requireContext().getSharedPreferences("Strava", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putLong("Strava", System.currentTimeMillis())
        // Because apply() writes asynchronously, dismissing the dialog does not wait for the write
        // to reach disk.
        editor.apply()
        dialog.dismiss()
    }
}
