/*
 * Wraps the activity as a no-argument callback that finishes it when invoked.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

internal class TitleBarBackAction(
    private val activity: BluetoothCommunicationActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
