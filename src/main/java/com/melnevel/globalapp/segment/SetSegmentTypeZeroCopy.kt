/*
 * Click action that sets the shared segment type to 0, the same effect as SetSegmentTypeZero.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SetSegmentTypeZeroCopy(
    private val segmentTypeState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        segmentTypeState.value = 0
    }
}
