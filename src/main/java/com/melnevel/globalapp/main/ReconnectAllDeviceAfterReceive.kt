/*
 * Suspending extension on the activity that only delegates to reconnectAllDevice.
 */
package com.melnevel.globalapp.main

internal suspend fun MainActivity.reconnectAllDeviceAfterReceive() {
    reconnectAllDevice()
}
