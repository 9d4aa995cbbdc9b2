/*
 * Renders the heads of the data field selection screen, one item_data_field_selection_head row per
 * DataFieldSelectionHeadBean. Each row takes its label and background resource from the bean and
 * is drawn bold in the primary color when isSelected is set. Taps are reported to
 * OnItemClickListener by adapter position. Nothing here changes isSelected, so the caller must
 * update the beans and refresh the adapter for the highlight to move.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean

class DataFieldHeadAdapter(
    private val mValues: MutableList<DataFieldSelectionHeadBean>,
    private val mContext: Context,
    private val mListener: OnItemClickListener
) : RecyclerView.Adapter<DataFieldHeadAdapter.ViewHolder>() {

    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]

        holder.tvDataType.text = mContext.getString(item.headNameResId)
        // Both branches set color and typeface, so a recycled row never keeps the style of a
        // previously bound bean.
        if (item.isSelected) {
            holder.tvDataType.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            holder.tvDataType.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.tvDataType.setTextColor(mContext.resources.getColor(R.color.color_thrid_part_login))
            holder.tvDataType.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        holder.rlHead.setBackgroundResource(item.bgResId)

        with(holder.mView) {
            // The bean is stored as the view's tag, but the click handler passes only the position
            // captured at bind time.
            tag = item
            setOnClickListener {
                mListener.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_data_field_selection_head, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val rlHead: RelativeLayout = mView.findViewById(R.id.rl_head_content)
        val tvDataType: TextView = mView.findViewById(R.id.tv_data_type)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
