/*
 * On click, passes the stored status unchanged to the optional callback, then calls writeData on
 * the activity's view model.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class WarningItemClick(
    private val onCheckChange: ((Boolean) -> Unit)?,
    private val checkStatus: Boolean,
    private val activity: WarningConfigActivity
) : () -> Unit {
    override fun invoke() {
        onCheckChange?.invoke(checkStatus)
        activity.viewModel.writeData()
    }

}
