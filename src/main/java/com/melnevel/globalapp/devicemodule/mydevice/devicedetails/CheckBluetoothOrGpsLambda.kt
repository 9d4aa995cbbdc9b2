/*
 * Wraps the activity as a MaterialDialog callback that ignores the dialog and calls the activity's
 * checkBluetoothOrGpsNotEnable.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.afollestad.materialdialogs.MaterialDialog

internal class CheckBluetoothOrGpsLambda(private val activity: DeviceDetailsActivity) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) = activity.checkBluetoothOrGpsNotEnable()
}
