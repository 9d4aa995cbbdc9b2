/*
 * Adds each image chosen in the picker to the view model's image list, preferring the compressed
 * path over the available path. Each item runs in its own runCatching, so a failing item is logged
 * with its stack trace and the rest are still added.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.CommonUtils
import com.luck.picture.lib.entity.LocalMedia

class ImageSelectCallback(
    private val activity: CreateActivityActivity
) : CommonUtils.OnImageSelectListener {
    override fun onResult(result: List<LocalMedia>) {
        for (localMedia in result) {
            runCatching {
                val path = if (localMedia.compressPath != null) {
                    localMedia.compressPath
                } else {
                    localMedia.availablePath
                }
                activity.viewModel.addImage(
                    CreateActivityActivity.AddImageBean(
                        false,
                        path,
                    )
                )
            }.onFailure { e ->
                LogUtils.e("onResult = $e,  ${e.stackTraceToString()}")
            }
        }

        // Once the list holds five entries, drop the first one
        if (activity.viewModel.imageListState.size == 5) {
            // Checked once after the loop, and only at a size of exactly five.
            activity.viewModel.imageListState.removeAt(0)
        }
    }
}
