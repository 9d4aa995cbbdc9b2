/*
 * Builds and shows the bottom dialog for picking a data field. The caller's factory creates the
 * category click listener before the adapters exist. So the adapters, the value list and the
 * ticked values are shared through Ref.ObjectRef holders that are filled afterwards.
 * PageFieldHeadItemClickListener is one such listener: it highlights the tapped category and
 * refills the right-hand list with a status per field. In add mode the ticks live in `selected`,
 * which field taps update and Done hands on.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import kotlin.jvm.internal.Ref

/**
 * The bottom dialog of PageSettingActivity's page fragments for picking a data field: categories on the left
 * ([headListenerFactory] fills the right list when one is tapped), fields on the right. Replace mode
 * ([operateType] 1): tapping a field hands it to [onPicked] and closes; add mode (0): fields are ticked and Done
 * hands them over.
 */
internal fun Fragment.showDataFieldSelectionDialog(
    categories: List<Int>,
    operateType: Int,
    willBeReplacedDataFieldValue: Int?,
    headListenerFactory: (
        headBeanList: List<DataFieldSelectionHeadBean>,
        headAdapter: Ref.ObjectRef<DataFieldHeadAdapter?>,
        valueBeanList: MutableList<DataFieldSelectionValueBean>,
        tvHeadDataType: TextView,
        recyclerView: RecyclerView,
        valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
        currentlySelectedValueList: Ref.ObjectRef<List<Int>>,
    ) -> DataFieldHeadAdapter.OnItemClickListener,
    onPicked: (List<Int>) -> Unit,
): Dialog {
    val dialog = Dialog(requireContext(), R.style.BottomDialog)
    // The view is inflated with a null parent because the dialog has none yet; setContentView
    // attaches it later.
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_data_field_selection, null)
    val tvHeadDataType = view.findViewById<TextView>(R.id.tv_head_data_type)
    val rvHead = view.findViewById<RecyclerView>(R.id.rv_head)
    val rvDataField = view.findViewById<RecyclerView>(R.id.rv_data_field)
    val tvDone = view.findViewById<TextView>(R.id.tv_done)

    // Every category starts unselected with the normal background; the first one is marked at the
    // end.
    val headBeanList = categories.map {
        DataFieldSelectionHeadBean(it, false, R.drawable.bg_page_data_type_normal)
    }.toMutableList()
    val valueBeanList = mutableListOf<DataFieldSelectionValueBean>()
    val headAdapter = Ref.ObjectRef<DataFieldHeadAdapter?>()
    val valueAdapter = Ref.ObjectRef<DataFieldValueAdapter?>()
    // `selected` starts as an empty list and is always replaced with a new list, never mutated in
    // place.
    val selected = Ref.ObjectRef<List<Int>>().apply { element = emptyList() }

    // The factory runs while headAdapter and valueAdapter are still null, so the listener has to
    // read them through the holders.
    val headListener = headListenerFactory(
        headBeanList, headAdapter, valueBeanList, tvHeadDataType, rvDataField, valueAdapter, selected
    )
    headAdapter.element = DataFieldHeadAdapter(headBeanList, requireContext(), headListener)
    rvHead.layoutManager = LinearLayoutManager(requireContext())
    rvHead.adapter = headAdapter.element

    valueAdapter.element = DataFieldValueAdapter(valueBeanList, requireContext(),
        object : DataFieldValueAdapter.OnItemClickListener {
            override fun onItemClick(dataFieldSelectionValueBean: DataFieldSelectionValueBean?) {
                val bean = dataFieldSelectionValueBean ?: return
                if (operateType == 1) {
                    // In replace mode the dialog closes on any tap, before onPicked runs.
                    dialog.dismiss()
                    // picking the field being replaced changes nothing
                    if (bean.value != willBeReplacedDataFieldValue) {
                        onPicked(listOf(bean.value))
                    }
                } else {
                    // Toggles the value: with [3] ticked, tapping 5 gives [3, 5], and tapping 3
                    // then gives [5].
                    selected.element = if (selected.element.contains(bean.value)) {
                        selected.element - bean.value
                    } else {
                        selected.element + bean.value
                    }
                    // Status 1 marks the field as ticked and 0 as unticked.
                    bean.selectStatus = if (selected.element.contains(bean.value)) 1 else 0
                    valueAdapter.element?.notifyDataSetChanged()
                }
            }
        })
    rvDataField.layoutManager = LinearLayoutManager(requireContext())
    rvDataField.adapter = valueAdapter.element

    // Done appears only in add mode; replace mode finishes on the field tap itself.
    tvDone.visibility = if (operateType == 0) View.VISIBLE else View.GONE
    tvDone.setOnClickListener {
        dialog.dismiss()
        // Done with nothing ticked just closes the dialog.
        if (selected.element.isNotEmpty()) {
            onPicked(selected.element)
        }
    }
    // 默认选中第一个分类
    if (headBeanList.isNotEmpty()) {
        // Both adapters are set by now, so the listener can fill and redraw the lists before the
        // dialog first shows.
        headListener.onItemClick(0)
    }

    dialog.setContentView(view)
    // The window can be null, so gravity and animation are set only when it exists.
    dialog.window?.let {
        it.setGravity(Gravity.BOTTOM)
        it.setWindowAnimations(R.style.BottomDialog_Animation)
    }
    dialog.show()
    // The caller gets the dialog back and can dismiss it later.
    return dialog
}

