/*
 * Always runs the value-click callback; only when flag is false does it also pass the stored
 * status to the optional callback and call writeData on the view model.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class WarningItemValueClick(
    private val onValueClick: () -> Unit,
    private val flag: Boolean,
    private val onCheckChange: ((Boolean) -> Unit)?,
    private val checkStatus: Boolean,
    private val activity: WarningConfigActivity
) : () -> Unit {
    override fun invoke() {
        onValueClick()
        if (!flag) {
            onCheckChange?.invoke(checkStatus)
            activity.viewModel.writeData()
        }
    }

}
