/*
 * Edits one general page of 2nd and 3rd generation devices held in the shared
 * PageSettingViewModel. It also holds two helpers: showFieldDialog replaces a field, and retype
 * restyles the rows after the field count changes. A tap replaces the field in place; a delete
 * removes it, sets pageMode to the new count and restyles the rest.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melnevel.globalapp.databinding.FragmentPageDataSettingBinding
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.model.itemTypes
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

/**
 * 2、3代设备的普通页面：数据项的替换与删除
 */
class PageDataSettingFragment : Fragment(), OnPageDataSettingListener {

    private lateinit var binding: FragmentPageDataSettingBinding
    lateinit var pageSettingViewModel: PageSettingViewModel
    private var pageIndex = 1
    private var devName = ""
    private var mAdapter: PageDataAdapter? = null

    private val page: GeneralPageBean
        get() = pageSettingViewModel.pageBean.value!!.generalPageList.first { it.pageIndex == pageIndex }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageSettingViewModel = ViewModelProvider(requireActivity())[PageSettingViewModel::class.java]
        // Without arguments, pageIndex stays 1 and devName stays empty.
        arguments?.let {
            pageIndex = it.getInt(PAGE_INDEX, 1)
            // The device name comes from the arguments rather than from the view model's
            // deviceInfo, and is passed to getConfigurablePageDataMap when the dialog opens.
            devName = it.getString(DEV_NAME) ?: ""
        }
        binding = FragmentPageDataSettingBinding.inflate(inflater, container, false)
        mAdapter = PageDataAdapter(requireContext(), page.dataFieldList, this)
        binding.rvPageData.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = ElevationSpanSizeLookup(binding.rvPageData)
        }
        binding.rvPageData.adapter = mAdapter
        return binding.root
    }

    override fun onPageDataItemClick(position: Int) {
        val field = page.dataFieldList[position]
        // The value list is read lazily, when the picker's listener asks for it.
        showFieldDialog(this, pageSettingViewModel, devName, field, { page.dataFieldList.map { it.value } }) {
            mAdapter?.notifyItemChanged(position)
        }
    }

    override fun onPageDataItemDelete(position: Int) {
        val list = page.dataFieldList
        // At least one field always stays.
        if (list.size <= 1) return
        list.removeAt(position)
        // Here the page mode equals the field count; for example, 4 fields left gives mode 4.
        page.pageMode = list.size
        retype(list)
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        private const val PAGE_INDEX = "PAGE_INDEX"
        private const val GENERATION = "GENERATION"
        private const val DEV_NAME = "DEV_NAME"

        fun newInstance(pageIndex: Int, generation: Int, devName: String): PageDataSettingFragment {
            return PageDataSettingFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_INDEX, pageIndex)
                    putInt(GENERATION, generation)
                    putString(DEV_NAME, devName)
                }
            }
        }
    }
}

/** Replace-mode data field dialog of the 2nd/3rd generation pages; [field] takes the picked field. */
internal fun showFieldDialog(
    fragment: Fragment,
    viewModel: PageSettingViewModel,
    devName: String,
    field: CommonDataFieldBean,
    addedValues: () -> List<Int> = { emptyList() },
    onReplaced: () -> Unit,
) {
    // Unlike replaceDataField, this sets only the value, name resource and default display value;
    // graph flags and graphicDisplay are left as they are.
    val dataMap = PageConfigUtil.getConfigurablePageDataMap(devName, viewModel.currBleManagerHandler)
    fragment.showDataFieldSelectionDialog(dataMap.keys.toList(), 1, field.value,
        { heads, headAdapter, values, tvHead, _, valueAdapter, selected ->
            PageFieldHeadItemClickListener(
                heads, headAdapter, values, tvHead, valueAdapter, dataMap, addedValues, 1, field.value, selected
            )
        }) { picked ->
        field.value = picked[0]
        field.dataFieldResId = PageField.allDataMap[picked[0]]
        field.dataValue = PageConfigUtil.getDefaultDataValue(picked[0])
        onReplaced()
    }
}

/** Row styles after the number of fields changed; the elevation and map rows keep theirs. */
internal fun retype(list: List<CommonDataFieldBean>) {
    // Only the elevation and map rows keep their style. The other fields get itemTypes for their
    // own count, in list order; for example, elevation, a, b, c gives a, b and c the head, mid and
    // bottom single styles.
    val fields = list.filter {
        it.itemType != PageSettingActivity.ITEM_TYPE_ELEVATION &&
                it.itemType != PageSettingActivity.ITEM_TYPE_MAP
    }
    itemTypes(fields.size).forEachIndexed { index, type -> fields[index].itemType = type }
}
