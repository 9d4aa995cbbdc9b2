/*
 * Treats each x value as an index into powerCurveInfoList. The label comes from that entry's
 * xValueStr, parsed as an integer and passed to DigitalDisplayUtil.getDisplayDuration.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.PowerCurveInfo
import com.melnevel.globalapp.util.DigitalDisplayUtil

class PowerCurveDurationFormatter(
    private val powerCurveInfoList: List<PowerCurveInfo>
) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        var str=""
        // An index out of range or an xValueStr that is not numeric throws, and the exception is
        // swallowed, so that tick gets an empty label.
        try {
            str= DigitalDisplayUtil.getDisplayDuration(powerCurveInfoList[value.toInt()].xValueStr.toInt())
        }catch (e:Exception){

        }

        return str
    }
}
