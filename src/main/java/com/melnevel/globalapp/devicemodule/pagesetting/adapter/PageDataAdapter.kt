/*
 * Binds a caller-owned list of data-field beans to cards in a RecyclerView. Each card gets a
 * background chosen by its item type, text sizes chosen by how many items the list holds, and a
 * height that splits the parent's height across the rows. onCreateViewHolder records the parent's
 * size, and onBindViewHolder relies on that value, so a holder has to be created before any bind.
 * Delete and card taps go to the listener along with the position that was bound.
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
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnPageDataSettingListener

/**
 * 页面数据适配器
 */
class PageDataAdapter(private val mContext: Context, private val mDataList: MutableList<CommonDataFieldBean>, private val mListener: OnPageDataSettingListener) :
    RecyclerView.Adapter<PageDataAdapter.ViewHolder>() {

    /**
     * Set from parent.height in onCreateViewHolder. It stays null until the first holder is
     * created, and onBindViewHolder unwraps it with !!.
     */
    private var parentHeight: Int? = null
    private var parentWidth: Int? = null

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // itemType must not be null, or !! throws. Because it is used as the view type,
        // RecyclerView keeps a separate pool for each type, even though all of them inflate the
        // same layout.
        return mDataList[position].itemType!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDataList[position]

        //设置item背景
        val backGroundResId = when (bean.itemType) {
            // Types 2 to 5 are rows of a single column (head, middle, bottom), and 6 to 11 are the
            // left and right cells of a two-column table. Any other type, including null, falls
            // through to the fully rounded single background.
            2 -> {
                //首行
                R.drawable.bg_page_data_single_head
            }
            // Types 3 and 4 share the middle background. Type 4 differs only in taking two rows of
            // height further down.
            3, 4 -> {
                //中间
                R.drawable.bg_page_data_single_mid
            }
            5 -> {
                //最后一行
                R.drawable.bg_page_data_single_bottom
            }
            6 -> {
                //表格第一行左边
                R.drawable.bg_page_data_grid_head_left
            }
            7 -> {
                //表格第一行右边
                R.drawable.bg_page_data_grid_head_right
            }
            8 -> {
                //表格中间左边
                R.drawable.bg_page_data_grid_mid_left
            }
            9 -> {
                //表格中间右边
                R.drawable.bg_page_data_grid_mid_right
            }
            10 -> {
                //表格最后一行左边
                R.drawable.bg_page_data_grid_bottom_left
            }
            11 -> {
                //表格最后一行右边
                R.drawable.bg_page_data_grid_bottom_right
            }
            else -> {
                R.drawable.bg_page_data_single_all
            }
        }
        holder.mContainer.setBackgroundResource(backGroundResId)

        //设置数据
        holder.mTextViewDataFieldName.text = mContext.resources.getString(bean.dataFieldResId!!)
        holder.mTextViewDataValue.text = bean.dataValue

        //根据数目区分大小
        when (mDataList.size) {
            //1~2个
            in 1..2 -> {
                // These sizes depend on the size of the whole list, not on this item. Adding or
                // removing an item therefore changes every card, and cards that are already bound
                // keep their old sizes until they are rebound.
                holder.mTextViewDataFieldName.textSize = 15f
                holder.mTextViewDataValue.textSize = 60f
            }
            //3个
            3 -> {
                holder.mTextViewDataFieldName.textSize = 14f
                holder.mTextViewDataValue.textSize = 45f
            }
            //4~6个
            in 4..6 -> {
                // With 4 to 6 items, a type found in neither array gets no size set, so it keeps
                // whatever sizes the recycled view last had.
                when (bean.itemType) {
                    in PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY -> {
                        //横向展示
                        holder.mTextViewDataFieldName.textSize = 15f
                        holder.mTextViewDataValue.textSize = 28f
                    }

                    in PageSettingActivity.ITEM_TYPE_GRID_ARRAY -> {
                        //表格展示
                        holder.mTextViewDataFieldName.textSize = 13f
                        holder.mTextViewDataValue.textSize = 26f
                    }
                }
            }
            //7个以上
            else -> {
                holder.mTextViewDataFieldName.textSize = 12f
                holder.mTextViewDataValue.textSize = 24f
            }
        }

        // The font is loaded from assets again on every bind.
        val typeface = Typeface.createFromAsset(mContext.assets, "impact.ttf")
        //设置字体
        holder.mTextViewDataValue.typeface = typeface

        //只剩一个时不可删除
        holder.mImageViewDelete.isEnabled = mDataList.size > 1

        //添加监听
        holder.mImageViewDelete.setOnClickListener {
            // Reports the position captured at bind time, not the holder's current adapter
            // position.
            mListener.onPageDataItemDelete(position)
        }
        holder.mContainer.setOnClickListener {
            mListener.onPageDataItemClick(position)
        }

        //按行数平分父布局高度，类型4占两行
        val params = holder.itemView.layoutParams
        // Rows are counted as single-array items other than type 4, plus two for each type-4 item,
        // plus half the grid items rounded down. For example, 3 single items, 1 type-4 item and 2
        // grid items give 3 + 2 + 1 = 6 rows.
        var numOfRows =
            mDataList.count { it.itemType in PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY && it.itemType != 4 } + mDataList.count { it.itemType == 4 } * 2
        numOfRows += mDataList.count { it.itemType in PageSettingActivity.ITEM_TYPE_GRID_ARRAY } / 2
        Log.e("PageDataAdapter", "numOfRows = $numOfRows")
        // Uses integer division. With parentHeight 1000 and 6 rows, each card is 166 px and a
        // type-4 card is 332 px. The leftover pixels stay unused.
        params.height = if (bean.itemType == 4) parentHeight!! / numOfRows * 2 else parentHeight!! / numOfRows
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page_data, parent, false)
        // Read when the view is inflated. If the parent has not been laid out yet, this is 0.
        parentHeight = parent.height
        parentWidth = parent.width
        return ViewHolder(view)
    }

    /**
     * Looks up the card's views once per inflation, so that every later bind reuses them.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout = mView.findViewById(R.id.rl_item_container)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_delete)
    }
}
