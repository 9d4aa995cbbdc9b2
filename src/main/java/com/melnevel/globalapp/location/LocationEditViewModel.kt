/*
 * Keeps the state of a location-editing screen and fills in its selected address, which is exposed
 * read-only as a StateFlow, in one of two ways: by reverse-geocoding the device's current position
 * through the map layer, or by taking the first nearby place a search layer returns. Both paths
 * write only through setSelectedAddress.
 */
package com.melnevel.globalapp.location

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.location.CommonLocationBean
import com.melnevel.globalapp.util.location.CommonLocationUtil
import com.melnevel.globalapp.util.location.OnLocationListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LocationEditViewModel : BaseViewModel() {
    var locationPointText by mutableStateOf("")
    private var _selectedAddressState = MutableStateFlow("")
    /**
     * Read-only view; collectors get the current address at once and then each later change.
     */
    val selectedAddressState: StateFlow<String> = _selectedAddressState.asStateFlow()
    var location by mutableStateOf(Location(0.0, 0.0))
    var locationSize by mutableStateOf(0)

    private fun setSelectedAddress(address: String) {
        _selectedAddressState.value = address
    }

    /**
     * Returns as soon as the listener is registered; the result arrives later through
     * onSuccessBlock, which runs only when both a position fix and a non-null address are
     * obtained.
     */
    suspend fun getCurrentLocation(
        activity: LocationEditActivity, mapInterface: MapViewAbstractLayer,
        onSuccessBlock: (Location) -> Unit
    ) {
        try {
            isRequesting.postValue(true)
            CommonLocationUtil(activity).requestLocationUpdates(object : OnLocationListener {
                override fun onLocationSuccess(location: CommonLocationBean) {
                    LogUtils.d("LocationEditViewModel 获取定位-->  成功  = ${location.longitude},${location.latitude}")
                    viewModelScope.launch {
                        // Location takes latitude first, so the logged order (longitude, latitude)
                        // is the reverse of the constructor's order.
                        val currentLocation = Location(location.latitude, location.longitude)
                        val location = Location(location.latitude, location.longitude)
                        val address = mapInterface.requestLocationInformation(location)
                        if (address != null) {
                            setSelectedAddress(address)
                            onSuccessBlock.invoke(currentLocation)
                        }
                        // Cleared whether or not an address was found, so the busy flag does not
                        // stay set after a successful fix.
                        isRequesting.postValue(false)
                    }
                }

                override fun onLocationFailure(errorMsg: String) {
                    LogUtils.d("LocationEditViewModel 获取定位--> 失败 $errorMsg")
                    isRequesting.postValue(false)
                }
            })
        } catch (e: Exception) {
            // Only synchronous errors from starting the request land here; the flag is cleared
            // before rethrowing so the caller still sees the exception.
            isRequesting.postValue(false)
            throw e
        }
    }

    suspend fun getSearchResultByLocation(
        context: Context, placeSearchLayer: PlaceSearchLayer,
        location: Location
    ) {
        val result = placeSearchLayer.searchNearbyByLocation(context, location)
        // A null or empty result leaves the previous address unchanged.
        if (result != null) {
            val first = result.firstOrNull()
            if (first != null) {
                setSelectedAddress(first.detailAddress.trim())
            }
        }
    }
}
