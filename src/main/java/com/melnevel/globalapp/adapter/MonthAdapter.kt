package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.DateBean

/**
 * A month's days as a calendar grid: each day of the month shows its number and how many rides
 * it had; days of the neighbouring months are shown blank and cannot be tapped.
 */
class MonthAdapter(
    private val mContext: Context,
    private var dateList: List<DateBean>,
    private var year: Int,
    private var month: Int
) : RecyclerView.Adapter<MonthAdapter.ViewHolder>() {

    private var onItemClickListener: ((Int, Int, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (year: Int, month: Int, day: Int) -> Unit) {
        onItemClickListener = listener
    }

    fun refresh(dateList: List<DateBean>, year: Int, month: Int) {
        this.dateList = dateList
        this.year = year
        this.month = month
        notifyDataSetChanged()
    }

    override fun getItemCount() = dateList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_calendar_day, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dateBean = dateList[position]
        if (!dateBean.isCurrentMonth) {
            holder.tvDay.text = ""
            holder.tvNum.text = ""
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.tvDay.text = dateBean.dayTime.toString()
        holder.tvDay.isSelected = dateBean.isSelected
        holder.tvNum.text = if (dateBean.num > 0) dateBean.num.toString() else ""
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(year, month, dateBean.dayTime) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDay: TextView = view.findViewById(R.id.tvDay)
        val tvNum: TextView = view.findViewById(R.id.tvNum)
    }
}
