/*
 * Shows DataFieldSelectionValueBean items in item_data_field_selection_value rows, each with the
 * field name and an icon for its selectStatus. The status sets the selected and enabled states of
 * the content layout and the name text. Tapping the content hands the bean itself to
 * OnItemClickListener. The adapter never changes selectStatus, so the listener's owner must update
 * the beans and rebind for the display to change.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean

class DataFieldValueAdapter(
    private val mValues: MutableList<DataFieldSelectionValueBean>,
    private val mContext: Context,
    private val mListener: OnItemClickListener
) : RecyclerView.Adapter<DataFieldValueAdapter.ViewHolder>() {

    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]

        holder.tvDataFieldName.text = item.dataFieldName

        // 0: unselected, 1: selected, 2: cannot be selected
        when (item.selectStatus){
            // Any selectStatus other than 0, 1 or 2 matches no branch, so the row keeps whatever
            // state and icon its recycled view last had.
            0 -> {
                holder.rlContent.isSelected = false
                holder.rlContent.isEnabled = true
                holder.tvDataFieldName.isSelected = false
                holder.ivSelectStatus.setImageResource(R.mipmap.icon_unselected_new)
            }
            1 -> {
                holder.rlContent.isSelected = true
                holder.rlContent.isEnabled = true
                holder.tvDataFieldName.isSelected = true
                holder.ivSelectStatus.setImageResource(R.mipmap.icon_selected_new)
            }
            2 -> {
                holder.rlContent.isSelected = false
                // A disabled container skips its click listener, so status 2 items never reach
                // onItemClick.
                holder.rlContent.isEnabled = false
                holder.tvDataFieldName.isSelected = false
                holder.ivSelectStatus.setImageResource(R.mipmap.icon_cannot_be_selected_new)
            }
        }

        holder.rlContent.setOnClickListener {
            // The lambda captures the bean itself, so a tap reports the item bound here rather
            // than an index into mValues.
            mListener.onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_data_field_selection_value, parent, false)


        return ViewHolder(view)
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val cvContent: CardView = mView.findViewById(R.id.cv_content)
        val rlContent: RelativeLayout  = mView.findViewById(R.id.rl_content)
        val tvDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val ivSelectStatus: ImageView = mView.findViewById(R.id.iv_select_status)
    }

    interface OnItemClickListener{
        fun onItemClick(dataFieldSelectionValueBean: DataFieldSelectionValueBean?)
    }
}
