/*
 * Lists personal-best records in a RecyclerView. setNewData replaces the whole list and redraws
 * it. Each row shows the record's keyValue and keyTime. A tap is passed to the listener from
 * setItemClickLister together with the row's position, which the caller can use to index dataList.
 */
package com.melnevel.globalapp.activity.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.PersonalBestListBean
import com.melnevel.globalapp.util.UnitType

/**
 * The user's personal bests: what was reached (keyValue) and when (keyTime); a tap opens its ride.
 */
class PersonalBestAdapter(
    private val mContext: Context,
    private val unitTypeLength: UnitType,
    private val unitTypeHeight: UnitType
) : RecyclerView.Adapter<PersonalBestAdapter.ViewHolder>() {
    /**
     * Public and mutable so a click handler can read the item at the reported position; only
     * setNewData refills it.
     */
    val dataList = mutableListOf<PersonalBestListBean>()
    private var itemClickListener: ((View, Int) -> Unit)? = null

    fun setNewData(list: List<PersonalBestListBean?>) {
        dataList.clear()
        // Null entries are dropped, so positions count only the non-null records: [a, null, b]
        // gives two rows, with b at position 1.
        dataList.addAll(list.filterNotNull())
        notifyDataSetChanged()
    }

    fun setItemClickLister(listener: (View, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_personal_best, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.tvKeyValue.text = item.keyValue ?: ""
        holder.tvKeyTime.text = item.keyTime ?: ""
        // The position is captured at bind time. The lambda reads itemClickListener only when
        // tapped, so a listener set after binding is still called.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(it, position) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvKeyValue: TextView = view.findViewById(R.id.tvKeyValue)
        val tvKeyTime: TextView = view.findViewById(R.id.tvKeyTime)
    }
}
