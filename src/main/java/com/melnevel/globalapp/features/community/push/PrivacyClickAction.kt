/*
 * Handles a tap on the private option by setting the view model's privacyStatus to 1 and
 * dismissing, while ignoring repeat taps within time ms.
 */
package com.melnevel.globalapp.features.community.push

import com.melnevel.globalapp.common.LogUtils
import kotlin.jvm.internal.Ref

internal class PrivacyClickAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val activity: CommunityPushActivity,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val current = System.currentTimeMillis()
        // Ignore clicks that come within `time` ms of the last accepted one
        if (current - time < lastClickTime.element) return
        LogUtils.d("私密点击了")
        activity.viewModel.privacyStatus = 1
        onDismiss()
        // Updated only for accepted clicks, so ignored taps never push the window forward.
        lastClickTime.element = current
    }
}
