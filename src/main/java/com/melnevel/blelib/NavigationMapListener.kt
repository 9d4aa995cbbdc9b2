package com.melnevel.blelib

import com.melnevel.blelib.bean.MapData

/**
 * 导航地图（旧版地图服务）命令结果的回调
 */
interface NavigationMapListener {
    /** 设备上的地图列表 */
    fun onMapListReceived(mapList: List<MapData>)

    /** 下载命令的回复：设备开始下载的地图 */
    fun onMapDownloadReceived(downloadingMapInfoList: List<MapData>)

    /** 下载命令被设备拒绝时的状态码 */
    fun onMapDownloadStatus(errorCode: Byte)

    /** 地图下载进度 */
    fun onMapProgressReceived(mapList: List<MapData>)

    /** 更新地图的状态码 */
    fun onMapUpdateStatus(errorCode: Byte)

    /** 删除单个地图的状态码 */
    fun onMapDeleteReceived(errcode: Byte)

    /** 删除某个大洲全部地图的状态码 */
    fun onAllMapInSpecifiedIslandDeleteReceived(errcode: Byte)

    /** 地图旋转设置是否成功 */
    fun onConfigMapRotation(isSuccess: Boolean)

    /** 命令超时 */
    fun onTimeOut()
}
