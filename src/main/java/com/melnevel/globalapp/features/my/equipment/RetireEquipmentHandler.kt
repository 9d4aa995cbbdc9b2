package com.melnevel.globalapp.features.my.equipment

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.equipment.EquipmentBean
import kotlinx.coroutines.launch

internal class RetireEquipmentHandler(private val activity: MyEquipmentActivity) : (EquipmentBean) -> Unit {
    override fun invoke(bean: EquipmentBean) {
        // The coroutine is tied to the activity's lifecycle, so retiring stops if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            retireEquipment(bean, activity)
        }
    }
}
