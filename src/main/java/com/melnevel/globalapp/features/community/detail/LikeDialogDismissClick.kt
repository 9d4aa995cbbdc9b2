/*
 * Invokable click handler that calls onDismiss at most once per `time` milliseconds, storing each
 * accepted click's timestamp in the shared lastClickTime.
 */
package com.melnevel.globalapp.features.community.detail

import kotlin.jvm.internal.Ref

class LikeDialogDismissClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        System.currentTimeMillis().let { currentTime ->
            if (currentTime - time >= lastClickTime.element) {
                onDismiss()
                lastClickTime.element = currentTime
            }
        }
    }

}
