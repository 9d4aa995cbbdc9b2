/*
 * Supplies a fresh LiveData flag for a forced firmware upgrade, initially false.
 */
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData

internal class FirmwareMustBeUpgradedLiveDataInitializer {
    operator fun invoke(): MutableLiveData<Boolean> = MutableLiveData(false)
}
