/*
 * Shows feedback problem types, one per item_problem_type_list row, with issueName as the label.
 * The check icon appears only for selected items. No list is passed in the constructor, so rows
 * appear once data is supplied later.
 */
package com.melnevel.globalapp.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FeedbackTypeBean

class ProblemTypeListAdapter: BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder>(R.layout.item_problem_type_list) {

    override fun convert(helper: BaseViewHolder?, item: FeedbackTypeBean?) {
        if (item == null) {
            return
        }

        helper?.setText(R.id.tvTypeName, item.issueName)
        // The icon is toggled on every bind so a recycled row never keeps the previous item's
        // check.
        helper?.setVisible(R.id.ivSelected, item.isSelected)
    }
}
