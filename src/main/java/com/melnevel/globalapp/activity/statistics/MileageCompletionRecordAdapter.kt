/*
 * Shows a fixed list of text pairs in a RecyclerView, one item_mileage_completion_record row per
 * pair, with the first string in the name view and the second in the value view. The list is
 * passed in at construction and is never replaced here, so showing a new list takes a new adapter.
 */
package com.melnevel.globalapp.activity.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.UnitType

/**
 * The mileage milestones of the period: what the milestone is and when it was reached.
 */
class MileageCompletionRecordAdapter(
    private val dataList: List<Pair<String, String>>,
    private val mContext: Context,
    private val unitTypeLength: UnitType
) : RecyclerView.Adapter<MileageCompletionRecordAdapter.ViewHolder>() {

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mileage_completion_record, parent, false))

    /**
     * Both texts are set on every bind, so a recycled row never keeps the strings of the pair it
     * showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvRecordName.text = dataList[position].first
        holder.tvRecordValue.text = dataList[position].second
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvRecordName: TextView = view.findViewById(R.id.tvRecordName)
        val tvRecordValue: TextView = view.findViewById(R.id.tvRecordValue)
    }
}
