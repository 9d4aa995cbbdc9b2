/*
 * Dialog callback that ignores its dialog argument and, only while the fragment still has an
 * activity, calls checkBluetoothOrGpsNotEnable on it as MainActivity.
 */
package com.melnevel.globalapp.main.fragment.device

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.main.MainActivity

internal class BluetoothGpsCheckAction(
    private val fragment: DeviceFragment,
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        fragment.activity?.let { (it as MainActivity).checkBluetoothOrGpsNotEnable() }
    }
}
