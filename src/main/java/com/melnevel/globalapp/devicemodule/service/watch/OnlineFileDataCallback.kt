/*
 * Converts received bytes to unsigned ints and uploads them as offlineEphemeris.gnss, wiring the
 * online success and failure callbacks that resume the shared continuation with true or false.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import kotlinx.coroutines.CancellableContinuation

internal class OnlineFileDataCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Function1<ByteArray, Unit> {
    override fun invoke(data: ByteArray) {
        // bytes as unsigned values
        val content = data.map { (it.toInt() and 0xFF) }.toIntArray()
        CreekManager.sInstance.backstageUpload(
            "offlineEphemeris.gnss",
            content,
            OnlineFileProgressCallback,
            OnlineFileSuccessCallback(continuation),
            OnlineFileFailureCallback(continuation)
        )
    }
}
