/*
 * Binds each DeviceTrainingInfo to a row with its file name, an in-use marker shown when isUsing
 * is true and, in edit mode, a selection icon taken from isSelected.
 */
package com.melnevel.globalapp.devicemodule.data_management.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo

class TrainingListAdapter(dataList: MutableList<DeviceTrainingInfo>) :
    BaseQuickAdapter<DeviceTrainingInfo, BaseViewHolder>(R.layout.item_device_training_info, dataList) {

    var isEdit = false

    override fun convert(helper: BaseViewHolder?, item: DeviceTrainingInfo?) {
        if (item == null) return
        helper?.apply {
            // Null or blank names both fall back to the id, so fileName "  " with fileId 3 shows
            // "#3".
            setText(R.id.tv_training_file_id, if (item.fileName.isNullOrBlank()) "#${item.fileId}" else item.fileName)
            setGone(R.id.iv_using, item.isUsing)

            setGone(R.id.ll_select_status, isEdit)
            setImageResource(
                R.id.iv_select_status,
                if (item.isSelected) R.mipmap.icon_activity_selected else R.mipmap.icon_activity_unselect
            )

        }
    }

}
