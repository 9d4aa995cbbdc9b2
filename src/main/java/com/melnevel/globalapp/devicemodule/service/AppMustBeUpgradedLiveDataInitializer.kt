/*
 * Supplies a fresh LiveData flag for a forced app upgrade, starting at false.
 */
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData

internal class AppMustBeUpgradedLiveDataInitializer {
    operator fun invoke(): MutableLiveData<Boolean> = MutableLiveData(false)
}
