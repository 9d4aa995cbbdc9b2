/*
 * Lists saved page plans, marking the selected one with a visible check icon and a selected
 * container. Taps go to the listener that is set afterwards through setOnItemOperateListener;
 * until it is set, clicks do nothing. Every plan except the one at position 0 opens a delete popup
 * on long press.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo

class MyPagePlanListAdapter(private val mData: List<PagePlanInfo>,
                            val mContext: Context) :RecyclerView.Adapter<MyPagePlanListAdapter.ViewHolder>() {

    /**
     * Optional, so item clicks and deletes are dropped until a listener is set.
     */
    private var listener : OnItemOperateListener? = null
    override fun getItemCount()= mData.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mData[position]
        // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or not the
        // row is selected.
        holder.ivSelected.visibility = if(info.isSelected) View.VISIBLE else View.INVISIBLE
        holder.llContainer.isSelected = info.isSelected
        holder.tvName.text = info.name
        val mView = holder.mView
        // The bean is stored on the row view as its tag.
        mView.tag = info
        mView.setOnClickListener {
            listener?.onItemClick(position)
        }
        // The first plan cannot be deleted
        if (position > 0) {
            mView.setOnLongClickListener { v ->
                val popupMenu = PopupMenu(mView.context, v)
                popupMenu.menuInflater.inflate(R.menu.simple_delete, popupMenu.menu)
                // The popup comes from R.menu.simple_delete, and any item chosen in it counts as a
                // delete of this row.
                popupMenu.setOnMenuItemClickListener {item ->
                    listener?.onDelete(position)
                    true
                }
                popupMenu.show()
                true
            }
        } else {
            // Clearing the handler matters because holders are recycled: without it, row 0 could
            // keep a delete popup from an earlier binding at a higher position.
            mView.setOnLongClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_page_plan,parent,false)
        return ViewHolder(view)
    }

    inner class ViewHolder(val mView :View) : RecyclerView.ViewHolder(mView){
        val llContainer: LinearLayout = mView.findViewById<LinearLayout>(R.id.llContainer)
        val ivSelected: ImageView = mView.findViewById<ImageView>(R.id.ivSelected)
        val tvName: TextView = mView.findViewById<TextView>(R.id.tvPlanName)
    }

    fun setOnItemOperateListener(listener : OnItemOperateListener){
        this.listener = listener
    }
    /**
     * Positions passed to the listener index into the list given to the constructor.
     */
    interface OnItemOperateListener{
        fun onDelete(position: Int)
        fun onItemClick(position: Int)
    }
}
