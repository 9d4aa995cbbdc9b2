/*
 * Shows a page's data fields as a RecyclerView list in which items of type 14 use the elevation
 * layout and all other types use the data-field layout. onCreateViewHolder records the
 * RecyclerView's size, and onBindViewHolder later reads that height to size each row, so a bind
 * must follow at least one create. Row taps and delete taps go to the listener by position, and
 * the list itself is only read here.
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
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnElevationDataSettingListener

class ElevationPageDataFieldAdapter(
    private val mContext: Context,
    private val mDataList: List<CommonDataFieldBean>,
    private val mListener: OnElevationDataSettingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled in by onCreateViewHolder from the parent's current size; the !! reads in
     * onBindViewHolder depend on it being set first.
     */
    private var parentHeight: Int? = null
    private var parentWidth: Int? = null

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item type doubles as the view type, so a bean with a null itemType throws here.
        return mDataList[position].itemType!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataBean = mDataList[position]
        var currentBg = R.drawable.bg_page_data_single_head
        if (holder is PageDataViewHolder) {
            // Types 2 to 11 map to the head, middle and bottom backgrounds of single and grid
            // rows; any other type, such as 4, falls back to the fully rounded background.
            when (dataBean.itemType) {
                2 -> currentBg = R.drawable.bg_page_data_single_head
                3 -> currentBg = R.drawable.bg_page_data_single_mid
                5 -> currentBg = R.drawable.bg_page_data_single_bottom
                6 -> currentBg = R.drawable.bg_page_data_grid_head_left
                7 -> currentBg = R.drawable.bg_page_data_grid_head_right
                8 -> currentBg = R.drawable.bg_page_data_grid_mid_left
                9 -> currentBg = R.drawable.bg_page_data_grid_mid_right
                10 -> currentBg = R.drawable.bg_page_data_grid_bottom_left
                11 -> currentBg = R.drawable.bg_page_data_grid_bottom_right
                else -> currentBg = R.drawable.bg_page_data_single_all
            }
            holder.mContainer.setBackgroundResource(currentBg)
            holder.mTextViewDataFieldName.setText(mContext.resources.getString(dataBean.dataFieldResId!!))
            holder.mTextViewDataValue.setText(dataBean.dataValue)
            // Both arrays give the same sizes; a type in neither array keeps the sizes set in the
            // layout.
            if (PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY.contains(dataBean.itemType)) {
                holder.mTextViewDataFieldName.setTextSize(11f)
                holder.mTextViewDataValue.setTextSize(22f)
            } else if (PageSettingActivity.ITEM_TYPE_GRID_ARRAY.contains(dataBean.itemType)) {
                holder.mTextViewDataFieldName.setTextSize(11f)
                holder.mTextViewDataValue.setTextSize(22f)
            }
            // The font is loaded from assets again on every bind.
            var typeface = Typeface.createFromAsset(mContext.assets,"impact.ttf")
            holder.mTextViewDataValue.setTypeface(typeface)
            // The count includes an elevation item, so delete is disabled whenever the whole list
            // has two items or fewer.
            holder.mImageViewDelete.isEnabled = mDataList.size > 2
            holder.mImageViewDelete.setOnClickListener{
                // The listener gets the position passed to this bind, not a position looked up at
                // click time.
                mListener.onElevationPageDataFieldItemDelete(position)
            }
            holder.mContainer.setOnClickListener{
                mListener.onDataItemClick(position)
            }
        }else if(holder is ElevationViewHolder){
            // An elevation item at the top gets the head shape; anywhere else it gets the bottom
            // shape.
            currentBg = if (position==0) R.drawable.bg_page_data_single_head else R.drawable.bg_page_data_single_bottom
            holder.mContainer.setBackgroundResource(currentBg)
        }
        //设置item的高度
        var layoutParams = holder.itemView.layoutParams
        // Counts only the data fields, leaving out the elevation item, to decide how much height
        // the elevation row gets.
        var tempDataList = ArrayList<CommonDataFieldBean>()
        mDataList.forEach {
            if (it.itemType!= 14){
                tempDataList.add(it)
            }
        }
        // The division happens before the multiplication, so with a 1003px parent, 1003/5 = 200
        // and a data row is 200px. The elevation row is then 800px here, or 600px when there are
        // more than two fields.
        if (tempDataList.size<=2){
            layoutParams.height = when(getItemViewType(position)){
                14 ->parentHeight!!/5*4
                else -> parentHeight!!/5*1
            }
        }else{
            layoutParams.height = when(getItemViewType(position)){
                14 ->parentHeight!!/5*3
                else -> parentHeight!!/5*1
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = when (viewType) {
            14 -> LayoutInflater.from(parent.context).inflate(R.layout.item_page_elevation, parent, false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.item_page_data, parent, false)
        }
        // Records the RecyclerView's size at inflation time; if the parent has not been laid out
        // yet, this is 0 and every row then gets a height of 0.
        parentHeight = parent.height
        parentWidth = parent.width
        return when(viewType){
            14 -> ElevationViewHolder(view)
            else -> PageDataViewHolder(view)
        }
    }

    inner class PageDataViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout = mView.findViewById(R.id.rl_item_container)
        val mTextViewDataFieldName:TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue:TextView = mView.findViewById(R.id.tv_data_value)
        val mImageViewDrag:ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete:ImageView = mView.findViewById(R.id.iv_delete)
    }

    inner class ElevationViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout = mView.findViewById(R.id.rl_elevation_container)
        val mImageViewDrag:ImageView = mView.findViewById(R.id.iv_drag1)
    }


}
