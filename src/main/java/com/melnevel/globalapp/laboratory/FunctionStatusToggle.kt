/*
 * Applies a new checked value to the state at once, then launches a coroutine in the activity's
 * lifecycle scope to store it.
 */
package com.melnevel.globalapp.laboratory

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.core.LaboratoryFunction
import kotlinx.coroutines.launch

internal class FunctionStatusToggle(
    private val activity: LaboratoryActivity,
    private val isCheckedState: MutableState<Boolean>,
    private val bean: LaboratoryFunction
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // This is set before the launch, so the state changes without waiting for the update to
        // finish.
        isCheckedState.value = checked
        activity.lifecycleScope.launch {
            activity.viewModel.updateLaboratoryFunctionStatus(bean.apply { status = checked })
        }
    }
}
