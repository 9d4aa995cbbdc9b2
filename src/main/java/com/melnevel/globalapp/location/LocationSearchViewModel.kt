/*
 * Holds the state for a location-search screen. Compose state fields carry the input text, the
 * shown result list, its title and the chosen address, and the search and locate methods fill
 * them. getCurrentLocation asks the device for a position, looks up its address through the map
 * layer, stores that address and passes the point to the caller. getSearchResultByKey only changes
 * the title and returns its list for the caller to store, while getSearchResultByLocation writes
 * the list, title and address itself.
 */
package com.melnevel.globalapp.location

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.location.CommonLocationBean
import com.melnevel.globalapp.util.location.CommonLocationUtil
import com.melnevel.globalapp.util.location.OnLocationListener
import kotlinx.coroutines.launch

class LocationSearchViewModel: BaseViewModel() {
    var inputTextState by mutableStateOf("")

    var locationPointText by mutableStateOf("")

    /**
     * The list object is kept and its contents replaced by setSearchList, so readers of this state
     * always see the same instance.
     */
    var searchListState: SnapshotStateList<SearchResultBean> = mutableStateListOf<SearchResultBean>()
    var location by mutableStateOf(Location(0.0, 0.0))

    var selectedAddressState by mutableStateOf("")
    /**
     * Starts as the history-record title and switches to the search-result title after either
     * search.
     */
    var listTitleState by mutableStateOf(Utils.getApp().getString(R.string.history_record))

    val sharePreEdit: SharedPreferences = Utils.getApp().getSharedPreferences("location_point_manager", Context.MODE_PRIVATE)


    /**
     * isRequesting stays true until one of the callbacks runs, or until requestLocationUpdates
     * throws. A failure is only logged, and onSuccessBlock is never called for it.
     */
    suspend fun getCurrentLocation(activity: LocationSearchActivity, mapInterface:MapViewAbstractLayer, onSuccessBlock:(Location)->Unit){
        try {
            isRequesting.postValue(true)
            CommonLocationUtil(activity).requestLocationUpdates(object : OnLocationListener{
                override fun onLocationFailure(errorMsg:String) {
                    LogUtils.d("LocationEditViewModel 获取定位--> 失败 $errorMsg")
                    isRequesting.postValue(false)

                }

                override fun onLocationSuccess(location:CommonLocationBean) {
                    LogUtils.d("LocationEditViewModel 获取定位-->  成功  = ${location.longitude},${location.latitude}")
                    isRequesting.postValue(false)
                    // The address lookup runs in viewModelScope, so it is cancelled if the view
                    // model is cleared before it finishes.
                    viewModelScope.launch {
                        // Latitude goes first into Location, matching the order used for the
                        // default location field.
                        val locationPoint = Location(location.latitude, location.longitude)
                        val realLocation = Location(location.latitude, location.longitude)
                        val address = mapInterface.requestLocationInformation(realLocation)

                        // If the lookup returns null, the selected address stays as it was and
                        // onSuccessBlock is not called.
                        address?.let {
                            setSelectedAddress(it)
                            onSuccessBlock(locationPoint)
                        }
                    }
                }
            })
        }catch (e: Throwable) {
            // The flag is cleared before rethrowing so the requesting state does not stay on after
            // a synchronous failure.
            isRequesting.postValue(false)
            throw e
        }
    }

    suspend fun getSearchResultByKey(placeSearchLayer: PlaceSearchLayer, place: String):List<SearchResultBean>{
        val resultList = mutableListOf<SearchResultBean>()
        // A null result from searchPlace gives an empty list, but the title below is still
        // changed.
        val searchResultList = placeSearchLayer.searchPlace(place = place)
        searchResultList?.let {list->
            for (result in list) {
                // Null entries are skipped, so the returned list can be shorter than the raw
                // result.
                if (result == null) continue
                val placeName = placeSearchLayer.getPlaceName(result)
                val placeInformation = placeSearchLayer.getPlaceInformation(result)
                resultList.add(SearchResultBean(placeName.first, placeName.second, placeInformation))
            }
        }

        setListTitle(Utils.getApp().getString(R.string.search_result))
        return resultList
    }

    suspend fun getSearchResultByLocation(context: Context, placeSearchLayer: PlaceSearchLayer, location: Location){
        val searchResultList = placeSearchLayer.searchNearbyByLocation(context, location)
        searchResultList?.let { resultList ->
            resultList.firstOrNull()?.let {
                setSelectedAddress(it.detailAddress)
            }
            setSearchList(resultList)
            // When searchNearbyByLocation returns null, the list, title and address all keep their
            // old values.
            setListTitle(Utils.getApp().getString(R.string.search_result))

        }
    }

    fun setListTitle(title:String){
        listTitleState = title
    }

    fun setSearchList(list:List<SearchResultBean>){
        searchListState.clear()
        searchListState.addAll(list)
    }

    fun setSelectedAddress(address: String){
        selectedAddressState = address
    }
}
