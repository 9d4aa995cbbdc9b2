/*
 * On invoke, passes the id held in the shared state to goToCheck, read at click time.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class RepeatSegmentConfirmAction(
    private val goToCheck: (String) -> Unit,
    private val checkedId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        goToCheck(checkedId.value)
    }
}
