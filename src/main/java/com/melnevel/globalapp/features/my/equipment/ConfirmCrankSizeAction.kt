/*
 * Confirms a typed custom crank size. The text in size is parsed, rounded and written to both the
 * screen's crankSize state and the view model. Only then is the custom entry hidden and the screen
 * popped.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.twoDecimals

internal class ConfirmCrankSizeAction(
    private val activity: AddOrEditBikeActivity,
    private val size: MutableState<String>,
    private val crankSize: MutableState<Double>,
    private val navController: NavHostController,
    private val isShowCustomCrankSize: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The entered text is rounded to two decimals; unparsable input shows an error toast
        runCatching {
            crankSize.value = size.value.toDouble().twoDecimals().toDouble()
            activity.viewModel.setCrankLength(size.value.toDouble().twoDecimals().toDouble())
        }.onSuccess {
            // This runs only when both writes above succeed. On a parse error neither state is
            // written and the screen stays open.
            isShowCustomCrankSize.value = false
            navController.popBackStack()
        }.onFailure {
            activity.run { activity.getString(R.string.data_error).toast() }
        }
    }
}
