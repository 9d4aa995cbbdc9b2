/*
 * Shows each peak-power entry as a duration label and a maximum power in watts, one data-bound
 * item_peak_power_state row per element of dataList.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.databinding.ItemPeakPowerStateBinding
import com.melnevel.globalapp.util.DigitalDisplayUtil

class PeakPowerStateListAdapter(val dataList: List<RideActivityDescriptionBean.PeakPowerBean>, val mContext: Context) :
RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: ItemPeakPowerStateBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.item_peak_power_state, parent,false)
        return ViewHolder(view.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
    inner class ViewHolder(mView: View):RecyclerView.ViewHolder(mView){
        /**
         * The binding is looked up from the root view that onCreateViewHolder created with
         * DataBindingUtil.inflate.
         */
        private val binding = DataBindingUtil.getBinding<ItemPeakPowerStateBinding>(mView)
        fun bindData(position: Int){
            val itemInfo = dataList[position]
            binding?.run {
                // Rows whose type is null or empty are left untouched. Otherwise type must parse
                // as an Int, or toInt throws. A maxPower of 250 shows as "250w".
                if (!itemInfo.type.isNullOrEmpty()){
                    tvKey.text = DigitalDisplayUtil.getDisplayDuration(itemInfo.type!!.toInt())
                    tvValue.text = "${itemInfo.maxPower}w"
                }
            }
        }
    }
}
