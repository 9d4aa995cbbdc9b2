/*
 * Handles the choice made in the open-to-map dialog. When the chosen name is one of four known map
 * app package names, the stored location and activity are passed to CommonUtils.openMapToDaoHan
 * with that package, and the dialog is then dismissed. "CANCEL" only dismisses the dialog.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.segment.util.OpenToMapDialogFragment
import com.melnevel.globalapp.util.CommonUtils

class MapSelectionListener internal constructor(
    private val location: Location,
    private val activity: DetailClubActivity,
    private val dialog: OpenToMapDialogFragment
) : OpenToMapDialogFragment.Listener {

    override fun onClickSend(mapName: String) {
        LogUtils.e("open to map = $mapName")
        // Any other value matches no branch, so nothing is opened and the dialog stays shown.
        when (mapName) {
            "com.tencent.map" -> {
                CommonUtils.openMapToDaoHan("com.tencent.map", location, activity)
                dialog.dismiss()
            }
            "com.google.android.apps.maps" -> {
                CommonUtils.openMapToDaoHan("com.google.android.apps.maps", location, activity)
                dialog.dismiss()
            }
            "com.baidu.BaiduMap" -> {
                CommonUtils.openMapToDaoHan("com.baidu.BaiduMap", location, activity)
                dialog.dismiss()
            }
            "com.autonavi.minimap" -> {
                CommonUtils.openMapToDaoHan("com.autonavi.minimap", location, activity)
                dialog.dismiss()
            }
            "CANCEL" -> dialog.dismiss()
        }
    }
}
