/*
 * Click action that writes segments status 0 into shared state, replacing any earlier value.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SetSegmentsStatusZero(
    private val segmentsStatusState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        segmentsStatusState.value = 0
    }
}
