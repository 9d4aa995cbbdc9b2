package com.melnevel.globalapp.homepagebg

import kotlinx.coroutines.flow.FlowCollector

class HomePageBgImageProgressDialogCollector(private val activity: HomePageBgImageActivity) {

    // Shows the progress dialog when the flow starts
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // This class only ever sets the flag to true and never resets it.
        activity.viewModel.progressDialogState = true
    }

}
