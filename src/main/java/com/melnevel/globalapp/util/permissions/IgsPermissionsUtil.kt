/*
 * Turns a callback-based runtime permission request into a suspending call that returns true only
 * when the granted callback reports all as true. The companion factories build an instance from a
 * Context or an attached Fragment. requestPermission then suspends until the first callback
 * arrives.
 */
package com.melnevel.globalapp.util.permissions

import android.content.Context
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class IgsPermissionsUtil(private val context: Context) {
    suspend fun requestPermission(permissions: List<String>): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val isResumed = AtomicBoolean(false)
            XXPermissions.with(context)
                .permission(permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        // Only resume if not already resumed
                        if (isResumed.compareAndSet(false, true)) {
                            // When all is false, the caller gets false even though this is the
                            // granted callback.
                            continuation.resume(all)
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        never: Boolean
                    ) {
                        // Only resume if not already resumed
                        if (isResumed.compareAndSet(false, true)) {
                            // Any denial yields false, and the never flag is not used.
                            continuation.resume(false)
                        }
                    }
                })
        }
    }

    companion object {
        fun with(context: Context): IgsPermissionsUtil {
            return IgsPermissionsUtil(context)
        }

        fun with(fragment: Fragment): IgsPermissionsUtil {
            // requireContext throws if the fragment is not yet attached, so call this only after
            // attachment.
            return with(fragment.requireContext())
        }
    }
}
