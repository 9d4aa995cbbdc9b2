/*
 * Shows each RepairActivityBean as a row with its file name and a checked or unchecked icon, and
 * styles the rows so the list reads as one rounded card. convert picks the background and spacer
 * visibility from the row's position: a lone row is fully rounded, the first row has rounded top
 * corners, the last row has rounded bottom corners, and middle rows are plain white.
 */
package com.melnevel.globalapp.features.my.tools

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RepairActivityBean

class ActiveRecordFileRepairToolAdapter : BaseQuickAdapter<RepairActivityBean, BaseViewHolder>(R.layout.item_active_record_file_repair_tool) {

    override fun convert(helper: BaseViewHolder?, item: RepairActivityBean?) {
        if (item == null) {
            return
        }
        if (helper == null) {
            return
        }
        // Subtracting headerLayoutCount from itemCount counts the data rows. For example, with one
        // header and itemCount 2, a single row remains, so it gets all corners rounded and both
        // spacers hidden.
        if (itemCount - headerLayoutCount == 1) {
            helper.setBackgroundRes(R.id.llRoot, R.drawable.shape_ffffff_16dp)
            helper.setGone(R.id.vSpaceTop, true)
            helper.setGone(R.id.vSpaceBottom, true)
        } else {
            val position = helper.layoutPosition
            if (position == headerLayoutCount + 0) {
                helper.setBackgroundRes(R.id.llRoot, R.drawable.shape_ffffff_16dp_top)
                helper.setGone(R.id.vSpaceTop, true)
                helper.setGone(R.id.vSpaceBottom, false)
            } else if (position == itemCount - 1) {
                helper.setBackgroundRes(R.id.llRoot, R.drawable.shape_ffffff_16dp_bottom)
                helper.setGone(R.id.vSpaceTop, false)
                helper.setGone(R.id.vSpaceBottom, true)
            } else {
                helper.setBackgroundRes(R.id.llRoot, R.color.white)
                helper.setGone(R.id.vSpaceTop, false)
                helper.setGone(R.id.vSpaceBottom, false)
            }
        }
        LogUtils.d("fit修复工具-> ${item.fileName} itemCount = $itemCount, headerLayoutCount = $headerLayoutCount, layoutPosition = ${helper.layoutPosition}")
        helper.setText(R.id.tvFileName, item.fileName)
        helper.setImageResource(R.id.ivCheck, if (item.isSelected) R.mipmap.icon_checked_new else R.mipmap.icon_uncheck_new)
    }
}
