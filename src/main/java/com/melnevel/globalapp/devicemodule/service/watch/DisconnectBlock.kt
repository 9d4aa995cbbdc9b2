/*
 * Turns the shared CreekManager's disconnect call into a suspending invoke that yields true from
 * the first callback and false from the second.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DisconnectBlock {


    suspend operator fun invoke(): Boolean {
        // The failure callback's two arguments are ignored, so callers learn only that
        // disconnecting failed, not why.
        return suspendCancellableCoroutine { continuation ->
            CreekManager.sInstance.disconnect({
                continuation.resume(true)
            }, { _, _ ->
                continuation.resume(false)
            })
        }

    }

}
