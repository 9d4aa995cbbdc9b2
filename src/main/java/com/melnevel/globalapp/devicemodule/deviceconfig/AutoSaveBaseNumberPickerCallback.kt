/*
 * Passes a confirmed picker value to onConfirm, then calls writeData on the activity's view model.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class AutoSaveBaseNumberPickerCallback<T>(
    private val onConfirm: (T) -> Unit,
    private val activity: WarningConfigActivity
) : (T) -> Unit {
    override fun invoke(it: T) {
        onConfirm(it)
        activity.viewModel.writeData()
    }
}
