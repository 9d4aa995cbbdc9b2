/*
 * Shows one page of a BG1 page plan as an editable preview: a sized device background, a vertical
 * container holding a chart image and a two-column grid of data fields, and a row of style options
 * above. Page data comes from the activity-scoped Bg1PageSettingViewModel; the page whose
 * pageIndex matches this fragment's argument is looked up once and then changed in place.
 * onViewCreated sizes the device frame, builds the style row, builds the preview, then starts
 * collecting the edit flag. Picking a style while editing grows or trims the field list to that
 * style's count, rebuilds the preview and recomputes each field's size and graph state.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentBg1PicturePageSettingsBinding
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.Bg1PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.Bg1PageShowStyleAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.Bg1PictureDataPageAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1DataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.dialog.PageFieldSelectionDialog
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil

/**
 * 描述 : BG1 图片数据页
 */
class Bg1PicturePageSettingsFragment : Fragment() {

    /**
     * Assigned only inside initRecyclerView, so it stays uninitialized when no page matches
     * pageIndex; observeData checks isInitialized before using it.
     */
    private lateinit var mBg1PictureDataPageAdapter: Bg1PictureDataPageAdapter


    /**
     * Falls back to page 0 when the fragment was created without arguments, i.e. not through
     * newInstance.
     */
    private val pageIndex: Int by lazy {
        arguments?.getInt(PAGE_INDEX) ?: 0
    }

