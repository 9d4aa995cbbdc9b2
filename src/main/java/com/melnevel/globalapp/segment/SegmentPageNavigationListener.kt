/*
 * Handles the map choice from OpenToMapDialogFragment for one segment location. A known map
 * package name starts navigation to the location through CommonUtils and then dismisses the
 * dialog. "CANCEL" only dismisses it. The listener holds the dialog it belongs to, so it must be
 * built with that same dialog instance.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.segment.util.OpenToMapDialogFragment
import com.melnevel.globalapp.util.CommonUtils

/**
 * 文件描述:赛段详情页面选择地图监听
 */
class SegmentPageNavigationListener(
    private val location: Location,
    private val activity: SegmentDetailActivity,
    private val dialog:OpenToMapDialogFragment
) :
    OpenToMapDialogFragment.Listener {
    override fun onClickSend(mapName: String) {
        LogUtils.e("open to map = $mapName")
        // The four package branches run the same two steps with different package strings, so
        // adding a map means adding a matching branch.
        when (mapName) {
            "com.tencent.map" -> {
                CommonUtils.openMapToDaoHan(
                    "com.tencent.map",
                    location,
                    activity
                )
                dialog.dismiss()
            }

            "com.google.android.apps.maps" -> {
                CommonUtils.openMapToDaoHan(
                    "com.google.android.apps.maps",
                    location,
                    activity
                )
                dialog.dismiss()
            }

            "com.baidu.BaiduMap" -> {
                CommonUtils.openMapToDaoHan(
                    "com.baidu.BaiduMap",
                    location,
                    activity
                )
                dialog.dismiss()
            }

            "com.autonavi.minimap" -> {
                CommonUtils.openMapToDaoHan(
                    "com.autonavi.minimap",
                    location,
                    activity
                )
                dialog.dismiss()
            }

            "CANCEL" -> {
                dialog.dismiss()
            }

            else -> {
            }
        }
    }
}
