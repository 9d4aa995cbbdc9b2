/*
 * Downloads a route file's bytes for one road id through the API service and wraps either the
 * bytes or any thrown error in a Result. On failure it logs the error and shows a network toast
 * before returning, so callers only need to check the Result.
 */
package com.melnevel.globalapp.util.sendfile

import android.widget.Toast
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService

internal class RouteFileBytesFetcher(
    private val helper: SendRoutePlanHelper,
    private val roadId: Int,
    private val supportDifferenceAlgorithm: Boolean,
    private val routeSupportAuxiliaryPoint: Boolean,
) {
    suspend fun fetch(): Result<ByteArray> {
        val routeFileBytes: Result<ByteArray> =
            runCatching {
                val service = NewApiService.create(40L)
                val response =
                    service.requestDownloadLineSuspend(
                        roadId,
                        if (supportDifferenceAlgorithm) 2 else 0,
                        if (routeSupportAuxiliaryPoint) 1 else 0
                    )
                response.bytes()
            }

        routeFileBytes.onFailure {
            LogUtils.e("下载线路失败 $it")
            Toast.makeText(
                helper.context,
                helper.context.getString(R.string.the_network_condition_is_not_good),
                Toast.LENGTH_SHORT
            ).show()
        }

        return routeFileBytes
    }
}
