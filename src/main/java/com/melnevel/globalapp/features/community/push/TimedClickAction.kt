/*
 * Click action that sets privacyStatus to 0 and dismisses, throttled by a caller-supplied
 * Ref.LongRef timestamp that persists across instances.
 */
package com.melnevel.globalapp.features.community.push

import com.melnevel.globalapp.common.LogUtils
import kotlin.jvm.internal.Ref

// Ignores clicks that come within `time` ms of the last accepted one
class TimedClickAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val activity: CommunityPushActivity,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // With time 500 and the last accepted click at 10000, a click at 10300 is dropped and one
        // at 10500 passes.
        if(currentTimeMillis - time >= lastClickTime.element){
            LogUtils.d("点击公开了")
            activity.viewModel.privacyStatus = 0
            onDismiss()
            lastClickTime.element = currentTimeMillis
        }
    }
}
