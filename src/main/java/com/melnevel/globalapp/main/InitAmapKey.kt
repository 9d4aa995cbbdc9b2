/*
 * Requests default config 11, decrypts its data and stores the result as the map key; a failed
 * request or a null decryption leaves the stored key unchanged.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.common.Crypto
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService

import retrofit2.await

internal suspend fun initAmapKey() {
    runCatching {
        NewApiService.getInstance().getDefaultConfig(11).await().data
    }.onSuccess {
        // The key arrives encrypted and is stored only once decrypted
        Crypto
            .decrypt(it)?.let { aMapkey ->
                LocalCacheManager.getInstance().setAMapKey(aMapkey)
            }
    }
}
