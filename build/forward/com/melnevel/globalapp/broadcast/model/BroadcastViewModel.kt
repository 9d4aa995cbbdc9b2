// Forward declaration for P05 (build/forward/README.md): only the signature that P05 calls.
package com.melnevel.globalapp.broadcast.model

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class BroadcastViewModel : BaseViewModel() {
    val gpsCoordinatePoints = MutableLiveData<List<Array<Double>>>(listOf())
    val isInLiveTracking = MutableLiveData<Boolean>()
}
