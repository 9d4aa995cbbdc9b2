/*
 * Fills a lazy list with one row per ride model from the handler's state; each row can toggle its
 * model's use or, after a confirmation prompt, delete it.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.launch

internal class AllModelListLayoutContent(
    private val handler: DeviceBleManagerHandler,
    private val activity: ModelManagementActivity
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // A null model state falls back to an empty list, which shows no rows.
        val allRideModel = handler.allRideModelState.orEmpty()

        listScope.items(allRideModel) { bean ->
            activity.ModelItemView(
                bean,
                {
                    // Toggling suspends, so it runs in the activity's lifecycle scope.
                    activity.lifecycleScope.launch {
                        handler.toggleModelUse(bean)
                    }
                },
                {
                    activity.showPromptDialog(
                        content = activity.getString(
                            if (bean.inuse == 1) {
                                R.string.mode_using_caveat
                            } else {
                                R.string.delete_or_not
                            },
                        ),
                        onConfirm = {
                            activity.lifecycleScope.launch {
                                // Deletion uses the view model's current handler; when that is
                                // null, nothing is deleted.
                                activity.viewModel.currBleManagerHandler?.deleteRideModel(bean)
                            }
                        },
                    )
                },
            )
        }
    }
}
