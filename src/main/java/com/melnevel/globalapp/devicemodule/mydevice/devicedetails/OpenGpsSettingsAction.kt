/*
 * Singleton dialog callback that ignores the dialog it is given and opens the system GPS settings.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.util.LocationUtil

object OpenGpsSettingsAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        LocationUtil.openGpsSettings()//打开GPS系统
    }
}
