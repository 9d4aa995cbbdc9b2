/*
 * Dialog button callback that opens the system app-details settings page for this app; the dialog
 * itself stays open.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog

class DeniedSettingsDialogAction(private val activity: PlanningRouteActivity) :
    (MaterialDialog) -> Unit {

        override fun invoke(materialDialog: MaterialDialog) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package scheme plus this app's package name selects which app's details page
            // opens.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        }
}
