package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.NewApiService

/**
 * The server response is discarded here.
 */
suspend fun MainActivity.checkAppVersionInfo() {
    NewApiService.getInstance().downAppVerInfo(
        id = 28051300,
        type = 12
    )
}
