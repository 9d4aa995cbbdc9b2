/*
 * Binds a list of CommonDataFieldBean entries into fixed-height grid cells for a chart page. Each
 * cell shows either a chart image or a labelled value in the impact.ttf font. onCreateViewHolder
 * inflates the cell and records the RecyclerView's current size, and onBindViewHolder later reads
 * that size to set each cell's height from the row count. Delete and cell taps go to the listener
 * with the bound position, and delete stays disabled while the list is no larger than
 * minimumDataSize.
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
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnIGS630GenericChartPageListener

class PixelLcdChartPageDataAdapter(
        private val mContext: Context,
        private val mDataList: List<CommonDataFieldBean>,
        private val mListener: OnIGS630GenericChartPageListener,
        private val minimumDataSize: Int,
        private val totalRowsOfDataField: Int
) : RecyclerView.Adapter<PixelLcdChartPageDataAdapter.ViewHolder>() {
    /**
     * Set on each inflation and read with !! during binding. RecyclerView creates a holder before
     * it binds one, so the value is set by then.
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

        // A null isEditStatus counts as not editing. The disabled container then ignores taps, and
        // the drag and delete handles are removed from layout.
        if (item.isEditStatus == true) {
            holder.mContainer.isEnabled = true
            holder.mImageViewDelete.visibility = View.VISIBLE
            holder.mImageViewDrag.visibility = View.VISIBLE
        } else {
            holder.mContainer.isEnabled = false
            holder.mImageViewDelete.visibility = View.GONE
            holder.mImageViewDrag.visibility = View.GONE
        }

        // Chart cells hide the whole text block. A null imageResId falls back to the gray default
        // chart icon.
        if (item.isShowGraph == true) {
            holder.rlText.visibility = View.GONE
            holder.ivChart.visibility = View.VISIBLE
            holder.ivChart.setImageResource(item.imageResId ?: R.mipmap.icon_cad_weight_1_gray)
        } else {
            holder.rlText.visibility = View.VISIBLE
            holder.ivChart.visibility = View.GONE

            // A missing string resource id gives an empty label, so a recycled holder does not
            // keep the previous item's text.
            holder.mTextViewDataFieldName.text = item.dataFieldResId?.let {
                mContext.resources.getString(it)
            } ?: ""
            holder.mTextViewDataValue.run {
                visibility = View.VISIBLE
                text = item.dataValue
            }

            holder.mIcon.visibility = View.GONE
            holder.mTextViewDataFieldName.textSize = 12f
            holder.mTextViewDataValue.textSize = 24f
            val typeface = Typeface.createFromAsset(mContext.assets, "impact.ttf")
            holder.mTextViewDataValue.typeface = typeface
        }

        // Example: with minimumDataSize 2, a two-item list disables delete and a three-item list
        // enables it.
        holder.mImageViewDelete.isEnabled = (mDataList.size > minimumDataSize)

        holder.mImageViewDelete.setOnClickListener {
            mListener.onPageDataItemDelete(position)
        }

        holder.mContainer.setOnClickListener {
            mListener.onPageDataItemClick(position)
        }


        // Item height is one row of the parent's height times the item's row weight
        val layoutParams = holder.itemView.layoutParams
        // The integer division runs first. With a 1000 px parent and 3 rows, one row is 333 px, so
        // a weight-2 item is 666 px. A null heightWeight throws here.
        layoutParams.height = parentHeight!! / totalRowsOfDataField * item.heightWeight!!


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page_data_630, parent, false)
        // The parent's height is taken when the holder is inflated. Later bindings keep using this
        // value until another holder is created.
        parentHeight = parent.height
        parentWidth = parent.width
        return ViewHolder(view)
    }
}
