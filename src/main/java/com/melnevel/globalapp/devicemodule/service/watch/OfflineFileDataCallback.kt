/*
 * Turns the received file bytes into unsigned ints and starts CreekManager's backstage upload as
 * offlineEphemeris.agnss, passing the offline success and failure callbacks that resume the same
 * continuation.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import kotlinx.coroutines.CancellableContinuation

internal class OfflineFileDataCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Function1<ByteArray, Unit> {
    override fun invoke(data: ByteArray) {
        // bytes as unsigned values
        val content = data.map { (it.toInt() and 0xFF) }.toIntArray()
        // Only the success and failure callbacks built here resume the continuation, with true or
        // false; progress only logs. Example: byte -1 masks to 255.
        CreekManager.sInstance.backstageUpload(
            "offlineEphemeris.agnss",
            content,
            OfflineFileProgressCallback,
            OfflineFileSuccessCallback(continuation),
            OfflineFileFailureCallback(continuation)
        )
    }
}
