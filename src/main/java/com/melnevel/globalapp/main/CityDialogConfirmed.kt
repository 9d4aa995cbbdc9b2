/*
 * Dialog confirm callback that asks the activity's view model to set the user's city to the
 * response's new city name, ignoring the dialog it receives.
 */
package com.melnevel.globalapp.main

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ChangCityRecentResponse
import kotlinx.coroutines.launch

class CityDialogConfirmed(
    private val activity: MainActivity,
    private val result: ChangCityRecentResponse,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        LogUtils.d(" 勾选框同意了 ==== ")
        // The update runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            activity.viewModel.updateUserCity(result.newCityName)
        }
    }
}
