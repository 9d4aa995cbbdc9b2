/*
 * Submit click that launches submitSearch in the given coroutine scope, so the suspend search,
 * record saving and focus clearing do not block the caller.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.ui.focus.FocusManager
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *  完了的点击
 */
class SearchSubmitAction(
    private val scope: CoroutineScope,
    private val viewModel: SelectLocationViewModel,
    private val layer: PlaceSearchLayer,
    private val activity: SelectLocationActivity,
    private val focusManager: FocusManager) : () -> Unit {
    override fun invoke() {
        handleClick()
    }

    fun handleClick() {
        // Each click launches a new coroutine and cancels none of the earlier ones, so rapid
        // clicks can run several submits at once.
        scope.launch {
            submitSearch(viewModel, layer, activity, focusManager)
        }
    }
}
