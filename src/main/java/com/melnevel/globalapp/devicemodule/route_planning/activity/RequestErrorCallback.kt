package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R

/**
 * Stops the request indicator and shows the error message in a prompt dialog.
 */
internal class RequestErrorCallback(private val activity: RoadBookListActivity) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        // postValue lets this run off the main thread; the new value reaches observers later, on
        // the main thread.
        activity.viewModel.isRequesting.postValue(false)
        activity.showPromptDialog(
            content = errorMessage,
            positiveButtonResId = R.string.i_know,
            isShowNegativeButton = false
        )
    }
}
