/*
 * Throttled handler for choosing private: it logs the choice, runs onDismiss, then sets this
 * post's privacy status to 1.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.common.LogUtils
import kotlin.jvm.internal.Ref

internal class ThrottledPrivatePrivacy(
    private val intervalMillis: Int,
    private val lastClickTime: Ref.LongRef,
    private val onDismiss: () -> Unit,
    private val activity: CommunityNewsDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Taps within intervalMillis of the last accepted one are dropped. The shared
        // lastClickTime changes only on acceptance, so dropped taps never extend the wait.
        if (now - intervalMillis >= lastClickTime.element) {
            LogUtils.d("选择私密")
            onDismiss.invoke()
            activity.viewModel.setCommunityPrivacyStatus(activity.viewModel.id, 1)
            lastClickTime.element = now
        }
    }
}
