/*
 * Binds a list of CommonDataFieldBean entries to page data tiles in a RecyclerView, each tile
 * showing either a chart image or a field name with its value. The bean's itemType selects both
 * the view type and the tile's background drawable. onCreateViewHolder records the parent's
 * height, which onBindViewHolder splits into TOTAL_NUM_OF_ROWS equal rows to size each tile, so
 * binding depends on a holder having been created first. Taps on the tile and on its delete icon
 * are passed back to the listener with the adapter position.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s.adapter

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
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.OnIGS630sPageDataSettingListener

/**
 * The adapter keeps no copy of mDataList: the item count, the view type and the font-size choice
 * all read it on each call.
 */
class IGS630sPageDataAdapter(
    private val mContext: Context,
    private val mDataList: List<CommonDataFieldBean>,
    private val mListener: OnIGS630sPageDataSettingListener
) : RecyclerView.Adapter<IGS630sPageDataAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder from the parent's measured size and null before the first holder
     * exists; onBindViewHolder dereferences the height with !!.
     */
    private var parentHeight: Int? = null
    private var parentWidth: Int? = null

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A bean without an itemType makes the !! throw here, before binding ever happens.
        return mDataList[position].itemType!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDataList[position]

        // 设置容器背景, 样式由 itemType 决定
        holder.mContainer.setBackgroundResource(
            when (bean.itemType) {
                1 -> R.drawable.bg_page_data_single_all
                2 -> R.drawable.bg_page_data_single_head
                // Types 3 and 4 share the middle drawable, and any type outside 1 to 11 falls back
                // to the standalone one.
                3, 4 -> R.drawable.bg_page_data_single_mid
                5 -> R.drawable.bg_page_data_single_bottom

                6 -> R.drawable.bg_page_data_grid_head_left
                7 -> R.drawable.bg_page_data_grid_head_right
                8 -> R.drawable.bg_page_data_grid_mid_left
                9 -> R.drawable.bg_page_data_grid_mid_right
                10 -> R.drawable.bg_page_data_grid_bottom_left
                11 -> R.drawable.bg_page_data_grid_bottom_right

                else -> R.drawable.bg_page_data_single_all
            }
        )

        // 设置编辑模式下按钮的可见性
        if (bean.isEditStatus == true) {
            // The container is enabled only in edit mode, and a disabled view ignores taps, so its
            // click listener reaches the listener only while editing.
            holder.mContainer.isEnabled = true
            holder.mImageViewDelete.visibility = View.VISIBLE
            holder.mImageViewDrag.visibility = View.VISIBLE
        } else {
            holder.mContainer.isEnabled = false
            holder.mImageViewDelete.visibility = View.GONE
            holder.mImageViewDrag.visibility = View.GONE
        }

        // 设置图片或文字
        if (bean.isShowGraph == true) {
            // 显示图片
            holder.rlText.visibility=View.GONE
            holder.ivChart.visibility = View.VISIBLE
            holder.ivChart.setImageResource(bean.imageResId ?: R.mipmap.icon_spd_dash_board_weight_1)
        } else {
            // 显示文字, 同时隐藏图片
            holder.rlText.visibility=View.VISIBLE
            holder.ivChart.visibility = View.GONE

            // Resolves the string resource id, and the name is left blank when the bean has no
            // resource id.
            holder.mTextViewDataFieldName.text = if (bean.dataFieldResId?.let { mContext.resources.getString(it) } != null) {
                mContext.resources.getString(bean.dataFieldResId!!)
            } else ""

            holder.mTextViewDataValue.visibility=View.VISIBLE
            holder.mTextViewDataValue.text = bean.dataValue
            holder.mIcon.visibility=View.GONE
            // 字体大小因显示字段的位置与数量而异, 用以适配 View 的宽高
            when (mDataList.size) {
                // Sizes depend on the total field count, not on the position: with three fields, a
                // bean of heightWeight 2 gets 14/45 and the others get 13/26.
                1, 2 -> {
                    holder.mTextViewDataFieldName.textSize = 15F
                    holder.mTextViewDataValue.textSize = 60F
                }
                3 -> {
                    if (bean.heightWeight == 2) {
                        holder.mTextViewDataFieldName.textSize = 14F
                        holder.mTextViewDataValue.textSize = 45f
                    }else{
                        holder.mTextViewDataFieldName.textSize = 13F
                        holder.mTextViewDataValue.textSize = 26F
                    }

                }
                4, 5, 6 -> {
                    // With four to six fields, a bean whose spanSize is 2 gets the larger 15/28
                    // pair, and more than six fields all use 12/24.
                    if (bean.spanSize == 2) {
                        holder.mTextViewDataFieldName.textSize = 15F
                        holder.mTextViewDataValue.textSize = 28F
                    } else {
                        holder.mTextViewDataFieldName.textSize = 12F
                        holder.mTextViewDataValue.textSize = 24F
                    }
                }
                else -> {
                    holder.mTextViewDataFieldName.textSize = 12F
                    holder.mTextViewDataValue.textSize = 24F
                }
            }
            // The typeface is loaded from the asset file on every bind of a text tile and is
            // applied only to the value text.
            val fontType = Typeface.createFromAsset(mContext.assets, "impact.ttf")
            holder.mTextViewDataValue.typeface = fontType
        }

        // 移除操作按钮
        holder.mImageViewDelete.isEnabled = mDataList.size > 1
        holder.mImageViewDelete.setOnClickListener {
            mListener.onPageDataItemDelete(position)
        }

        holder.mContainer.setOnClickListener {
            mListener.onPageDataItemClick(position)
        }

        // 适配高度
        val layoutParams = holder.itemView.layoutParams
        LogUtils.e("ParentHeight = ${parentHeight!!} , item Height Weight = ${bean.heightWeight}")
        // Integer arithmetic: a parent height of 1003 gives 1003 / 5 = 200 per row, so a bean with
        // heightWeight 2 gets 400. heightWeight must be non-null.
        layoutParams.height = (parentHeight!! / TOTAL_NUM_OF_ROWS) * bean.heightWeight!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_page_data_630, parent, false))
        // 获取父布局的宽高尺寸, 用以计算其子 view 的高度
        parentHeight = parent.height
        parentWidth = parent.width
        return holder
    }

    /**
     * Looks up every child view once per inflated item so that later binds can reuse the views.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: FrameLayout = mView.findViewById(R.id.fl_item_container)
        val rlText=mView.findViewById<RelativeLayout>(R.id.rlText)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val mIcon = mView.findViewById<ImageView>(R.id.ivICon)
        val ivChart=mView.findViewById<ImageView>(R.id.ivChart)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_delete)
    }

    companion object {
        /**
         * Divisor for the parent height, so one row unit is a fifth of it.
         */
        const val TOTAL_NUM_OF_ROWS = 5
    }
}
