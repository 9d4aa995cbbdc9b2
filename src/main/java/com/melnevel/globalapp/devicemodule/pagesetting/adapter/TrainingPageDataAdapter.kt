/*
 * Shows each CommonDataFieldBean in the list as a RecyclerView cell inflated from item_page_data,
 * with the field name from a string resource and the value drawn in the impact.ttf asset font. The
 * bean's itemType is the view type and picks the cell background. Taps on the delete icon and on
 * the cell go to the OnTrainingDataSettingListener with the bound position. Each cell's height is
 * the parent's height, recorded when a holder is created, divided by the number of rows the whole
 * list fills.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.Log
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
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnTrainingDataSettingListener

class TrainingPageDataAdapter(private val mContext: Context, private val mDataList: MutableList<CommonDataFieldBean>, private val mListener: OnTrainingDataSettingListener)
    : RecyclerView.Adapter<TrainingPageDataAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read in every bind; RecyclerView creates a holder before
     * binding it, so it is filled by then.
     */
    private var parentHeight: Int? = null
    private var parentWidth: Int? = null

    override fun getItemCount(): Int = mDataList.size
    override fun getItemViewType(position: Int): Int {
        // itemType must be non-null here, though every type inflates the same layout.
        return mDataList[position].itemType!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataList[position]
        // Types 5, 10 and 11 get bottom-edge backgrounds; any other type, null included, gets the
        // all-sides one.
        when(item.itemType){
            5 ->{
                holder.mContainer.setBackgroundResource(R.drawable.bg_page_data_single_bottom)
            }
            10 ->{
                holder.mContainer.setBackgroundResource(R.drawable.bg_page_data_grid_bottom_left)
            }
            11 ->{
                holder.mContainer.setBackgroundResource(R.drawable.bg_page_data_grid_bottom_right)
            }
            else ->{
                holder.mContainer.setBackgroundResource(R.drawable.bg_page_data_single_all)
            }
        }
        holder.mTextViewDataFieldName.text = mContext.resources.getString(item.dataFieldResId!!)
        holder.mTextViewDataValue.text = item.dataValue

        holder.mTextViewDataFieldName.textSize = 11f
        holder.mTextViewDataValue.textSize = 22f

        val mTrainingTypeFace = Typeface.createFromAsset(mContext.assets,"impact.ttf")
        holder.mTextViewDataValue.typeface = mTrainingTypeFace

        // Both listeners receive the position passed to this bind call.
        holder.mImageViewDelete.setOnClickListener {
            mListener.onDataFieldItemDelete(position)
        }
        holder.mContainer.setOnClickListener {
            mListener.onDataItemClick(position)
        }
        //设置item的高度
        val numOfRows = mDataList.filter {
            // Single items take a row each, while grid items share two per row, so an odd leftover
            // grid item adds no row.
            it.itemType in PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY
        }.size + mDataList.filter {
            it.itemType in PageSettingActivity.ITEM_TYPE_GRID_ARRAY
        }.size/2
        Log.e("PageDataAdapter","numOfRows = " + numOfRows)
        // Example: 2 singles + 5 grid items give 2 + 5/2 = 4 rows, so a parent of 800 px gives 200
        // px cells. Fewer than one row counts as one.
        holder.itemView.layoutParams.height = parentHeight!!/numOfRows.coerceAtLeast(1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page_data,parent,false)
        // Overwritten on each holder creation, so the latest parent height is used.
        parentHeight = parent.height
        parentWidth = parent.width
        return ViewHolder(view)
    }

    inner class ViewHolder(val mView:View): RecyclerView.ViewHolder(mView){
        val mContainer: RelativeLayout = mView.findViewById(R.id.rl_item_container)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_delete)
    }
}
