/*
 * Handles a click on a data-field category. It marks that category as selected, gives its
 * neighbours rounded-corner backgrounds and refreshes the header list. It then rebuilds the value
 * list from PageField.pageDataMap for that category. Each value gets selectStatus 2 if it is
 * already in the altimeter details list, or 1 if it is being replaced (operateType 1) or is
 * already picked (operateType 0); any other value gets 0. The adapters and the current selection
 * are read through Ref holders when the click happens, so the caller can assign or swap them after
 * this listener is built.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField

import kotlin.jvm.internal.Ref

/**数据字段种类列表项点击监听*/
internal class DataFieldHeadItemClickListener internal constructor(
    private val headBeanList: List<DataFieldSelectionHeadBean>,
    private val headAdapter: Ref.ObjectRef<DataFieldHeadAdapter?>,
    private val valueBeanList: MutableList<DataFieldSelectionValueBean>,
    private val tvHeadDataType: TextView,
    private val recyclerView: RecyclerView,
    private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
    private val fragment: ElevationDataSettingFragment,
    private val operateType: Int,
    private val willBeReplacedDataFieldValue: Int?,
    private val currentlySelectedValueList: Ref.ObjectRef<List<Int>>,
) : DataFieldHeadAdapter.OnItemClickListener {
    /**
     * position indexes headBeanList; the neighbour updates below need the list to hold at least
     * two entries.
     */
    override fun onItemClick(
        position: Int,
    ) {
        //更新头部分类列表选中和圆角背景
        headBeanList.forEachIndexed { index, headBean ->
            headBean.isSelected = index == position
            headBean.bgResId =
                if (index == position) {
                    R.drawable.bg_page_data_type_selected
                } else {
                    R.drawable.bg_page_data_type_normal
                }
        }
        // Neighbours facing the selected item get fillet backgrounds. For example, position 3 of 6
        // gives item 2 a bottom-right fillet and item 4 a top-right fillet. At either end, only
        // the single inner neighbour changes.
        if (position == 0) {
            headBeanList[1].bgResId =
                R.drawable.bg_page_data_type_top_right_fillet_normal
        } else if (position == headBeanList.size - 1) {
            headBeanList[headBeanList.size - 2].bgResId =
                R.drawable.bg_page_data_type_bottom_right_fillet_normal
        } else {
            headBeanList[position - 1].bgResId =
                R.drawable.bg_page_data_type_bottom_right_fillet_normal
            headBeanList[position + 1].bgResId =
                R.drawable.bg_page_data_type_top_right_fillet_normal
        }
        // A null adapter, one not yet assigned to the ref, means no refresh happens.
        headAdapter.element?.notifyDataSetChanged()

        //更新数据列表
        valueBeanList.clear()
        val headNameResId: Int =
            headBeanList[position].headNameResId
        tvHeadDataType.text = recyclerView.context.getString(headNameResId)
        val pageDataList: List<PageData>? =
            PageField.pageDataMap[headNameResId]
        // A category missing from the map leaves the cleared list empty, but the adapter is still
        // told to redraw.
        if (pageDataList == null) {
            valueAdapter.element?.notifyDataSetChanged()
            return
        }
        for (pageData: PageData in pageDataList) {
            val dataFieldSelectionValueBean: DataFieldSelectionValueBean =
                DataFieldSelectionValueBean(
                    fragment.getString(pageData.strResId),
                    pageData.value,
                    0,
                )
            //判断该字段是否已被添加到字段详情列表
            val dataFieldList: List<CommonDataFieldBean>? =
                fragment.pageSettingViewModel.pageBean.value
                    ?.altimeterBean
                    ?.detailsBean
                    ?.dataFieldList
            // The non-null assertion throws if the page bean has no altimeter details list. That
            // list is re-read for every page data item.
            val addedDataFieldValueList: List<Int> =
                dataFieldList!!.map { commonDataFieldBean: CommonDataFieldBean ->
                    commonDataFieldBean.value
                }
            //更新被选字段选中状态
            dataFieldSelectionValueBean.selectStatus =
                if (addedDataFieldValueList.contains(
                        pageData.value,
                    )
                ) {
                    // 2 marks a field already added to the details list.
                    2
                } else {
                    // 0 means the field is neither added nor being selected.
                    0
                }
            //替换模式下，被替换的字段的选中状态为替换中
            if (operateType == 1) {
                // Replace mode: the field being replaced shows 1, which overrides any status set
                // above.
                val currentItemValue: Int = pageData.value
                willBeReplacedDataFieldValue?.let {
                    if (currentItemValue == it) {
                        dataFieldSelectionValueBean.selectStatus = 1
                    }
                }
            }
            //添加字段模式下，多选字段的选中状态
            if (operateType == 0 &&
                currentlySelectedValueList.element
                    .contains(pageData.value)
            ) {
                // Add mode: values already picked in this multi-selection show 1. This step runs
                // last, so it also overrides 2.
                dataFieldSelectionValueBean.selectStatus = 1
            }
            valueBeanList.add(
                dataFieldSelectionValueBean,
            )
        }
        // The adapter is refreshed only once, after every bean has been built.
        valueAdapter.element?.notifyDataSetChanged()
    }
}
