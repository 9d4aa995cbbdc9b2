/*
 * Stateless dialog callback that ignores its dialog argument and opens GPS settings through
 * LocationUtil.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.util.LocationUtil

internal object OpenGpsSettings : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        LocationUtil.openGpsSettings()
    }
}
