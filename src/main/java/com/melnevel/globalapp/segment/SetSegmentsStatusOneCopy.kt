/*
 * Click action that sets the shared segments status to 1, the same effect as SetSegmentsStatusOne.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SetSegmentsStatusOneCopy(
    private val segmentsStatusState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        segmentsStatusState.value = 1
    }
}
