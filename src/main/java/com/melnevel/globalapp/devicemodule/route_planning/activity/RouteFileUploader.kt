package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.uic.ClearableEditText
import java.io.InputStream

/**
 * Uploads a route file with the name and description entered in the dialog.
 *
 * @param activity The RoadBookListActivity instance.
 * @param etDesc The EditText for description.
 * @param finalFile The route file stream.
 * @param finalFileName The route file name.
 * @param etName The EditText for name.
 */
internal class RouteFileUploader(
    private val activity: RoadBookListActivity,
    private val etDesc: ClearableEditText,
    private val finalFile: InputStream,
    private val finalFileName: String,
    private val etName: ClearableEditText
) {
    /**
     * Starts the upload process.
     */
    fun upload() {
        // Both are set before the request is sent, so the saving state and indicator cover the
        // whole upload.
        activity.viewModel.isSavingFile = true
        activity.viewModel.isRequesting.postValue(true)

        val routeDesc = etDesc.text.toString()

        // The name is cut to its first 18 characters: a 25-character name uploads as its first 18.
        // On success isImportRoadBook is cleared; on either failure the activity finishes only
        // while the flag is still set.
        activity.viewModel.uploadRouteFile(
            finalFile,
            finalFileName,
            etName.text.toString().take(18),
            if (routeDesc.isEmpty()) "" else routeDesc,
            onSuccess = {
                activity.viewModel.isRequesting.postValue(false)
                with(activity) { activity.getString(R.string.upload_success).toast() }
                activity.viewModel.isJumpToMyRoutePage.postValue(true)
                activity.triggerReviewDialog(RecordScene.ImportRouteFile)
                activity.isImportRoadBook = false
            },
            onFailure = { message ->
                activity.viewModel.isRequesting.postValue(false)
                with(activity) { message.toast() }
                if (activity.isImportRoadBook) activity.finish()
            },
            onNetworkError = {
                activity.viewModel.isRequesting.postValue(false)
                with(activity) { activity.getString(R.string.netwo_err).toast() }
                if (activity.isImportRoadBook) activity.finish()
            }
        )
    }
}
