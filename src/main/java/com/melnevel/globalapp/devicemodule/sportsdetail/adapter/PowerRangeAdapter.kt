/*
 * Renders zone distribution rows as a zone number, range text, progress bar and value. The
 * chartType given at construction picks one of two layouts for the whole list: getItemViewType
 * returns TYPE_POWER_RANGE only for ChartType.PowerRange, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder routes by holder class. Each holder then maps the row's grade to a
 * progress drawable, using seven grades for power and five or six for the other chart types.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.databinding.ItemPowerRangeInnerBinding
import com.melnevel.globalapp.databinding.ItemRangeInnerBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment.ChartType
import com.melnevel.globalapp.ktx.getDuration
import com.melnevel.globalapp.util.FontUtil

/**
 * 功率及其他分区的进度显示
 */
class PowerRangeAdapter(
    val dataList: List<RideActivityDescriptionBean.ZoomBean>,
    val mContext: Context,
    val chartType: ChartType
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the view type codes returned by getItemViewType and tested in onCreateViewHolder;
     * any value other than TYPE_POWER_RANGE gets the generic layout.
     */
    companion object {
        const val TYPE_POWER_RANGE = 0
        const val TYPE_OTHER = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_POWER_RANGE) {
            val firstBinding: ItemPowerRangeInnerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_power_range_inner, parent, false
            )
            PowerRangeViewHolder(firstBinding.root)
        } else {
            val view: ItemRangeInnerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_range_inner, parent, false
            )
            ViewHolder(view.root)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PowerRangeViewHolder) {
            holder.bindData(position)
        } else if (holder is ViewHolder) {
            holder.bindData(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The result ignores position, so every row in one adapter shares the same layout.
        return if (chartType == ChartType.PowerRange) TYPE_POWER_RANGE else TYPE_OTHER;
    }

    inner class PowerRangeViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val binding = DataBindingUtil.getBinding<ItemPowerRangeInnerBinding>(mView)
        fun bindData(position: Int) {
            val itemInfo = dataList[position]
            binding?.run {

                // A grade of 3 shows as "Z3".
                tvRangeNo.text = "Z${itemInfo.grade}"
                tvRange.text = itemInfo.zoom
                // The bar takes the percentage truncated by toInt, while the text keeps it whole,
                // so a percentage of 23.7 fills the bar to 23 but reads "23.7".
                progressBar.progress = itemInfo.percentage.toInt()
                tvValue.text = itemInfo.percentage.toString()
                tvValue.typeface = FontUtil.getTypeface(mContext, "DIN-Medium.otf")

                tvDescribe.visibility = View.VISIBLE
                // A null describe sets empty text rather than leaving a recycled row's description
                // in place.
                tvDescribe.text = itemInfo.describe ?: ""
                progressBar.progressDrawable = sevenRangeColors(itemInfo.grade)
            }

        }

        /**
         * Grades 1 to 7 each get their own drawable; grade 1 and any grade outside that range
         * share the same one.
         */
        private fun sevenRangeColors(grade: Int): Drawable? {
            return when (grade) {
                1 -> ContextCompat.getDrawable(mContext, R.drawable.progress_7c7c7e)
                2 -> ContextCompat.getDrawable(mContext, R.drawable.progress_008dfa)
                3 -> ContextCompat.getDrawable(mContext, R.drawable.progress_18ba37)
                4 -> ContextCompat.getDrawable(mContext, R.drawable.progress_fbd409)
                5 -> ContextCompat.getDrawable(mContext, R.drawable.progress_ff910f)
                6 -> ContextCompat.getDrawable(mContext, R.drawable.progress_ff3c1f)
                7 -> ContextCompat.getDrawable(mContext, R.drawable.progress_901aeb)
                else -> ContextCompat.getDrawable(mContext, R.drawable.progress_7c7c7e)
            }
        }


    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val binding = DataBindingUtil.getBinding<ItemRangeInnerBinding>(mView)
        fun bindData(position: Int) {
            val itemInfo = dataList[position]
            binding?.run {

                tvRangeNo.text = "Z${itemInfo.grade}"
                tvRange.text = itemInfo.zoom
                progressBar.progress = itemInfo.percentage.toInt()
                // For HeartRateZone, the value is the zone's time formatted by getDuration (a null
                // time counts as 0), the percent unit is hidden and the text is widened to 56 dp.
                // Other chart types show the percentage with its unit visible. Both branches set
                // tvPercentUnit, so recycled rows stay consistent.
                tvValue.text =
                    when(chartType){
                        ChartType.HeartRateZone->{
                            tvPercentUnit.visibility = View.GONE
                            tvValue.layoutParams = tvValue.layoutParams.apply {
                                width = SizeUtils.dp2px(56f)
                            }
                            (itemInfo.time ?: 0).getDuration()
                        }
                        else->{
                            tvPercentUnit.visibility = View.VISIBLE
                            itemInfo.percentage.toString()
                        }
                    }
                tvValue.typeface = FontUtil.getTypeface(mContext, "DIN-Medium.otf")
                // HeartRateZone and SpeedRang use the five-grade scale; CadenceRang and every
                // other type fall to sixRangeColors.
                progressBar.progressDrawable =
                    when(chartType){
                        ChartType.HeartRateZone,ChartType.SpeedRang  -> {
                            fiveRangeColors(itemInfo.grade)
                        }
                        ChartType.CadenceRang -> {
                            sixRangeColors(itemInfo.grade)
                        }else->sixRangeColors(itemInfo.grade)
                    }
            }
        }

        /**
         * Grades 1 to 5 map to five distinct drawables, and any other grade falls back to
         * progress_7c7c7e.
         */
        private fun fiveRangeColors(grade: Int): Drawable? {
            return when (grade) {
                1 -> ContextCompat.getDrawable(mContext, R.drawable.progress_008dfa)
                2 -> ContextCompat.getDrawable(mContext, R.drawable.progress_18ba37)
                3 -> ContextCompat.getDrawable(mContext, R.drawable.progress_fbd409)
                4 -> ContextCompat.getDrawable(mContext, R.drawable.progress_ff3c1f)
                5 -> ContextCompat.getDrawable(mContext, R.drawable.progress_901aeb)
                else -> ContextCompat.getDrawable(mContext, R.drawable.progress_7c7c7e)
            }
        }

        /**
         * Grades 1 to 4 match sevenRangeColors. Grades 5 and 6 take the drawables that
         * sevenRangeColors uses for 6 and 7, so progress_ff910f is left out. Other grades fall
         * back to the same drawable as grade 1.
         */
        private fun sixRangeColors(grade: Int): Drawable? {
            return when (grade) {
                1 -> ContextCompat.getDrawable(mContext, R.drawable.progress_7c7c7e)
                2 -> ContextCompat.getDrawable(mContext, R.drawable.progress_008dfa)
                3 -> ContextCompat.getDrawable(mContext, R.drawable.progress_18ba37)
                4 -> ContextCompat.getDrawable(mContext, R.drawable.progress_fbd409)
                5 -> ContextCompat.getDrawable(mContext, R.drawable.progress_ff3c1f)
                6 -> ContextCompat.getDrawable(mContext, R.drawable.progress_901aeb)
                else -> ContextCompat.getDrawable(mContext, R.drawable.progress_7c7c7e)
            }
        }
    }
}
