/*
 * Throttled delete click that runs onDismiss, then shows a confirmation prompt whose confirm
 * starts the deletion.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.common.LogUtils

import kotlin.jvm.internal.Ref

/**
 * 删除点击（带防重复点击），弹出确认删除对话框
 */
class DeleteClickAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onDismiss: Function0<Unit>,
    private val activity: CommunityNewsDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        val currentMils = System.currentTimeMillis()
        // Throttle: with time 500 and last 1000, a click at 1400 is ignored and one at 1500
        // passes.
        if (currentMils - time >= lastClickTime.element) {
            LogUtils.d("删除")
            onDismiss()
            activity.showPromptDialog(
                content = "确认删除吗？",
                onConfirm = ConfirmDeleteAction(activity)
            )
            // Only accepted clicks move the window.
            lastClickTime.element = currentMils
        }
    }
}
