/*
 * Debounces selection of one equipment item and passes it to the optional callback.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.equipment.EquipmentBean
import kotlin.jvm.internal.Ref

private class SelectEquipmentClickAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onSelectedEquipmentClick: ((EquipmentBean) -> Unit)?,
    private val equipmentBean: EquipmentBean
) : () -> Unit {
    override fun invoke() {
        // With time 500 and a last click at 1000, a click at 1400 is dropped (900 < 1000) and one
        // at 1500 passes (1000 >= 1000).
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within the debounce interval
        if (currentTime - time >= lastClickTime.element) {
            onSelectedEquipmentClick?.invoke(equipmentBean)
            lastClickTime.element = currentTime
        }
    }
}
