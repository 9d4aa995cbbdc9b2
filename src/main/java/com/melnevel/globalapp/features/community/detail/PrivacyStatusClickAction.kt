/*
 * Throttled privacy-status click: runs onDismiss, then opens the community privacy dialog, at most
 * once per time milliseconds.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.common.LogUtils

import kotlin.jvm.internal.Ref

/**
 * 动态隐私状态点击（带防重复点击）
 */
class PrivacyStatusClickAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onDismiss: Function0<Unit>,
    private val activity: CommunityNewsDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        val currentMils = System.currentTimeMillis()
        // lastClickTime is a shared Ref, so clicks count against any action holding the same
        // instance.
        if (currentMils - time >= lastClickTime.element) {
            LogUtils.d("动态隐私状态")
            onDismiss()
            activity.showCommunityPrivateDialog()
            lastClickTime.element = currentMils
        }
    }
}
