/*
 * Runs place search on the AMap services SDK behind PlaceSearchLayer: keyword suggestions through
 * Inputtips scoped to a remembered city, and nearby points of interest through one shared
 * PoiSearch. Each search turns the SDK's asynchronous listener into a suspend function that
 * resumes with results or null. searchPlace returns raw Tip objects, which getPlaceInformation and
 * getPlaceName then unpack into a Location or a name and address pair. The city string and the
 * PoiSearch instance live across calls, and onDestroy detaches the POI listener.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.content.Context

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.suspendCancellableCoroutine

class AMapSearchImplement(val context: Context) : PlaceSearchLayer {
    init {
        // The AMap SDK checks these privacy consent flags before its search services run, so they
        // are set here before any Inputtips or PoiSearch is built.
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)
    }

    private fun Location.decrypt(): Location{
        val ls = GpsMath.gcj_decrypt(latitude, longitude)
        return Location(ls[0], ls[1])
    }

    private fun Location.encrypt(): Location{
        val ls = GpsMath.gcj_encrypt(latitude, longitude)
        return Location(ls[0], ls[1])
    }

    private fun LatLonPoint.toLocation() = Location(latitude, longitude)
    /**
     * Starts empty and keeps the last resolved city, so a null location or a failed city lookup
     * reuses the previous city for the query.
     */
    var city: String = ""

    override suspend fun searchPlace(location: Location?, place: String): List<Any?>? {
        this.city = if(location != null){
            (AmapMap(context).requestCityName(location) ?: this.city)
        }else this.city

        // Not cancellable: the caller stays suspended until the SDK listener fires.
        return suspendCoroutine {
            //创建InputtipsQuery对象,keyword表示搜索关键字，cityCode表示城市
            val inputTipsQuery = InputtipsQuery(place, city)
            //创建Inputtips对象，inputTipsQuery表示搜索参数
            val inputTips = Inputtips(context, inputTipsQuery)
            inputTips.setInputtipsListener(object : Inputtips.InputtipsListener {

                override fun onGetInputtips(resultList: List<Tip>?, rCode: Int) {
                    // Any code other than success yields null rather than an exception.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        it.resume(resultList)
                    }else{
                        it.resume(null)
                    }
                }
            })
            inputTips.requestInputtipsAsyn()
        }
    }

    override suspend fun getPlaceInformation(place: Any?): Location? {
        // Anything that is not a Tip, or a Tip with no point, gives null.
        val data: Tip? = if(place is Tip) place else null
        return data?.point?.toLocation()
    }

    override fun getPlaceName(searchResult: Any): Pair<String, String> {
        // Throws ClassCastException for anything but a Tip. The second value joins district and
        // address with no separator, so "X" and "Y" become "XY".
        val tip = searchResult as Tip
        return Pair(tip.name, tip.district + tip.address)
    }

    /**
     * Built on first access without locking, so it must not be first touched from two threads. If
     * the constructor throws AMapException, null is cached and every nearby search returns null.
     */
    private val poiSearch: PoiSearch? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            PoiSearch(context, null)
        } catch (e: AMapException) {
            null
        }
    }

    override suspend fun searchNearbyByLocation(context: Context, location: Location) = suspendCancellableCoroutine { cont ->
        LogUtils.d("searchNearbyByLocation = ${location.latitude}, ${location.longitude}")
        if (poiSearch == null) {
            cont.resume(null)
            return@suspendCancellableCoroutine
        }
        poiSearch?.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
                LogUtils.d("onPoiSearched = ${poiResult?.pois?.size},  errorCode = ${resultCode}")
                if (resultCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
                    val poiItems = poiResult.pois
                    // The name comes from the item's toString and the address from its snippet.
                    val searchResult = poiItems.map { poiItem ->
                        val name = poiItem.toString()
                        val address = poiItem.snippet
                        val latitude = poiItem.latLonPoint.latitude
                        val longitude = poiItem.latLonPoint.longitude
                        val poiLocation = Location(latitude, longitude)
                        SearchResultBean(name, address, poiLocation)
                    }

                    poiItems.forEach {
                        LogUtils.d("poiItem = $it")
                    }
                    // A resume that throws, such as a second resume of this continuation, is
                    // logged rather than thrown back into the SDK callback.
                    runCatching {
                        cont.resume(searchResult)
                    }.exceptionOrNull()?.also {
                        LogUtils.d("searchNearbyByLocation onFailure ${it.message}")
                    }
                } else {
                    // A failure code or a null result resumes with null, not an exception.
                    cont.resume(null)
                }
            }

            // Only area searches are issued here, so the single-item callback has nothing to do.
            override fun onPoiItemSearched(poiItem: PoiItem?, errorCode: Int) {}
        })

        // An empty keyword and an empty type leave the search bounded only by the area set below.
        val query = PoiSearch.Query("", "")
        query.pageSize = 20 //設置1頁最多回傳的資料筆數
        query.pageNum = 1 //設置要請求第幾頁
        query.isDistanceSort = true //距离排序
        //搜尋中心點座標以及範圍
        val bound = PoiSearch.SearchBound(
            LatLonPoint(location.latitude, location.longitude),  //設置搜索中心點的经纬度
            1000    //設置從中心點開始查詢的範圍，單位為公尺
        )
        // Bound and query must be set before searchPOIAsyn, which searches with whatever state the
        // shared instance holds.
        poiSearch?.setBound(bound)
        poiSearch?.query = query
        poiSearch?.searchPOIAsyn()
    }

    fun onDestroy() {
        poiSearch?.setOnPoiSearchListener(null)
    }
}
