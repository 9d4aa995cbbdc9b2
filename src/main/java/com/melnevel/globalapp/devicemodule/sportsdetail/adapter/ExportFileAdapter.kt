package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ExportFileBean

/**
 * Export file types (FIT / GPX / TCX / CNX): icon, type name, description, and a check mark on
 * the selected row. Callers keep exactly one row selected and notify the changed rows.
 */
class ExportFileAdapter :
    BaseQuickAdapter<ExportFileBean, BaseViewHolder>(R.layout.item_export_file) {
    override fun convert(helper: BaseViewHolder?, item: ExportFileBean?) {
        val data = item ?: return
        helper?.apply {
            setImageResource(R.id.ivFileImage, data.fileImage)
            setText(R.id.tvFileTypeName, data.fileTypeName)
            setText(R.id.tvFileDescribe, data.fileDescribe)
            setVisible(R.id.ivSelected, data.isSelected)
        }
    }
}
