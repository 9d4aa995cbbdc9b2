/*
 * Holds the Compose state for a location-picking screen: the typed query, the list heading, the
 * result list and the chosen address. The search methods ask a PlaceSearchLayer for places by
 * keyword or near a point. They publish the results to the list state and switch the heading from
 * the history title to the search-result title. Recent search strings are kept in shared
 * preferences as one comma-joined string, newest first, at most ten.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class SelectLocationViewModel : BaseViewModel() {

    var inputTextState by mutableStateOf("")

    var listTitleState by mutableStateOf(Utils.getApp().getString(R.string.history_record))

    var searchListState by mutableStateOf<List<SearchResultBean>>(listOf())

    /**
     * A plain field rather than Compose state, so writing it does not cause recomposition.
     */
    var isHandTouchingMovingMap = false

    var selectedAddressState by mutableStateOf<SearchResultBean?>(null)

    /**
     * Passed to searchPlace as the reference point for keyword search; it may stay null.
     */
    var currLocation: Location? = null

    fun setListTitle(title: String) {
        listTitleState = title
    }

    fun setSearchList(list: List<SearchResultBean>) {
        searchListState = list
    }

    fun setSelectedAddress(address: SearchResultBean) {
        selectedAddressState = address
    }

    suspend fun getSearchResultByKey(
        placeSearchLayer: PlaceSearchLayer,
        place: String
    ): List<SearchResultBean> {
        val searchList = mutableListOf<SearchResultBean>()

        // A null result or null entries are skipped, so the list may be empty, yet it is still
        // published and the heading still switches.
        val locations = placeSearchLayer.searchPlace(currLocation, place)
        if (locations != null) {
            for (it in locations) {
                if (it == null) continue
                val name = placeSearchLayer.getPlaceName(it)
                val location = placeSearchLayer.getPlaceInformation(it)
                searchList.add(
                    SearchResultBean(
                        name.first,
                        name.second,
                        location
                    )
                )
            }
        }
        setSearchList(searchList)
        setListTitle(Utils.getApp().getString(R.string.search_result))
        return searchList
    }

    suspend fun getSearchResultByLocation(
        ctx: Context,
        placeSearchLayer: PlaceSearchLayer,
        location: Location
    ) {
        val searchList =
            placeSearchLayer.searchNearbyByLocation(ctx, location)
        // On a null result the previous list and heading are left unchanged.
        searchList?.let {
            setSearchList(it)
            setListTitle(Utils.getApp().getString(R.string.search_result))
            LogUtils.d("searchList = $searchList")
        }
    }

    fun getSearchRecordList(context: Context): MutableList<String> {
        val sharedPref =
            context.getSharedPreferences("select_location_search_record", Context.MODE_PRIVATE)
        val searchRecord = sharedPref.getString("search_record", "")
        // Blank pieces are dropped, so an unset preference yields an empty list.
        return searchRecord?.split(",")?.filter { it.isNotBlank() }?.toMutableList()
            ?: mutableListOf()
    }

    fun saveSearchRecord(context: Context, address: String?) {
        if (address.isNullOrEmpty()) return
        val sharedPref =
            context.getSharedPreferences("select_location_search_record", Context.MODE_PRIVATE)
        val recordList = getSearchRecordList(context)
        // Move an existing entry to the front instead of duplicating it
        if (recordList.contains(address)) {
            recordList.remove(address)
        }
        // Example: with ten stored records, inserting the new one makes eleven, and the oldest one
        // at the end is removed below.
        recordList.add(0, address)
        if (recordList.size > 10) {
            recordList.removeAt(recordList.size - 1)
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sharedPref.edit().putString("search_record", recordList.joinToString(",")).apply()
    }
}
