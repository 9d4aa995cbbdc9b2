/*
 * Binds data-field beans into the cells of a chart-style page. Each bean's itemType picks a border
 * drawable, its edit flag shows or hides the delete and drag icons, and isShowGraph chooses an
 * image or a name/value text pair. onCreateViewHolder records the RecyclerView's size, and
 * onBindViewHolder later reads that height to size each cell, so binding depends on a holder
 * having been created first. Taps on the cell and its delete icon go to the listener with the
 * bound position.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s.adapter

import android.annotation.SuppressLint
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
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.OnIGS630sGenericChartPageListener
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s

/**
 * 图表样式界面适配器
 *
 * @property mContext 上下文环境
 * @property mDataList 数据项列表
 * @property mListener 界面事件监听器
 * @property minimumDataSize 最小数据项数量
 */
class IGS630sChartPageDataAdapter(private val mContext: Context,
                                  private val mDataList: List<CommonDataFieldBean>,
                                  private val mListener: OnIGS630sGenericChartPageListener,
                                  private val minimumDataSize: Int,private val pageType: Config.PAGE_TYPE) : RecyclerView.Adapter<IGS630sChartPageDataAdapter.ViewHolder>() {

    /**
     * 在创建ViewHolder的时候获取列表高度
     * */
    private var parentHeight: Int?=null

    /**
     * 在创建ViewHolder的时候获取列表宽度
     * */
    private var parentWidth: Int?=null

    override fun getItemCount(): Int = mDataList.size

    /**
     * 图表界面需要加边框，头部，中间，尾部是不一样的
     * */
    override fun getItemViewType(position: Int): Int {
        // The !! throws if a bean has no itemType. Every view type still inflates the same layout.
        return mDataList[position].itemType!!
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        //itemType
        val bean = mDataList[position]


        // Types 2, 3 and 5 are the head, middle and bottom of a single column, and 6 to 11 are the
        // left and right cells of a two-column grid. Any other type, such as 4, gets the full
        // single-cell border.
        val backgroundResId= when(bean.itemType){
            //单行
            2->R.drawable.bg_page_data_single_head
            3->R.drawable.bg_page_data_single_mid
            5->R.drawable.bg_page_data_single_bottom
            //2列的格子
            6-> R.drawable.bg_page_data_grid_head_left
            7->R.drawable.bg_page_data_grid_head_right
            8->R.drawable.bg_page_data_grid_mid_left
            9->R.drawable.bg_page_data_grid_mid_right
            10->R.drawable.bg_page_data_grid_bottom_left
            11->R.drawable.bg_page_data_grid_bottom_right

            else-> R.drawable.bg_page_data_single_all//默认是单行
        }
        holder.mContainer.setBackgroundResource(backgroundResId)

        val isEditStatus = bean.isEditStatus
        // A null edit flag counts as not editing.
        if (isEditStatus == true) {
            // The container is enabled only while editing, so the click listener set below fires
            // only in edit mode.
            holder.mContainer.isEnabled = true
            holder.mImageViewDelete.visibility = View.VISIBLE
            holder.mImageViewDrag.visibility = View.VISIBLE
        } else {
            holder.mContainer.isEnabled = false
            holder.mImageViewDelete.visibility = View.GONE
            holder.mImageViewDrag.visibility = View.GONE
        }
        /**
         * 显示图
         * */
        if (bean.isShowGraph==true){
            holder.rlText.visibility=View.GONE
            holder.ivChart.visibility=View.VISIBLE
            // A bean with no imageResId falls back to a fixed dashboard image.
            holder.ivChart.setImageResource(bean.imageResId?:R.mipmap.icon_spd_dash_board_weight_1)
        }else {
            holder.rlText.visibility=View.VISIBLE
            holder.ivChart.visibility=View.GONE
            // A bean with no dataFieldResId shows an empty name.
            holder.mTextViewDataFieldName.text =
                bean.dataFieldResId?.let { mContext.resources.getString(it) } ?: ""
            holder.mTextViewDataValue.visibility = View.VISIBLE
            holder.mTextViewDataValue.text = bean.dataValue
            holder.mIcon.visibility= View.GONE
            holder.mTextViewDataFieldName.textSize=12f
            holder.mTextViewDataValue.textSize=24f
             // The font is loaded from assets again on every text bind.
             val tf= Typeface.createFromAsset(mContext.assets,"impact.ttf")
            holder.mTextViewDataValue.typeface=tf
        }

        // Deleting stays disabled until the list is larger than minimumDataSize. With a minimum of
        // 2, for example, a list of 2 items cannot lose one.
        holder.mImageViewDelete.isEnabled = mDataList.size > minimumDataSize
        holder.mImageViewDelete.setOnClickListener {
            mListener.onPageDataItemDelete(position)
        }
        holder.mContainer.setOnClickListener {
            mListener.onPageDataItemClick(position)
        }



        /**
         * 设置尺寸
         * */
        val layoutParams = holder.itemView.layoutParams

        /**
         * 动态设置图表的高度
         *
         * 这里根据当前数据项目确定压缩因子
         * */
        val zoomOutFactor=5-PageConfigFor630s.getIGS630ChartPageImageWeight(mDataList.size,pageType)

        // The divisor is 5 minus a weight that depends on the item count and page type. With a
        // parent height of 1000 and a weight of 1, the divisor is 4, so each unit is 250 and a
        // heightWeight of 2 gives 500. The integer division truncates before the multiplication.
        layoutParams.height= (parentHeight!!/zoomOutFactor)*bean.heightWeight!!
    }

    /**
     * 备注：记录列表的宽高,用于计算Item尺寸
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_page_data_630, parent, false)
        // The size is read when a holder is created, so a later resize only takes effect through
        // newly created holders.
        parentHeight = parent.height
        parentWidth = parent.width
        return ViewHolder(view)
    }

    /**
     * Looks up every child view once, so binds reuse the references.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: FrameLayout = mView.findViewById(R.id.fl_item_container)
        val rlText: RelativeLayout=mView.findViewById(R.id.rlText)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val mIcon: ImageView =mView.findViewById(R.id.ivICon)
        val ivChart: ImageView =mView.findViewById(R.id.ivChart)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_delete)
    }
}
