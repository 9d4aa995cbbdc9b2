/*
 * Forwards an equipment choice from the associate-to-equipment dialog to the fragment's
 * doBindWork. It pairs the picked id with the ride's current equipment id from description, and
 * the distance and start time from summary.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.ActivityAssociateToEquipmentDialog

class DescriptionEquipmentListener(
    private val fragment: SportsSummaryFragment,
    private val description: RideActivityDescriptionBean,// 用来获取原设备
    private val summary: RideActivityDescriptionBean,// 用来获取距离和开始时间
) : ActivityAssociateToEquipmentDialog.Listener {
    override fun onSelectOneEquipment(id: String) {
        LogUtils.e("equipmentId = $id")
        // The first argument is null when description has no equipmentInfo, the same value
        // SummaryEquipmentListener always passes.
        fragment.doBindWork(description.equipmentInfo?.id, id, summary.rideDistance, summary.startTime)
    }
}
