/*
 * Wraps SyncActivityHelper.create() as a no-argument function, so callers can take this object
 * wherever a plain () -> SyncActivityHelper is expected.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.service.helper.SyncActivityHelper

internal object SyncActivityHelperFactory : () -> SyncActivityHelper {
    override fun invoke(): SyncActivityHelper {
        return SyncActivityHelper.create()
    }
}
