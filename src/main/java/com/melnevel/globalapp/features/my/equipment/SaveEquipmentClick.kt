/*
 * Click action that launches saveEquipment in the activity's lifecycle scope, only when saving was
 * enabled at construction time.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class SaveEquipmentClick(
    private val saveEnable: Boolean,
    private val activity: AddOrEditBikeActivity
) : () -> Unit {
    override fun invoke() {
        if (saveEnable) {
            activity.lifecycleScope.launch { activity.saveEquipment() }
        }
    }
}
