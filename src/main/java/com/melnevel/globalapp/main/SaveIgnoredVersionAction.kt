/*
 * No-argument callback that records the offered update's version code as ignored in local cache.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.AppNewVersionInfo

class SaveIgnoredVersionAction(private val newVersionInfo: AppNewVersionInfo) : () -> Unit {
    override fun invoke() {
        LocalCacheManager.getInstance().saveIgnoreVer(this.newVersionInfo.verCode)
    }
}
