/*
 * Binds BSC100DataFieldBean entries into item_page_data_bsc100 rows sized from the RecyclerView
 * that hosts them. onCreateViewHolder records the parent's size. onBindViewHolder uses that height
 * to give the first row half of it and each later row a quarter, with larger text on the first
 * row. In edit status a row shows an edit icon and forwards taps to the listener by position.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100DataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnBCS100PageDataSettingListener
import com.melnevel.globalapp.util.FontUtil

class BSC100PageDataAdapter(
    private val mContext: Context,
    private val mDataList: MutableList<BSC100DataFieldBean>,
    private val mListener: OnBCS100PageDataSettingListener
) : RecyclerView.Adapter<BSC100PageDataAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder, so onBindViewHolder can read the height with !!, because a holder
     * is always created before it is bound.
     */
    private var parentWidth: Int? = null
    private var parentHeight: Int? = null

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataList[position]
        // A disabled container does not fire its click listener, so only rows in edit status reach
        // onPageDataItemClick.
        if (item.isEditStatus){
            holder.mContainer.isEnabled = true
            holder.mImageViewEdit.visibility = View.VISIBLE
        }else{
            holder.mContainer.isEnabled = false
            holder.mImageViewEdit.visibility = View.GONE
        }

        // A null resource id gives an empty name.
        holder.mTextViewDataFieldName.text =
            item.dataFieldResId?.let { mContext.resources.getString(it) } ?: ""
        // 0xFFFF marks a field without a value to show
        if (item.value != 0xFFFF) {
            holder.mTextViewDataValue.visibility = View.VISIBLE
            holder.mTextViewDataValue.text = item.dataValue
            holder.mTextViewDataValue.setTypeface(FontUtil.getNumberTypeface(mContext))
        } else {
            holder.mTextViewDataValue.visibility = View.GONE
        }

        if (position == 0){
            holder.mTextViewDataFieldName.textSize = 22f
            holder.mTextViewDataValue.textSize = 50f
        }else{
            holder.mTextViewDataFieldName.textSize = 12f
            holder.mTextViewDataValue.textSize = 30f
        }

        holder.mContainer.setOnClickListener {
            mListener.onPageDataItemClick(position)
        }
        // The first item takes half of the parent height, the others a quarter
        holder.itemView.layoutParams.height =
            if (position == 0) { parentHeight!!/4*2 }else{ parentHeight!!/4 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page_data_bsc100, parent, false)
        // Integer division applies here: a parent 1001 pixels high gives 1001/4*2 = 500 for the
        // first row and 250 for the others. Before layout the parent height is 0, which would make
        // every row 0 high.
        parentHeight = parent.height
        parentWidth = parent.width
        return ViewHolder(view)
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout = mView.findViewById(R.id.rl_item_container)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val mImageViewEdit: ImageView = mView.findViewById(R.id.ivEdit)
    }
}
