/*
 * On confirm, gives onConfirm the range currently held in setValue, then calls writeData on the
 * activity's view model.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

internal class HeartRatePickerConfirmCallback(
    private val onConfirm: (IntRange) -> Unit,
    private val activity: WarningConfigActivity,
    private val setValue: MutableState<IntRange>
) : () -> Unit {
    override fun invoke() {
        onConfirm(setValue.value)
        activity.viewModel.writeData()
    }
}
