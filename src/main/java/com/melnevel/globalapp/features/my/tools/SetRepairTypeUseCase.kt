/*
 * Sends the repair mode to the server. If the call does not throw, it turns auto-repair on for
 * every BLE manager handler when type is 0 and off for any other value, then returns whether the
 * call succeeded.
 */
package com.melnevel.globalapp.features.my.tools

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.core.NewApiService

class SetRepairTypeUseCase {

    suspend fun execute(type: Int): Boolean {
        val result = runCatching {
            NewApiService.getInstance().updateUserSettingFixFileMode(type)
        }
        if (result.isSuccess) {
            result.getOrNull()
            MelnevelApp.igpDeviceService?.allBleManagerHandler?.forEach {
                it.isUserSettingAutoRepairFit = type == 0
            }
        }
        return result.isSuccess
    }
}
