/*
 * Draws one indicator dot per page and marks the dot at the selected position as selected. Tapping
 * a dot first tells the optional listener to change page, then moves the selection to that dot.
 * Outside code can call refresh to keep the dots in step with the current page.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.activity.OnPageSettingModuleListener

/**
 * 页面指引适配器
 */
class PageGuideAdapter(
    private val pageSize: Int,
    currentPosition: Int,
    private val mListener: OnPageSettingModuleListener? = null
) : RecyclerView.Adapter<PageGuideAdapter.ViewHolder>() {
    private var selectPosition: Int = currentPosition

    override fun getItemCount(): Int {
        return pageSize
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mDot.isSelected = position == selectPosition
        holder.mContainer.setOnClickListener {
            mListener?.onChangePage(position)
            refresh(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_guide_dot, parent, false)
        return ViewHolder(view)
    }

    /**
     * 更改指针位置
     */
    fun refresh(position: Int) {
        selectPosition = position
        // Rebinds every dot, because both the old and the new selected dot change. A position
        // outside 0 until pageSize leaves no dot selected.
        notifyDataSetChanged()
    }


    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: LinearLayout = mView.findViewById(R.id.ll_dot)
        val mDot: View = mView.findViewById(R.id.dot)
    }
}
