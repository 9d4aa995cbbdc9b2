/*
 * Shows a strip of week days, each with the weekday label, the day number and a ride count.
 * Highlighting follows each WeekInfo's isSelected flag. A tap only reports the bound position to
 * the listener, so the caller must update the flags and rebind to move the highlight.
 */
package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.WeekInfo

class WeekInfoAdapter(
    private val mData: List<WeekInfo>,
    val context: Context
) :
    RecyclerView.Adapter<WeekInfoAdapter.MyViewHolder>() {

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvWeek = view.findViewById<TextView>(R.id.tv_week)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        val tvRidingNum = view.findViewById<TextView>(R.id.tv_riding_num)
    }

    private var mListener: OnClickListener? = null;
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val info = mData[position]

        holder.tvWeek.text = info.week
        // Only the text after the last '-' is kept and passed through toInt, which drops leading
        // zeros: a value ending in "-07" shows "7". A non-numeric suffix throws.
        holder.tvDay.text = info.day.substringAfterLast('-').toInt().toString()
        holder.tvRidingNum.text = info.rideNum.toString()
        // The container and all three labels get the same selected state, so their state-dependent
        // drawables and text colors switch together. The else branch is needed to clear rows that
        // are being reused.
        if (info.isSelected) {
            holder.view.findViewById<LinearLayout>(R.id.ll_weak).isSelected = true
            holder.tvWeek.isSelected = true
            holder.tvDay.isSelected = true
            holder.tvRidingNum.isSelected = true
        } else {
            holder.view.findViewById<LinearLayout>(R.id.ll_weak).isSelected = false
            holder.tvWeek.isSelected = false
            holder.tvDay.isSelected = false
            holder.tvRidingNum.isSelected = false
        }
        holder.view.setOnClickListener {
            mListener?.onClick(position);
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_week_info, parent, false)
        )
    }

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    public interface OnClickListener {
        fun onClick(position: Int)
    }
}
