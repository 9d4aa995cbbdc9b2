/*
 * Edits one iGS630 data page held in the shared PageSettingViewModel, and holds the helpers that
 * this fragment and the iGS630 chart page fragment share. A tap on a field goes through
 * replaceDataFieldFromPicker to the selection dialog and then to replaceDataField. A delete picks
 * a new page mode and line width from the number of fields left and passes the matching style map
 * to restyleDataFields. Both paths end in updateGraphs, which brings each field's graph flag in
 * line with its span and packs page.graphicDisplay again.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentPageDataSetting630Binding
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.IGS630PageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

/**
 * 4代设备（iGS630）的数据页：数据项的替换与删除
 */
class IGS630PageDataSettingFragment : Fragment(), OnIGS630PageDataSettingListener {

    private lateinit var binding: FragmentPageDataSetting630Binding
    lateinit var pageSettingViewModel: PageSettingViewModel
    private var pageIndex = 1
    private var mAdapter: IGS630PageDataAdapter? = null

    private val page: GeneralPageBean
        get() = pageSettingViewModel.pageBean.value!!.generalPageList.first { it.pageIndex == pageIndex }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageSettingViewModel = ViewModelProvider(requireActivity())[PageSettingViewModel::class.java]
        pageIndex = arguments?.getInt(PAGE_INDEX, 1) ?: 1
        binding = FragmentPageDataSetting630Binding.inflate(inflater, container, false)
        // The adapter and the span lookup share the page's own list, so the grid shows whatever is
        // on the bean.
        val dataFieldList = page.dataFieldList
        mAdapter = IGS630PageDataAdapter(requireContext(), dataFieldList, this)
        binding.rvPageData.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = dataFieldList[position].spanSize ?: 1
            }
        }
        binding.rvPageData.adapter = mAdapter
        return binding.root
    }

    override fun onPageDataItemClick(position: Int) {
        var dataMap = PageConfigUtil.getConfigurablePageDataMap(
            pageSettingViewModel.deviceInfo.value?.deviceName ?: "", pageSettingViewModel.currBleManagerHandler
        )
        // 半宽的数据项不能显示图形
        if (page.dataFieldList[position].spanSize == 1) {
            dataMap = dataMap.filterKeys { it != R.string.graphical }
        }
        replaceDataFieldFromPicker(page, position, dataMap) { mAdapter?.notifyItemChanged(position) }
    }

    override fun onPageDataItemDelete(position: Int) {
        val page = page
        if (page.dataFieldList.size <= 1) return
        page.dataFieldList.removeAt(position)
        val size = page.dataFieldList.size
        // Both values come from tables keyed by the remaining count, falling back to 1 when the
        // count has no entry. They are set before the style map is built because the map depends
        // on them, which also keeps lineWidth non-null for the !! below.
        page.pageMode = PageField.pageMode1DataMap630[size] ?: 1
        page.lineWidth = PageField.lineWidth1DataMap630[size] ?: 1
        restyleDataFields(page, PageConfigUtil.getIGS630PageDataStyleMap(size, page.pageMode, page.lineWidth!!))
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        private const val PAGE_INDEX = "PAGE_INDEX"

        fun newInstance(pageIndex: Int): IGS630PageDataSettingFragment {
            return IGS630PageDataSettingFragment().apply {
                arguments = Bundle().apply { putInt(PAGE_INDEX, pageIndex) }
            }
        }
    }
}

/** Opens the data field picker over [dataMap] for the field at [position] of [page]; the one picked takes its place. */
internal fun Fragment.replaceDataFieldFromPicker(
    page: GeneralPageBean, position: Int, dataMap: Map<Int, List<PageData>>, onReplaced: () -> Unit
) {
    // The field object is taken before the dialog opens and is changed in place, so it keeps its
    // slot in dataFieldList.
    val field = page.dataFieldList[position]
    // The page's values are passed as a lambda, so the listener reads the fields as they are when
    // it runs rather than a snapshot taken here.
    showDataFieldSelectionDialog(dataMap.keys.toList(), 1, field.value,
        { heads, headAdapter, values, tvHead, _, valueAdapter, selected ->
            PageFieldHeadItemClickListener(
                heads, headAdapter, values, tvHead, valueAdapter, dataMap,
                { page.dataFieldList.map { it.value } }, 1, field.value, selected
            )
        }) { picked ->
        replaceDataField(page, field, picked[0])
        // Only the first picked value is used, and onReplaced runs after the bean has been
        // updated.
        onReplaced()
    }
}

/**
 * Puts the data field [value] in place of [field] on [page]; a graphical field shows its graph only at full width,
 * and the page's graphic display bits follow.
 */
internal fun replaceDataField(page: GeneralPageBean, field: CommonDataFieldBean, value: Int) {
    // After updateGraphs the stored value can differ from the picked one: a graphical field picked
    // for a half-width slot is swapped for its text counterpart, with that field's own resource
    // and default value.
    field.value = value
    field.dataFieldResId = PageField.allDataMap[value]
    field.dataValue = PageConfigUtil.getDefaultDataValue(value)
    updateGraphs(page)
}

/** Gives each field of [page] the item type, height and span of its slot in [styleMap]. */
internal fun restyleDataFields(page: GeneralPageBean, styleMap: Map<PageConfigUtil.PageDataStyleType, List<Int>>) {
    // Styles are matched by position. A field past the end of a style list gets a null item type,
    // height and span, and the grid treats a null span as 1.
    page.dataFieldList.forEachIndexed { index, field ->
        field.itemType = styleMap[PageConfigUtil.PageDataStyleType.ItemType]?.getOrNull(index)
        field.heightWeight = styleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.getOrNull(index)
        field.spanSize = styleMap[PageConfigUtil.PageDataStyleType.SpanSize]?.getOrNull(index)
    }
    // Spans may have changed, so the graph flags and graphicDisplay are rebuilt.
    updateGraphs(page)
}

/**
 * Field i maps to bit i of graphicDisplay. For example, graph, text, graph gives 1,0,1, reversed
 * "101", which is 5; graph, text gives "01", which is 1; an empty list gives 0.
 */
private fun updateGraphs(page: GeneralPageBean) {
    page.dataFieldList.forEach {
        if (PageField.graphicalDataList.map { data -> data.value }.contains(it.value)) {
            if (it.spanSize == 2) {
                it.isShowGraph = true
                // The graph image follows the field's height weight, or 1 when it has none.
                it.imageResId = PageConfigUtil.getGraphImgResId(it.value, it.heightWeight ?: 1)
            } else {
                it.isShowGraph = false
                val bean = PageConfigUtil.getGraphicalDataReplacedTextData(it.value)
                it.dataFieldResId = bean.strResId
                it.value = bean.value
                it.dataValue = PageConfigUtil.getDefaultDataValue(bean.value)
            }
        } else {
            it.isShowGraph = false
        }
    }
    // 第 i 个数据项对应第 i 位
    page.graphicDisplay = page.dataFieldList.map { if (it.isShowGraph == true) "1" else "0" }
        .reversed().joinToString("").ifEmpty { "0" }.toInt(2)
}
