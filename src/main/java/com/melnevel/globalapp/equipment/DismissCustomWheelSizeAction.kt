/*
 * Hides the custom wheel-size input by setting the shared visibility flag to false, as
 * CloseCustomWheelSizeAction does.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

/**
 * 关闭自定义轮径输入界面的动作类
 */
internal class DismissCustomWheelSizeAction(
    private val isShowCustomWheelSize: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isShowCustomWheelSize.value = false
    }
}
