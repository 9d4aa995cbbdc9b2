/*
 * Click action that asks the view model to toggle the current equipment's retired status. On a
 * true result it returns RESULT_OK to the calling screen and finishes, while a false result leaves
 * the screen open.
 */
package com.melnevel.globalapp.features.my.equipment

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class RetiredStatusUpdate(
    private val activity: AddOrEditBikeActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            val viewModel = activity.viewModel
            // Equipment without an id has nothing to update, so the click does nothing.
            val equipmentId = viewModel.equipmentId ?: return@launch
            // Cleared on both the error and the result paths.
            viewModel.isRequesting.postValue(true)
            viewModel.toggleRetiredStatus(equipmentId, 1)
                .catch { e ->
                    viewModel.isRequesting.postValue(false)
                    e.toastErrorMessage()
                }
                .collectLatest { success ->
                    viewModel.isRequesting.postValue(false)
                    if (success) {
                        activity.setResult(Activity.RESULT_OK, Intent())
                        activity.finish()
                    }
                }
        }
    }
}
