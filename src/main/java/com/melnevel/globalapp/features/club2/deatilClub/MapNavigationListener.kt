/*
 * Handles the choice made in the open-to-map dialog. Each recognised map app package name starts
 * navigation to the stored location in that app through CommonUtils.openMapToDaoHan and then
 * closes the dialog, while CANCEL only closes it.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.segment.util.OpenToMapDialogFragment
import com.melnevel.globalapp.util.CommonUtils

class MapNavigationListener(
    private val location: Location,
    private val activity: ClubDetailActivity,
    val dialog: OpenToMapDialogFragment
) :
    OpenToMapDialogFragment.Listener {
    override fun onClickSend(mapName: String) {
        LogUtils.e("open to map = $mapName")
        // A name that matches no branch does nothing, so the dialog stays open.
        when (mapName) {
            "com.tencent.map" -> {
                CommonUtils.openMapToDaoHan(
                    "com.tencent.map",
                    this.location,
                    this.activity
                )
                // Dismissal comes after the launch call, so the dialog closes only once navigation
                // has been requested.
                dialog.dismiss()
            }

            "com.google.android.apps.maps" -> {
                CommonUtils.openMapToDaoHan(
                    "com.google.android.apps.maps",
                    this.location,
                    this.activity
                )
                dialog.dismiss()
            }

            "com.baidu.BaiduMap" -> {
                CommonUtils.openMapToDaoHan(
                    "com.baidu.BaiduMap",
                    this.location,
                    this.activity
                )
                dialog.dismiss()
            }

            "com.autonavi.minimap" -> {
                CommonUtils.openMapToDaoHan(
                    "com.autonavi.minimap",
                    this.location,
                    this.activity
                )
                dialog.dismiss()
            }

            "CANCEL" -> {
                dialog.dismiss()
            }
        }
    }
}
