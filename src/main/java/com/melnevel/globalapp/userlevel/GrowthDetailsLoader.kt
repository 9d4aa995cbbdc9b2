/*
 * Starts loading growth point details in the activity's lifecycle scope, so the request is
 * cancelled when that lifecycle is destroyed.
 */
package com.melnevel.globalapp.userlevel

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class GrowthDetailsLoader(private val activity: GrowthValueDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.viewModel.getGrowthPointsDetails()
        }
    }
}
