/*
 * Creates the firmware-code LiveData with an initial value of 100.
 */
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData

internal object FirmwareCodeLiveDataInit : () -> MutableLiveData<Int> {
    override operator fun invoke() = MutableLiveData(100)
}
