/*
 * Binds each SegmentInfo into an item_segment row: title, distance and unit for unitTypeLength,
 * completion count, rounded thumbnail, audit badges and a collect toggle, while the ascent and
 * slope containers are hidden on every bind. Tapping the collect area flips the item's isCollect
 * flag and icon at once, then reports the action to mListener together with isCollectedPage. A row
 * tap hands only the segment id to itemClickListener. When isMine is true, a long press opens a
 * popup whose single action reports "remove" for audit status 1 and "delete" otherwise.
 * firstItemFlashing makes the first row fade in once; the fade's end action clears the flag.
 */
package com.melnevel.globalapp.segment.list

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.util.UnitType

/**
 * mListener may be null; the collect toggle then still flips the row locally, and the delete menu
 * entries do nothing.
 */
class MySegmentListAdapter(
    private val mActivity: Activity,
    private  val mListener: OnRoutePlanAndSegmentListListener? = null,
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType,
    private val isMine: Boolean = false,
    private val isCollectedPage: Boolean = false,
) : BaseQuickAdapter<SegmentInfo, BaseViewHolder>(R.layout.item_segment) {

    /**
     * Shared by every thumbnail load in this adapter, so all images get the same rounded-corner
     * transform with radius 4.
     */
    var options: RequestOptions = RequestOptions().transform(RoundedCorners(4))
    var itemClickListener: ((segmentId: String) -> Unit)? = null
    /**
     * Read only when position 0 is bound and reset when its fade ends, so a later rebind of the
     * first row does not flash it again.
     */
    var firstItemFlashing = false

    override fun convert(helper: BaseViewHolder?, item: SegmentInfo?) {
        // The base class hands in nullable arguments; a row with either one missing is left as it
        // was last bound.
        if (helper == null || item == null) return
        //闪动
        if (helper.adapterPosition == 0 && firstItemFlashing) {
            val llContent = helper.getView<LinearLayout>(R.id.llContent)
            // The row starts at 30% opacity and returns to full over 800 ms.
            llContent.alpha = 0.3f
            llContent.animate().alpha(1f).withEndAction {
                firstItemFlashing = false
            }.setDuration(800).start()
        }
        helper.setText(R.id.tvTitle, item.title)
        // distance
        val tvDis =  helper.getView<TextView>(R.id.tvDistance)
        tvDis.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(item.showDistance, unitTypeLength)
        val tv =  helper.getView<TextView>(R.id.tvDistanceUnit)
        // The unit label is requested with a value of 0.0; the number itself comes from the call
        // above.
        tv.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
        helper.getView<LinearLayout>(R.id.llAscent).visibility = View.GONE

        // Both badges are set on every bind because rows are recycled. Audit status 0 or 3 shows
        // the reviewing badge, 2 or 4 (not passed, banned) the not-passed badge; every other
        // status hides both.
        when(item.auditStatus){
            0, 3->{
                helper.getView<TextView>(R.id.segmentReviewing).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.segmentNoPass).visibility = View.GONE
            }
            2, 4->{
                helper.getView<TextView>(R.id.segmentNoPass).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.segmentReviewing).visibility = View.GONE
            }
            else->{
                helper.getView<TextView>(R.id.segmentReviewing).visibility = View.GONE
                helper.getView<TextView>(R.id.segmentNoPass).visibility = View.GONE
            }
        }
        val tvCompleteNum = helper.getView<TextView>(R.id.tvCompleteNum)
        // The label and the count are joined by a space, e.g. the completion_time string followed
        // by " 12".
        tvCompleteNum.text = "${mActivity.getString(R.string.completion_time)} ${item.segmentsFinishCount}"

        val thumb = item.thumbnailPath
        Glide.with(mContext).load(thumb).apply(options).into(helper.getView<ImageView>(R.id.ivRouteImg))
        helper.getView<LinearLayout>(R.id.llSlope).visibility = View.GONE
        // Only isCollect == 1 shows the collected icon; any other value shows the not-collected
        // icon.
        helper.getView<ImageView>(R.id.ivCollectStatus).setImageResource(
            if(item.isCollect==1) R.mipmap.icon_collected else R.mipmap.icon_not_collected
        )
        val llCollect = helper.getView<LinearLayout>(R.id.llCollect)
        llCollect.visibility = View.VISIBLE
        // The branch depends on the flag at click time: 0 collects and sends action code 1, while
        // any other value uncollects and sends code 4. The icon and item.isCollect change before
        // the listener is called, whatever the outcome of that call.
        llCollect.setOnClickListener {
            if(item.isCollect==0){
                helper.getView<ImageView>(R.id.ivCollectStatus).setImageResource(R.mipmap.icon_collected)
                item.isCollect = 1
                mListener?.onCollectSegment(SegmentMemberActionOperationRequestBean(1, item.id, item.segmentsNum), isCollectedPage)
            }else{
                helper.getView<ImageView>(R.id.ivCollectStatus).setImageResource(R.mipmap.icon_not_collected)
                item.isCollect = 0
                mListener?.onCollectSegment(SegmentMemberActionOperationRequestBean(4, item.id, item.segmentsNum), isCollectedPage)
            }
        }

        // Save the segment with the item view
        helper.itemView.tag = item
        // Only the id reaches itemClickListener; nothing happens if it is unset.
        helper.itemView.setOnClickListener {itemClickListener?.invoke(item.id)
        }
        // The long-press listener is only attached in the "mine" list, so other lists get no
        // popup.
        if(isMine){
            helper.itemView.setOnLongClickListener { view ->
                if(item.auditStatus==1){
                    android.widget.PopupMenu(
                        helper.itemView.context,
                        view,
                        Gravity.END,
                        0,
                        R.style.OverflowMenuStyle
                    ).apply {
                        menuInflater.inflate(R.menu.simple_remove, menu)
                        setOnMenuItemClickListener { menuItem->
                            when (menuItem?.itemId) {
                                R.id.delete ->{
                                    mListener?.onDeleteOrRemoveSegment(item.id, "remove")
                                }
                            }
                            // Every menu click is reported as handled, including ids other than
                            // delete.
                            true
                        }
                        show()
                    }
                }else{
                    android.widget.PopupMenu(
                        helper.itemView.context,
                        view,
                        Gravity.END,
                        0,
                        R.style.OverflowMenuStyle
                    ).apply {
                        menuInflater.inflate(R.menu.simple_delete, menu)
                        setOnMenuItemClickListener { menuItem->
                            when (menuItem?.itemId) {
                                R.id.delete ->{
                                    mListener?.onDeleteOrRemoveSegment(item.id, "delete")
                                }
                            }
                            true
                        }
                        show()
                    }

                }
                // Consuming the long press stops it from also triggering the row's click listener.
                true
            }
        }

    }
}
