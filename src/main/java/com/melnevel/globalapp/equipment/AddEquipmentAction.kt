/*
 * Packages an add-equipment request as a no-argument callback; invoking it passes the captured
 * scope, bean and navigator to the activity's addEquipment.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * 添加装备操作类
 *
 * 负责处理装备添加操作
 */
internal class AddEquipmentAction(
    private val activity: EquipmentManagementActivity,
    private val scope: CoroutineScope,
    private val equipmentBean: EquipmentBean,
    private val navigator: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        activity.addEquipment(this.scope, this.equipmentBean, this.navigator)
    }
}
