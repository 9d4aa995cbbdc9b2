/*
 * Opens the like dialog through the activity, ignoring taps that come within intervalMillis of the
 * last accepted tap; that tap's time is kept in the shared lastClickTime ref.
 */
package com.melnevel.globalapp.features.community.detail

import kotlin.jvm.internal.Ref

// 防重复点击后显示点赞弹窗
internal class ThrottledShowLikeDialog(
    private val intervalMillis: Int,
    private val lastClickTime: Ref.LongRef,
    private val activity: CommunityNewsDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - intervalMillis >= lastClickTime.element) {
            activity.showLikeDialog()
            lastClickTime.element = now
        }
    }
}
