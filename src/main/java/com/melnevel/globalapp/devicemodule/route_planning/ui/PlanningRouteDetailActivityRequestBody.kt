/*
 * Adds a String extension that wraps the text as a plain-text OkHttp request body.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun String.toRequestBody(): RequestBody {
    return RequestBody.create("text/plain".toMediaTypeOrNull(), this)
}
