/*
 * Parses and rounds the typed custom wheel size, stores it locally and in the view model, then
 * hides the input and pops back; failure shows a data-error toast.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.melnevel.globalapp.R
import kotlin.math.roundToInt

internal class ConfirmCustomSize(
    private val activity: AddOrEditBikeActivity,
    private val size: MutableState<String>,
    private val wheelSize: MutableState<Int>,
    private val navController: NavController,
    private val isShowCustomWheelSize: MutableState<Boolean>):()->Unit {
    override fun invoke() {
        val result = kotlin.runCatching {
            // E.g. "622.6" gives 623; empty or non-numeric text throws before wheelSize changes.
            wheelSize.value = size.value.toDouble().roundToInt()
            activity.viewModel.setWheelSize(size.value.toDouble().roundToInt())
        }
        when {
            result.isSuccess -> {
                isShowCustomWheelSize.value = false
                navController.popBackStack()
            }
        }
        // The input stays shown on failure.
        result.exceptionOrNull()?.let {
            activity.apply {
                getString(R.string.data_error).toast()
            }
        }
    }
}
