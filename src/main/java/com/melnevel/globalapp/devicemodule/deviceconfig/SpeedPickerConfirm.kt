/*
 * On confirm, passes the current speedRange value to onConfirm, then asks the activity's viewModel
 * to write its data, in that order.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.runtime.MutableState

class SpeedPickerConfirm(
    private val onConfirm: (Range<Double>) -> Unit,
    private val activity : WarningConfigActivity,
    private val speedRange: MutableState<Range<Double>>,
) : () -> Unit {
    override fun invoke() {
        onConfirm(speedRange.value)
        activity.viewModel.writeData()
    }
}
