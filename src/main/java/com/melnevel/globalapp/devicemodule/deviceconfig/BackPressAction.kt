/*
 * Invoking it runs the given activity's onBackPressed handling.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class BackPressAction(private val activity: AutoSettingActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
