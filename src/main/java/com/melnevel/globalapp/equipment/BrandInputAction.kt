/*
 * Opens a text-input dialog labelled with the brand string and prefilled with equipmentBrand. The
 * constants 18 and the false flags are passed straight to showInputTextDialog. Its callback stores
 * the entered text and resets refreshUI.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R

class BrandInputAction(
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val refreshUI: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // refreshUI goes true before the dialog and returns to false only inside the callback.
        refreshUI.value = true
        activity.showInputTextDialog(
            activity.getString(R.string.brand),
            equipmentBean.equipmentBrand,
            null, null, 18, false, false) { value, _, _ ->
                equipmentBean.equipmentBrand = value
                refreshUI.value = false
            }
    }
}
