/*
 * On click, passes the inverse of the stored status to the optional callback, then calls writeData
 * on the view model.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class WarningItemToggleClick(
    private val onCheckChange: ((Boolean) -> Unit)?,
    private val checkStatus: Boolean,
    private val activity: WarningConfigActivity
) : () -> Unit {
    override fun invoke() {
        onCheckChange?.invoke(!checkStatus)
        activity.viewModel.writeData()
    }

}
