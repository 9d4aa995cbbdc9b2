/*
 * Asks the user to confirm clearing an equipment item's distance, then calls the view model in a
 * coroutine and reports the result: the callback on success, a network-error toast on failure.
 */
package com.melnevel.globalapp.equipment

import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ClearMillagePromptAction(
    private val activity: EquipmentManagementActivity,
    private val scope: CoroutineScope,
    private val equipmentBean: EquipmentBean,
    private val onResetMillage: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val content = activity.getString(R.string.whether_to_clear)
        activity.showPromptDialog(
            content = content,
            onConfirm = {
                scope.launch {
                    val reset = activity.viewModel.clearDistance(equipmentBean)
                    if (reset) {
                        // The callback is optional and runs in the scope's own context; only the
                        // toast is switched to the main dispatcher.
                        onResetMillage?.invoke()
                    } else {
                        withContext(Dispatchers.Main) {
                            activity.run { activity.getString(R.string.netwo_err).toast() }
                        }
                    }
                }
                Unit
            },
        )
    }
}
