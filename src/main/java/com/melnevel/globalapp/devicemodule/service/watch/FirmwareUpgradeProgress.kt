/*
 * Passes each firmware upgrade progress value unchanged to the given listener.
 */
package com.melnevel.globalapp.devicemodule.service.watch

private class FirmwareUpgradeProgress(val onProgressChange: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        onProgressChange(progress)
    }
}
