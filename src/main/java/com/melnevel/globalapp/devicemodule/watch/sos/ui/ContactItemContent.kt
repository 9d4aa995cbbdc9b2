/*
 * Draws one lazy-list row by taking the item at the given index as a watch contact and passing it
 * to the activity's row composable.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.devicemodule.watch.sos.model.SosCommunicationViewModel

class ContactItemContent(
    private val items: List<Any>,
    private val activity: SosCommunicationActivity,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Any item of another type throws ClassCastException here.
        val contact = items[index] as SosCommunicationViewModel.WatchContact
        with(activity) { WatchListItemCompose(contact) }
    }
}
