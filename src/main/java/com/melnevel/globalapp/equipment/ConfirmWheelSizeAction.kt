/*
 * Callback that parses the typed wheel size, rounds it, stores it on the editing equipment and
 * copies it into the shown state; the input closes only on success, otherwise an error toast
 * appears.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import kotlin.math.roundToInt

/**
 * 确认轮径设置的动作类
 * 处理自定义轮径的保存逻辑，包括数据验证和界面更新
 */
internal class ConfirmWheelSizeAction(
    private val activity: EquipmentManagementActivity,
    private val size: MutableState<String>,
    private val wheelSize: MutableState<Int>,
    private val isShowCustomWheelSize: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val result = runCatching {
            // 确认自定义轮径设置
            activity.viewModel.editingEquipmentBean!!.wheelSize =
                size.value
                    .toDouble().roundToInt()
            // 更新轮径值显示
            wheelSize.value = activity.viewModel.editingEquipmentBean!!.wheelSize
        }
        if (result.isSuccess) {
            isShowCustomWheelSize.value = false
        }
        if (result.exceptionOrNull() != null) {
            activity.run { activity.getString(R.string.data_error).toast() }
        }
    }
}
