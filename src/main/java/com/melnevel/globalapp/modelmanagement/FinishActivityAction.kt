/*
 * Callback that closes the model management activity by calling its finish method when invoked.
 */
package com.melnevel.globalapp.modelmanagement

internal class FinishActivityAction(private val activity: ModelManagementActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
