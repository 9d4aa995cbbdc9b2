/*
 * Handles taps on the category headers of the field selection dialog. The tapped header is marked
 * selected and its neighbours get rounded-corner backgrounds, and then the shared valueBeanList is
 * rebuilt in place from the fields that pageDataMap lists under that header's name resource. Each
 * value's selectStatus is worked out against the current page and the pending picks, and the value
 * adapter is refreshed.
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

import kotlin.jvm.internal.Ref

internal class HeadItemClickListener(
  private val headBeanList: List<DataFieldSelectionHeadBean>,
  private val headAdapter: Ref.ObjectRef<DataFieldHeadAdapter?>,
  private val valueBeanList: MutableList<DataFieldSelectionValueBean>,
  private val dialogBinding: DialogDataFieldSelection630sBinding,
  private val recyclerView: RecyclerView,
  private val pageDataMap: Map<Int, List<PageData>>,
  private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
  private val owner: IGS630sGenericChartPageFragment,
  private val operateType: Int,
  private val willBeReplacedDataFieldValue: Int?,
  private val currentlySelectedValueList: List<Int>
) : DataFieldHeadAdapter.OnItemClickListener {
  override fun onItemClick(position: Int) {
    // Every header is reset first, so only the tapped one stays selected.
    headBeanList.forEachIndexed { index, defaultFieldHeadBean ->
      defaultFieldHeadBean.isSelected = index == position
      defaultFieldHeadBean.bgResId =
        if (index == position) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
    }
    // At least two headers are needed, because each branch indexes a neighbour. For example, with
    // 4 headers and a tap on index 2, index 1 gets the bottom-right fillet and index 3 the
    // top-right fillet.
    when (position) {
      0 -> headBeanList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
      headBeanList.size - 1 -> headBeanList[headBeanList.size - 2].bgResId =
        R.drawable.bg_page_data_type_bottom_right_fillet_normal

      else -> {
        headBeanList[position - 1].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
        headBeanList[position + 1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
      }
    }
    headAdapter.element?.notifyDataSetChanged()
    valueBeanList.clear()

    val headNameResId = headBeanList[position].headNameResId
    dialogBinding.tvHeadDataType.text = recyclerView.context?.getString(headNameResId)

    // When the header has no entry, the value list stays empty.
    pageDataMap[headNameResId]?.forEach {
      // Each bean starts at 0, and the checks below run in order, so later ones win. A value
      // already on the page that is also the replace target ends up at 1. In append mode, values
      // picked earlier are shown as 1 again after a switch between categories.
      val valueBean =
        DataFieldSelectionValueBean(owner.getString(it.strResId), it.value, 0)
      //当前页面已显示的字段值，selectStatus 设为 2
      valueBean.selectStatus = if (owner.getCurrFragmentPageData().dataFieldList.map { it.value }.contains(it.value)) {
        2
      } else {
        0
      }
      //替换操作，高亮显示当前再选的值
      if (operateType == 1 && it.value == willBeReplacedDataFieldValue) {
        valueBean.selectStatus = 1
      }
      //追加操作，高亮显示再选的值
      if (operateType == 0 && currentlySelectedValueList.contains(it.value)) {
        valueBean.selectStatus = 1
      }
      valueBeanList.add(valueBean)
    }
    valueAdapter.element?.notifyDataSetChanged()
  }

}
