/*
 * Marks every successful HTTP response as publicly cacheable and passes requests and downloads
 * through unchanged.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.common.DownloadOptions
import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpServiceInterceptorInterface

class HttpCacheInterceptor internal constructor(): HttpServiceInterceptorInterface {
    override fun onRequest(request: HttpRequest): HttpRequest = request
    override fun onDownload(download: DownloadOptions): DownloadOptions = download
    override fun onResponse(response: HttpResponse): HttpResponse {
        val responseData = response.result.value
        // An error result has no value, so failed responses come back untouched.
        responseData?.let{
            // 24 * 3600 * 3 = 259200 seconds, and any cache-control sent by the server is
            // overwritten.
            val headers = responseData.headers
            // let responses be cached for three days
            headers["cache-control"] = "public, max-age=${24 * 3600 * 3}"
        }
        return response
    }
}
