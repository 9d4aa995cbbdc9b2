// Forward declaration for P04 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    companion object {
        var errorTimesCounter = 0
        val mainPageNetworkStatus = MutableLiveData<NetworkStatus>()
        val networkStatus = MutableLiveData<NetworkStatus>()
    }
}
