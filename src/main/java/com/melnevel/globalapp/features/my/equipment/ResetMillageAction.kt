/*
 * Shows a prompt dialog asking whether to clear, and passes the item to the optional reset
 * callback only from the dialog's confirm handler.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.equipment.EquipmentBean

internal class ResetMillageAction(
    private val activity: MyEquipmentActivity,
    private val onResetMillage: ((EquipmentBean) -> Unit)?,
    private val equipmentBean: EquipmentBean
) : () -> Unit {
    override fun invoke() {
        activity.showPromptDialog(
            content = activity.getString(R.string.whether_to_clear),
            onConfirm = {
                onResetMillage?.invoke(equipmentBean)
            }
        )
    }
}
