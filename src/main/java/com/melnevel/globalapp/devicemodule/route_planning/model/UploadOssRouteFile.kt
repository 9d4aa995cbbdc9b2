package com.melnevel.globalapp.devicemodule.route_planning.model

import com.google.gson.Gson
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UploadOssGenerateRoutesRequestBean

suspend fun uploadOssRouteFile(
    objectName: String,
    fileName: String,
    title: String,
    description: String,
    onSuccess: () -> Unit,
    onFailure: (String) -> Unit
) {
    val response = NewApiService.create(120L)
        .uploadOssGenerateRoutes(
            UploadOssGenerateRoutesRequestBean(
                fileId = objectName,
                fileName = fileName,
                title = title,
                description = description
            )
        )
    // Only the HTTP status decides success, and the body of a successful response is never read.
    if (response.isSuccessful) {
        onSuccess()
    } else {
        // The error body is parsed as a NewCommonResponse JSON, and its message is what onFailure
        // receives, or the HTTP status message when that body cannot be read. Exceptions from the
        // request reach the caller instead.
        val gson = runCatching {
            Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
        }.getOrNull()
        onFailure(gson?.message ?: response.message())
    }
}
