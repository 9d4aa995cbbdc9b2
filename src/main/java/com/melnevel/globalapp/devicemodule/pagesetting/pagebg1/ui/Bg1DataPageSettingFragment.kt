/*
 * Shows one BG1 data page for editing: a grid of the page's data fields drawn over a device
 * background image, and a row of layout styles that fit the current field count. The page is found
 * by its index in the activity-scoped view model's plan. Each style pick, drag, delete or dialog
 * edit writes pageMode, lineWidth and per-field height, span and graph flags straight into that
 * shared page bean, then redraws the grid. onViewCreated sizes the views, builds the style row,
 * builds the grid and only then observes the edit flag, which gates every click.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentBg1DataPageSettingBinding
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.Bg1PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.Bg1DataPageAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.Bg1PageShowStyleAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.dialog.PageFieldSelectionDialog
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil

/**
 * BG1 数据页设置
 */
class Bg1DataPageSettingFragment : Fragment() {

    companion object {
        private const val PAGE_INDEX = "PAGE_INDEX"

        //根据页面索引 newInstance 一个实例
        fun newInstance(pageIndex: Int): Bg1DataPageSettingFragment {
            // The index goes into the arguments bundle, not a field, so it is still there when the
            // system recreates the fragment.
            val args = Bundle()
            args.putInt(PAGE_INDEX, pageIndex)
            val fragment = Bg1DataPageSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned only in initRecyclerView; the listeners, updatePageData and observeData all read
     * it, so any use before that call throws.
     */
    lateinit var mBg1DataPageAdapter: Bg1DataPageAdapter

    /**
     * Scoped to the activity, so this fragment, the other page fragments and the selection dialog
     * can all share the same plan, edit flag and current field.
     */
    private val viewModel: Bg1PageSettingViewModel by lazy {
        ViewModelProvider(requireActivity())[Bg1PageSettingViewModel::class.java]
    }

    private val binding: FragmentBg1DataPageSettingBinding by lazy {
        FragmentBg1DataPageSettingBinding.inflate(layoutInflater)
    }

    // 当前页面索引
    private val pageIndex by lazy {
        // A missing bundle or missing key both give page 0.
        arguments?.getInt(PAGE_INDEX) ?: 0
    }

    private val pageShowStyleAdapter by lazy { Bg1PageShowStyleAdapter() }

    // 数据页面 PageBean
    private val mPageBean: Bg1PageBean? by lazy {
        // Evaluated once on first access, so later replacement of the plan in the view model is
        // not seen here. It is null when the plan is not loaded or no page has this index; the
        // grid then starts from an empty list.
        viewModel.bg1PagePlanInfoBean.value?.pageList?.find { it.pageIndex == pageIndex }
    }

    // 初始化 数据页面 RecyclerView
    private fun initRecyclerView() {

        // The second argument is the row count that the config util gives for this device name.
        mBg1DataPageAdapter = Bg1DataPageAdapter(
            mPageBean?.dataFieldList ?: arrayListOf(),
            Bg1PageConfigUtil.getDeviceTotalRowsNum(viewModel.deviceName)
        )
        binding.rvPageData.apply {
            // Two grid columns; fields are laid out across them.
            layoutManager = GridLayoutManager(context, 2)
            adapter = mBg1DataPageAdapter
        }


        //拖拽排序 item
        val itemDragAndSwipeCallback = object : ItemDragAndSwipeCallback(mBg1DataPageAdapter) {

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {

                // Positions are read only for logging; super.onMove performs the actual reorder in
                // the adapter.
                val fromPos: Int = source.bindingAdapterPosition
                val toPos: Int =
                    target.bindingAdapterPosition

                LogUtils.d("onMove source = $fromPos , target = $toPos")

                return super.onMove(recyclerView, source, target)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val pos: Int =
                    viewHolder.bindingAdapterPosition

                LogUtils.d("onSwiped viewHolder = $pos , direction = $direction")

                super.onSwiped(viewHolder, direction)
            }
        }

        // The same helper is attached to the grid and handed to the adapter, so a drag started by
        // the adapter is driven by this callback.
        ItemTouchHelper(itemDragAndSwipeCallback).apply {
            attachToRecyclerView(binding.rvPageData)
        }.also {
            //开启拖拽 item
            mBg1DataPageAdapter.enableDragItem(it)
        }

        mBg1DataPageAdapter.setOnItemDragListener(
            object : OnItemDragListener {
                override fun onItemDragStart(
                    viewHolder: RecyclerView.ViewHolder,
                    pos: Int
                ) {
                    LogUtils.d("OnItemDragListener -> onItemDragStart pos = $pos")
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder,
                    from: Int,
                    target: RecyclerView.ViewHolder,
                    to: Int
                ) {
                    LogUtils.d("OnItemDragListener -> onItemDragMoving  from = $from , to = $to")
                }

                override fun onItemDragEnd(
                    viewHolder: RecyclerView.ViewHolder,
                    pos: Int
                ) {
                    LogUtils.d("OnItemDragListener -> onItemDragEnd pos = $pos")

                    // A reorder leaves heights and spans tied to the old items. Reapplying the
                    // page's current mode and lineWidth reassigns them by position, and a null
                    // lineWidth is treated as 0.
                    mPageBean?.run {
                        updatePageData(pageMode, lineWidth ?: 0)
                    }

                }
            }
        )

        mBg1DataPageAdapter.setOnItemClickListener { _, _, position ->
            LogUtils.d("点击了第${position}个item")

            // Outside edit mode, taps on fields do nothing.
            if (!viewModel.isEdit.value) return@setOnItemClickListener

            mBg1DataPageAdapter.getItem(position)?.let {

                // Stored in the shared view model so the dialog knows which field it is editing;
                // its change callback only redraws, because the field count is unchanged.
                viewModel.mCurrentEditDataFieldBean = it

                // Passed to the dialog as its second argument, true only for a field one unit high
                // and one span wide.
                val isShowGraph = it.heightWeight == 1 && it.spanSize == 1

                PageFieldSelectionDialog.newInstance(false,isShowGraph)
                    .apply {
                        onNotifyDataSetChangedListener = {
                            toNotifyDataSetChanged(false)
                        }

                    }.apply {
                        // Skips showing the dialog if the fragment has already been detached,
                        // since requireActivity would throw.
                        if (this@Bg1DataPageSettingFragment.isAdded) {

                            show(
                                this@Bg1DataPageSettingFragment.requireActivity().supportFragmentManager,
                                "PageFieldSelectionDialog"
                            )
                        }

                    }
            }
        }
        //列表子view 点击事件
        mBg1DataPageAdapter.setOnItemChildClickListener { _, view, position ->
            LogUtils.d("点击了第${position}个item的子view = $view")

            if (!viewModel.isEdit.value) return@setOnItemChildClickListener

            when (view.id) {
                R.id.ivDelete -> {
                    // Removing a field changes the count, so the styles allowed for the page must
                    // be recomputed; true triggers that path.
                    mBg1DataPageAdapter.remove(position)

                    toNotifyDataSetChanged(true)
                }

                else -> {}
            }
        }
    }

    // 初始化 样式 pageShowStyleAdapter 并且通知刷新数据 PageBean 的 数据字段重新布局处理
    private fun initShowTypeRecyclerView() {
        val pageBean = mPageBean ?: return
        val dataFieldList = pageBean.dataFieldList ?: return
        val pageDataSize = dataFieldList.size
        // The style options depend on both the device name and how many fields the page holds.
        val targetStyleList = Bg1PageConfigUtil.getPageStyle(viewModel.deviceName, pageDataSize)

        //设置 选中 状态
        targetStyleList.forEach { styleBean ->
            styleBean.isSelected = (
                mPageBean?.run {
                    // A style is marked selected only when both its pageMode and lineWidth equal
                    // the page's.
                    styleBean.pageMode == pageMode && styleBean.lineWidth == lineWidth
                } ?: false
            )
        }
        // This return also keeps the grid below from getting a span count of 0, which
        // GridLayoutManager rejects.
        if (targetStyleList.isEmpty()) {
            binding.rvShowStyle.visibility = View.INVISIBLE
            return
        }

        LogUtils.d("数据页 样式列表 pageIndex = $pageIndex, size = ${targetStyleList.size}, list = $targetStyleList, dataSize = $pageDataSize")

        binding.rvShowStyle.apply {
            // All styles sit in one row, one column each; with a single option there is nothing to
            // choose, so the row is hidden but keeps its space.
            visibility = if (targetStyleList.size in 0..1) View.INVISIBLE else View.VISIBLE
            layoutManager = GridLayoutManager(context, targetStyleList.size)
            adapter = pageShowStyleAdapter
        }

        pageShowStyleAdapter.setNewData(targetStyleList)

        pageShowStyleAdapter.setOnItemClickListener { _, _, position ->

            if (!viewModel.isEdit.value) return@setOnItemClickListener

            // Single selection: only the tapped style stays selected, then its mode and lineWidth
            // are applied to the page.
            val targetDataList = pageShowStyleAdapter.data
            targetDataList.forEachIndexed { index, styleBean ->
                styleBean.isSelected = index == position
            }
            pageShowStyleAdapter.notifyDataSetChanged()

            pageShowStyleAdapter.getItem(position)?.run {
                updatePageData(pageMode, lineWidth)
            }
        }
    }

    private fun observeData() {
        // This collects on the fragment's view lifecycle. It must start after initRecyclerView, because
        // mBg1DataPageAdapter is lateinit.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Each emission copies the flag onto every field of this page and redraws, so the grid
            // switches between edit and view rendering.
            viewModel.isEdit.collect { isEdit ->
                LogUtils.d("数据页-> pageIndex = $pageIndex isEdit = $isEdit")
                mPageBean?.dataFieldList?.forEach { dataFieldBean ->
                    dataFieldBean.isEditStatus = isEdit
                }

                mBg1DataPageAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     *  加载设备背景图 以及对应的设备图片的  宽高
     *
     */
    private fun setDeviceBgAndWidthHeight() {
        // The pair holds the width first and the height second, both looked up by device name.
        val deviceBgWidthAndHeight = Bg1PageConfigUtil.getDeviceBgWidthAndHeight(viewModel.deviceName)
        //设备背景图
        binding.ivBgDevice.apply {
            //设置宽高
            val param = layoutParams
            param.width = deviceBgWidthAndHeight.first
            param.height = deviceBgWidthAndHeight.second
            layoutParams = param
        }
        //设置RecyclerView 的 宽高
        val containerWidthAndHeight = Bg1PageConfigUtil.getContainerWidthWidthAndHeight(viewModel.deviceName)
        binding.rvPageData.apply {
            val param = layoutParams
            param.width = containerWidthAndHeight.first
            param.height = containerWidthAndHeight.second
            layoutParams = param
        }
        val topMargin = Bg1PageConfigUtil.getContainerMarginTop(viewModel.deviceName)

        //设置RecyclerView 顶部的 margin
        binding.rvPageData.apply {
            // This cast requires the RecyclerView's parent to be a FrameLayout; any other parent
            // makes it throw.
            val param = (layoutParams) as FrameLayout.LayoutParams
            param.topMargin = topMargin
            layoutParams = param
        }

        // With no device info or image list, the method stops here: the sizes above are applied
        // but no image is loaded.
        val deviceImageList =
            viewModel.bleManagerHandler?.deviceInfo?.devPbBean?.deviceImageList ?: return
        val deviceImage =
            deviceImageList.firstOrNull { it.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING }
        val deviceUrl = deviceImage?.url ?: return
        LogUtils.d("数据页 设备图片 = $deviceUrl")
        //加载设备背景图
        binding.ivBgDevice.apply {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(deviceUrl)
                .target(this)
                .build()
            // Coil loads the image asynchronously and sets it on this ImageView when it is ready.
            imageLoader.enqueue(request)
        }
    }

    // 按 pageMode 和 lineWidth 重新计算数据字段的高度、跨度以及图形展示
    private fun updatePageData(pageMode: Int, lineWidth: Int) {

        // The result is a pair of lists indexed by field position, with heights first and spans
        // second; each list must have at least as many entries as the page has fields.
        val dataList = Bg1PageConfigUtil.getPageItemDataHeightListAndSpanSizeList(
            viewModel.deviceName, pageMode, lineWidth
        )

        mPageBean?.let {
            it.pageMode = pageMode
            it.lineWidth = lineWidth
            it.dataFieldList.forEachIndexed { index, dataFieldBean ->
                dataFieldBean.heightWeight = dataList.first[index]
                dataFieldBean.spanSize = dataList.second[index]
                // Only graphical fields switch form; other fields just take the new height and
                // span.
                if (Bg1PageConfigUtil.isGraphicalDataField(
                        viewModel.deviceName,
                        dataFieldBean.value
                    )
                ) {
                    val dataFieldWidth = dataFieldBean.spanSize
                    val dataFieldHeight = dataFieldBean.heightWeight
                    // A one-by-one cell cannot hold a graph, so the field is swapped to its text
                    // counterpart, with the value, resource id and default value replaced.
                    if (dataFieldHeight == 1 && dataFieldWidth == 1) {
                        //当前是 数字 数据
                        dataFieldBean.isShowGraph = false
                        //换成 数字 资源id
                        Bg1PageConfigUtil.getGraphicalDataReplacedTextData(dataFieldBean.value).let { pair ->
                            dataFieldBean.value = pair.second
                            dataFieldBean.dataFieldResId = pair.first
                        }
                        //获取对应的数字 默认值
                        dataFieldBean.displayedDefaultValue =
                            Bg1PageConfigUtil.getDefaultDataValue(dataFieldBean.value)
                    } else {
                        //设置图形展示图资源ID
                        dataFieldBean.isShowGraph = true
                        // Missing sizes fall back to a height of 1 and a span of 2 when the graph
                        // image is looked up.
                        val graphImgResId = Bg1PageConfigUtil.getGraphImgResId(
                            viewModel.deviceName,
                            dataFieldBean.value,
                            dataFieldBean.heightWeight ?: 1,
                            dataFieldBean.spanSize ?: 2
                        )
                        dataFieldBean.imageResId = graphImgResId
                    }
                }

                // Reads the graph flag of every field on the page, not only the current one; a
                // null flag counts as 0 below.
                val list = it.dataFieldList.map {
                    it.isShowGraph
                }

                //获取整个 dataFieldList 的 图形 标记数据转成 二进制整数

                val graphicalDisplay = list
                    .map { if (it == true) 1 else 0 }
                    .reversed()
                    .joinToString(separator = "") { it.toString() }
                    .toInt(2)

                // Field i becomes bit i, with the first field as the lowest bit. For example,
                // flags [true, false, true, true] become 1,0,1,1, reversed to "1101", which gives
                // 13.
                it.graphicDisplay = graphicalDisplay

                mBg1DataPageAdapter.notifyDataSetChanged()
            }
        }
    }

    //对应的是当前页面 数据有变化 然后需要 重新刷新 dataFieldList view
    fun toNotifyDataSetChanged(isAddOrDeleteData: Boolean) {

        // True after the field count changed, so the style row and layout are rebuilt; false only
        // redraws the grid.
        if (isAddOrDeleteData) {

            val currentPageData = viewModel.mCurrentPageData ?: return

            val pageDataSize = currentPageData.dataFieldList.size

            val targetStyleList = Bg1PageConfigUtil.getPageStyle(viewModel.deviceName, pageDataSize)

            // For the new field count, the first allowed style becomes the page's style; an empty
            // style list leaves the old values.
            targetStyleList.firstOrNull()?.also {
                currentPageData.pageMode = it.pageMode
                currentPageData.lineWidth = it.lineWidth
            }

            // The style row is rebuilt before the layout is applied, so its selection matches the
            // new mode.
            initShowTypeRecyclerView()

            // Reads mode and lineWidth from mPageBean, with 0 for either when it is null.
            updatePageData(mPageBean?.pageMode ?: 0, mPageBean?.lineWidth ?: 0)
        } else {
            mBg1DataPageAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is inflated lazily once per fragment instance, and this returns its root.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only logs the page's fields; nothing here changes them.
        mPageBean?.dataFieldList?.let {

            LogUtils.d("数据页 pageIndex = $pageIndex, size = ${it.size}")

            it.forEachIndexed { _, dataFieldBean ->
                LogUtils.d("数据页 item = $dataFieldBean")
            }
        }

        //设置 背景图和 宽高
        setDeviceBgAndWidthHeight()
        //初始化 样式 RecyclerView 以及对应的选中的 pageMode 和 lineWidth
        initShowTypeRecyclerView()
        //设置 dataFieldList RecyclerView
        initRecyclerView()
        //监听数据变化
        observeData()
    }


}
