/*
 * List variant of selection: on invoke, writes the bean's id into the shared checked-id state.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class RepeatSegmentSelectFromListAction(
    private val bean: RepetitionSegmentBean,
    private val checkedId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        checkedId.value = bean.id
    }
}
