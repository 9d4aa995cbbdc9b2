/*
 * Suspends while the handler uploads the device's user info to the server.
 */
package com.melnevel.globalapp.devicemodule.service

internal class UserInfoUploadTask(private val handler: DeviceBleManagerHandler) {
    suspend fun run() {
        handler.deviceUserInfoToServer()
    }
}
