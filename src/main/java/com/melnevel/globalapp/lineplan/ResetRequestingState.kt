package com.melnevel.globalapp.lineplan

import kotlinx.coroutines.CoroutineScope

/** Clears the route plan view model's requesting flag. */
internal class ResetRequestingState(
    private val activity: RoutePlanListActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * postValue delivers false on the main thread, so any dispatcher may run this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.isRequesting.postValue(
            false
        )
    }
}
