// Forward declaration for P05 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class IGPDeviceService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    val bleManagerHandler: DeviceBleManagerHandler? = null

    var showSegmentFirstMatchingPopLiveData = MutableLiveData<Pair<Boolean, Int?>?>(null)

    fun addVieModel(viewModel: BaseViewModel) {}

    fun removeViewModel(viewModel: BaseViewModel?) {}

    suspend fun disconnectAllDeviceNotClearData() {}

    companion object {
        fun getInstance(): IGPDeviceService? = null
    }
}
