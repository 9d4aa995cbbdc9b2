package com.melnevel.globalapp.modelmanagement

/**
 * Ends the activity it was built with each time it is invoked.
 */
private class FinishActivityAction(private val activity: ModelManagementActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
