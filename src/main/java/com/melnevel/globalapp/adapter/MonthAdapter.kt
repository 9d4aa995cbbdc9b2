/*
 * Binds a list of day cells to item_calendar_day views. refresh swaps the list together with the
 * year and month that clicks report, then redraws. A click on a cell of the shown month calls the
 * listener with that year, that month and the cell's day; other cells get no listener.
 */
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
 * Day cells of one month (with the leading and trailing days of the neighbouring months). A cell
 * shows its day number and, for the shown month, the number of activities of that day; only
 * those cells are clickable.
 */
class MonthAdapter(
    private val mContext: Context,
    private var mData: List<DateBean>,
    private var year: Int,
    private var month: Int
) : RecyclerView.Adapter<MonthAdapter.ViewHolder>() {

    /**
     * Set by the screen; while it is absent, clicks on current-month cells do nothing.
     */
    private var listener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (year: Int, month: Int, day: Int) -> Unit) {
        this.listener = listener
    }

    fun refresh(list: List<DateBean>, year: Int, month: Int) {
        mData = list
        this.year = year
        this.month = month
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_calendar_day, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dateBean = mData[position]
        holder.tvDay.text = dateBean.dayTime.toString()
        holder.tvDay.isEnabled = dateBean.isCurrentMonth
        holder.tvDay.isSelected = dateBean.isSelected
        // INVISIBLE keeps the space, so day numbers stay aligned whether or not a count shows; a
        // count of 0 stays hidden.
        holder.tvNum.visibility =
            if (dateBean.isCurrentMonth && dateBean.num > 0) View.VISIBLE else View.INVISIBLE
        holder.tvNum.text = dateBean.num.toString()
        if (dateBean.isCurrentMonth) {
            holder.itemView.setOnClickListener {
                // year and month are read when the cell is tapped, so after refresh a click
                // reports the new month.
                listener?.invoke(year, month, dateBean.dayTime)
            }
        } else {
            // Holders are reused, so the listener and clickability are cleared here; otherwise a
            // cell that last showed the current month would keep its old click.
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        }
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val tvDay: TextView = mView.findViewById(R.id.tv_day)
        val tvNum: TextView = mView.findViewById(R.id.tv_num)
    }
}
