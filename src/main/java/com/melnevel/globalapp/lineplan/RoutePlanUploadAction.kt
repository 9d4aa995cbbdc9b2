/*
 * Uploads a route file through the view model. It clears the selected GPX URI, shows the loading
 * dialog, and then hands over the stream, name, title and description. Each of the three outcome
 * callbacks hides the dialog and shows a toast. Failure and network error show the same message.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import java.io.InputStream

suspend fun RoutePlanUploadAction(
    activity: RoutePlanListActivity,
    file: InputStream?,
    fileName: String?,
    title: MutableState<String>,
    description: MutableState<String>
) {
    // The URI is cleared before the upload starts, so the selection is gone whatever the result.
    activity.viewModel.gpxFileUri = null
    activity.viewModel.isShowLoadingDialog = true
    // The caller must pass a non-null stream, because file!! throws before the upload begins.
    activity.viewModel.uploadRouteFile(
        inputStream = file!!,
        fileName = fileName ?: "",
        // Title is capped at 200 characters
        title = title.value.take(200),
        description = description.value,
        onSuccess = {
            activity.viewModel.isShowLoadingDialog = false
            with(activity) { activity.getString(R.string.upload_success).toast() }
        },
        onFailure = {
            activity.viewModel.isShowLoadingDialog = false
            with(activity) { activity.getString(R.string.netwo_err).toast() }
        },
        onNetworkError = {
            activity.viewModel.isShowLoadingDialog = false
            with(activity) { activity.getString(R.string.netwo_err).toast() }
        }
    )
}
