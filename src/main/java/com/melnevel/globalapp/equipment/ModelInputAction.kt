/*
 * Follows the same dialog flow as brand editing, but is labelled with the model string. It
 * prefills and updates equipmentName and resets refreshUI in the callback.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R

class ModelInputAction(
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val refreshUI: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        refreshUI.value = true
        activity.showInputTextDialog(
            activity.getString(R.string.model),
            equipmentBean.equipmentName,
            null, null, 18, false, false) { value, _, _ ->
                equipmentBean.equipmentName = value
                refreshUI.value = false
            }
    }
}
