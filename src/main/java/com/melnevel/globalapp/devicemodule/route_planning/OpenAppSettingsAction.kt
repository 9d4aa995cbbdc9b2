/*
 * Dialog button callback that opens the system app-details settings screen for the hosting
 * activity's package, without dismissing the dialog.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.afollestad.materialdialogs.MaterialDialog

internal class OpenAppSettingsAction(
  private val activity: PlanningRouteActivity
) : (MaterialDialog) -> Unit {
  override fun invoke(dialog: MaterialDialog) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
      // The settings screen targets the app named in this package: URI.
      data = Uri.fromParts("package", activity.packageName, null)
    }
    activity.startActivity(intent)
  }
}
