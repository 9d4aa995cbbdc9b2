/*
 * Shows name, value and unit triples as items arranged three to a row. Divider lines are hidden at
 * the end of each row and along the last row. Each item's first, second and third strings fill the
 * name, value and unit views, and the value text uses the DIN-Medium font.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ItemSummaryBinding
import com.melnevel.globalapp.util.FontUtil

import kotlin.Triple

class SummaryAdapter(val dataList: List<Triple<String, String, String>>, val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is inflated here and later fetched back from the root view by the
        // ViewHolder.
        val mBinding = DataBindingUtil.inflate<ItemSummaryBinding>(
            LayoutInflater.from(mContext), R.layout.item_summary, parent, false
        )
        return ViewHolder(mBinding.root)
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        /**
         * getBinding returns a nullable result, and bindData does nothing when it is null.
         */
        private val binding = mView.let {
            DataBindingUtil.getBinding<ItemSummaryBinding>(it)
        }

        fun bindData(position: Int) {
            val item = dataList[position]
            binding?.let {
                // The vertical divider is hidden after every third item and on the last item: with
                // 7 items it is hidden at positions 2, 5 and 6.
                it.viewVerticalLine.visibility = if ((position + 1) % 3 == 0 || position == dataList.size - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // The remainder of the size divided by 3 is how many items sit in the last row,
                // and those items lose the horizontal divider. With 7 items only position 6 hides
                // it; with 8 items, positions 6 and 7 hide it.
                if (dataList.size % 3 == 1) {
                    it.viewHorizontalLine.visibility = if (position == dataList.size - 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else if (dataList.size % 3 == 2) {
                    it.viewHorizontalLine.visibility =
                        if (position == dataList.size - 1 || position == dataList.size - 2) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                } else if (dataList.size % 3 == 0) {
                    // A full last row hides the line on all three of its items, for example
                    // positions 6, 7 and 8 with 9 items. An empty list binds nothing.
                    it.viewHorizontalLine.visibility =
                        if (position == dataList.size - 1 || position == dataList.size - 2 || position == dataList.size - 3) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
                it.tvName.text = item.first
                it.tvValue.text = item.second
                it.tvValue.typeface = FontUtil.getTypeface(it.tvValue.context, "DIN-Medium.otf")
                it.tvUnit.text = item.third
            }
        }
    }
}
