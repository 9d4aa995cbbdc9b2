/*
 * Singleton factory usable as a () -> SportsDetailCacheManager; each invocation constructs a new
 * cache manager instead of reusing an earlier one.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.cache.SportsDetailCacheManager

object SportsDetailCacheManagerFactory : () -> SportsDetailCacheManager {
    override fun invoke(): SportsDetailCacheManager {
        return SportsDetailCacheManager()
    }
}
