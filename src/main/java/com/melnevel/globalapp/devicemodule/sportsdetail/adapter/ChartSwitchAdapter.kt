/*
 * Binds each ChartTypeInfo to a row inflated from item_chart_title and shows its name in a
 * TextView. Selected entries are marked selected and drawn at 20sp, the others at 12sp. A tap is
 * passed, with the position from that bind, to the single listener set through
 * setOnItemClickListener. The adapter never changes isSelected itself, so the caller must update
 * the data and refresh the list to move the highlight.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartTypeInfo

@Deprecated("可以删掉了")
class ChartSwitchAdapter(
    private val mData: List<ChartTypeInfo>,
    val mContext: Context
) :
    RecyclerView.Adapter<ChartSwitchAdapter.ViewHolder>() {
    /**
     * Null until setOnItemClickListener is called, so taps made before then are dropped.
     */
    private var listener: OnItemClickListener? = null
    override fun getItemCount(): Int {
        return mData.size
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val tvType: TextView

        init {
            tvType = mView.findViewById(R.id.tv_type)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mData[position]
        val tvType = holder.tvType
        tvType.text = info.name
        tvType.isSelected = info.isSelected
        // The size is set on every bind because holders are recycled; otherwise a reused row could
        // keep the 20sp size from an entry that was selected earlier.
        tvType.textSize = (if (info.isSelected) 20 else 12).toFloat()
        tvType.setOnClickListener {
            if (listener != null) {
                listener!!.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_chart_title, parent, false)
        return ViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

}
