/*
 * Binds SegmentInfo items into segment rows for the home recommendation list. Each convert call
 * sets the title, distance, review tags, completion count and thumbnail. It also hides the ascent,
 * slope and collect sections on every bind, so these rows never show them. Distance text and its
 * unit come from the ktx extensions getDistance and getDistanceUnit.
 */
package com.melnevel.globalapp.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit

class HomeRecommendSegmentAdapter: BaseQuickAdapter<SegmentInfo, BaseViewHolder>(R.layout.item_segment) {
    override fun convert(helper: BaseViewHolder?, item: SegmentInfo?) {
        // A null holder or item leaves the row unchanged.
        if (helper == null || item == null) return
        // The content background is reset to transparent on every bind, so no earlier background
        // stays on a recycled row.
        helper.setBackgroundRes(R.id.llContent, R.color.transparent)
        val oTitle = item.title
        // A null title clears tvTitle, so a recycled row does not keep another segment's title.
        helper.setText(R.id.tvTitle, oTitle)
        // The unit text does not depend on the item, so every row shows the same distance unit.
        helper.getView<TextView>(R.id.tvDistance).text = item.showDistance.getDistance()
        helper.getView<TextView>(R.id.tvDistanceUnit).text = getDistanceUnit()
        helper.getView<LinearLayout>(R.id.llAscent).visibility = View.GONE
        val oReviewing = item.auditStatus
        // Statuses 0 and 3 show the reviewing tag, 2 and 4 the not-passed tag. Every other value
        // hides both tags.
        if (oReviewing == 0 || oReviewing == 3) {   //待审核
            // Each branch sets both tags, because a recycled row may still show the tag from its
            // previous segment.
            helper.getView<TextView>(R.id.segmentReviewing).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.segmentNoPass).visibility = View.GONE
        }else if (oReviewing == 2 || oReviewing == 4) {
            helper.getView<TextView>(R.id.segmentNoPass).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.segmentReviewing).visibility = View.GONE
        }else {
            helper.getView<TextView>(R.id.segmentReviewing).visibility = View.GONE
            helper.getView<TextView>(R.id.segmentNoPass).visibility = View.GONE
        }
        // The label comes from a string resource followed by a space and the count, so a count of
        // 12 reads as the label then "12".
        helper.getView<TextView>(R.id.tvCompleteNum).text = "${mContext.getString(R.string.completion_time)} ${item.segmentsFinishCount}"
        var thumbnailPath = item.thumbnailPath
        // The thumbnail is loaded with Glide into the route image, using the row's context.
        Glide.with(mContext).load(thumbnailPath).into(helper.getView<ImageView>(R.id.ivRouteImg))
        helper.getView<LinearLayout>(R.id.llSlope).visibility = View.GONE
        helper.getView<LinearLayout>(R.id.llCollect).visibility = android.view.View.GONE
    }
}
