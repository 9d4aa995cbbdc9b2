/*
 * Handles a tap on a head row in the data-field selection dialog. It marks the tapped head
 * selected and restyles every head's background, including the rounded corners of its neighbours.
 * It then rebuilds the shared value list from pageDataMap for that head and refreshes both
 * adapters. The adapters are read through Ref holders, so either may still be null when a tap
 * arrives, and then it is simply not refreshed.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogDataFieldSelection630sBinding
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s

import kotlin.jvm.internal.Ref

class FieldSelectionHeadItemClickListener(
    private val headBeanList: List<DataFieldSelectionHeadBean>,
    private val headAdapter: Ref.ObjectRef<DataFieldHeadAdapter?>,
    private val valueBeanList: MutableList<DataFieldSelectionValueBean>,
    private val dialogBinding: DialogDataFieldSelection630sBinding,
    private val recyclerView: RecyclerView,
    private val pageDataMap: Map<Int, List<PageData>>,
    private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
    private val fragment: IGS630sPageDataSettingFragment,
    private val operateType: Int,
    private val willBeReplacedDataFieldValue: Int?,
    private val currentlySelectedValueList: List<Int?>
) : DataFieldHeadAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // This first pass sets every head to plain selected or normal; the neighbour fixes below
        // overwrite some of it, so they must run afterwards.
        headBeanList.forEachIndexed { index, dataFieldSelectionHeadBean ->
            dataFieldSelectionHeadBean.isSelected = (index == position)
            dataFieldSelectionHeadBean.bgResId = if (index == position) {
                R.drawable.bg_page_data_type_selected
            } else R.drawable.bg_page_data_type_normal
        }
        // 修改相邻item的背景,在上一次修改的数据的基础上修改
        if (position == 0) {
            // Requires at least two heads, since index 1 is read when the first head is tapped.
            headBeanList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
        } else if (position == headBeanList.size - 1) {
            headBeanList[headBeanList.size - 2].bgResId =
                R.drawable.bg_page_data_type_bottom_right_fillet_normal
        } else {
            // For a middle tap, e.g. position 2, head 1 gets the bottom-right fillet and head 3
            // the top-right fillet.
            headBeanList[position - 1].bgResId =
                R.drawable.bg_page_data_type_bottom_right_fillet_normal
            headBeanList[position + 1].bgResId =
                R.drawable.bg_page_data_type_top_right_fillet_normal
        }
        headAdapter.element?.notifyDataSetChanged()
        // valueBeanList is shared with the value adapter, so it is cleared and refilled in place
        // rather than replaced.
        valueBeanList.clear()
        val headNameResId = headBeanList[position].headNameResId
        dialogBinding.tvHeadDataType.text = recyclerView.context?.getString(headNameResId)
        // A head with no entry in pageDataMap leaves the value list empty.
        pageDataMap[headNameResId]?.forEach { pageData ->
            DataFieldSelectionValueBean(
                fragment.getString(pageData.strResId),
                pageData.value,
                0
            ).also {
                // Status 2 marks values already used on the current page, skipping empty
                // placeholders; the status-1 checks below can override it.
                it.selectStatus = if (fragment.currFragmentPageData.dataFieldList.map { bean -> bean.value }
                        .filter { value -> !PageConfigFor630s.isEmptyData(value) }
                        .contains(pageData.value)
                ) 2 else 0
                // With operateType 1, the field being replaced shows status 1 even though it is
                // already on the page.
                if (operateType == 1 &&
                    pageData.value == willBeReplacedDataFieldValue
                ) {
                    it.selectStatus = 1
                }
                // With operateType 0, any value in currentlySelectedValueList shows status 1.
                if (operateType == 0
                    && currentlySelectedValueList.contains(pageData.value)
                ) {
                    it.selectStatus = 1
                }
                valueBeanList.add(it)
            }
        }
        valueAdapter.element?.notifyDataSetChanged()
    }

}
