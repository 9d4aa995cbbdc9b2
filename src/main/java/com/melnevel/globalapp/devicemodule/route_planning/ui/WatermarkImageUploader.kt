/*
 * Saves a bitmap to a timestamped file and uploads that file to OSS, returning the upload result,
 * or null if the upload throws.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.graphics.Bitmap
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.delay

class WatermarkImageUploader(private val viewBitmap: Bitmap) {
    suspend fun upload(): String? {
        delay(1000)
        val file = CommonUtils.saveBitmapWithTime(viewBitmap, "shareRoadWatermarkImage")
        LogUtils.d("uploadWatermarkImageToOSS  5")
        return runCatching {
            OssUtil.uploadFileToOSS(file.path)
        }.onSuccess {
            LogUtils.d("uploadWatermarkImageToOSS  onSuccess->$it")
            // The local file is deleted only after a successful upload, so it stays on disk when
            // the upload fails.
            file.delete()
        }.onFailure {
            LogUtils.d("uploadWatermarkImageToOSS  onFailure->$it")
        }.getOrNull()
    }
}
