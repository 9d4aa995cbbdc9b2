package com.melnevel.blelib

import com.melnevel.blelib.bean.MapData

/** Results of the device's offline map commands. */
interface NavigationMapListener {
    fun onMapListReceived(mapList: List<MapData>) {}

    fun onMapDownloadReceived(downloadingMapInfoList: List<MapData>) {}

    fun onMapDownloadStatus(errorCode: Byte) {}

    fun onMapUpdateStatus(errorCode: Byte) {}

    fun onMapProgressReceived(mapList: List<MapData>) {}

    fun onMapDeleteReceived(errcode: Byte) {}

    fun onAllMapInSpecifiedIslandDeleteReceived(errcode: Byte) {}

    fun onConfigMapRotation(isSuccess: Boolean) {}
}
