/*
 * Packages an edit-equipment request as a no-argument callback; invoking it passes the captured
 * scope, bean and navigator to the activity's editEquipment, mirroring AddEquipmentAction.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * 编辑装备操作类
 *
 * 负责处理装备编辑操作
 */
internal class EditEquipmentAction(
    private val activity: EquipmentManagementActivity,
    private val scope: CoroutineScope,
    private val equipmentBean: EquipmentBean,
    private val navigator: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        activity.editEquipment(this.scope, this.equipmentBean, this.navigator)
    }
}
