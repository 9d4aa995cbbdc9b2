/*
 * Lists equipment that an activity can be bound to, from a plain unpaged list. A row whose id is
 * "-1" stands for using no equipment. Other rows show the equipment name and its total mileage,
 * formatted by ValueUnitConverter in the given UnitType. Selection appears as a check icon and as
 * rlContent's selected state. Taps report the adapter position to the listener, and the caller
 * must update isSelected itself.
 */
package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.ActivityEquipmentInfo
import com.melnevel.globalapp.util.UnitType

class NoPagingEquipmentListAdapter(
    private val mData: List<ActivityEquipmentInfo>,
    val mContext: Context,
    private val unit: UnitType
) :
    RecyclerView.Adapter<NoPagingEquipmentListAdapter.ViewHolder>() {
    private var listener: OnItemClick? = null
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        // The "-1" id marks the no-equipment row. It gets fixed texts and a prohibited icon
        // instead of equipment data.
        if (bean.id == "-1") {
            holder.tvEquipmentName.text =
                mContext.getString(R.string.not_using_bicycle_running_shoes)
            holder.cvImage.setImageResource(R.mipmap.icon_prohibited_bike)
            holder.tvDesc.text = mContext.getString(R.string.the_record_does_not_count)
            // Cleared explicitly so a recycled holder does not keep a mileage from an equipment
            // row.
            holder.tvMileage.text = ""
        } else {
            holder.tvEquipmentName.text = bean.equipmentName
            // Placeholder icon, replaced below if the item has an imageUrl.
            holder.cvImage.setImageResource(R.mipmap.inactivated_bike)
            // The label gets a colon and the mileage goes in its own view.
            holder.tvDesc.text =
                mContext.getString(R.string.grand_total_mileage) + ":"
            holder.tvMileage.text =
                ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(
                    bean.equipmentMileage?.toDouble() ?: 0.0,
                    unit
                )
        }
        // Both icons are set on every bind so recycled rows reset.
        holder.ivCheckStatus.setImageResource(
            if (bean.isSelected) R.mipmap.icon_checked_circle
            else R.mipmap.icon_uncheck
        )
        // Runs for every row, including the "-1" row. A non-null imageUrl replaces the icon set
        // above through an asynchronous Coil load, while a null imageUrl leaves that icon in
        // place.
        bean.imageUrl?.let { holder.cvImage.load(it) }

        holder.rlContent.apply {
            // Drives the state drawables in the row layout so the background matches the check
            // icon.
            isSelected = bean.isSelected
            setOnClickListener {
                listener?.onItemClick(position)
            }
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_bind_to_equipment, parent, false)
        )
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rlContent: LinearLayout = mView.findViewById(R.id.rlContent)
        val cvImage: ImageFilterView = mView.findViewById(R.id.cvImage)
        val tvEquipmentName: TextView = mView.findViewById(R.id.tvEquipmentName)
        val tvDesc: TextView = mView.findViewById(R.id.tvDesc)
        /**
         * This field is bound to the view with id tvDistance.
         */
        val tvMileage: TextView = mView.findViewById(R.id.tvDistance)
        val ivCheckStatus: ImageView = mView.findViewById(R.id.ivCheckStatus)
    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClick) {
        this.listener = listener
    }
}
