/*
 * Shows a paged list of segments, binding each SegmentInfo to an item_segment row with
 * unit-converted distance, ascent and slope, an audit badge, a completion count and a rounded
 * thumbnail. A row tap passes the segment id to itemClickListener. A tap on the collect area flips
 * the item's isCollect flag in place and reports it to the optional listener with operation code 1
 * or 4. When isMine is set, a long press offers a remove or delete action, chosen by auditStatus.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.util.UnitType
import java.util.Locale

class SegmentListAdapter(
    private val mActivity: Activity,
    private val mListener: OnRoutePlanAndSegmentListListener? = null,
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType,
    private val isMine: Boolean = false,
    private val isCollectedPage: Boolean = false
) : PagingDataAdapter<SegmentInfo, SegmentListAdapter.ViewHolder>(
    DIFF_CALLBACK
) {
    /**
     * Receives the tapped segment's id; while null, row taps do nothing.
     */
    var itemClickListener: ((String) -> Unit)? = null

    /**
     * One shared Glide option set for every thumbnail, rounding corners by 4 pixels.
     */
    var options = RequestOptions().transform(RoundedCorners(4))

    /**
     * Sets isCollect to 1 on the item at this position in the current snapshot; it neither removes
     * the row nor triggers a rebind, so the icon changes only when that row is next bound.
     */
    fun delete(position: Int) {
        snapshot()[position]?.isCollect = 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SegmentInfo>() {
            override fun areItemsTheSame(
                oldConcert: SegmentInfo,
                newConcert: SegmentInfo
            ): Boolean {
                // Rows are matched by segment id alone.
                return oldConcert.id == newConcert.id
            }

            override fun areContentsTheSame(
                oldConcert: SegmentInfo,
                newConcert: SegmentInfo
            ): Boolean {
                // Always false, so every matched item counts as changed and its row is rebound on
                // each new page list.
                return false
            }
        }
    }

    private var mRecyclerView: RecyclerView? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder, so this throws if the paging config enables
        // placeholders.
        val item = getItem(position)!!
        holder.tvTitle.text = item.title
        holder.tvDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
            item.showDistance,
            unitTypeLength
        )
        // The 0.0 value is there only to get the unit label for the current length unit.
        holder.tvDistanceUnit.text =
            ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)

        // Visibility is set in both branches because recycled holders keep the state of their
        // previous item.
        if (item.totalAscent == null) {
            holder.llAscent.visibility = View.GONE
        } else {
            holder.llAscent.visibility = View.VISIBLE
            holder.tvAscent.text = ValueUnitConverter.getAltitudeInteger(
                item.totalAscent!!.toDouble(),
                unitTypeHeight
            ).toString()
            holder.tvAscentUnit.text =
                ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight)
        }

        val status=item.auditStatus
        // Status 0 or 3 shows the reviewing badge, 2 or 4 shows the not-passed badge, and any
        // other value, such as 1, hides both.
        if(status == 0||status == 3){ //否则为审核状态
            holder.segmentReviewing.visibility = View.VISIBLE
            holder.segmentNoPass.visibility = View.GONE
        }else if (status == 2||status == 4){ //未通过、封禁
            holder.segmentNoPass.visibility = View.VISIBLE
            holder.segmentReviewing.visibility = View.GONE
        }else{ //审核通过状态
            holder.segmentReviewing.visibility = View.GONE
            holder.segmentNoPass.visibility = View.GONE
        }

        holder.tvCompleteNum.text = mActivity.getString(R.string.completion_time) + " " +
                item.segmentsFinishCount

        // The load runs whatever thumbnailPath holds; into() replaces any image request left on a
        // recycled view.
        item.thumbnailPath.apply {
            Glide.with(holder.ivRouteImg.context)
                .load(item.thumbnailPath)
                .apply(options)
                .into(holder.ivRouteImg)
        }

        if (item.avgSlope == null) {
            holder.llSlope.visibility = View.GONE
        } else {
            holder.llSlope.visibility = View.VISIBLE
            // The stored slope is a fraction shown as a percent with two decimals; 0.0345 becomes
            // "3.45", and the English locale keeps the decimal point a dot.
            holder.tvSlope.text = String.format(Locale.ENGLISH,"%.2f",item.avgSlope!! * 100)
        }
        holder.ivCollectStatus.setImageResource(if (item.isCollect == 1) R.mipmap.icon_collected else R.mipmap.icon_not_collected)
        holder.llCollect.visibility = View.VISIBLE
        // A value of 0 switches to collected and sends code 1; any other value switches to not
        // collected and sends code 4. The item is changed locally first, so without a listener the
        // server is never told. isCollectedPage is passed through unchanged.
        holder.llCollect.setOnClickListener { view ->
            if (item.isCollect == 0) {
                holder.ivCollectStatus.setImageResource(R.mipmap.icon_collected)
                item.isCollect = 1
                if (null != mListener) mListener.onCollectSegment(
                    SegmentMemberActionOperationRequestBean(
                        1,
                        item.id,
                        item.segmentsNum
                    ), isCollectedPage
                )
            } else {
                holder.ivCollectStatus.setImageResource(R.mipmap.icon_not_collected)
                item.isCollect = 0
                if (null != mListener) mListener.onCollectSegment(
                    SegmentMemberActionOperationRequestBean(
                        4,
                        item.id,
                        item.segmentsNum
                    ), isCollectedPage
                )
            }
        }

        // The whole item is stored on the row view as its tag.
        holder.mView.tag = item
        holder.mView.setOnClickListener {
            itemClickListener?.invoke(item.id)
        }

        // Only the "mine" list gets a long-press menu.
        if (isMine) {
            holder.mView.setOnLongClickListener { v ->
                if(item.auditStatus == 1){
                    val menu = PopupMenu(v.context, v, Gravity.END, 0, R.style.OverflowMenuStyle)
                    menu.menuInflater.inflate(R.menu.simple_remove, menu.menu)
                    menu.setOnMenuItemClickListener { item1: MenuItem? ->
                        when (item1?.itemId) {
                            R.id.delete -> mListener?.onDeleteOrRemoveSegment(item.id,"remove")
                        }
                        true
                    }
                    menu.show()
                } else{
                    val menu = PopupMenu(v.context, v, Gravity.END, 0, R.style.OverflowMenuStyle)
                    menu.menuInflater.inflate(R.menu.simple_delete, menu.menu)
                    menu.setOnMenuItemClickListener { item1: MenuItem? ->
                        when (item1?.itemId) {
                            R.id.delete -> mListener?.onDeleteOrRemoveSegment(item.id,"delete")
                        }
                        true
                    }
                    menu.show()
                }

                // Returning true consumes the long press, so it is not also handled as a click.
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The root is not attached here because RecyclerView adds the row view itself.
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_segment, parent, false)
        )
    }

    /**
     * Looks up each child view once per holder, so binding does no view searches.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        val tvDistance: TextView = mView.findViewById(R.id.tvDistance)
        val tvDistanceUnit: TextView = mView.findViewById(R.id.tvDistanceUnit)
        val llAscent: LinearLayout = mView.findViewById(R.id.llAscent)
        val tvAscent: TextView = mView.findViewById(R.id.tvAscent)
        val tvAscentUnit: TextView = mView.findViewById(R.id.tvAscentUnit)
        val llSlope: LinearLayout = mView.findViewById(R.id.llSlope)
        val tvSlope: TextView = mView.findViewById(R.id.tvSlope)
        val llCollect: LinearLayout = mView.findViewById(R.id.llCollect)
        val ivCollectStatus: ImageView = mView.findViewById(R.id.ivCollectStatus)
        val tvCompleteNum: TextView = mView.findViewById(R.id.tvCompleteNum)
        val ivRouteImg: ImageView = mView.findViewById(R.id.ivRouteImg)
        val segmentReviewing: TextView = mView.findViewById(R.id.segmentReviewing)
        val segmentNoPass: TextView = mView.findViewById(R.id.segmentNoPass)
    }

}
