/*
 * Throttled tap that passes the isUploaded flag, fixed at construction, to onClick. The callback
 * runs only if time milliseconds have passed since the last accepted tap.
 */
package com.melnevel.globalapp.features.club2.createclub

import kotlin.jvm.internal.Ref

private class ThrottledUploadClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: (Boolean) -> Unit,
    private val isUploaded: Boolean
) : (() -> Unit) {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - time >= lastClickTime.element) {
            // isUploaded is captured when the wrapper is built, so a state change takes effect
            // only when a new wrapper is built.
            onClick(isUploaded)
            lastClickTime.element = currentTime
        }
    }
}
