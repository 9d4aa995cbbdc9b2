/*
 * On invoke, writes the bean's id into the shared checked-id state, replacing any earlier
 * selection.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class RepeatSegmentSelectAction(
    private val bean: RepetitionSegmentBean,
    private val checkedId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        checkedId.value = bean.id
    }
}
