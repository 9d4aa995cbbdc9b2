/*
 * Forwards each Boolean a collected flow emits to the activity's edit-state UI update, in emission
 * order.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import kotlinx.coroutines.flow.FlowCollector

internal class EditStateCollector(private val activity: Bg1PageSettingActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.updateUIBasedOnEditState(value)
    }

}
