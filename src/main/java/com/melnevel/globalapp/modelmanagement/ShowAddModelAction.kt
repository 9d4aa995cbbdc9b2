package com.melnevel.globalapp.modelmanagement

/**
 * Sets isAddModelShow to true; invoking it again leaves it true.
 */
internal class ShowAddModelAction(private val activity: ModelManagementActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isAddModelShow = true
    }
}
