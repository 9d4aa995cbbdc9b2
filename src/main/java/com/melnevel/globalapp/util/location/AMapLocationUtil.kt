/*
 * Wraps an AMap client set up for one high-accuracy fix with address. Each result goes to one
 * OnLocationListener, either as a CommonLocationBean converted to WGS-84 or as the error text. Set
 * the listener before startLocation, because results that arrive with no listener are dropped;
 * onDestroy releases the client.
 */
package com.melnevel.globalapp.util.location

import android.content.Context
import android.location.Location
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.common.LogUtils

/**
 * 高德定位工具
 */
class AMapLocationUtil(context: Context) {
    private var mLocationClient: AMapLocationClient
    private var mLocationOption: AMapLocationClientOption
    private var mListener: OnLocationListener? = null

    init {
        mLocationClient = AMapLocationClient(context.applicationContext)
        mLocationOption = AMapLocationClientOption()

        mLocationOption.run {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // Asks for a single fix per startLocation call instead of continuous updates.
            isOnceLocation = true
            isNeedAddress = true
        }

        mLocationClient.run {
            setLocationOption(mLocationOption)
            setLocationListener {
                if (mListener != null && it != null) {
                    // An errorCode of 0 marks success; any other code is passed on through
                    // onLocationFailure with errorInfo.
                    if (it.errorCode == 0) {
                        val aMapLocation = it

                        // AMap reports GCJ-02 coordinates; convert them to WGS-84 on a copy
                        val location = Location(aMapLocation)
                        val wgsLatLng = GpsMath.gcj_decrypt(aMapLocation.latitude, aMapLocation.longitude)
                        // The result is read as latitude at index 0 and longitude at index 1,
                        // while CommonLocationBean takes longitude first. City and altitude come
                        // from the original AMap result without conversion.
                        location.latitude = wgsLatLng[0]
                        location.longitude = wgsLatLng[1]
                        mListener?.onLocationSuccess(CommonLocationBean(location.longitude, location.latitude, it.city, it.altitude))
                    } else {
                        val result = it.errorInfo
                        mListener?.onLocationFailure(result)
                    }
                }
            }
        }
    }

    fun onDestroy() {
        LogUtils.d("获取定位--> aMap onDestroy")
        mLocationClient.onDestroy()
    }

    fun setOnLocationListener(listener: OnLocationListener) {
        mListener = listener
    }

    fun startLocation() {
        LogUtils.d("获取定位--> aMap start")
        mLocationClient.startLocation()
    }

    fun stopLocation() {
        LogUtils.d("获取定位--> aMap stop")
        mLocationClient.stopLocation()
    }
}
