/*
 * Forwards the id picked in the associate-to-equipment dialog to the fragment's doBindWork,
 * together with the ride distance and start time from summary.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.ActivityAssociateToEquipmentDialog

class SummaryEquipmentListener(
    private val fragment: SportsSummaryFragment,
    private val summary: RideActivityDescriptionBean,
) : ActivityAssociateToEquipmentDialog.Listener {
    override fun onSelectOneEquipment(id: String) {
        LogUtils.e("equipmentId = $id")
        // No prior equipment id is passed here; null goes first, unlike
        // DescriptionEquipmentListener, which passes description's equipmentInfo id.
        fragment.doBindWork(null, id, summary.rideDistance, summary.startTime)
    }
}
