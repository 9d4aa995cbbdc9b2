/*
 * Binds a list of SegmentInfo items into ride segment rows. It formats distance, elapsed time,
 * average speed and average power with ValueUnitConverter and DigitalDisplayUtil, using the length
 * unit given at construction. A null speed or power is hidden, but its block keeps its space in
 * the layout. Tapping a row reads the member name and image from the host activity's view model
 * and opens SegmentDetailActivity with the segment, ride and member ids. Because of that lookup,
 * rows can only be tapped inside a SportsDetailActivity.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.PageSourceManager
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

import java.util.Locale

/**
 * rideId and memberId are not shown in the row; they are only passed on to SegmentDetailActivity
 * when a row is tapped.
 */
class SportsDetailSegmentAdapter(
    private val mData: List<SegmentInfo>, val unitTypeLength: UnitType, val rideId: Int, val memberId: Int
) : RecyclerView.Adapter<SportsDetailSegmentAdapter.ViewHolder>() {

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mData[position]
        // The state icon is shown for a non-zero status and hidden otherwise.
        if (info.status != 0) {
            holder.ivState.visibility = View.VISIBLE
        } else {
            holder.ivState.visibility = View.GONE
        }
        // A null title leaves the text the recycled row already holds, because nothing clears the
        // view first.
        info.title?.let {
            holder.tvTitle.text = it
        }
        holder.tvDistance.text =
            ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(info.showDistance, unitTypeLength)
        // The returned text fills the unit label; the value passed is 0.0 rather than the segment
        // distance.
        holder.tvDistanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)

        // The time from secondToTime is passed to deleteString together with "00:".
        holder.tvTime.text = DigitalDisplayUtil.deleteString(
            DigitalDisplayUtil.secondToTime(info.rideTotalTime), "00:"
        )
        if (info.rideAvgSpeed == null) {
            // INVISIBLE rather than GONE keeps the speed block's space in the layout.
            holder.llSpeed.visibility = View.INVISIBLE
        } else {
            holder.llSpeed.visibility = View.VISIBLE
            // The average speed is multiplied by 3.6 before unit conversion, so 5.0 becomes 18.0.
            // The same product feeds both the number and the unit label. The number is printed
            // with one decimal in Locale.ENGLISH, so the separator is always a dot.
            holder.tvSpeed.text = String.format(
                Locale.ENGLISH, "%.1f",
                ValueUnitConverter.getHorizontalSpeed(
                    info.rideAvgSpeed!!.toDouble().times(3.6f), unitTypeLength
                )
            )
            holder.tvSpeedUnit.text = ValueUnitConverter.getUnitHorizontalSpeed(
                info.rideAvgSpeed!!.toDouble().times(3.6f), unitTypeLength
            )
        }


        if (info.rideAvgPower == null) {
            holder.llAvgPower.visibility = View.INVISIBLE
        } else {
            holder.llAvgPower.visibility = View.VISIBLE
            // Power is shown as its toString gives it, with no unit conversion.
            holder.tvAvgPower.text = info.rideAvgPower.toString()
        }
        if(info.isCollect == 1) {
            holder.ivCollect.visibility = View.VISIBLE
        } else {
            holder.ivCollect.visibility = View.INVISIBLE
        }

        // The bound SegmentInfo is kept as the row view's tag.
        holder.mView.tag = info

        PageSourceManager.recordPageSource("\u8fd0\u52a8\u8be6\u60c5\u9875")
        // The listener is replaced on every bind, so it always captures the SegmentInfo for the
        // current position.
        holder.mView.setOnClickListener {
            EventTracker.trackEvent(EventConstants.SPORTS_DETAILS_STAGE_CLICK)
            // The cast throws ClassCastException if the row's context is not a
            // SportsDetailActivity. initViewModel supplies the view model whose
            // rideActivitySummary gives the member name and image.
            val activity: SportsDetailActivity = holder.mView.context as SportsDetailActivity
            val viewModel: SportsDetailViewModel = activity.initViewModel()
            // If rideActivitySummary has no value yet, a null name and a null image are passed on.
            // A non-zero status is passed as true.
            SegmentDetailActivity.jump(
                holder.mView.context,
                info.id,
                rideId,
                memberId,
                viewModel.rideActivitySummary.value?.memberName,
                viewModel.rideActivitySummary.value?.memberImg,
                info.status != 0,
                info.index,
                info.segmentsMemberId
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_ride_segment, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each child view is looked up once when the holder is created, so binding only sets values.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        val tvDistance: TextView = mView.findViewById(R.id.tvDistance)
        val tvDistanceUnit: TextView = mView.findViewById(R.id.tvDistanceUnit)
        val tvTime: TextView = mView.findViewById(R.id.tvTime)
        val llSpeed: LinearLayout = mView.findViewById(R.id.llSpeed)
        val tvSpeed: TextView = mView.findViewById(R.id.tvSpeed)
        val tvSpeedUnit: TextView = mView.findViewById(R.id.tvSpeedUnit)
        val llAvgPower: LinearLayout = mView.findViewById(R.id.llAvgPower)
        val tvAvgPower: TextView = mView.findViewById(R.id.tvAvgPower)
        val tvAvgPowerUnit: TextView = mView.findViewById(R.id.tvAvgPowerUnit)
        val ivCollect: ImageView = mView.findViewById(R.id.ivCollect)
        val ivState: ImageView = mView.findViewById(R.id.ivState)
    }

}
