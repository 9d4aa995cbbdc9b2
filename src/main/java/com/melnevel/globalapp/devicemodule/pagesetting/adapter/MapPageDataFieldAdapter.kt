/*
 * Shows a page's data fields and an optional map slot as RecyclerView rows, each bean's itemType
 * choosing both the layout and the background drawable. onCreateViewHolder inflates the map layout
 * for type 15 and the data layout for every other type, and also records the parent's size.
 * onBindViewHolder later splits that recorded height into fifths, so a holder must be created
 * before any row is bound. Taps on a row and on its delete icon go to the OnMapDataSettingListener
 * with the bound position.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnMapDataSettingListener

class MapPageDataFieldAdapter(private val mContext: Context,
                              private val mDataList: List<CommonDataFieldBean>,
                              private val mListener: OnMapDataSettingListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder; still null if binding ran before any
     * holder was created.
     */
    private var parentWidth: Int? = null
    private var parentHeight: Int? = null

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mDataList[position]
        // Data rows get a position-specific background, their label and value, fixed text sizes,
        // and click handlers.
        if (holder is PageDataViewHolder) {
            // Background depends on where the data item sits in the page layout
            val dataItemResId: Int =
                when (bean.itemType) {
                    5 -> {
                        R.drawable.bg_page_data_single_bottom
                    }
                    2 -> {
                        R.drawable.bg_page_data_single_head
                    }
                    6 -> {
                        R.drawable.bg_page_data_grid_head_left
                    }
                    7 -> {
                        R.drawable.bg_page_data_grid_head_right
                    }
                    10 -> {
                        R.drawable.bg_page_data_grid_bottom_left
                    }
                    11 -> {
                        R.drawable.bg_page_data_grid_bottom_right
                    }
                    else -> {
                        R.drawable.bg_page_data_single_all
                    }
                }
            holder.mContainer.setBackgroundResource(dataItemResId)
            // A null dataFieldResId throws here.
            holder.mTextViewDataFieldName.text = mContext.resources.getString(bean.dataFieldResId!!)
            holder.mTextViewDataValue.text = bean.dataValue
            // Both array checks set the same sizes; a type found in neither array keeps the size
            // from the layout.
            if(PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY.contains(bean.itemType)){
                holder.mTextViewDataFieldName.textSize = 11f
                holder.mTextViewDataValue.textSize = 22f
            }else if(PageSettingActivity.ITEM_TYPE_GRID_ARRAY.contains(bean.itemType)){
                holder.mTextViewDataFieldName.textSize = 11f
                holder.mTextViewDataValue.textSize = 22f
            }

            // The asset is read again on every bind.
            val typeFace = Typeface.createFromAsset(mContext.assets, "impact.ttf")
            holder.mTextViewDataValue.setTypeface(typeFace)
            // The delete icon is disabled while the list has two items or fewer, so a page always
            // keeps at least two entries.
            holder.mImageViewDelete.isEnabled = mDataList.size > 2
            // The position is captured when the row is bound, so the listener gets the index from
            // that bind.
            holder.mImageViewDelete.setOnClickListener { mListener.onDataFieldItemDelete(position) }

            holder.mContainer.setOnClickListener {
                mListener.onDataItemClick(position)
            }
        } else if (holder is MapViewHolder) {
            // A map row at index 0 gets the head background; at any other index it gets the bottom
            // one.
            val dataItemResId = if (position == 0) {
                R.drawable.bg_page_data_single_head
            } else {
                R.drawable.bg_page_data_single_bottom
            }
            holder.mContainer.setBackgroundResource(dataItemResId)
        }

        // The map item (type 15) takes four fifths of the parent height, every other item one fifth
        if (getItemViewType(position) == 15) {
            holder.itemView.layoutParams.height = 1.times(parentHeight!! /5) * 4
        } else {
            holder.itemView.layoutParams.height = 1.times(parentHeight!! /5) * 1
        }

    }

    override fun getItemViewType(position: Int): Int {
        val bean = mDataList[position]
        // itemType must be non-null; it is both the view type and the key for the map-or-data
        // choice.
        return bean.itemType!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            if (viewType == 15) R.layout.item_page_map
            else R.layout.item_page_data, parent, false
        )
        parentHeight = parent.height
        parentWidth = parent.width
        val holder: RecyclerView.ViewHolder = if (viewType == 15) {
            MapViewHolder(view)
        } else {
            PageDataViewHolder(view)
        }
        return holder
    }

    inner class PageDataViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout = mView.findViewById(R.id.rl_item_container)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_delete)
    }

    inner class MapViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout = mView.findViewById(R.id.rl_map_container)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag1)

    }

}
