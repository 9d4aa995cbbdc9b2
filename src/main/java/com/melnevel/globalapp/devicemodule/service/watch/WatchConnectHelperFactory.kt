/*
 * Singleton function object that builds a new WatchConnectHelper on every call.
 */
package com.melnevel.globalapp.devicemodule.service.watch

internal object WatchConnectHelperFactory : () -> WatchConnectHelper {
    override fun invoke(): WatchConnectHelper {
        return WatchConnectHelper()
    }
}
