/*
 * Runs the share callback first, then sets the shared expanded flag to false.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SegmentDetailShareMenuAction(
    private val onShareClick: () -> Unit,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onShareClick()
        expanded.value = false
    }
}
