/*
 * Inspects each OkHttp response after the request proceeds and shows a short toast for certain
 * status codes, then returns the response unchanged. For a 403, it reads the body, gunzips it if
 * needed, and parses it as NewCommonResponse, so the server's own message can be shown. For a 429
 * or 503, it shows a fixed string-resource message, unless the URL contains the maintenance path.
 */
package com.melnevel.globalapp.core

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

object ContentSecurityInterceptor : Interceptor {
    private const val SYSTEM_ERROR_API =
        "service/open/api/System/Maintenance"// 过滤请求429或者503过多，提示 ，系统维护接口返回码等同429，但是需过滤
    private const val HTTP_REQUEST_FREQUENTLY = 429
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request always goes out first, and every branch only inspects this result before it
        // is returned.
        val originResponse = chain.proceed(request)
        val requestUrl = request.url.toString()
        LogUtils.d(" ContentSecurityInterceptor intercept code ====== ${originResponse.code} url ====== ${request.url}")
        if (originResponse.code == 403) {
            val responseBody = originResponse.body
            val headers = originResponse.headers
            val originSource = responseBody?.source()
            // Loads the whole body into the source's buffer without consuming it, so later readers
            // still get the full body.
            originSource?.request(Long.MAX_VALUE)
            var buffer = originSource?.buffer
            val contentEncoding = headers["Content-Encoding"]
            if ("gzip".equals(contentEncoding, ignoreCase = true) && buffer != null) {
                val decodBuffer = Buffer()
                // Decompresses a clone, so the gzip bytes held in the response buffer stay
                // untouched.
                GzipSource(buffer.clone()).use { source -> decodBuffer.writeAll(source) }
                buffer = decodBuffer
            }
            val contentType = responseBody?.contentType()
            // Falls back to UTF-8 when there is no Content-Type or it names no charset.
            val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            // Reads from a clone, so this peek never drains the buffer.
            val bodyString = buffer?.clone()?.readString(charset)

            var data: NewCommonResponse? = null
            try {
                // A parse exception leaves data null, so no toast is shown.
                data = GsonUtils.fromJson(bodyString, NewCommonResponse::class.java)
            } catch (e: Exception) {

            }
            LogUtils.d(" ===== 403 ==== code ${data?.code} === message ${data?.message}")
            // A toast appears only when the parsed body carries code 3300, and it shows that
            // body's message.
            if (data != null && data.code == 3300) {
                ToastUtils.showShort(data.message)
            }

        } else if (originResponse.code == HTTP_REQUEST_FREQUENTLY && !requestUrl.contains(
                SYSTEM_ERROR_API
            )
        ) {
            // Example: a 429 from any other URL shows the frequent-request message, while a 429
            // from the maintenance path shows nothing.
            ToastUtils.showShort(
                Utils.getApp().applicationContext.getString(R.string.http_request_frequently)
            )
        } else if (originResponse.code == 503 && !requestUrl.contains(SYSTEM_ERROR_API)) {
            ToastUtils.showShort(
                Utils.getApp().applicationContext.getString(R.string.http_unavailable)
            )
        }
        return originResponse
    }
}
