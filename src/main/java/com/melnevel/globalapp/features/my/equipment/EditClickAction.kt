/*
 * Debounces an edit click on one equipment item, then either toasts a network error or passes the
 * item to the optional edit callback.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.util.NetworkUtil
import kotlin.jvm.internal.Ref

private class EditClickAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val activity: MyEquipmentActivity,
    private val onEditClick: ((EquipmentBean) -> Unit)?,
    private val equipmentBean: EquipmentBean
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within the debounce interval
        if (currentTime - time >= lastClickTime.element) {
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                activity.run { activity.getString(R.string.netwo_err).toast() }
            } else {
                onEditClick?.invoke(equipmentBean)
            }
            // The timestamp is written on both branches, so a click blocked by a missing network
            // still starts a new debounce window.
            lastClickTime.element = currentTime
        }
    }
}
