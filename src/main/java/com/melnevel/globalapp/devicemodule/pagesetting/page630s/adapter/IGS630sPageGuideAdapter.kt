/*
 * Shows one dot per page and highlights the selected one. Tapping a dot reports a 1-based page
 * number to the optional listener, then moves the highlight through refresh.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.OnIGS630sPageSettingModuleListener

class IGS630sPageGuideAdapter(
    private val pageSize: Int,
    currentPosition: Int,
    private val mListener: OnIGS630sPageSettingModuleListener? = null
) :
    RecyclerView.Adapter<IGS630sPageGuideAdapter.ViewHolder>() {
    /**
     * 0-based index of the highlighted dot. It starts at currentPosition and only refresh changes
     * it.
     */
    private var selectPosition = currentPosition

    override fun getItemCount(): Int {
        return pageSize
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mDot.isSelected = position == selectPosition
        holder.mContainer.setOnClickListener {
            LogUtils.d("IGS630sPageGuideAdapter position=${position + 1}")
            // Tapping the third dot (position 2) sends onChangePage(3) but stores 2. Without a
            // listener, only the highlight moves.
            mListener?.onChangePage(position + 1)
            refresh(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_guide_dot,
                parent, false
            )
        )
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: LinearLayout = mView.findViewById(R.id.ll_dot)
        val mDot: View = mView.findViewById(R.id.dot)
    }

    fun refresh(position: Int) {
        selectPosition = position
        // Rebinds every dot so that the old dot clears and the new one shows as selected.
        notifyDataSetChanged()
    }

}
