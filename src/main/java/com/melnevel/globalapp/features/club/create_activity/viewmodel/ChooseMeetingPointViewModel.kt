/*
 * Holds Compose-observable state for choosing a meeting point: the typed input, a result list with
 * its title, and the chosen address and coordinates. A GPS fix is confirmed through the map layer
 * and cached in currLocation, which later keyword searches pass to the place search layer.
 * Searching by location fills the list itself and preselects its first entry. Keyword search only
 * returns its list and switches the title.
 */
package com.melnevel.globalapp.features.club.create_activity.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.GPSUtil

class ChooseMeetingPointViewModel : BaseViewModel() {
    val sharePreEdit: SharedPreferences = Utils.getApp().getSharedPreferences("club_point_manager", Context.MODE_PRIVATE)

    var currLocation: Location? = null
    var isAutoRefresh = false
    var inputTextState by mutableStateOf("")
    var searchListState = mutableStateListOf<SearchResultBean>()
    var selectedAddressState by mutableStateOf("")
    var selectedLocationState: Location? by mutableStateOf(null)
    /**
     * Starts as the history title and switches to the search result title once either search runs.
     */
    var listTitleState by mutableStateOf(Utils.getApp().getString(R.string.history_record))

    /**
     * 例：寮村路(寮村地铁站D出口东北)
     */
    fun setSelectedAddress(address: String) {
        selectedAddressState = address
    }

    fun setSelectedLocation(location: Location) {
        selectedLocationState = location
    }

    fun setListTitle(title: String) {
        listTitleState = title
    }

    fun setSearchList(list:  List<SearchResultBean>) {
        // Clearing and refilling the same snapshot list keeps the observed list reference
        // unchanged.
        searchListState.clear()
        searchListState.addAll(list)
    }



    /**
     * 通过经纬度查找信息
     */
    suspend fun getCurrentLocation(gpsUtil: GPSUtil, mapInterface: MapViewAbstractLayer, onSuccessBlock:(location: Location)->Unit) {
        try {
            // Posted rather than set, so it works from any thread; the finally block clears the
            // flag even on failure or cancellation.
            isRequesting.postValue(true)

            getLocation(gpsUtil)?.let { location ->
                val info = mapInterface.requestLocationInformation(location)
                // The callback and the cache happen only when the map layer returns information;
                // otherwise currLocation keeps its previous value.
                if (info != null) {
                    onSuccessBlock(location)
                    currLocation = location
                }
            }
        } finally {
            isRequesting.postValue(false)
        }
    }

    suspend fun getLocation(gpsUtil: GPSUtil):  Location? {
        val local = gpsUtil.getSingleLocationIn10Seconds()
        // A null fix and a failed fix both give null, so callers cannot tell them apart.
        return if ( local?.isSuccess == true) {
            Location(local.lat, local.lon)
        } else {
            null
        }
    }

    /**
     * 查找结果
     */
    suspend fun getSearchResultByKey(placeSearchLayer: PlaceSearchLayer, place: String): List<SearchResultBean> {
        val searchList = ArrayList<SearchResultBean>()
        // currLocation is still null here if no GPS lookup has succeeded yet.
        val result = placeSearchLayer.searchPlace(currLocation, place)
        // Null entries are skipped; each remaining one becomes a bean from the name pair plus its
        // location.
        result?.filterNotNull()?.forEach { abstractInfo ->
            placeSearchLayer.getPlaceName(abstractInfo).let {
                val location = placeSearchLayer.getPlaceInformation(abstractInfo)
                searchList.add(SearchResultBean(it.first, it.second,  location))
            }
        }
        // The title changes even when the search yields nothing.
        setListTitle(Utils.getApp().getString(R.string.search_result))
        return searchList
    }

    suspend fun getSearchResultByLocation(context: Context, placeSearchLayer: PlaceSearchLayer, location: Location): List<SearchResultBean> {
        val searchList = ArrayList<SearchResultBean>()
        val nearbyList = placeSearchLayer.searchNearbyByLocation(context,  location)
        nearbyList?.let {
            // An empty result keeps the previous selection but still empties the list.
            it.firstOrNull()?.let { searchResultBean ->
                setSelectedAddress(searchResultBean.detailAddress)
                setSelectedLocation(location)
            }

            setSearchList(nearbyList)
            setListTitle(Utils.getApp().getString(R.string.search_result))
            LogUtils.d("searchList = $nearbyList")
            searchList.addAll(it)

        }

        // Empty when the nearby search returns null, and then the list, title and selection are
        // left untouched.
        return searchList
    }

}
