/*
 * Runs the send-to-friend callback first, then sets the shared expanded flag to false.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SegmentDetailShareToFriendMenuAction(
    private val onShareToFriendClick: () -> Unit,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onShareToFriendClick()
        expanded.value = false
    }
}
