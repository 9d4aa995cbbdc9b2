/*
 * Turns the two-callback Bluetooth status query into one suspend call that returns the pairing
 * flag.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 获取蓝牙状态。
 */
suspend fun awaitBtState(): Boolean =suspendCancellableCoroutine { cont ->
    CreekManager.sInstance.bluetoothStatus({
        LogUtils.d("蓝牙状态 = $it")
        cont.resume(it.btPairingStatus)
    }, { _, _ ->
        LogUtils.d("蓝牙状态 = 失败")
        // Failure also resumes with false, so callers cannot tell an error from an unpaired watch.
        cont.resume(false)
    })
}
