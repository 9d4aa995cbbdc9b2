/*
 * Shows a row of month labels. Each label's text and selected state come from its MonthInfo, and a
 * tap reports the adapter position through the public onItemClickListener property. Highlighting
 * relies on the TextView's selected state.
 */
package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.MonthInfo

class MonthSwitchAdapter(
    private val mData: List<MonthInfo>,
    val mContext: Context
) :
    RecyclerView.Adapter<MonthSwitchAdapter.ViewHolder>() {
    /**
     * A public property, so callers assign it directly. While it is null, taps are ignored.
     */
    var onItemClickListener: OnItemClick? = null
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val monthInfo = mData[position]
        holder.tvMonth.apply {
            text = monthInfo.text
            // Set on every bind so a recycled label loses the previous month's selection; the
            // layout's state drawables draw the highlight.
            isSelected = monthInfo.isSelected
            setOnClickListener {
                onItemClickListener?.onItemClick(position)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_month, parent, false)
        )
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val tvMonth: TextView = mView.findViewById(R.id.tv_month)
    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }
}