/**
 * Category click of the data field dialog for the pages other than elevation: the same marking as
 * [DataFieldHeadItemClickListener], with the fields already on the page given by [addedDataFieldValueList].
 */
internal class PageFieldHeadItemClickListener(
    private val headBeanList: List<DataFieldSelectionHeadBean>,
    private val headAdapter: Ref.ObjectRef<DataFieldHeadAdapter?>,
    private val valueBeanList: MutableList<DataFieldSelectionValueBean>,
    private val tvHeadDataType: TextView,
    private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
    private val dataMap: Map<Int, List<PageData>>,
    private val addedDataFieldValueList: () -> List<Int>,
    private val operateType: Int,
    private val willBeReplacedDataFieldValue: Int?,
    private val currentlySelectedValueList: Ref.ObjectRef<List<Int>>,
) : DataFieldHeadAdapter.OnItemClickListener {
    /**
     * Marks the tapped category, then rebuilds the field list for it from dataMap.
     */
    override fun onItemClick(position: Int) {
        // Exactly one category, the tapped one, ends up selected with the selected background.
        headBeanList.forEachIndexed { index, headBean ->
            headBean.isSelected = index == position
            headBean.bgResId = if (index == position) {
                R.drawable.bg_page_data_type_selected
            } else {
                R.drawable.bg_page_data_type_normal
            }
        }
        headAdapter.element?.notifyDataSetChanged()

        val context = tvHeadDataType.context
        val headNameResId = headBeanList[position].headNameResId
        tvHeadDataType.text = context.getString(headNameResId)
        // The function is called on every tap, so the marks reflect the page as it is now.
        val added = addedDataFieldValueList()
        valueBeanList.clear()
        // A category with no entry in dataMap leaves the right-hand list empty.
        dataMap[headNameResId]?.forEach { pageData ->
            val status = when {
                // The first match wins. Replacing field 10 on a page with [10, 20] gives 10 status
                // 1, 20 status 2, and any other field 0.
                operateType == 1 && pageData.value == willBeReplacedDataFieldValue -> 1
                operateType == 0 && currentlySelectedValueList.element.contains(pageData.value) -> 1
                added.contains(pageData.value) -> 2
                else -> 0
            }
            valueBeanList.add(DataFieldSelectionValueBean(context.getString(pageData.strResId), pageData.value, status))
        }
        valueAdapter.element?.notifyDataSetChanged()
    }
}
