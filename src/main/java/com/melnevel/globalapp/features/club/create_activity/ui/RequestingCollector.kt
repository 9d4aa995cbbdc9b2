package com.melnevel.globalapp.features.club.create_activity.ui

import kotlinx.coroutines.flow.FlowCollector

// Marks the view model as requesting when the flow starts
private class RequestingCollector(
    private val activity: CreateActivityActivity
) {
    /**
     * Emits nothing and only sets the flag; postValue allows this to run off the main thread.
     */
    suspend fun invoke(collector: FlowCollector<Boolean>) {
        activity.viewModel.isRequesting.postValue(true)
    }
}
