/*
 * Suspends the calling coroutine for 100 milliseconds, then runs the callback.
 */
package com.melnevel.globalapp.main

import kotlinx.coroutines.delay

private suspend fun grantAfterDelay(onGranted: () -> Unit) {
    delay(100)
    onGranted()
}
