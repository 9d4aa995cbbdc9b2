/*
 * Redirects OkHttp requests that carry a header_extend header. The header is removed before
 * sending. When its first value is "new", the request takes its scheme, host and port from
 * Constants.NEW_API_HOST and keeps its path and query. Requests without the header pass through
 * unchanged. One shared instance is reached through INSTANCE.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.common.Constants
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor private constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldUrl: HttpUrl = request.url

        val newRequestBuilder = request.newBuilder()
        val values = request.headers("header_extend")
        if (values.size > 0) {
            //删除标示：保证 header extend 不会传递到服务器
            newRequestBuilder.removeHeader("header_extend")
            // A value other than "new", or a NEW_API_HOST that fails to parse, leaves newUrl null.
            // The original scheme, host and port are then kept, so only the header is dropped.
            val newUrl: HttpUrl? = if (values[0] == "new") {
                Constants.NEW_API_HOST.toHttpUrlOrNull()
            } else {
                null
            }
            newRequestBuilder.url(
                oldUrl.newBuilder()
                    .scheme(newUrl?.scheme ?: oldUrl.scheme)
                    .host(newUrl?.host ?: oldUrl.host)
                    .port(newUrl?.port ?: oldUrl.port).build()
            )
            val newRequest = newRequestBuilder.build()
            return chain.proceed(newRequest)
        }
        return chain.proceed(request)
    }

    companion object {
        val INSTANCE: BaseUrlInterceptor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseUrlInterceptor()
        }
    }
}
