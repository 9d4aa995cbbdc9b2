package com.melnevel.globalapp.modelmanagement

/**
 * Sets addModelShow to true; invoking it again leaves it true.
 */
private class ShowAddModelAction(private val activity: ModelManagementActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.addModelShow = true
    }
}
