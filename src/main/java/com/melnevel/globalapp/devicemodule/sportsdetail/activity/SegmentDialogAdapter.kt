/*
 * Shows a list of segment rows, each with a title, distance, ride time, optional average speed and
 * power, and a state icon. Distance and speed are formatted with the length unit type given at
 * construction. setNewData replaces the rows in dataList in place and then refreshes the whole
 * list. Tapping a row passes the item shown in that row to onItemClickListener.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.SegmentDialogBeanItem
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

import java.util.Locale

/**
 * dataList is kept by reference and changed in place by setNewData, so a list passed in here
 * changes along with the adapter.
 */
class SegmentDialogAdapter(
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType,
    val rideId: Int,
    val dataList: MutableList<SegmentDialogBeanItem>
) : RecyclerView.Adapter<SegmentDialogAdapter.ViewHolder>() {
    /**
     * This is read when a row is tapped, not when it is bound, so it can be set after rows are
     * shown; when it is null, taps do nothing.
     */
    var onItemClickListener: ((SegmentDialogBeanItem) -> Unit)? = null
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = dataList[position]
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(value)
        }
        // The title is cleared first because holders are reused; without this, a row with a null
        // title would keep the previous row's text.
        holder.tvTitle.text = ""
        value.title?.let {
            holder.tvTitle.text = it
        }
        if (value.status != 0) {
            holder.ivState.visibility = View.VISIBLE
        } else {
            holder.ivState.visibility = View.GONE
        }

        holder.tvDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
            value.showDistance,
            unitTypeLength
        )
        holder.tvDistanceUnit.text = ValueUnitConverter.getUnitDistanceKm(
            0.0, unitTypeLength
        )
        val format = DigitalDisplayUtil.secondToTime(
            value.rideTotalTime
        )

        // Drop a leading zero hour part from the time text
        holder.tvTime.text = if (format.startsWith("00:")) {
            // For example, "00:12:34" becomes "12:34", while a time whose hour part is not 00 is
            // shown unchanged.
            format.replaceFirst("00:", "")
        } else {
            format
        }
        val rideAvgSpeed = value.rideAvgSpeed
        if (rideAvgSpeed == null) {
            // INVISIBLE keeps the block's space, unlike GONE, so a row without a speed doesn't
            // shift its other views.
            holder.llSpeed.visibility = View.INVISIBLE
        } else {
            holder.llSpeed.visibility = View.VISIBLE
            // m/s to km/h
            holder.tvSpeed.text = String.format(
                Locale.ENGLISH,
                "%.1f",
                ValueUnitConverter.getHorizontalSpeed(
                    rideAvgSpeed * 3.6f.toDouble(),
                    unitTypeLength
                )
            )
            holder.tvSpeedUnit.text = ValueUnitConverter.getUnitHorizontalSpeed(
                rideAvgSpeed * 3.6f.toDouble(),
                unitTypeLength
            )
        }
        val rideAvgPower = value.rideAvgPower
        if (rideAvgPower == null) {
            holder.llAvgPower.visibility = View.INVISIBLE
        } else {
            holder.llAvgPower.visibility = View.VISIBLE
            holder.tvAvgPower.text = "$rideAvgPower"
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_ride_dialog_segment, parent, false).run {
            ViewHolder(this)
        }
    }

    /**
     * Views are looked up once, when the row is inflated, and reused for every bind of that
     * holder.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        val tvDistance: TextView = mView.findViewById(R.id.tvDistance)
        val tvDistanceUnit:TextView=mView.findViewById(R.id.tvDistanceUnit)
        val tvTime: TextView = mView.findViewById(R.id.tvTime)
        val llSpeed: LinearLayout = mView.findViewById(R.id.llSpeed)
        val tvSpeed: TextView = mView.findViewById(R.id.tvSpeed)
        val tvSpeedUnit: TextView = mView.findViewById(R.id.tvSpeedUnit)
        val llAvgPower: LinearLayout = mView.findViewById(R.id.llAvgPower)
        val tvAvgPower: TextView = mView.findViewById(R.id.tvAvgPower)
        val ivState: ImageView = mView.findViewById(R.id.ivState)
    }

    /**
     * The whole list is replaced and redrawn at once, without comparing old and new rows.
     */
    fun setNewData(newData: List<SegmentDialogBeanItem>) {
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }


}
