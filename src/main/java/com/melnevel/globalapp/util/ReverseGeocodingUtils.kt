/*
 * Looks up postal addresses for a coordinate with the platform Geocoder and hands the result to a
 * callback rather than returning it. Each of the three methods builds a Geocoder for the device's
 * default locale, starts a new coroutine on the IO dispatcher, and returns at once. The callback
 * later runs on that background thread with a full address text, a city name or a list of
 * addresses. Empty results and thrown exceptions both end as a null callback.
 */
package com.melnevel.globalapp.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 反向地理编码的工具类
class ReverseGeocodingUtils {

    // 反向地理编码
    fun reverseGeocode(context: Context, location: Location, callback: (String?) -> Unit) {
        val geocoder = Geocoder(context, Locale.getDefault())
        // The job lives in a fresh scope that nothing keeps or cancels, so the callback can fire
        // after the caller is gone, and callers that touch UI must switch threads themselves.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 获取反向地理编码结果
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                // A null list and an empty list are treated alike and both produce a null
                // callback.
                if (!addresses.isNullOrEmpty()) {
                    // 获取地址信息，可以选择性地获取具体的信息
                    val address = addresses.first()

                    val addressDetails = StringBuilder()
                    LogUtils.d("反向地理编码->->${addresses}")
                    // The loop joins every address line with a trailing newline, so lines "A" and
                    // "B" give "A\nB\n"; an address with no lines gives an empty string, not null.
                    for (i in 0..address.maxAddressLineIndex) {
                        addressDetails.append(address.getAddressLine(i)).append("\n")
                    }

                    // 获取门牌号或道路名
                    val houseNumber = address.thoroughfare
                    val roadName = address.featureName
                    val city = address.locality

                    // 返回详细的地址信息
                    callback(addressDetails.toString())
                } else {
                    // 如果没有找到地址，传递null
                    callback(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure of the lookup, such as an unreachable geocoding service, reaches the
                // caller only as null.
                callback(null) // 发生错误时传null
            }
        }
    }

    fun reverseGeocodeCity(context: Context, latitude: Double, longitude: Double, callback: (String?) -> Unit) {
        val geocoder = Geocoder(context, Locale.getDefault())
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 获取反向地理编码结果
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)

                LogUtils.d("反向地理编码->->${addresses}")
                if (!addresses.isNullOrEmpty()) {
                    // 获取地址
                    val address = addresses.first()
                    // The locality can itself be null, so a found address may still yield a null
                    // city.
                    callback(address.locality)

                } else {
                    // 如果没有找到地址，传递null
                    callback(null)
                }
            } catch (e: Exception) {
                LogUtils.d("反向地理编码->->${e.stackTraceToString()}")
                e.printStackTrace()
                callback(null) // 发生错误时传null
            }
        }
    }

    // 反向地理编码，返回带城市名的地址列表
    fun reverseGeocodeForList(context: Context, location: Location, callback: (List<Address>?) -> Unit) {
        val geocoder = Geocoder(context, Locale.getDefault())
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 获取反向地理编码结果
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 5)

                LogUtils.d("反向地理编码--->${addresses?.size}")
                addresses?.forEach {
                    LogUtils.d("反向地理编码---> it    $it")
                }
                // Only entries with a city survive; for example, five results of which two lack a
                // locality leave three.
                val addressList = addresses?.filter {
                    it.locality != null
                }

                // A null result from the geocoder passes null, while a list that filters down to
                // nothing is passed as an empty list rather than null.
                callback(addressList)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(null) // 发生错误时传null
            }
        }
    }
}
