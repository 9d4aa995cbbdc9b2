/*
 * Click action that writes segment type 1 into shared state, replacing any earlier choice.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SetSegmentTypeOne(
    private val segmentTypeState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        segmentTypeState.value = 1
    }
}
