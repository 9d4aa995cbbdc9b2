/*
 * Click action that sets the shared segment type to 3, the same effect as SetSegmentTypeThree.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SetSegmentTypeThreeCopy(
    private val segmentTypeState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        segmentTypeState.value = 3
    }
}
