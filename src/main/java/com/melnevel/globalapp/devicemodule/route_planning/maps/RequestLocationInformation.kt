/*
 * Turns AMap's callback-based reverse geocoding into a suspend call that returns a place label for
 * a Location. It registers a listener on the receiver's geocodeSearch, then starts the async
 * query. It resumes with the first POI title, else the formatted address, or null when no address
 * comes back. On cancellation the listener is detached.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun AmapMap.requestLocationInformationSuspend(location: Location): String? =
  suspendCancellableCoroutine { continuation ->

    val query = RegeocodeQuery(LatLonPoint(location.latitude, location.longitude), 200f, "autonavi")
    // "all" asks for extended results, which include the POI list that the title lookup below
    // depends on.
    query.extensions = "all"

    geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {

      override fun onGeocodeSearched(result: GeocodeResult?, p1: Int) {
      }

      override fun onRegeocodeSearched(result: RegeocodeResult?, p1: Int) {
        LogUtils.d("高德逆地理编码 onRegeocodeSearched")
        val addressInfo: String?
        val poi: List<String?>
        result?.regeocodeAddress?.let {

          // This formatted text of up to five POIs is used only for logging.
          poi = it.pois.take(5).map { item ->
            "\ntitle=" + item.title + "、direction=" + item.direction + "、cityCode=" + item.cityCode + "、typeDes=" + item.typeDes + "、typeCode=" + item.typeCode + "、poiId=" + item.poiId + "\n"

          }
          addressInfo = it.formatAddress
          // Prefers the first POI's title and falls back to formatAddress when pois is null or
          // empty.
          val target = it.pois?.firstOrNull()?.title ?: it.formatAddress
          LogUtils.d("高德逆地理编码 addressInfo = $target")
          LogUtils.d("高德逆地理编码 poi = $poi")
          LogUtils.d("高德逆地理编码 formatAddress = $addressInfo")
          // The isActive check keeps a late callback from resuming after cancellation or after an
          // earlier resume.
          if (continuation.isActive) {
            continuation.resume(target)
          }
        } ?: run {
          if (continuation.isActive) {
            continuation.resume(null)
          }
        }
      }

    })

    // The request is sent only after the listener is attached, so the callback cannot arrive with
    // no listener set.
    geocodeSearch.getFromLocationAsyn(query)

    continuation.invokeOnCancellation {
      LogUtils.d("高德逆地理编码 请求取消")

      // With the listener removed, a result arriving after cancellation goes to no one.
      geocodeSearch.setOnGeocodeSearchListener(null)
    }
  }
