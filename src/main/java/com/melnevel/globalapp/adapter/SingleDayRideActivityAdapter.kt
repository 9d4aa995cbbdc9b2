/*
 * Shows one day's rides as list rows, each with start time, map or indoor icon, distance,
 * duration, ascent, calories and a five-icon score. Each row reads one RideActivityInfo, whose
 * isDeleteStatus puts the row into a selection mode. In that mode a tap flips the row's check
 * state and writes it back into the model, then reports the position to the listener set through
 * setOnItemSelectedListener. Outside that mode a tap opens the detail screen for the ride.
 */
package com.melnevel.globalapp.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityInfo
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

class SingleDayRideActivityAdapter(private val mData: List<RideActivityInfo>,val context: Activity,
                                   val unitTypeLength: UnitType,
                                   val unitTypeHeight: UnitType
) :
    RecyclerView.Adapter<SingleDayRideActivityAdapter.MyViewHolder>() {

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    private var mListener: OnItemSelectedListener? = null
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyViewHolder,  position: Int) {
        // Read at bind time and captured by the click handler below, so a change to selection mode
        // only takes effect once the row is bound again.
        val isDeleteStatus=mData[position].isDeleteStatus
        val info = mData[position]

        // The stored start time is reparsed from a full date-time pattern, and only the clock part
        // is shown.
        holder.view.findViewById<TextView>(R.id.tv_start_time).text =
            ValueHelper.convertTime(
                info.data.startTime,
                "yyyy-MM-dd HH:mm:ss",
                "HH:mm:ss"
            )
        // Type 0 loads the stored thumbnail image; any other type gets the fixed indoor-cycling
        // icon.
        if (info.data.exerciseType == 0) {
            holder.view.findViewById<ImageView>(R.id.iv_ride_map)
                .load(info.data.thumbnail)
        }else{
            holder.view.findViewById<ImageView>(R.id.iv_ride_map).setImageResource(
                R.mipmap.icon_indoor_cycling
            )
        }

        holder.view.findViewById<TextView>(R.id.tv_distance).text =
            ValueUnitConverter.getDistanceKmWithUnit(info.data.rideDistance,unitTypeLength)
        // A status of 0 shows the error mark; any other status hides it.
        holder.view.findViewById<ImageView>(R.id.iv_error_mark).visibility =
            if (info.data.status == 0) View.VISIBLE else View.GONE

        holder.view.findViewById<TextView>(R.id.tv_record_time).text =
            DigitalDisplayUtil.secondToTime(
                info.data.recordTime
            )
        holder.view.findViewById<TextView>(R.id.tv_ascent).text =
            ValueUnitConverter.getAltitudeIntegerWithUnit(info.data.totalAscent,unitTypeHeight)
        holder.view.findViewById<TextView>(R.id.tv_calories).text =
            info.data.calorie.toString() + "kcal"

        val imageList = arrayListOf<ImageView>()
        imageList.add(holder.view.findViewById(R.id.iv_score1))
        imageList.add(holder.view.findViewById(R.id.iv_score2))
        imageList.add(holder.view.findViewById(R.id.iv_score3))
        imageList.add(holder.view.findViewById(R.id.iv_score4))
        imageList.add(holder.view.findViewById(R.id.iv_score5))
        // Each icon gets the score minus 2 times its index, so the icons fill in steps of 2. For a
        // fraction of 7.0 the values are 7, 5, 3, 1, -1, which show full, full, full, half, empty.
        // A score of 10 or more fills all five.
        val scoreList = arrayOfNulls<Double>(imageList.size)
        for (i in scoreList.indices) {
            scoreList[i] = info.data.fraction - i * 2
        }
        var imageIndex = 0
        for (i in scoreList.indices) {
            // Above 1.5 shows a full icon, above 0.5 shows a half icon, and anything else shows an
            // empty icon.
            imageList[imageIndex].setImageResource(if (scoreList[i]!! > 1.5) R.mipmap.icon_score_100 else if (scoreList[i]!! > 0.5) R.mipmap.icon_score_50 else R.mipmap.icon_score_0)
            ++imageIndex
        }

        // Both branches set the margin and the column weight, because a recycled row may still
        // carry the other mode's layout. A weight of 1 gives the zero-width status column a share
        // of the row, and a weight of 0 collapses it.
        if(isDeleteStatus){
            val params=holder.view.findViewById<TextView>(R.id.tv_start_time).layoutParams as LinearLayout.LayoutParams
            params.leftMargin = -60
            holder.view.findViewById<TextView>(R.id.tv_start_time).layoutParams=params
            holder.view.findViewById<LinearLayout>(R.id.ll_status).layoutParams=LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            // Restores the check mark from the model, since the view may come from another row.
            holder.view.findViewById<ImageView>(R.id.iv_status).isSelected=info.isSelected

        }else{
            val params=holder.view.findViewById<TextView>(R.id.tv_start_time).layoutParams as LinearLayout.LayoutParams
            params.leftMargin = 0
            holder.view.findViewById<TextView>(R.id.tv_start_time).layoutParams=params
            holder.view.findViewById<LinearLayout>(R.id.ll_status).layoutParams=LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0f)
        }


        holder.view.setOnClickListener {
            if(isDeleteStatus){
                val imageSelected =
                    holder.view.findViewById<ImageView>(R.id.iv_status)
                imageSelected.isSelected = !imageSelected.isSelected
                // The toggle is stored in the model so a later rebind shows the same state. The
                // listener gets the position captured when the row was bound.
                info.isSelected = imageSelected.isSelected
                mListener?.onItemSelected(position)
            }else{
                SportsDetailActivity.jump(context,info.data.rideId,3)
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_activity_by_day, parent, false)
        )
    }

    fun setOnItemSelectedListener(listener:OnItemSelectedListener){
        mListener=listener
    }

   public interface OnItemSelectedListener{
        fun onItemSelected(position: Int)
    }
}
