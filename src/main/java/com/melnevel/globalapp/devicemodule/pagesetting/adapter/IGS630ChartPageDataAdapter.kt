/*
 * Binds a list of CommonDataFieldBean cells into item_page_data_630 tiles for a chart page, where
 * a chart image takes part of the screen height. onCreateViewHolder records the RecyclerView's
 * height. onBindViewHolder divides that height by the weights left after PageConfigUtil's chart
 * share, then sizes each tile from it. Each tile gets a background from its itemType and shows
 * either a chart image or a label and value. Delete and click taps go to the listener by position.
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

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnIGS630GenericChartPageListener
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

/**
 * Delete is disabled once the list shrinks to minimumDataSize; pageType and the list size together
 * decide the chart's weight in PageConfigUtil.
 */
class IGS630ChartPageDataAdapter(
    private val mContext: Context,
    private val mDataList: List<CommonDataFieldBean>,
    private val mListener: OnIGS630GenericChartPageListener,
    private val minimumDataSize: Int,
    private val pageType: Config.PAGE_TYPE
) : RecyclerView.Adapter<IGS630ChartPageDataAdapter.ViewHolder>() {

    private var parentWidth: Int? = null

    private var parentHeight: Int? = null

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return mDataList[position].itemType!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo: CommonDataFieldBean = mDataList[position]
        // itemType gives a tile's place: 2 to 5 are the top, middle and bottom of a single column,
        // 6 to 11 the head, middle and bottom cells of a two-column grid, and anything else, such
        // as 0 or 1, gets the fully rounded background.
        val bgRes = when (vo.itemType) {
            2 -> R.drawable.bg_page_data_single_head
            5 -> R.drawable.bg_page_data_single_bottom
            6 -> R.drawable.bg_page_data_grid_head_left
            7 -> R.drawable.bg_page_data_grid_head_right
            10 -> R.drawable.bg_page_data_grid_bottom_left
            11 -> R.drawable.bg_page_data_grid_bottom_right
            8 -> R.drawable.bg_page_data_grid_mid_left
            9 -> R.drawable.bg_page_data_grid_mid_right
            3, 4 -> R.drawable.bg_page_data_single_mid
            else -> R.drawable.bg_page_data_single_all
        }

        holder.mContainer.setBackgroundResource(bgRes)

        val isDisplayChat = vo.isShowGraph
        // A null isShowGraph counts as false and shows text; a chart with no imageResId shows the
        // default dashboard icon.
        if (isDisplayChat == true) {
            holder.rlText.visibility = View.GONE
            holder.ivChart.visibility = View.VISIBLE
            holder.ivChart.setImageResource(vo.imageResId ?: R.mipmap.icon_spd_dash_board_weight_1)
        } else {
            holder.rlText.visibility = View.VISIBLE
            holder.ivChart.visibility = View.GONE

            holder.mTextViewDataFieldName.text =
                if (vo.dataFieldResId != null) mContext.resources.getString(
                    vo.dataFieldResId!!
                ) else ""

            holder.mTextViewDataValue.visibility = View.VISIBLE
            holder.mTextViewDataValue.text = vo.dataValue
            holder.mIcon.visibility = View.GONE

            // These sizes stay the same whatever the item count, unlike IGS630PageDataAdapter,
            // which scales them.
            holder.mTextViewDataFieldName.textSize = 12f
            holder.mTextViewDataValue.textSize = 24f
            val typeFace = Typeface.createFromAsset(mContext.assets, "impact.ttf")
            holder.mTextViewDataValue.typeface = typeFace
        }

        // delete
        holder.mImageViewDelete.isEnabled =
            mDataList.size > minimumDataSize
        // Both lambdas capture the bind-time position, so the listener gets the index the tile had
        // when last bound.
        holder.mImageViewDelete.setOnClickListener { mListener.onPageDataItemDelete(position) }
        holder.mContainer.setOnClickListener { mListener.onPageDataItemClick(position) }

        // 计算动态Height, 总weight=5减去图表所占的weight, 每一份都是 parent height/剩余weight
        val itemLayoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
        // final height
        val finalHeight = parentHeight!! / (5 - PageConfigUtil.getIGS630ChartPageImageWeight(mDataList.size, pageType)) * vo.heightWeight!!
        itemLayoutParams.height = finalHeight
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each new holder overwrites parentHeight with the RecyclerView's current height, which
        // every later bind uses.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page_data_630, parent, false)
        // 获取parent宽、高
        parentHeight = parent.height
        parentWidth = parent.width
        return ViewHolder(view)
    }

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

}
