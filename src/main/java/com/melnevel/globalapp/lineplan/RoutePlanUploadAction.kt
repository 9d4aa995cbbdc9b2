package com.melnevel.globalapp.lineplan

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import java.io.InputStream

/**
 * Requires a non-null file. The picked GPX is cleared and the loading dialog shown first; every
 * outcome hides the dialog, and exceptions and errors show the same network toast.
 */
suspend fun RoutePlanUploadAction(
    activity: RoutePlanListActivity,
    file: InputStream?,
    fileName: String?,
    title: MutableState<String>,
    description: MutableState<String>
) {
    activity.viewModel.setGpxFileUri(null)
    activity.viewModel.setShowLoadingDialog(true)
    activity.viewModel.uploadRouteFile(
        file = file!!,
        fileName = fileName ?: "",
        // Title is capped at 200 characters
        filaNameTitle = title.value?.take(200) ?: "",
        filaDescription = description.value,
        onSuccess = {
            activity.viewModel.setShowLoadingDialog(false)
            with(activity) { activity.getString(R.string.upload_success).toast() }
        },
        onException = {
            activity.viewModel.setShowLoadingDialog(false)
            with(activity) { activity.getString(R.string.netwo_err).toast() }
        },
        onError = {
            activity.viewModel.setShowLoadingDialog(false)
            with(activity) { activity.getString(R.string.netwo_err).toast() }
        }
    )
}
