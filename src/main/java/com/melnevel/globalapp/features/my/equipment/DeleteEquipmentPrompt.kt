package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.equipment.EquipmentBean

/**
 * Shows the delete confirmation prompt for an equipment item.
 */
internal class DeleteEquipmentPrompt(
    private val activity: MyEquipmentActivity
) : (EquipmentBean) -> Unit {
    /**
     * Nothing is deleted here. The bean goes to DeleteEquipmentHandler, which runs only from the
     * sure_delete prompt.
     */
    override fun invoke(bean: EquipmentBean) {
        activity.showPromptDialog(
            content = activity.getString(R.string.sure_delete),
            onConfirm = DeleteEquipmentHandler(
                activity = activity,
                bean = bean
            )
        )
    }
}
