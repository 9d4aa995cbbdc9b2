/*
 * Shows one iGS630 chart page as a chart image above a two-column grid of its data fields, and
 * edits that page in place inside the activity-wide PageSettingViewModel. Each access to page
 * looks the bean up again by pageIndex, so pageBean must already hold the read pages when the view
 * is created. A tap opens the field picker without the graphical group and swaps the field. A
 * delete restyles the fields that are left and sets the chart image for their new count.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentGenericChartPage630Binding
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.IGS630ChartPageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

/**
 * 4代设备（iGS630）的图表页（海拔、地图、圈、指南针……）：图表图片与其下的数据项
 */
class IGS630GenericChartPageFragment : Fragment(), OnIGS630GenericChartPageListener {

    private lateinit var binding: FragmentGenericChartPage630Binding
    lateinit var pageSettingViewModel: PageSettingViewModel
    private var pageIndex = 1
    private var mAdapter: IGS630ChartPageDataAdapter? = null

    /**
     * Throws if pageBean is still null or if no page carries this pageIndex; methods that need it
     * several times copy it into a local once.
     */
    private val page: GeneralPageBean
        get() = pageSettingViewModel.pageBean.value!!.generalPageList.first { it.pageIndex == pageIndex }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageSettingViewModel = ViewModelProvider(requireActivity())[PageSettingViewModel::class.java]
        // With no arguments, or no PAGE_INDEX entry, the page index stays 1.
        pageIndex = arguments?.getInt(PAGE_INDEX, 1) ?: 1
        binding = FragmentGenericChartPage630Binding.inflate(inflater, container, false)
        val page = page
        page.chartImgResId?.let { binding.ivChart.setImageResource(it) }
        // 无数据项的页面（路书）只显示图表
        binding.rvPageData.visibility =
            if (PageField.NO_DATA_FIELD_PAGE.contains(page.pageType)) View.GONE else View.VISIBLE
        val dataFieldList = page.dataFieldList
        // The adapter holds the page's own dataFieldList, so removals and restyles made on the
        // bean show up after a notify call.
        mAdapter = IGS630ChartPageDataAdapter(requireContext(), dataFieldList, this, 1, page.pageType!!)
        binding.rvPageData.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The list is read live, so after restyleDataFields the next layout uses the new
                // spans; spanSize 2 fills both columns and a null spanSize counts as 1.
                override fun getSpanSize(position: Int): Int = dataFieldList[position].spanSize ?: 1
            }
        }
        binding.rvPageData.adapter = mAdapter
        return binding.root
    }

    override fun onPageDataItemClick(position: Int) {
        // 图表页的数据项不显示图形
        val dataMap = PageConfigUtil.getConfigurablePageDataMap(
            pageSettingViewModel.deviceInfo.value?.deviceName ?: "", pageSettingViewModel.currBleManagerHandler
        ).filterKeys { it != R.string.graphical }
        replaceDataFieldFromPicker(page, position, dataMap) { mAdapter?.notifyItemChanged(position) }
    }

    override fun onPageDataItemDelete(position: Int) {
        val page = page
        // At least one field always stays; a delete on the last one is ignored.
        if (page.dataFieldList.size <= 1) return
        page.dataFieldList.removeAt(position)
        restyleDataFields(
            page, PageConfigUtil.getIGS630ChartPageDataStyleMap(
                page.dataFieldList.size, page.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP, page.pageType!!
            )
        )
        // 图表高度随数据项数目变化
        val config = PageConfigUtil.getIGS630ChartPageConfig(
            page.pageType!!, PageConfigUtil.getIGS630ChartPageImageWeight(page.dataFieldList.size, page.pageType!!)
        )
        binding.ivChart.setImageResource(config.chartImgResId)
        // Every remaining field may have a new item type, height and span, so the whole list is
        // redrawn.
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        private const val PAGE_INDEX = "PAGE_INDEX"

        /**
         * The index travels in the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(pageIndex: Int): IGS630GenericChartPageFragment {
            return IGS630GenericChartPageFragment().apply {
                arguments = Bundle().apply { putInt(PAGE_INDEX, pageIndex) }
            }
        }
    }
}