    /**
     * Scoped to the activity, so every page fragment in the same activity shares one view model
     * and the same plan data.
     */
    private val viewModel: Bg1PageSettingViewModel by lazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(Bg1PageSettingViewModel::class.java)
    }

    /**
     * Created once per fragment instance with the fragment's own inflater; onCreateView hands back
     * its root.
     */
    private val binding: FragmentBg1PicturePageSettingsBinding by lazy {
        FragmentBg1PicturePageSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Resolved on first access and cached; if the plan value is null or no page matches, it stays
     * null for the fragment's lifetime and most setup returns early. Edits below go straight into
     * the view model's page object.
     */
    val mPageBean: Bg1PageBean? by lazy {
        viewModel.bg1PagePlanInfoBean.value?.pageList?.find {
            it.pageIndex == pageIndex
        }
    }

    private val pageShowStyleAdapter: Bg1PageShowStyleAdapter by lazy {
        Bg1PageShowStyleAdapter()
    }

    /**
     * The chart and grid views are created once and reused; initRecyclerView clears the container
     * before re-adding them, so they are never attached twice.
     */
    private val ivChart by lazy {
        ImageView(requireContext())
    }

    private val rvData by lazy {
        RecyclerView(requireContext())
    }

    /**
     * Rebuilds the preview from the page's current type and line width. For example, a device with
     * 10 total rows and a data weight of 4 gives the chart weight 6 and the grid weight 4 inside
     * the container. Runs again after each style change.
     */
    private fun initRecyclerView() {
        val pageType = mPageBean?.pageType ?: return
        val lineWidth = mPageBean?.lineWidth ?: 0

        val dataListWeight = Bg1PageConfigUtil.getDataHeightWeight(deviceName= viewModel.deviceName, lineWidth)
        val chartImgWeight = Bg1PageConfigUtil.getDeviceTotalRowsNum(deviceName= viewModel.deviceName) - dataListWeight
        LogUtils.d("数据页-> " +
            "pageIndex = ${pageIndex}, " +
            "dataListWeight = $dataListWeight, " +
            "chartImgWeight = $chartImgWeight")

        val chartImgParams = LinearLayout.LayoutParams(
            /* width = */
            LinearLayout.LayoutParams.MATCH_PARENT,
            /* height = */
            0,
            /* weight = */
            chartImgWeight.toFloat()
        )
        val dataListParams = LinearLayout.LayoutParams(
            /* width = */
            LinearLayout.LayoutParams.MATCH_PARENT,
            /* height = */
            0,
            /* weight = */
            dataListWeight.toFloat()
        )
        ivChart.apply {
            // Only the resource id is applied; the image name is unpacked but not used here.
            val (chartImgName, chartImgResId) = Bg1PageConfigUtil.getBG1PicturePageNameAndChartImgResId(viewModel.deviceName, pageType, chartImgWeight)

            setImageResource(chartImgResId)
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = chartImgParams
        }

        //数据列表
        mBg1PictureDataPageAdapter = Bg1PictureDataPageAdapter(
            mPageBean?.dataFieldList,
            dataListWeight
        )
        // Taps do nothing unless edit mode is on; the tapped bean is stored in the view model as
        // the field under edit.
        mBg1PictureDataPageAdapter.setOnItemClickListener { adapter, view, position ->
            LogUtils.d("点击了第${position}个item")
            if (!viewModel.isEdit.value) return@setOnItemClickListener

            val item = mBg1PictureDataPageAdapter.getItem(position) ?: return@setOnItemClickListener
            viewModel.mCurrentEditDataFieldBean = item
            // A field spanning one row and one column is the single-cell case, passed to the
            // dialog as is1Row1Columns.
            val isSelected = item.heightWeight == 1 && item.spanSize == 1
            PageFieldSelectionDialog.newInstance(
                isAdd = false,
                is1Row1Columns = isSelected
            ).apply {
                onNotifyDataSetChangedListener = {
                    toNotifyDataSetChanged(isAddData = false)
                }
            }.also {
                // The dialog is shown only while the fragment is attached, since requireActivity
                // would throw otherwise.
                if (isAdded) {
                    it.show(requireActivity().supportFragmentManager, "PageFieldSelectionDialog")
                }
            }
        }
        rvData.apply {
            layoutParams = dataListParams
            layoutManager = GridLayoutManager(context, 2)
            adapter = mBg1PictureDataPageAdapter
        }

        binding.llContainer.removeAllViews()
        // Lap pages put the data grid above the chart; every other page type puts the chart on
        // top.
        if (mPageBean?.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP){
            //圈速
            binding.llContainer.addView(rvData)
            binding.llContainer.addView(ivChart)
        }else{
            binding.llContainer.addView(ivChart)
            binding.llContainer.addView(rvData)
        }
    }

    /**
     * Builds the style selector for this page type; a style is marked selected when both its
     * pageMode and lineWidth equal the page's.
     */
    private fun initShowTypeRecyclerView() {
        val pageType = mPageBean?.pageType ?: return

        val list = Bg1PageConfigUtil.getPicturePageStyle(viewModel.deviceName, pageType)
        list.forEach {
            it.isSelected = if (mPageBean != null) (mPageBean?.pageMode == it.pageMode && mPageBean?.lineWidth == it.lineWidth) else false
        }
        // With no styles the selector is made invisible, but keeps its space, and no click handler
        // is installed.
        if (list.isEmpty()){
            binding.rvShowStyle.visibility = View.INVISIBLE
            return
        }

        LogUtils.d("数据页 样式列表 pageIndex = $pageIndex, size = ${list.size}, list = $list")

        binding.rvShowStyle.apply {
            // Ends up visible only with two or more styles; a single style stays invisible.
            visibility =
                if (list.size <0 || list.size >= 2) View.VISIBLE else View.INVISIBLE
            // One column per style, so all options sit in a single row.
            layoutManager = GridLayoutManager(context, list.size)
            adapter = pageShowStyleAdapter
            pageShowStyleAdapter.setNewData(list)
            pageShowStyleAdapter.setOnItemClickListener { _, _, position ->

                if (!viewModel.isEdit.value) return@setOnItemClickListener

                // Selection works like radio buttons: only the tapped index stays selected.
                pageShowStyleAdapter.data.forEachIndexed { index, bean ->
                    bean.isSelected = index == position
                }
                pageShowStyleAdapter.notifyDataSetChanged()

                val item = pageShowStyleAdapter.getItem(position) ?: return@setOnItemClickListener
                // This is the field count the chosen style needs; the page's list is grown or
                // trimmed to match before the preview is rebuilt.
                val dataFieldNum = Bg1PageConfigUtil.getDataFieldNum(deviceName= viewModel.deviceName, pageMode = item.pageMode, item.lineWidth)


                val dataFieldNumber = mPageBean?.dataFieldList?.size ?: 0
                val dataFieldIds = mPageBean?.dataFieldList?.map { it.value }
                LogUtils.d("数据页 样式列表 pageIndex = $pageIndex, 计算数据的数量 dataFieldNumber = $dataFieldNum")
                // Example: the page has 2 fields and the new style needs 4, so the difference is
                // 2. The first two defaults for this page type that are not already on the page
                // are appended, in edit state with the graph off.
                if (dataFieldNum > dataFieldNumber) {
                    //添加
                    val difference = dataFieldNum - dataFieldNumber
                    LogUtils.d("数据页 样式列表 pageIndex = $pageIndex, 添加数据 addDataFieldNumber = $difference")
                    //根据pageType获取默认数据列表
                    val defaultDataList = Bg1PageConfigUtil.getDefaultPicturePageDataList(viewModel.deviceName, pageType)
                    //过滤掉已经存在的数据
                    val filterList = defaultDataList.filter { dataFieldIds != null && !dataFieldIds.contains(it.value) }

                    for (i in 0..<difference) {
                        val defaultDataValue = filterList[i].value
                        val dataFieldResId = filterList[i].strResId
                        mPageBean?.dataFieldList?.add(Bg1DataFieldBean(defaultDataValue, Bg1PageConfigUtil.getDefaultDataValue(defaultDataValue),
                            isEditStatus = true, isShowGraph = false, dataFieldResId = dataFieldResId))
                    }
                } else if (dataFieldNum < dataFieldNumber) {
                    //删除
                    val difference = dataFieldNumber - dataFieldNum
                    LogUtils.d("数据页 样式列表 pageIndex = $pageIndex, 删除数据 removeDataFieldNumber = $difference")
                    // Shrinking drops fields from the end, so the earliest fields are kept.
                    for (i in 0..<difference) {
                        mPageBean?.dataFieldList?.run {
                            removeLast()
                        }
                    }
                }

                // Mode and width are saved before initRecyclerView so the rebuild reads the new
                // weights; updatePageData then writes sizes into the beans the new adapter holds.
                mPageBean?.pageMode = item.pageMode
                mPageBean?.lineWidth = item.lineWidth
                initRecyclerView()

                LogUtils.d("数据页 样式列表 pageIndex = $pageIndex, item.pageMode = ${item.pageMode}, item.lineWidth = ${item.lineWidth}")
                //更新页面高度以及数据
                updatePageData(item.pageMode, item.lineWidth)
            }
        }
    }

    /**
     * Collects the edit flag while the view exists; each emission copies the flag into every field
     * bean and redraws the grid.
     */
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.isEdit.collect {
                LogUtils.d("数据页-> pageIndex = $pageIndex" + " isEdit = $it")

                mPageBean?.dataFieldList?.forEach { bean ->
                    bean.isEditStatus = it
                }
                // The adapter is assigned by initRecyclerView, which runs before observeData in
                // onViewCreated but returns early when no page has this index.
                if (::mBg1PictureDataPageAdapter.isInitialized) mBg1PictureDataPageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sizes the device background and the preview container for this device, offsets the container
     * from the top, then loads the device's page-setting background image by URL with Coil if the
     * device info lists one.
     */
    private fun setDeviceBgAndWidthHeight() {
        //设备背景宽高
        val (deviceWidth, deviceHeight) = Bg1PageConfigUtil.getDeviceBgWidthAndHeight(viewModel.deviceName)
        //设备背景宽高
        binding.ivBgDevice.apply {
            layoutParams = layoutParams.apply {
                layoutParams.width = deviceWidth
                layoutParams.height = deviceHeight
            }
        }

        //Bg1PagePlanView 宽高
        val (containerWidth, containerHeight) = Bg1PageConfigUtil.getContainerWidthWidthAndHeight(viewModel.deviceName)
        //Bg1PagePlanView 宽高
        binding.llContainer.apply {
            layoutParams = layoutParams.apply {
                layoutParams.width = containerWidth
                layoutParams.height = containerHeight
            }
        }

        //容器的MarginTop
        val marginTop = Bg1PageConfigUtil.getContainerMarginTop(viewModel.deviceName)
        binding.llContainer.apply {
            // Casting here requires llContainer to sit inside a FrameLayout; any other parent
            // layout would throw ClassCastException.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = marginTop
            }
        }

        //加载设备底图
        viewModel.bleManagerHandler?.deviceInfo?.devPbBean?.deviceImageList?.find {
            it.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING
        }?.url?.let { url ->
            binding.ivBgDevice.apply {
                load(url)
            }
        }
    }
    /**
     * Writes each style slot's row weight and column span into the field at the same position.
     * Both lists therefore need at least as many entries as the page has fields.
     */
    private fun updatePageData(pageMode: Int, lineWidth: Int) {
        val (heightWeightList, spanSizeList) = Bg1PageConfigUtil.getPageItemDataHeightListAndSpanSizeList(viewModel.deviceName, pageMode, lineWidth)
        mPageBean?.apply {
            this.pageMode = pageMode
            this.lineWidth = lineWidth

            dataFieldList.forEachIndexed { index, it ->
                it.heightWeight = heightWeightList[index]
                it.spanSize = spanSizeList[index]

                //判断是否是图形数据，如果是就显示图形，不是图形就显示文字
                if (Bg1PageConfigUtil.isGraphicalDataField(deviceName= viewModel.deviceName, it.value)){
                    val limit = it.spanSize == 1 && it.heightWeight == 1
                    if (limit){
                        //不显示图形，切换成非图形控制项
                        it.isShowGraph = false
                        val (emptyGraphResId, value) = Bg1PageConfigUtil.getGraphicalDataReplacedTextData(it.value)
                        it.value = value
                        it.dataFieldResId = emptyGraphResId
                        it.displayedDefaultValue = Bg1PageConfigUtil.getDefaultDataValue(it.value)
                    }else{
                        //显示图形
                        it.isShowGraph = true
                        it.imageResId = Bg1PageConfigUtil.getGraphImgResId(deviceName= viewModel.deviceName,it.value, it.heightWeight?:1, it.spanSize?:1)
                    }
                }

                //计算显示类型状态
                this.graphicDisplay = dataFieldList
                        .map { data -> data.isShowGraph }
                        .map { showGraph -> if (showGraph == true) 1 else 0 }
                        .reversed()
                        .joinToString(separator = "") { data -> data.toString() }
                        .toInt(2) //将二进制字符串转成整数

                mBg1PictureDataPageAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created once per fragment instance, so each call returns the same root
        // view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: the style row is built before the preview, and observeData starts last,
        // once the adapter exists.
        super.onViewCreated(view, savedInstanceState)
        setDeviceBgAndWidthHeight()
        initShowTypeRecyclerView()
        initRecyclerView()
        observeData()
    }

    /**
     * The field dialog calls this after an edit to redraw the grid, so initRecyclerView must
     * already have created the adapter.
     */
    fun toNotifyDataSetChanged(isAddData: Boolean) {
        mBg1PictureDataPageAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val PAGE_INDEX = "PAGE_INDEX"
        /**
         * Stores the page index in the arguments, where it survives fragment recreation and is
         * read lazily by pageIndex.
         */
        fun newInstance(pageIndex: Int): Bg1PicturePageSettingsFragment {
            return Bg1PicturePageSettingsFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_INDEX, pageIndex)
                }
            }
        }
    }
}
