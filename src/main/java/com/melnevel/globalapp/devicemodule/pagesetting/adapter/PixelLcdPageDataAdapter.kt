/*
 * Binds page data fields into grid cells, each showing a chart image or a labelled value in the
 * impact.ttf font. The text size of a value depends on how many fields the page holds and on the
 * cell's shape. onCreateViewHolder records the RecyclerView's size. onBindViewHolder then sets
 * visibility, text and listeners, and gives each cell a height of one row times its heightWeight.
 * Delete is enabled only while more than one field remains, and taps report the bound position to
 * the listener.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnIGS630PageDataSettingListener

class PixelLcdPageDataAdapter(
        private val mContext: Context,
        private val mDataList: List<CommonDataFieldBean>,
        private val mListener: OnIGS630PageDataSettingListener,
        private val totalRows: Int
) : RecyclerView.Adapter<PixelLcdPageDataAdapter.ViewHolder>() {
    /**
     * Filled by onCreateViewHolder and dereferenced with !! during binding, which always follows
     * the creation of a holder.
     */
    private var parentHeight: Int? = null
    private var parentWidth: Int? = null
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: FrameLayout = mView.findViewById(R.id.fl_item_container)
        val rlText: RelativeLayout = mView.findViewById(R.id.rlText)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val mIcon: ImageView = mView.findViewById(R.id.ivICon)
        val ivChart: ImageView = mView.findViewById(R.id.ivChart)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_delete)

    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataList[position]
        holder.mContainer.setBackgroundResource(R.drawable.common_bg_with_stroke)

        // A null isEditStatus is treated as false: the container is disabled and the drag and
        // delete handles are removed from layout.
        if (item.isEditStatus == true) {
            holder.mContainer.isEnabled = true
            holder.mImageViewDelete.visibility = View.VISIBLE
            holder.mImageViewDrag.visibility = View.VISIBLE
        } else {
            holder.mContainer.isEnabled = false
            holder.mImageViewDelete.visibility = View.GONE
            holder.mImageViewDrag.visibility = View.GONE
        }

        if (item.isShowGraph == true) {
            holder.rlText.visibility = View.GONE
            holder.ivChart.visibility = View.VISIBLE
            // A null imageResId shows the gray default chart icon.
            holder.ivChart.setImageResource(item.imageResId ?: R.mipmap.icon_cad_weight_1_gray)
        } else {
            holder.rlText.visibility = View.VISIBLE
            holder.ivChart.visibility = View.GONE

            // The label is empty when there is no resource id, so a recycled holder does not keep
            // the old text.
            holder.mTextViewDataFieldName.text = item.dataFieldResId?.let {
                mContext.resources.getString(it)
            } ?: ""
            holder.mTextViewDataValue.run {
                visibility = View.VISIBLE
                text = item.dataValue
            }
            holder.mIcon.visibility = View.GONE

            // Text sizes depend on how many data fields share the page
            when (mDataList.size) {
                in 1..2 -> {
                    holder.mTextViewDataFieldName.textSize = 15f
                    holder.mTextViewDataValue.textSize = 60f
                }
                3 -> {
                    // With three fields, an item of heightWeight 2 is the tall cell and gets a
                    // 45sp value. The other items get 26sp.
                    when (item.heightWeight) {
                        2 -> {
                            holder.mTextViewDataFieldName.textSize = 14f
                            holder.mTextViewDataValue.textSize = 45f
                        }
                        else -> {
                            holder.mTextViewDataFieldName.textSize = 13f
                            holder.mTextViewDataValue.textSize = 26f
                        }
                    }
                }
                in 4..6 -> {
                    // With four to six fields, an item spanning two columns is a wide cell and
                    // gets a 28sp value. Single-column items get 24sp.
                    when (item.spanSize) {
                        2 -> {
                            holder.mTextViewDataFieldName.textSize = 15f
                            holder.mTextViewDataValue.textSize = 28f
                        }
                        else -> {
                            holder.mTextViewDataFieldName.textSize = 12f
                            holder.mTextViewDataValue.textSize = 24f
                        }
                    }
                }
                else -> {
                    holder.mTextViewDataFieldName.textSize = 12f
                    holder.mTextViewDataValue.textSize = 24f
                }
            }


            val typeface = Typeface.createFromAsset(mContext.assets, "impact.ttf")
            holder.mTextViewDataValue.typeface = typeface
        }

        // The page must keep at least one field, so the last remaining item cannot be deleted.
        holder.mImageViewDelete.isEnabled = (mDataList.size > 1)

        holder.mImageViewDelete.setOnClickListener {
            // The listener receives the position captured when this holder was bound.
            mListener.onPageDataItemDelete(position)
        }

        holder.mContainer.setOnClickListener {
            mListener.onPageDataItemClick(position)
        }

        // Item height is one row of the parent's height times the item's row weight
        val layoutParams = holder.itemView.layoutParams
        // Logs at error level on every bind. The !! here throws before the layout step if
        // parentHeight is unset.
        LogUtils.e("ParentHeight = ${parentHeight!!} , item Height Weight = ${item.heightWeight}")
        // Division before multiplication truncates. With an 800 px parent and 3 rows, one row is
        // 266 px, so weight 2 gives 532 px. A null heightWeight throws.
        layoutParams.height = parentHeight!! / totalRows * item.heightWeight!!


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page_data_630, parent, false)
        // Captures the size at inflation. Cells bound later use this height even if the parent has
        // since changed size.
        parentHeight = parent.height
        parentWidth = parent.width
        return ViewHolder(view)
    }
}
