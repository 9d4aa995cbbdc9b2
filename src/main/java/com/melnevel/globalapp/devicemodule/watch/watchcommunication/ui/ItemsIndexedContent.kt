/*
 * Renders row index by casting items[index] to a watch contact and handing it, with the index, to
 * WatchListItemCompose.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.devicemodule.watch.watchcommunication.model.BluetoothCommunicationViewModel

internal class ItemsIndexedContent(
    private val items: List<Any>,
    private val activity: BluetoothCommunicationActivity
) {
    /**
     * A non-contact item throws at the cast, and an out-of-range index throws at the lookup.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) =
        activity.WatchListItemCompose(
            items[index] as BluetoothCommunicationViewModel.WatchContact,
            index
        )
}
