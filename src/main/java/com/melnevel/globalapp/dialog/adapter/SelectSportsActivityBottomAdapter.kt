/*
 * Binds ride activity summaries into selectable rows. Each row shows a Coil-loaded thumbnail, the
 * title, the start time, the distance, the moving time and the average speed. Values and unit
 * labels are formatted by ValueUnitConverter in the user's distance unit. An attention icon is
 * shown only when status equals 4, and the radio button mirrors isSelect.
 */
package com.melnevel.globalapp.dialog.adapter

import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.ActivityRepetitionListBean
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil

class SelectSportsActivityBottomAdapter :
    BaseQuickAdapter<ActivityRepetitionListBean, BaseViewHolder>(R.layout.item_select_sports_activity_bottom) {
    override fun convert(helper: BaseViewHolder?, item: ActivityRepetitionListBean?) {
        if (item == null) {
            return
        }
        // The unit setting is read on every bind, so a changed preference shows up as rows rebind.
        val unitDistance = CommonUtils.getUnitType("distance")
        helper?.getView<ImageView>(R.id.ivLineTrack)?.load(item.thumbnail)
        helper?.setText(R.id.tvTitle, item.title)
        helper?.setText(R.id.tvStartTime, item.startTime)
        helper?.getView<TextView>(R.id.tvRideDistance)?.apply {
            text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                item.rideDistance.toDouble(),
                unitDistance
            )
            // The DIN typeface is applied on each bind, because recycled views may come from any
            // row.
            typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
        }
        // Passes 0.0 because only the unit label is used here.
        helper?.setText(R.id.tvDistanceUnit, ValueUnitConverter.getUnitDistanceKm(0.0, unitDistance))
        helper?.setText(R.id.tvRidingTime, DigitalDisplayUtil.secondToTime(item.movingTime))
        // Scales avgSpeed by 3.6, the factor from metres per second to kilometres per hour, so 5
        // becomes 18 before the unit conversion.
        helper?.setText(
            R.id.tvSpeed,
            ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                item.avgSpeed * 3.60f,
                unitDistance
            )
        )
        helper?.setText(
            R.id.tvSpeedUnit,
            ValueUnitConverter.getUnitHorizontalSpeed(0.0, unitDistance)
        )
        //是否有风险
        helper?.setGone(
            R.id.attentionImage,
            item.status == 4
        )
        // isChecked is set on every bind so a recycled radio button matches the current item and
        // not an earlier one.
        val rbChecked = helper?.getView<RadioButton>(R.id.rbSelected)
        rbChecked?.isChecked = item.isSelect
    }
}
