/*
 * Long-press handler for a route that logs a debug line and asks the activity to show a prompt
 * dialog whose confirm action is DeleteConfirmAction.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.ui.geometry.Offset
import com.melnevel.globalapp.common.LogUtils

internal class RouteLongPressHandler(
    private val activity: GroupRidingPreviewActivity
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        LogUtils.d("我被长按击中了 === ")
        activity.showPromptDialog(
            content = "是否删除当前路书？ todo 补充文案提示",
            onConfirm = DeleteConfirmAction
        )
    }
}
