// Forward declaration for P05 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice

class DeviceBleManagerHandler(var manager: IGPDeviceManager?) {
    var deviceInfo: ScannedDevice? = null
    val deviceInfoLiveData = MutableLiveData<ScannedDevice>()
    val deviceConnectStatusLiveData = MutableLiveData<ConnectStatus>()
}
