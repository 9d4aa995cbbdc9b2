/*
 * Binds each segment row of a ride into the item_ride_segment layout: a rank badge, title, status
 * and favourite icons, distance, time, average speed and average power. Values go through
 * ValueUnitConverter with the adapter's length unit. Optional values hide their block with
 * INVISIBLE, which keeps that space in the row. Every bind also resets the click listener, so a
 * tap opens SegmentDetailActivity for that row's segment together with the ride and member fields
 * held by the adapter.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType
import java.util.Locale

/**
 * In this adapter, rideId, memberId, name and userImg are never shown in the row; they are only
 * passed on to SegmentDetailActivity.jump when a row is tapped.
 */
class MyRideAllSegmentAdapter(
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType,
    val rideId: Int,
    val memberId: Int?,
    val name: String?,
    private val userImg: String?
) : BaseQuickAdapter<SegmentInfo, BaseViewHolder>(R.layout.item_ride_segment) {
    override fun convert(helper: BaseViewHolder?, item: SegmentInfo?) {
        helper?.run {
            item?.run {

                // Badges appear only when some entry in data has an index of 3 or less. With
                // indexes [2, 5], the first row shows the second-place icon and the second row
                // hides its badge; with [4, 7], every badge stays hidden. Every index in data must
                // be non-null, since !! throws on null.
                if (data.any { it.index!! <= 3 }) {
                    getView<ImageView>(R.id.ivRank).visibility = View.VISIBLE

                    // Visibility is already VISIBLE at this point, so indexes 1 to 3 only swap the
                    // image, and any other index hides the badge.
                    when (item.index) {
                        1 -> getView<ImageView>(R.id.ivRank)
                            .setImageResource(R.mipmap.segment_detail_pr)

                        2 -> getView<ImageView>(R.id.ivRank)
                            .setImageResource(R.mipmap.new_icon_segment_second)

                        3 -> getView<ImageView>(R.id.ivRank)
                            .setImageResource(R.mipmap.new_icon_segment_third)

                        else -> getView<ImageView>(R.id.ivRank).visibility = View.INVISIBLE
                    }

                } else {
                    getView<ImageView>(R.id.ivRank).visibility = View.INVISIBLE
                }

                title?.run {
                    getView<TextView>(R.id.tvTitle).text = title
                }

                // ivState is shown for rows with a non-zero status and hidden for rows with
                // status 0.
                if (item.status != 0) {
                    getView<ImageView>(R.id.ivState).visibility = View.VISIBLE
                } else {
                    getView<ImageView>(R.id.ivState).visibility = View.INVISIBLE
                }

                // The distance number is formatted to two decimal places, while the unit label is
                // fetched with 0.0 rather than the row's distance.
                getView<TextView>(R.id.tvDistance).text =
                    ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                        item.showDistance,
                        unitTypeLength
                    )
                getView<TextView>(R.id.tvDistanceUnit).text =
                    ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)

                getView<TextView>(R.id.tvTime).text = DigitalDisplayUtil.deleteString(
                    DigitalDisplayUtil.secondToTime(item.rideTotalTime), "00:"
                )

                // Each optional block sets its visibility both ways, so a recycled row never keeps
                // the previous row's state.
                if (item.rideAvgSpeed == null) {
                    getView<LinearLayout>(R.id.llSpeed).visibility = View.INVISIBLE
                } else {
                    getView<LinearLayout>(R.id.llSpeed).visibility = View.VISIBLE
                    // The speed is multiplied by 3.6 before conversion, and the same product feeds
                    // both the number and the unit, so a rideAvgSpeed of 5 gives 18.0 to both
                    // calls. Locale.ENGLISH keeps the decimal separator a dot whatever the device
                    // locale.
                    getView<TextView>(R.id.tvSpeed).text = String.format(
                        Locale.ENGLISH,
                        "%.1f",
                        ValueUnitConverter.getHorizontalSpeed(
                            item.rideAvgSpeed!!.toDouble() * 3.6f.toDouble(),
                            unitTypeLength
                        )
                    )
                    getView<TextView>(R.id.tvSpeedUnit).text =
                        ValueUnitConverter.getUnitHorizontalSpeed(
                            item.rideAvgSpeed!!.toDouble() * 3.6f.toDouble(),
                            unitTypeLength
                        )
                }
                if (item.rideAvgPower == null) {
                    getView<LinearLayout>(R.id.llAvgPower).visibility = View.INVISIBLE
                } else {
                    getView<LinearLayout>(R.id.llAvgPower).visibility = View.VISIBLE
                    getView<TextView>(R.id.tvAvgPower).text = item.rideAvgPower.toString()
                }
                if (item.isCollect == 1) {
                    getView<ImageView>(R.id.ivCollect).visibility = View.VISIBLE
                } else {
                    getView<ImageView>(R.id.ivCollect).visibility = View.INVISIBLE
                }

                // The listener is replaced on every bind and captures this item, so a tap always
                // follows the row's current data. status != 0 is passed as the boolean flag, which
                // is the same test that shows ivState.
                itemView.tag = item
                itemView.setOnClickListener {
                    SegmentDetailActivity.jump(
                        itemView.context,
                        item.id,
                        rideId,
                        memberId,
                        name,
                        userImg,
                        item.status != 0,
                        item.index,
                        item.segmentsMemberId
                    )
                }
            }
        }

    }


}
