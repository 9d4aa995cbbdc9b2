/*
 * Fetches a demo picture address for the connected device and writes it into the given state, or
 * null when the request fails.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.core.NewApiService

suspend fun OtherSettingActivity.loadDemoAddress(isSupportDemo: Boolean?, demoAddress: MutableState<String?>) {
    // Only an explicit true proceeds; null or false leave the state untouched.
    if (isSupportDemo != true) return

    val handler = viewModel.currBleManagerHandler ?: return

    val result = runCatching {
        val rsp = NewApiService.getInstance().getDeviceFunctionDemoPicture(handler.deviceInfo!!.deviceName)
        rsp.data as String?
    }

    // Any failure inside runCatching yields null here, including a missing deviceInfo or
    // non-string data.
    demoAddress.value = result.getOrNull()
}
