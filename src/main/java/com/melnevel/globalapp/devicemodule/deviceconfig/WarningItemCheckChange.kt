/*
 * Passes a checkbox's new state to the optional callback, then calls writeData on the activity's
 * view model.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class WarningItemCheckChange(
    private val onCheckChange: ((Boolean) -> Unit)?,
    private val activity: WarningConfigActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        onCheckChange?.invoke(it)
        activity.viewModel.writeData()
    }

}
