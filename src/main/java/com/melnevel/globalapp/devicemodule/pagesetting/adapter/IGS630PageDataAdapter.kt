/*
 * Binds CommonDataFieldBean cells into item_page_data_630 tiles for a data page whose height is
 * split into five weight units. onCreateViewHolder records the RecyclerView height.
 * onBindViewHolder sizes each tile as one fifth of that height times the bean's heightWeight. Each
 * tile takes a background from its itemType and shows a chart image or a label and value, with
 * text sizes that shrink as the item count grows. Delete and click taps go to the listener by
 * position.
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

/**
 * Unlike the chart adapter, the delete limit is fixed at one item and no chart weight is taken
 * from the height.
 */
class IGS630PageDataAdapter(
    private val mContext: Context,
    private val mDataList: List<CommonDataFieldBean>,
    private val mListener: OnIGS630PageDataSettingListener
) : RecyclerView.Adapter<IGS630PageDataAdapter.ViewHolder>() {

    private var parentWidth: Int? = null

    /**
     * Written by onCreateViewHolder and read with !! while binding; RecyclerView creates a holder
     * before binding it.
     */
    private var parentHeight: Int? = null

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Throws on a null itemType, so every bean needs one; onBindViewHolder maps the same
        // values to backgrounds.
        return mDataList[position].itemType!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo: CommonDataFieldBean = mDataList[position]
        val bgRes = when (vo.itemType) {
            1 -> R.drawable.bg_page_data_single_all// 只有一项
            2 -> R.drawable.bg_page_data_single_head // 单独一列的第一个
            5 -> R.drawable.bg_page_data_single_bottom// 单独一列的最后一个
            3, 4 -> R.drawable.bg_page_data_single_mid// 单独一列中间项
            6 -> R.drawable.bg_page_data_grid_head_left// 双列格子的第一行的第一个
            7 -> R.drawable.bg_page_data_grid_head_right// 双列格子的第一行的第二个
            10 -> R.drawable.bg_page_data_grid_bottom_left// 双列格子的最后一行的第一个
            11 -> R.drawable.bg_page_data_grid_bottom_right// 双列格子的最后一行的第二个
            8 -> R.drawable.bg_page_data_grid_mid_left// 双列格子的中间一行的第一个
            9 -> R.drawable.bg_page_data_grid_mid_right// 双列格子的中间一行的第二个
            else -> R.drawable.bg_page_data_single_all// 剩余情况（0， 默认） 使用all
        }

        holder.mContainer.setBackgroundResource(bgRes)

        val isDisplayChat = vo.isShowGraph
        // A null isShowGraph is treated as false and shows text; a chart with no imageResId shows
        // the default dashboard icon.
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

            //根据view的总数设置文字大小
            val dataSize = mDataList.size
            // Sizes depend on the whole list: one or two tiles get 60sp values; with three, a tile
            // whose heightWeight is 2 gets 45sp and the rest 26sp; with four to six, a tile with
            // spanSize 2 gets 28sp and the others 24sp; more than six all use 24sp.
            if (dataSize in 1..2) {
                holder.mTextViewDataFieldName.textSize = 15f
                holder.mTextViewDataValue.textSize = 60f
            } else if (dataSize == 3) {
                if (vo.heightWeight != null && vo.heightWeight == 2) {
                    holder.mTextViewDataFieldName.textSize = 14f
                    holder.mTextViewDataValue.textSize = 45f
                } else {
                    holder.mTextViewDataFieldName.textSize = 13f
                    holder.mTextViewDataValue.textSize = 26f
                }
            } else if (dataSize in 4..6) {
                if (vo.spanSize != null && vo.spanSize == 2) {
                    holder.mTextViewDataFieldName.textSize = 15f
                    holder.mTextViewDataValue.textSize = 28f
                } else {
                    holder.mTextViewDataFieldName.textSize = 12f
                    holder.mTextViewDataValue.textSize = 24f
                }
            } else {
                holder.mTextViewDataFieldName.textSize = 12f
                holder.mTextViewDataValue.textSize = 24f
            }
            // The value text uses the impact.ttf font, loaded from the app's assets on every bind.
            val typeFace = Typeface.createFromAsset(mContext.assets, "impact.ttf")
            holder.mTextViewDataValue.typeface = typeFace
        }

        // delete
        holder.mImageViewDelete.isEnabled =
            mDataList.size > 1
        // Both lambdas capture the bind-time position, so the listener gets the tile's index as of
        // its last bind.
        holder.mImageViewDelete.setOnClickListener { mListener.onPageDataItemDelete(position) }
        holder.mContainer.setOnClickListener { mListener.onPageDataItemClick(position) }

        // 计算动态Height, 总weight=5分成5份, 面上面每一项的top和bottom的util都是 parent height/5, 剩下的类似
        val itemLayoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
        // With parentHeight 1000 the unit is 1000 / 5 = 200, so heightWeight 2 gives 400; integer
        // division drops remainders, so 1004 also gives 200 per unit, and a null heightWeight
        // throws.
        LogUtils.e("ParentHeight = " + parentHeight!! + " , item Height Weight = " + vo.heightWeight)
        // final height
        val finalHeight = parentHeight!! / TOTAL_NUM_OF_ROWS * vo.heightWeight!!
        itemLayoutParams.height = finalHeight
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each new holder overwrites parentHeight with the RecyclerView's current height, which
        // every later bind divides.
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

    /**
     * TOTAL_NUM_OF_ROWS is the divisor for tile heights, so one heightWeight unit is a fifth of
     * the parent height.
     */
    companion object {
        //总行数(row)
        const val TOTAL_NUM_OF_ROWS = 5
    }

}
