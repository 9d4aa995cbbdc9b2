/*
 * Binds each data field category header. The name comes from headNameResId. The text and its
 * container both take the bean's selected flag, so selector styles on either switch together. The
 * caller changes selection through the beans and then refreshes the adapter.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.DataFieldClassificationBean

/**
 * 数据字段分类
 */
class DataFieldClassificationAdapter :
    BaseQuickAdapter<DataFieldClassificationBean, BaseViewHolder>(R.layout.item_data_field_selection_head) {

    override fun convert(helper: BaseViewHolder?, item: DataFieldClassificationBean?) {
        helper ?: return
        item ?: return
        val tvDataType = helper.getView<TextView>(R.id.tv_data_type)
        // The Int overload of setText treats the value as a string resource id, so it must be a
        // valid id.
        tvDataType.setText(item.headNameResId)
        tvDataType.isSelected = item.isSelected
        helper.getView<android.view.View>(R.id.rl_head_content).isSelected = item.isSelected
    }
}
