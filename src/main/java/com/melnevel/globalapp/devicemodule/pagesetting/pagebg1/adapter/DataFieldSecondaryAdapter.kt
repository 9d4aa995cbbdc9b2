/*
 * Binds each DataFieldSecondaryValueBean to a row that shows its name and turns its three-way
 * selection status into the row's selected and enabled states and a status icon. A tap on the row
 * goes to onItemClickListener with the holder's current position and the bean. The adapter never
 * changes the bean, so the host must update the status and refresh the row.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.DataFieldSecondaryValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.DataFieldSelectionStatus

class DataFieldSecondaryAdapter :
    BaseQuickAdapter<DataFieldSecondaryValueBean, BaseViewHolder>(R.layout.item_data_field_secondary) {
    //item点击事件
    @get:JvmName("getOnItemClickListener_2")
    var onItemClickListener: ((position: Int, bean: DataFieldSecondaryValueBean) -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: DataFieldSecondaryValueBean?) {
        helper ?: return
        item ?: return
        val flItem = helper.getView<RelativeLayout>(R.id.rl_content)
        val tvTitle = helper.getView<TextView>(R.id.tv_data_field_name)
        val ivIcon = helper.getView<ImageView>(R.id.iv_select_status)
        tvTitle.text = item.dataFieldName
        //根据选择状态设置背景、文字和图标
        when(item.selectStatus){
            //未选中
            DataFieldSelectionStatus.UNSELECTED -> {
                // The selected flags on the row and the title drive their state-based background
                // and text colour, so both are set in every branch to reset recycled views.
                flItem.isSelected = false
                flItem.isEnabled = true
                tvTitle.isSelected = false
                ivIcon.setImageResource(R.mipmap.icon_unselected_new)
            }

            //已选中
            DataFieldSelectionStatus.SELECTED -> {
                flItem.isSelected = true
                flItem.isEnabled = true
                tvTitle.isSelected = true
                ivIcon.setImageResource(R.mipmap.icon_selected_new)
            }

            //不可选中
            DataFieldSelectionStatus.CANNOT_BE_SELECTED -> {
                flItem.isSelected = false
                // A disabled view takes touches without firing its click listener, so this row's
                // tap never reaches onItemClickListener.
                flItem.isEnabled = false
                tvTitle.isSelected = false
                ivIcon.setImageResource(R.mipmap.icon_cannot_be_selected_new)
            }
        }

        flItem.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it still matches
            // after rows move. It can be -1 while the item is being removed.
            onItemClickListener?.invoke(helper.adapterPosition, item)
        }
    }
}
