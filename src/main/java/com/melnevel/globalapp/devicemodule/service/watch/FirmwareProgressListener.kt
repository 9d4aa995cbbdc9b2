/*
 * Forwards each firmware upgrade progress value unchanged to the supplied handler.
 */
package com.melnevel.globalapp.devicemodule.service.watch

private class FirmwareProgressListener(
    private val onProgressChange: (progress: Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        onProgressChange.invoke(progress)
    }
}
