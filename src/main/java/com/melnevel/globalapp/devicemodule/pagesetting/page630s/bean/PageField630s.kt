/*
 * Gathers the shared field lists and maps of PageField under one object for the iGS630S and BG
 * editors, adds the chart fields of BG1 and BG2, and picks the field-group map by device name.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s.bean

import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField

/**
 * Field catalogue of the iGS630S / BG1 style editors: the shared field IDs of PageField, the
 * segment tab and the charts these devices add.
 */
object PageField630s {
    /**
     * These names refer to the same objects as in PageField, not copies.
     */
    val avgSpeedDataFieldList = PageField.avgSpeedDataFieldList
    val maxSpeedDataFieldList = PageField.maxSpeedDataFieldList
    val avgCadDataFieldList = PageField.avgCadDataFieldList
    val maxCadDataFieldList = PageField.maxCadDataFieldList
    val avgHrDataFieldList = PageField.avgHrDataFieldList
    val maxHrDataFieldList = PageField.maxHrDataFieldList
    val avgPwrDataFieldList = PageField.avgPwrDataFieldList
    val maxPwrDataFieldList = PageField.maxPwrDataFieldList
    val elevationDataFieldList = PageField.elevationDataFieldList
    val gradeDataFieldList = PageField.gradeDataFieldList
    val vamDataFieldList = PageField.vamDataFieldList
    val pwrBalanceDataFieldList = PageField.pwrBalanceDataFieldList
    val batteryDataFieldList = PageField.batteryDataFieldList
    val distanceDataList = PageField.distanceDataList

    /** Time fields shown as a clock value (laps, 1797, is a count). */
    val timingDataFieldList = listOf(1793, 1794, 1795, 1796, 1798, 1799)

    val graphicalDataList = PageField.graphicalDataList

    /** BG1/BG2 add the elevation chart, the training-effect dials and stamina. */
    val graphicalDataListBg1 = graphicalDataList + listOf(
        PageData(R.string.elevation, 2831),
        PageData(R.string.aerobic_effect, 2832),
        PageData(R.string.anaerobic_effect, 2833),
        PageData(R.string.stamina, 2834)
    )

    val allDataMap = PageField.allDataMap

    val pageDataMap630 = PageField.pageDataMap630
    /**
     * The same map as pageDataMap630; only pageDataMap630s adds the segment group.
     */
    val pageDataMap630sNotSegment = PageField.pageDataMap630
    /**
     * Map plus returns a new map, and if the key were already present its list would be replaced.
     */
    val pageDataMap630s = PageField.pageDataMap630 + (R.string.segment to PageField.segmentDataList)

    /**
     * The name match is case-insensitive and can occur anywhere in the name. For BG1 or BG2, the
     * graphical group is swapped for graphicalDataListBg1; because it is removed and added again,
     * it comes last in the key order.
     */
    fun getPageDataMap(deviceName: String): Map<Int, List<PageData>> =
        if (deviceName.contains(DeviceConstant.iGSBG1, ignoreCase = true) || deviceName.contains(DeviceConstant.iGSBG2, ignoreCase = true))
            pageDataMap630s - R.string.graphical + (R.string.graphical to graphicalDataListBg1)
        else pageDataMap630s
}
