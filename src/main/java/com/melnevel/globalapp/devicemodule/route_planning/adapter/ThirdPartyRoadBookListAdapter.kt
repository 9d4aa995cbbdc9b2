/*
 * Shows a list of third-party routes as selectable rows and reports row taps to a listener that
 * the host registers with setOnItemSelectListener. onBindViewHolder draws each
 * ThirdPartyRouteInfo: the checkbox icon comes from its selectStatus, distance uses the length
 * unit, and ascent and descent use the height unit. Ascent and descent blocks are hidden when
 * their values are null. Rows whose status is Synced are disabled, so they cannot be toggled.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SelectStatus
import com.melnevel.globalapp.core.ThirdPartyRouteInfo
import com.melnevel.globalapp.util.UnitType

/**
 * The adapter reads mDataList by position, so the host must call the notify methods after changing
 * the list or a route's status.
 */
class ThirdPartyRoadBookListAdapter(private val mDataList: MutableList<ThirdPartyRouteInfo>, val unitTypeLength: UnitType, val unitTypeHeight: UnitType)
    : RecyclerView.Adapter<ThirdPartyRoadBookListAdapter.ViewHolder>() {

    interface OnItemSelectListener {
        fun onItemSelect(roadId: Long, currentStatus: SelectStatus)
    }

    /**
     * Stays null until setOnItemSelectListener is called; taps are then ignored.
     */
    private var listener: OnItemSelectListener? = null

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mDataList[position]
        LogUtils.e("Item = " + info)

        // Synced shows a disabled check, Selected shows a checked box, and any other status shows
        // an unchecked box.
        holder.ivSelectStatus.setImageResource(when (info.selectStatus) {
            SelectStatus.Synced -> R.mipmap.icon_check_disable
            SelectStatus.Selected -> R.mipmap.icon_checked_new
            else -> R.mipmap.icon_uncheck_new
        })
        // A null title leaves the view's current text unchanged.
        info.title?.run {
            holder.tvTitle.text = this
        }
        holder.tvDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(info.distance, unitTypeLength)
        // Passes 0.0 as the value; only the returned unit label is shown.
        holder.tvDistanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
        // Both branches set visibility because recycled holders keep the state of the row they
        // last showed.
        if (info.totalAscent == null) {
            holder.llAscent.visibility = View.GONE
        } else {
            holder.llAscent.visibility = View.VISIBLE
            holder.tvAscent.text = ValueUnitConverter.getAltitudeInteger(info.totalAscent!!.toDouble(), unitTypeHeight).toString()
            holder.tvAscentUnit.text = ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight)
        }
        if (info.totalDecline == null) {
            holder.llDescent.visibility = View.GONE
        } else {
            holder.llDescent.visibility = View.VISIBLE
            holder.tvDescent.text = ValueUnitConverter.getAltitudeInteger(info.totalDecline!!.toDouble(), unitTypeHeight).toString()
            holder.tvDescentUnit.text = ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight)
        }
        // A disabled view does not fire its click listener, so Synced rows never reach
        // onItemSelect.
        holder.llSelect.isEnabled = info.selectStatus != SelectStatus.Synced

        holder.llSelect.setOnClickListener {
            // selectStatus is read when the row is tapped, not when it was bound; the listener
            // decides the new state.
            listener?.onItemSelect(info.roadId, info.selectStatus)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_third_party_road_book, parent, false))
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val llSelect: LinearLayout = mView.findViewById(R.id.llSelect)
        val ivSelectStatus: ImageView = mView.findViewById(R.id.ivSelectStatus)
        val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        val tvDistance: TextView = mView.findViewById(R.id.tvDistance)
        val tvDistanceUnit: TextView = mView.findViewById(R.id.tvDistanceUnit)
        val llAscent: LinearLayout = mView.findViewById(R.id.llAscent)
        val tvAscent: TextView = mView.findViewById(R.id.tvAscent)
        val tvAscentUnit: TextView = mView.findViewById(R.id.tvAscentUnit)
        val llDescent: LinearLayout = mView.findViewById(R.id.llDescent)
        val tvDescent: TextView = mView.findViewById(R.id.tvDescent)
        val tvDescentUnit: TextView = mView.findViewById(R.id.tvDescentUnit)
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

}
