/*
 * Dialog button callback that ignores the dialog passed in and opens the GPS settings through
 * LocationUtil.
 */
package com.melnevel.globalapp.main.fragment.device

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.util.LocationUtil

/**
 * 打开GPS定位设置
 */
internal object DeviceFragmentOpenGpsSettings : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        LocationUtil.openGpsSettings()
    }

}
