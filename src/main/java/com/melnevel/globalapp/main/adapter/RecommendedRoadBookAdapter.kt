/*
 * Binds each recommended route row. Coil loads the thumbnail, and the row shows the title, plus
 * distance and total ascent converted to the user's distance and altitude unit types with their
 * unit text appended. It also shows the like count and the liked/collected icons. Clicks on five
 * child views are registered, so the list's child-click listener handles them.
 */
package com.melnevel.globalapp.main.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.util.CommonUtils

/**
 * 推荐路书列表：标题、轨迹图、里程与爬升，点赞、收藏和更多按钮交给列表的子控件点击处理
 */
class RecommendedRoadBookAdapter : BaseQuickAdapter<RouteInfo, BaseViewHolder>(R.layout.item_recommended_road_book) {
    override fun convert(helper: BaseViewHolder?, item: RouteInfo?) {
        if (helper == null || item == null) return
        // The unit types are read on every bind, so a unit change shows up the next time a row is
        // bound.
        val unitTypeLength = CommonUtils.getUnitType("distance")
        val unitTypeHeight = CommonUtils.getUnitType("altitude")
        helper.getView<ImageView>(R.id.ivTrackImg).load(item.thumbnail)
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(
            R.id.tvDistance,
            ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(item.distance, unitTypeLength) +
                    ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
        )
        helper.setText(
            R.id.tvAscent,
            item.totalAscent?.let {
                ValueUnitConverter.getAltitudeInteger(it.toDouble(), unitTypeHeight).toString() +
                        ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight)
            } ?: ""
        )
        helper.setText(R.id.tvLikeCount, item.totalPraise.toString())
        // Only the value 1 shows the selected icon; any other value shows the unselected one, and
        // isCollect works the same way.
        helper.setImageResource(R.id.ivLike, if (item.isPraise == 1) R.mipmap.ic_like_selected else R.mipmap.ic_like_unselected)
        helper.setImageResource(R.id.ivCollectStatus, if (item.isCollect == 1) R.mipmap.ic_collect_selected else R.mipmap.ic_collect_unselected)
        // These ids are routed to the adapter's child click listener rather than the row click.
        helper.addOnClickListener(R.id.llTopLayout, R.id.ivTrackImg, R.id.ivLike, R.id.ivCollectStatus, R.id.ivMore)
    }
}
