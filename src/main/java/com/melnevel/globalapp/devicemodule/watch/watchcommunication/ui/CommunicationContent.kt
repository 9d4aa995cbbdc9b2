/*
 * Adapts the activity into composable content: invoking this object just renders the activity's
 * CommunicationScaffold.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import androidx.compose.runtime.Composable

internal class CommunicationContent(private val activity: BluetoothCommunicationActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.CommunicationScaffold()
    }
}
