/*
 * Launches a coroutine in the given scope for each tapped result so the suspending select task can
 * run.
 */
package com.melnevel.globalapp.location

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchResultSelectHandler(
    private val scope: CoroutineScope,
    private val activity: LocationSearchActivity
) : (SearchResultBean) -> Unit {
    override fun invoke(it: SearchResultBean) {
        // Each tap starts its own job, and a later tap does not cancel an earlier one.
        scope.launch {
            SearchResultSelectTask(it, activity).invoke()
        }
    }
}
