/*
 * Downloads the file at the segment detail's filePath and returns its raw bytes.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.core.NewApiService

class DownloadSegmentJsonBody(private val activity: SegmentDetailActivity) {
    suspend fun invoke(): ByteArray? {
        // A null bean or path, a thrown request error or an absent body all yield null.
        return runCatching {
            activity.viewModel.segmentDetailBean!!.filePath
            NewApiService.instance30
                .downloadFileByUrlSuspend(activity.viewModel.segmentDetailBean!!.filePath!!)
                .body()
                ?.bytes()
        }
            .getOrNull()
    }
}
