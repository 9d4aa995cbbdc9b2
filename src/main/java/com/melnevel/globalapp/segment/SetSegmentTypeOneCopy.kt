/*
 * Click action that sets the shared segment type to 1, the same effect as SetSegmentTypeOne.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SetSegmentTypeOneCopy(
    private val segmentTypeState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        segmentTypeState.value = 1
    }
}
