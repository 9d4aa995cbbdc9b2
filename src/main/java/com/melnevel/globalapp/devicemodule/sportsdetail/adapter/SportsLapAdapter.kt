/*
 * Shows one row per ActivityLapBean with its lap label, time, distance, and either pace or speed.
 * Whether pace or speed is shown depends on isRunningOrWalkSport, which is set through
 * setIsRunningOrWalkSport after construction. Rows alternate between white and gray backgrounds,
 * and the final row is styled in the primary color as a total.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.ktx.getPace
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType

class SportsLapAdapter(
    private val mData: List<ActivityLapBean>,
    val mContext: Context,
    val unitTypeLength: UnitType
) : RecyclerView.Adapter<SportsLapAdapter.ViewHolder>() {

    /**
     * Defaults to false, so speed is shown until setIsRunningOrWalkSport(true) is called.
     */
    private var isRunningOrWalkSport = false

    /**
     * isTotal picks colorPrimary over black; every call also applies the DIN-Medium font.
     */
    private fun setTextStyle(tv: TextView, isTotal: Boolean) {
        tv.setTextColor(ContextCompat.getColor(mContext, if (isTotal) R.color.colorPrimary else R.color.black))
        tv.typeface = FontUtil.getTypeface(mContext, "DIN-Medium.otf")
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        holder.tvLapNum.text = bean.lap

        // Negative times show "--"; zero and above are formatted by secondToTime.
        holder.tvTime.text = if ((bean.times) >= 0) (DigitalDisplayUtil.secondToTime(bean.times)) else "--"
        holder.tvDst.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(bean.distance.toDouble(), unitTypeLength)
        holder.tvSpeed.text = if (isRunningOrWalkSport) {
            // A null avgPace shows "--".
            bean.avgPace?.getPace() ?: "--"
        } else {
            // The range is inclusive: 0.0 and 300.0 are formatted, while -1.0 or 300.5 show "--".
            if (bean.avgSpeed !in 0.0..300.0) {
                "--"
            } else {
                bean.avgSpeed.getSpeed()
            }
        }

        // Position 0 is white, 1 is new_gray, 2 is white again.
        if (position % 2 == 0) {
            holder.mView.setBackgroundResource(R.color.white)
        } else {
            holder.mView.setBackgroundResource(R.color.new_gray)
        }

        // Only the last position gets the total style; with 5 laps that is position 4.
        setTextStyle(holder.tvLapNum, position == mData.size - 1)
        setTextStyle(holder.tvTime, position == mData.size - 1)
        setTextStyle(holder.tvDst, position == mData.size - 1)
        setTextStyle(holder.tvSpeed, position == mData.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_lap_simplify, parent, false)
        return ViewHolder(view)
    }

    fun setIsRunningOrWalkSport(boolean: Boolean) {
        this.isRunningOrWalkSport = boolean
        // Only true triggers notifyDataSetChanged. A false value is stored, but rows already bound
        // keep showing pace until they are rebound.
        if (boolean) {
            this.notifyDataSetChanged()
        }
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvLapNum: TextView = mView.findViewById(R.id.tvLap)
        val tvTime: TextView = mView.findViewById(R.id.tvRecordTime)
        val tvDst: TextView = mView.findViewById(R.id.tvDst)
        val tvSpeed: TextView = mView.findViewById(R.id.tvAvgSpd)
    }
}
