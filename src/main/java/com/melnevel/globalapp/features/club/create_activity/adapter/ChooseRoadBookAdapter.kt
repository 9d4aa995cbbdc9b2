/*
 * Binds each RouteInfo to one row of a road-book picker list, filling in the map thumbnail, title,
 * region, source badge, popularity badge, distance, ascent and descent. Distance and altitude are
 * shown in the unit type that CommonUtils reports for each measure. The row only mirrors
 * item.isSelected, and taps on its selectable parts go to the adapter's child-click listener,
 * where selection is handled.
 */
package com.melnevel.globalapp.features.club.create_activity.adapter

import android.view.View
import android.widget.ImageView
import cn.finalteam.toolsfinal.DateUtils
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.util.CommonUtils
import java.util.Date

class ChooseRoadBookAdapter
    : BaseQuickAdapter<RouteInfo, BaseViewHolder>(R.layout.item_choose_road_book) {
    override fun convert(helper: BaseViewHolder?, item: RouteInfo?) {
        // Rows with a missing item or holder are left untouched.
        if (null == item || null == helper) {
            return
        }
        val image = helper.getView<ImageView>(R.id.ivMap)
        // The thumbnail loads asynchronously into ivMap, so a recycled row gets its new image once
        // the request completes.
        Coil.imageLoader(image.context).enqueue(
            ImageRequest.Builder(image.context)
                .data(item.thumbnail)
                .target(image)
                .build()
        )

        helper.setText(R.id.tvTitle, item.title)

        helper.setText(
            R.id.tvCreateTime,
            DateUtils.format(Date(item.createTimestamp), "yyyy/MM/dd")
        )
        helper.setText(R.id.tvCreateTime, item.region)


        val ivThirdParty = helper.getView<ImageView>(R.id.ivThirdParty)
        // Only source types 1 and 5 get a badge, each with its own icon, and every other source
        // hides it.
        if (item.sourceType == 1 || item.sourceType == 5) {
            ivThirdParty.visibility = View.VISIBLE
            when (item.sourceType) {
                1 -> {
                    ivThirdParty.setImageResource(R.mipmap.icon_strava_small)
                }
                5 -> {
                    ivThirdParty.setImageResource(R.mipmap.icon_komoot_small)
                }
                else -> {
                    ivThirdParty.setImageResource(R.mipmap.icon_strava_small)
                }
            }
        } else {
            ivThirdParty.visibility = View.GONE
        }

        val ivHot = helper.getView<ImageView>(R.id.ivHot)
        // Popularity picks a badge size: for example, 150 gives small, 350 gives medium, 500 or
        // more gives large, and below 100 no badge is shown.
        if (item.hotNum < 100) {
            ivHot.visibility = View.GONE
        } else {
            ivHot.visibility = View.VISIBLE
            when (item.hotNum) {
                in 100..199 -> {
                    ivHot.setImageResource(R.mipmap.icon_hot_small)
                }
                in 200..499 -> {
                    ivHot.setImageResource(R.mipmap.icon_hot_medium)
                }
                else -> {
                    ivHot.setImageResource(R.mipmap.icon_hot_large)
                }
            }
        }

        val unitType = CommonUtils.getUnitType("distance")
        helper.setText(
            R.id.tvDistance,
            ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(item.distance, unitType)
        )
        // The unit label comes from the same unit type as the distance value, so the number and
        // label agree.
        helper.setText(R.id.tvDistanceUnit, ValueUnitConverter.getUnitDistanceKm(0.0, unitType))

        val altitudeUnitType = CommonUtils.getUnitType("altitude")
        // A null total ascent collapses the whole ascent row; otherwise it shows the whole-number
        // altitude and its unit label.
        if (item.totalAscent == null) {
            helper.setGone(R.id.llAscent, false)
        } else {
            helper.setGone(R.id.llAscent, true)
            helper.setText(
                R.id.tvAscent,
                ValueUnitConverter.getAltitudeInteger(item.totalAscent!!.toDouble(), altitudeUnitType)
                    .toString()
            )
            helper.setText(
                R.id.tvAscentUnit,
                ValueUnitConverter.getUnitAltitude(0.0, altitudeUnitType)
            )
        }
        // Descent follows the same rule as ascent, using totalDecline.
        if (item.totalDecline == null) {
            helper.setGone(R.id.llDescent, false)
        } else {
            helper.setGone(R.id.llDescent, true)
            helper.setText(
                R.id.tvDescent,
                ValueUnitConverter.getAltitudeInteger(
                    item.totalDecline.toDouble(),
                    altitudeUnitType
                ).toString()
            )
            helper.setText(
                R.id.tvDescentUnit,
                ValueUnitConverter.getUnitAltitude(0.0, altitudeUnitType)
            )
        }
        // The selected state lets the icon's drawable show whether this route is chosen.
        helper.getView<ImageView>(R.id.ivSelectStatus).isSelected = item.isSelected
        // These child clicks let the adapter's listener handle toggling the selection, opening the
        // image and opening the content separately.
        helper.addOnClickListener(R.id.ivSelectStatus)
        helper.addOnClickListener(R.id.flImage)
        helper.addOnClickListener(R.id.llContent)
    }
}
