// Stand-in for Mapbox Common (com.mapbox.common) written for this project.
package com.mapbox.common

import com.mapbox.bindgen.Expected

/** A request the map's HTTP service would send. */
class HttpRequest(val url: String, val headers: HashMap<String, String> = HashMap())

/** A download the map's HTTP service would run. */
class DownloadOptions(val request: HttpRequest, val localPath: String)

/** What a request got back: a status code, headers and body. */
class HttpResponseData(val headers: HashMap<String, String>, val code: Long, val data: ByteArray)

/** A request with its result: the response data, or a message why there is none. */
class HttpResponse(val request: HttpRequest, val result: Expected<String, HttpResponseData>)

/** Sees (and may change) every request, download and response of the map's HTTP service. */
interface HttpServiceInterceptorInterface {
    fun onRequest(request: HttpRequest): HttpRequest

    fun onDownload(download: DownloadOptions): DownloadOptions

    fun onResponse(response: HttpResponse): HttpResponse
}

/**
 * The map's HTTP service. The stand-in map fetches nothing over the network, so no request reaches the
 * interceptor; the service only keeps it.
 */
class HttpServiceInterface internal constructor() {
    private var installed: HttpServiceInterceptorInterface? = null

    fun setInterceptor(interceptor: HttpServiceInterceptorInterface?) {
        installed = interceptor
    }
}

object HttpServiceFactory {
    private val service = HttpServiceInterface()

    @JvmStatic
    fun getInstance(): HttpServiceInterface = service
}
