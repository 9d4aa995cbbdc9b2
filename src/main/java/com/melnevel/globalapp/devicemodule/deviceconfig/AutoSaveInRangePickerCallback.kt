/*
 * Forwards a confirmed IntRange to onConfirm, and only after that calls writeData on the
 * activity's view model.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import kotlin.ranges.IntRange

internal class AutoSaveInRangePickerCallback(
    private val onConfirm: (IntRange) -> Unit,
    private val activity: WarningConfigActivity
) : (IntRange) -> Unit {
    override fun invoke(it: IntRange) {
        onConfirm(it)
        activity.viewModel.writeData()
    }
}
