/*
 * Handles taps on the value list of a data-field selection dialog, using selectStatus 0 for free,
 * 1 for picked in this dialog and 2 for already on the page. With operateType 0 (append) a tap
 * toggles the value in currentlySelectedValueList, which is shared with HeadItemClickListener, and
 * refuses to go past the page's field limit. With operateType 1 (replace) it swaps the field at
 * the given position for a new bean, recomputes graphicDisplay, refreshes the owner's adapter and
 * closes the dialog. The value adapter is read through a Ref at click time, so it can be set after
 * this listener is built.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import android.app.Dialog
import android.util.Log
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.bean.PageField630s
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s

import kotlin.jvm.internal.Ref

internal class FieldValueItemClickListener(
  private val operateType: Int,
  private val owner: IGS630sGenericChartPageFragment,
  private val currentlySelectedValueList: MutableList<Int>,
  private val recyclerView: RecyclerView,
  private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
  private val bottomDialog: Dialog,
  private val willBeReplacedDataFieldPosition: Int?,
  private val willBeReplacedDataFieldItemType: Int?,
  private val willBeReplacedDataFieldHeightRatio: Int?,
  private val willBeReplacedDataFieldSpanSize: Int?
) : DataFieldValueAdapter.OnItemClickListener {
  override fun onItemClick(bean: DataFieldSelectionValueBean?) {
    // A null bean is ignored.
    bean ?: return
    Log.e(
      "IGS630GenericPageFragment",
      "name = ${bean.dataFieldName} , selectStatus = ${bean.selectStatus} , value = ${bean.value}"
    )
    when (operateType) {
      //追加
      0 -> {
        if (bean.selectStatus == 0) {
          // Page fields plus pending picks may not exceed the limit; for example, with a limit of
          // 4, 3 fields on the page and 1 pending pick, the sum is 4, so a further pick is
          // refused.
          if ((owner.getCurrFragmentPageData().dataFieldList.size + currentlySelectedValueList.size) == PageConfigFor630s.getIGS630ChartPageMaxDataSize(
              owner.pageType!!)
          ) {
            Toast.makeText(
              recyclerView.context,
              recyclerView.context.getString(
                if (owner.maxDataSize == 4) R.string.up_to_four_items_can_be_selected
                else R.string.up_to_two_items_can_be_selected
              ),
              Toast.LENGTH_SHORT
            ).show()
            return
          }
          // Beans with status 2 match neither branch, so in append mode a tap on a field already
          // on the page does nothing.
          bean.selectStatus = 1
          valueAdapter.element?.notifyDataSetChanged()
          currentlySelectedValueList.add(bean.value)
        } else if (bean.selectStatus == 1) {
          bean.selectStatus = 0
          valueAdapter.element?.notifyDataSetChanged()
          // On a MutableList<Int>, remove takes the value, not an index, so the first entry equal
          // to bean.value is removed.
          currentlySelectedValueList.remove(bean.value)
        }
      }

      //替换
      1 -> {
        // Only free values, with status 0, can replace a field.
        if (bean.selectStatus == 1 || bean.selectStatus == 2) {
          //已选中的字段不能再次选择，提示后返回。
          Toast.makeText(
            recyclerView.context,
            recyclerView.context.getString(R.string.do_not_select_the_field_that_has_already_been_selected),
            Toast.LENGTH_SHORT
          ).show()
          return
        }
        owner.apply {
          // In replace mode the position and item type must be non-null, while a null height ratio
          // falls back to 1.
          val insertPosition = willBeReplacedDataFieldPosition!!
          val heightRatio = willBeReplacedDataFieldHeightRatio
          val finalSpanSize = willBeReplacedDataFieldSpanSize

          // Removing and then inserting at the same index keeps the list's size and the order of
          // the other fields.
          getCurrFragmentPageData().dataFieldList.removeAt(insertPosition)
          val itemType = willBeReplacedDataFieldItemType!!
          getCurrFragmentPageData().dataFieldList.add(
            insertPosition,
            CommonDataFieldBean(
              PageField630s.allDataMap[bean.value],/* String名称对应的值*/
              PageConfigFor630s.getGraphImgResId(pageSettingViewModel.deviceName, bean.value,heightRatio?:1),
              bean.value,/*选中项的值*/
              insertPosition + 1,/*选中项的索引*/
              itemType,/*被替换项的itemType*/
              PageConfigFor630s.getDefaultDataValue(bean.value),/* value对应的默认值*/
              true,/* 是否有图*/
              PageField630s.graphicalDataList.map { it.value }.contains(bean.value),/* value是否属于可显示图表的字段*/
              heightRatio?:1,
              finalSpanSize
            )
          )

          // Each field becomes one bit, with the first field as the lowest bit; for example, graph
          // flags true, false, true reverse to "101", which is 5.
          val binaryRepresentation = getCurrFragmentPageData().dataFieldList.map { if (it.isShowGraph == true) 1 else 0 }
            .reversed().joinToString("") { it.toString() }
          val decimalValue = Integer.parseInt(binaryRepresentation, 2)
          getCurrFragmentPageData().graphicDisplay = decimalValue

          mAdapter?.notifyDataSetChanged()
        }
        // Only replace mode closes the dialog; in append mode it stays open for more picks.
        bottomDialog.dismiss()
      }
    }
  }

}
