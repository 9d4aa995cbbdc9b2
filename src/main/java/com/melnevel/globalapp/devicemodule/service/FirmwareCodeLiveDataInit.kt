package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData

private object FirmwareCodeLiveDataInit : () -> MutableLiveData<Int> {
    /**
     * The code is 100 until another value is posted.
     */
    override operator fun invoke() = MutableLiveData(100)
}
