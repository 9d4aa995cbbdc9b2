/*
 * Downloads a URL's body as bytes, or null if the call fails or has no body.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.core.NewApiService

internal suspend fun downloadFitBytes(fileUrl: String): ByteArray? =
    runCatching { NewApiService.instance30.downloadFileByUrlSuspend(fileUrl).body()?.bytes() }.getOrNull()
