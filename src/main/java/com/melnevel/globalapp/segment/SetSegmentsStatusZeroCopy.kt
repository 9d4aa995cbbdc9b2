/*
 * Click action that sets the shared segments status to 0, the same effect as
 * SetSegmentsStatusZero.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SetSegmentsStatusZeroCopy(
    private val segmentsStatusState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        segmentsStatusState.value = 0
    }
}
