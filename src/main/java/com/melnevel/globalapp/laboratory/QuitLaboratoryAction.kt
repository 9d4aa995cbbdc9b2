/*
 * Asks the view model to quit the laboratory inside a lifecycle coroutine and shows a retry toast
 * if that fails.
 */
package com.melnevel.globalapp.laboratory

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import kotlinx.coroutines.launch

internal class QuitLaboratoryAction(
    private val activity: LaboratoryActivity
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            // A false result from quit counts as failure, and run lets getString resolve against
            // the activity.
            if (!activity.viewModel.quit()) activity.run { getString(R.string.network_anomalies_please_try_again_later).toast() }
        }
    }
}
