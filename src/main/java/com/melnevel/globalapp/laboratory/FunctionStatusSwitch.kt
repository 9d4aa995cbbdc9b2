/*
 * Reacts to a checked change by setting the UI state first, then saving the status through the
 * view model asynchronously.
 */
package com.melnevel.globalapp.laboratory

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.core.LaboratoryFunction
import kotlinx.coroutines.launch

internal class FunctionStatusSwitch(
    private val activity: LaboratoryActivity,
    private val isCheckedState: MutableState<Boolean>,
    private val bean: LaboratoryFunction
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isCheckedState.value = checked
        activity.lifecycleScope.launch {
            // apply writes status into the shared bean itself before passing that same object to
            // the update.
            activity.viewModel.updateLaboratoryFunctionStatus(bean.apply { status = checked })
        }
    }
}
