/*
 * Applies a picked theme color: it stores the color on the view model, then, in the activity's
 * lifecycle scope, sends it with the current theme index and shows a toast on success.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeColorSelectAction(
    private val color: Int?,
    private val activity: ThemeSettingActivity
) : () -> Unit {

    override fun invoke() {
        // A null color is ignored, so nothing is stored or sent.
        color?.let { c ->
            activity.viewModel.currentThemeColor = c
            activity.lifecycleScope.launch {
                val isSucceeded = activity.viewModel.setThemeColor(
                    activity.viewModel.currentThemeIndex,
                    activity.viewModel.currentThemeColor
                )
                // The toast is shown on the main dispatcher.
                withContext(Dispatchers.Main) {
                    if (isSucceeded) with(activity) { getString(R.string.set_success).toast() }
                }
            }
        }
    }
}
