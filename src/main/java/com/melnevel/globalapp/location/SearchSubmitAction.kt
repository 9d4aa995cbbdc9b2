/*
 * Submitting launches the focus-clearing search in the given scope, so searching, history saving
 * and focus clearing run in a coroutine.
 */
package com.melnevel.globalapp.location

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchSubmitAction(
    private val scope: CoroutineScope,
    private val activity: LocationSearchActivity,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            FocusClearSearchTask(activity, focusManager).invoke()
        }
    }
}
