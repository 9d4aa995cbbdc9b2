/*
 * Shows and edits one chart-style device page: a chart image and a two-column grid of data fields,
 * stacked in a container with weights that always sum to MAX_WEIGHT. The page's data is a
 * GeneralPageBean held by the activity-scoped PageSettingFor630sViewModel and looked up by
 * pageIndex, so every edit here changes the shared model directly. Edits come from dragging items,
 * the adapter's click and delete callbacks, and a bottom dialog that adds or replaces fields.
 * After each change, the same steps run: restyle every field by its index, turn graphical fields
 * into graphs or text by their span, rebuild the graphicDisplay bit mask, then refresh the views
 * and the add-button state.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.DialogDataFieldSelection630sBinding
import com.melnevel.globalapp.databinding.FragmentGenericChartPage630sBinding
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.adapter.IGS630sChartPageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.bean.PageField630s
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso
import kotlin.jvm.internal.Ref

class IGS630sGenericChartPageFragment : Fragment(),
    OnIGS630sGenericChartPageListener {

    /**
     * Inflated lazily from the fragment's layoutInflater on first access, which is in
     * onCreateView, so the layoutInflater is available by then.
     */
    private val binding: FragmentGenericChartPage630sBinding by lazy {
        FragmentGenericChartPage630sBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Built in initRecyclerView. It stays null before onCreateView, so refreshViewWeight does
     * nothing to it until then.
     */
    private var rvData: RecyclerView? = null
    private var ivChart: ImageView? = null
    /**
     * Stays -1 until onCreateView reads it from the page type, and refreshAddBtnStatus compares
     * against it.
     */
    var maxDataSize: Int = -1
    private var minDataSize: Int = -1
    lateinit var pageSettingViewModel: PageSettingFor630sViewModel
    /**
     * Told whether the host should show the add button: true while the page holds fewer fields
     * than maxDataSize.
     */
    var onAddBtnStatusListener: ((value: Boolean) -> Unit)? = null
    var mAdapter: IGS630sChartPageDataAdapter? = null
    var pageIndex: Int? = null
    var pageType: Config.PAGE_TYPE? = null

    companion object {

        /**
         * Bundle key under which newInstance stores the page index and onCreateView reads it back.
         */
        private const val PAGE_INDEX_ARG = "POSITION_ARG"
        const val TAG = "IGS630GenericPageFragment"
        private const val MAX_WEIGHT = 5
        /**
         * The two operateType values for showFieldSelectionDialog: add new fields (0) or replace
         * one existing field (1).
         */
        private const val TYPE_ADD = 0
        private const val TYPE_REPLACE = 1

        fun newInstance(pageIndex: Int): IGS630sGenericChartPageFragment {
            val fragment = IGS630sGenericChartPageFragment()
            val bundle = Bundle()
            bundle.putInt(PAGE_INDEX_ARG, pageIndex)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * All reads and edits go through this. If pageIndex is null because no arguments were set,
     * page 0 is used.
     */
    fun getCurrFragmentPageData(): GeneralPageBean {
        return pageSettingViewModel.getCurrFragmentPageData(pageIndex ?: 0)
    }


    /**
     * Rebuilds the container from scratch, so calling it again does not leave duplicate views. The
     * chart image gets imageWeight and the grid gets the rest of MAX_WEIGHT. For example, an image
     * weight of 2 leaves the grid a weight of 3.
     */
    private fun initRecyclerView() {
        binding.llContainer.removeAllViews()
        val data = getCurrFragmentPageData()
        val imageWeight =
            PageConfigFor630s.getIGS630ChartPageImageWeight(
                data.dataFieldList.size,
                data.pageType!!
            )
        // The height is 0 so that the layout weight alone decides this view's share of the
        // container.
        val imageParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, imageWeight.toFloat()
            )
        val dataSetWeight = MAX_WEIGHT - imageWeight
        val recyclerParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, dataSetWeight.toFloat()
            )
        ivChart = ImageView(requireContext()).apply {
            setImageResource(
                data.chartImgResId ?: R.mipmap.icon_elevation_weight_3
            )
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = imageParams
        }
        rvData = RecyclerView(requireContext()).apply {
            layoutParams = recyclerParams
            mAdapter =
                IGS630sChartPageDataAdapter(
                    requireContext(),
                    data.dataFieldList,
                    this@IGS630sGenericChartPageFragment,
                    PageConfigFor630s.getPixelLcdPageMinDataSize(data.pageType!!),
                    data.pageType!!
                )
            // Two spans per row. A field whose spanSize is 2 fills a whole row, and a null
            // spanSize counts as 1, which is half a row.
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return data.dataFieldList[position].spanSize ?: 1
                    }
                }
            }
            adapter = mAdapter
            // Dragging is handled by callback. That property is initialised when the fragment is
            // constructed, so it already exists here.
            ItemTouchHelper(callback).attachToRecyclerView(this)
        }
        // On a LAP page the data grid goes above the chart image. On every other page the image
        // comes first.
        when (data.pageType!!) {
            Config.PAGE_TYPE.enum_PAGE_TYPE_LAP -> {
                binding.llContainer.addView(rvData)
                binding.llContainer.addView(ivChart)
            }
            else -> {
                binding.llContainer.addView(ivChart)
                binding.llContainer.addView(rvData)
            }
        }
    }

    /**
     * For example, with maxDataSize 6, five fields give true and six give false.
     */
    private fun refreshAddBtnStatus() {
        val isAddIconShow =
            getCurrFragmentPageData().dataFieldList.size < maxDataSize
        onAddBtnStatusListener?.invoke(isAddIconShow)
    }

    /**
     * Called after any change to the field count or order. It reuses the ivChart and rvData views
     * made in initRecyclerView and only swaps their weights, the image and a new adapter. The
     * ItemTouchHelper attached earlier stays on the same RecyclerView.
     */
    private fun refreshViewWeight() {
        val data = getCurrFragmentPageData()
        //数据重新布局后，视图调整
        val imageWeight =
            PageConfigFor630s.getIGS630ChartPageImageWeight(
                data.dataFieldList.size,
                data.pageType!!
            )
        val imageParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, imageWeight.toFloat()
            )
        val dataSetWeight = MAX_WEIGHT - imageWeight
        val recyclerParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, dataSetWeight.toFloat()
            )
        // The image is chosen again from the page type and the new image weight, because the chart
        // graphic depends on how much room is left after the data fields.
        ivChart?.apply {
            setImageResource(
                PageConfigFor630s.getIGS630sChartPageConfig(
                    data.pageType!!,
                    PageConfigFor630s.getIGS630ChartPageImageWeight(
                        data.dataFieldList.size,
                        data.pageType!!
                    )
                ).chartImgResId
            )
            layoutParams = imageParams
        }
        rvData?.apply {
            layoutParams = recyclerParams
            // A new adapter is made from the current dataFieldList instead of notifying the old
            // one, so the styles recomputed elsewhere take effect.
            mAdapter =
                IGS630sChartPageDataAdapter(
                    requireContext(),
                    data.dataFieldList,
                    this@IGS630sGenericChartPageFragment,
                    PageConfigFor630s.getPixelLcdPageMinDataSize(data.pageType!!),
                    data.pageType!!
                )
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return data.dataFieldList[position].spanSize ?: 1
                    }
                }
            }
            adapter = mAdapter
        }
    }

    /**
     * Lets the user drag data items in edit mode. onMove always accepts the drop target, so
     * ItemTouchHelper then calls onMoved. Positions are restyled only once the drag ends, in
     * onSelectedChanged.
     */
    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Drag is allowed in all four directions to match the two-column grid. A swipe value
            // of 0 turns swipe-to-dismiss off, so onSwiped is never reached.
            val dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}

        override fun isLongPressDragEnabled(): Boolean {
            // Dragging starts on long press only while the view model's edit flag is exactly true.
            // A null value counts as false.
            return pageSettingViewModel.isEditStatus.value == true
        }

        override fun onMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            mAdapter?.notifyItemMoved(fromPos, toPos)
            // Keeps the model in step with the moved view. For example, moving [A,B,C] from 0 to 2
            // removes A to get [B,C], then inserts it at 2 to get [B,C,A].
            getCurrFragmentPageData().dataFieldList.let { it.add(toPos, it.removeAt(fromPos)) }//移动实体类数据
        }

        /**
         * 拖动状态的时候回调
         *
         * @param actionState   拖动的状态
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            //当选择的Item空闲（放下）的状态，做一些操作的改变
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // Style depends on position, not on the field itself, so every field is given the
                // itemType, heightWeight and spanSize for its new index. The style maps are
                // indexed by position and must hold at least dataFieldList.size entries, or the
                // lookup throws.
                getCurrFragmentPageData().apply {
                    dataFieldList.forEachIndexed { index, bean ->
                        //1.重置 ItemType
                        val styleMap =
                            PageConfigFor630s.getIGS630ChartPageDataStyleMap(
                                dataFieldList.size,
                                pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                                pageType!!
                            )
                        bean.itemType =
                            styleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                        bean.heightWeight =
                            styleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                        bean.spanSize =
                            styleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                    }
                    //2.重置 isShowGraph
                    dataFieldList.forEach {
                        // Only fields whose value is in graphicalDataList are changed. A graphical
                        // field at full width shows its graph image sized by heightWeight. At half
                        // width it is turned into its text counterpart, and its value itself is
                        // overwritten.
                        if (PageField630s.graphicalDataList
                                .map { data -> data.value }
                                .contains(it.value)
                        ) {
                            if (it.spanSize?.toInt() == 2) {
                                it.isShowGraph = true
                                it.imageResId = PageConfigFor630s.getGraphImgResId(
                                    pageSettingViewModel.deviceName,
                                    it.value,
                                    it.heightWeight?.toInt() ?: 1
                                )
                            } else {
                                it.isShowGraph = false
                                val textData =
                                    PageConfigFor630s.getGraphicalDataReplacedTextData(it.value)
                                it.dataFieldResId = textData.strResId
                                it.value = textData.value
                            }
                        }
                    }
                    //3.重置 graphicDisplay
                    graphicDisplay = Integer.parseInt(
                        dataFieldList.map { data ->
                            data.isShowGraph
                        }.map { b ->
                            if (b == true) 1 else 0
                        }.reversed().joinToString("") { i -> i.toString() }, 2
                    )

                }
                //4.刷新
                mAdapter?.notifyDataSetChanged()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so every page fragment and the host share one model and one edit
        // state.
        pageSettingViewModel = ViewModelProvider(requireActivity()).get(
            PageSettingFor630sViewModel::class.java
        )
        arguments?.let {
            // A missing key reads as page 1. A missing arguments bundle leaves pageIndex null.
            pageIndex =
                it.getInt(PAGE_INDEX_ARG, 1)
        }
        val pageName = getCurrFragmentPageData().name
        pageType = getCurrFragmentPageData().pageType
        // These page-type limits must be read before refreshAddBtnStatus runs, or maxDataSize
        // would still be -1.
        maxDataSize = PageConfigFor630s.getIGS630ChartPageMaxDataSize(pageType!!)
        minDataSize = PageConfigFor630s.getPixelLcdPageMinDataSize(pageType!!)
        LogUtils.e("pageIndex = $pageIndex , pageType = $pageType , maxDataSize = $maxDataSize , minDataSize = $minDataSize")
        binding.tvPageName.text = pageName
        //设置背景
        pageSettingViewModel.deviceInfo.value?.let { pDeviceInfo ->
            pDeviceInfo.pbData?.let {
                // The background is taken from the device's protobuf data. It runs only when the
                // device info and its pbData are both present.
                val pbDeviceInfo = ScanUtil.getDeviceInfoByPbData(it)
                // This uses the first image of the background-in-page-setting type, if the device
                // info contains one.
                val urlPath =
                    pbDeviceInfo?.deviceImageList?.filter { data
                        ->
                        data.imageType ==
                                DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING
                    }?.firstOrNull()?.url
                LogUtils.d("PageSettingModule----urlPath = $urlPath")

                Picasso.get().load(urlPath).into(binding.bgDevice)
            }
        }
        //初始化数据
        initRecyclerView()
        refreshAddBtnStatus()

        // Any non-null edit state, true or false, rebuilds the grid through refreshViewWeight, so
        // the adapter is recreated each time edit mode changes. LiveData also delivers the current
        // value once the view lifecycle starts.
        pageSettingViewModel.isEditStatus.observe(viewLifecycleOwner) {
            it?.apply {
                refreshViewWeight()
            }

        }
        return binding.root
    }

    /**
     * Opens the dialog in replace mode with the tapped field's value, position and current style,
     * so the new field can take over that slot and look.
     */
    override fun onPageDataItemClick(position: Int) {
        getCurrFragmentPageData().apply {
            val bean = dataFieldList[position]
            showFieldSelectionDialog(
                TYPE_REPLACE,
                bean.value,
                position,
                bean.itemType,
                bean.heightWeight,
                bean.spanSize
            )
        }
    }

    /**
     * After removing the field, the rest are restyled for the smaller count, in the same steps as
     * the end of a drag. The page mode and line width are also looked up again in maps keyed by
     * field count. Each map must have an entry for the new size, or the !! throws.
     */
    override fun onPageDataItemDelete(position: Int) {
        getCurrFragmentPageData().apply {
            dataFieldList.removeAt(position)
            val styleMap =
                PageConfigFor630s.getIGS630ChartPageDataStyleMap(
                    dataFieldList.size,
                    pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                    pageType!!
                )
            //1.重置 ItemType
            dataFieldList.forEachIndexed { index, bean ->
                bean.itemType =
                    styleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                bean.heightWeight =
                    styleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                bean.spanSize =
                    styleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
            }
            //2.重置 isShowGraph
            dataFieldList.forEach {
                if (PageField630s.graphicalDataList
                        .map { data -> data.value }
                        .contains(it.value)
                ) {
                    if (it.spanSize?.toInt() == 2) {
                        it.isShowGraph = true
                        it.imageResId = PageConfigFor630s.getGraphImgResId(
                            pageSettingViewModel.deviceName,
                            it.value,
                            it.heightWeight?.toInt() ?: 1
                        )
                    } else {
                        it.isShowGraph = false
                        val textData =
                            PageConfigFor630s.getGraphicalDataReplacedTextData(it.value)
                        it.dataFieldResId = textData.strResId
                        it.value = textData.value
                    }
                }
            }
            //3.重置 线宽、页面模式
            pageMode =
                when (pageType!!) {
                    // A FEC training page uses the power-trainer maps, and every other type uses
                    // the generic chart maps.
                    Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC ->
                        PageField.powerTrainerPageModeMap630.get(dataFieldList.size)!!
                    else -> PageField.genericChartPageModeMap630.get(dataFieldList.size)!!
                }
            lineWidth =
                when (pageType!!) {
                    Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC ->
                        PageField.powerTrainerLineWidthMap630.get(dataFieldList.size)!!
                    else -> PageField.genericChartLineWidthMap630.get(dataFieldList.size)!!
                }
            //4.重置 graphicDisplay
            graphicDisplay =
                if (dataFieldList.size == 0) 0 else {
                    Integer.parseInt(
                        dataFieldList.map { data ->
                            data.isShowGraph
                        }.map { b ->
                            if (b == true) 1 else 0
                        }.reversed().joinToString("") { i -> i.toString() }, 2
                    )
                }
            //5.刷新
            refreshViewWeight()
            //重置按钮状态
            refreshAddBtnStatus()
        }
    }

    /**
     * Builds a bottom sheet with data categories on the left (head) and that category's fields on
     * the right (value). selectStatus marks each field as 0 free, 1 chosen or being replaced, or 2
     * already on the page. In add mode, several fields can be gathered in selectedDataValues and
     * added together with Done. In replace mode, the replacement position and style are passed on
     * to FieldValueItemClickListener.
     */
    fun showFieldSelectionDialog(
        operateType: Int,
        willBeReplacedDataFieldValue: Int? = null,
        willBeReplacedDataFieldPosition: Int? = null,
        willBeReplacedDataFieldItemType: Int? = null,
        willBeReplacedDataFieldHeightRatio: Int? = null,
        willBeReplacedDataFieldSpanSize: Int? = null
    ) {
        lateinit var mHeadAdapter: DataFieldHeadAdapter
        lateinit var mValueAdapter: DataFieldValueAdapter
        // Shared by the value click listener, the head click handler and the Done button, so
        // choices made in different categories build up in one list.
        val selectedDataValues = mutableListOf<Int>()
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        if (operateType == TYPE_ADD) {
            // In add mode, Back and taps outside do not close the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        val dataFieldSelection630sBinding = DialogDataFieldSelection630sBinding.inflate(
            layoutInflater
        )
        dialog.setContentView(dataFieldSelection630sBinding.root)
        val headItems = mutableListOf<DataFieldSelectionHeadBean>()
        val valueItems = mutableListOf<DataFieldSelectionValueBean>()
        val deviceName = pageSettingViewModel.deviceName

        // Maps each category's name resource to its list of fields for this device. The order of
        // its keys decides the order of the head items.
        var map = PageConfigFor630s.getPageDataMapByDeviceName(
            deviceName,
            pageSettingViewModel.currBleManagerHandler
        )
        //替换单列数据项时，去除图形化分类
        if (operateType == TYPE_REPLACE &&
            willBeReplacedDataFieldSpanSize != null && willBeReplacedDataFieldSpanSize == 1
        ) {
            // Graphs are only drawn at span 2, so a half-width slot cannot take a graphical field
            // and that category is left out.
            map = map.filter { it.key != R.string.graphical }
        }
        // Decides the title and which head item starts selected. In add mode nothing reassigns it,
        // so the title shows this initial string.
        var selectedDataTypeNameResId = R.string.speed
        //获取 单项View(Head) 、多项View(Value) 的数据源
        when (operateType) {
            TYPE_ADD ->
                map.keys.toList().forEachIndexed { index, resId ->
                    when (index) {
                        // The first category starts selected and only its fields are listed. The
                        // item below it gets the top-right rounded background so that it joins the
                        // selected tab visually.
                        0 -> {
                            headItems.add(
                                DataFieldSelectionHeadBean(
                                    resId,
                                    true,
                                    R.drawable.bg_page_data_type_selected
                                )
                            )
                            map[resId]?.forEach { data ->
                                valueItems.add(
                                    DataFieldSelectionValueBean(
                                        getString(data.strResId),
                                        data.value,
                                        0
                                    ).apply {
                                        // Fields already on the page are marked 2, and the value
                                        // click handler ignores them.
                                        selectStatus =
                                            if (getCurrFragmentPageData().dataFieldList.map { bean ->
                                                    bean.value
                                                }.contains(data.value)
                                            ) {
                                                2
                                            } else {
                                                0
                                            }
                                    })
                            }
                        }
                        1 -> {
                            headItems.add(
                                DataFieldSelectionHeadBean(
                                    resId,
                                    false,
                                    R.drawable.bg_page_data_type_top_right_fillet_normal
                                )
                            )
                        }
                        else -> {
                            headItems.add(
                                DataFieldSelectionHeadBean(
                                    resId,
                                    false,
                                    R.drawable.bg_page_data_type_normal
                                )
                            )
                        }
                    }
                }
            else -> {
                //找到此项数据
                for ((dataTypeNameResId, dataList) in map) {
                    // Finds the category that holds the field being replaced and lists its fields.
                    // That field is then marked 1 even though it is also on the page.
                    if (dataList.map { it.value }.contains(willBeReplacedDataFieldValue)) {
                        selectedDataTypeNameResId = dataTypeNameResId
                        dataList.forEach {
                            valueItems.add(DataFieldSelectionValueBean(
                                getString(it.strResId), it.value, 0
                            ).apply {
                                //2：已在页面中，1：正在被替换的数据
                                selectStatus =
                                    if (getCurrFragmentPageData().dataFieldList.map { data ->
                                            data.value
                                        }.contains(it.value)) 2 else 0
                                if (it.value == willBeReplacedDataFieldValue) {
                                    selectStatus = 1
                                }
                            })
                        }
                    }
                }
                //选中的数据项
                val selectedResIdIndex =
                    map.keys.toList().indexOf(selectedDataTypeNameResId)
                // Only the category found above is drawn as selected.
                map.keys.toList().forEachIndexed { index, resId ->
                    val normalDrawableResId =
                        if (index == selectedResIdIndex) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
                    headItems.add(
                        DataFieldSelectionHeadBean(
                            resId, index == selectedResIdIndex, normalDrawableResId
                        )
                    )
                }
                //修改左右圆角
                if (selectedResIdIndex == 0) {
                    headItems[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                } else if (selectedResIdIndex == map.size - 1) {
                    headItems[map.size - 2].bgResId =
                        R.drawable.bg_page_data_type_bottom_right_fillet_normal
                } else {
                    headItems[selectedResIdIndex - 1].bgResId =
                        R.drawable.bg_page_data_type_bottom_right_fillet_normal
                    headItems[selectedResIdIndex + 1].bgResId =
                        R.drawable.bg_page_data_type_top_right_fillet_normal
                }
            }
        }
        //赋值标题
        dataFieldSelection630sBinding.tvHeadDataType.text = context?.getString(
            selectedDataTypeNameResId
        )

        //左边选项设置
        dataFieldSelection630sBinding.rvHead.apply {
            layoutManager = LinearLayoutManager(context)
            mHeadAdapter = DataFieldHeadAdapter(
                headItems,
                context,
                object : DataFieldHeadAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Switching category rebuilds both lists from map, using the same
                        // neighbour-corner rule as when the dialog opens.
                        val resIds = map.keys.toList()
                        //重置左边选项的选中状态与圆角
                        headItems.clear()
                        resIds.forEachIndexed { index, resId ->
                            headItems.add(
                                DataFieldSelectionHeadBean(
                                    resId,
                                    index == position,
                                    if (index == position) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
                                )
                            )
                        }
                        if (position > 0) {
                            headItems[position - 1].bgResId =
                                R.drawable.bg_page_data_type_bottom_right_fillet_normal
                        }
                        if (position < headItems.size - 1) {
                            headItems[position + 1].bgResId =
                                R.drawable.bg_page_data_type_top_right_fillet_normal
                        }
                        mHeadAdapter.notifyDataSetChanged()
                        dataFieldSelection630sBinding.tvHeadDataType.text =
                            getString(resIds[position])
                        //重置右边内容选项
                        valueItems.clear()
                        map[resIds[position]]?.forEach { data ->
                            valueItems.add(
                                DataFieldSelectionValueBean(
                                    getString(data.strResId),
                                    data.value,
                                    0
                                ).apply {
                                    selectStatus =
                                        if (getCurrFragmentPageData().dataFieldList.map { bean ->
                                                bean.value
                                            }.contains(data.value)) 2 else 0
                                    // The field being replaced, or in add mode any field already
                                    // picked in another category, shows as chosen again when its
                                    // category is reopened.
                                    if (data.value == willBeReplacedDataFieldValue ||
                                        (operateType == TYPE_ADD && selectedDataValues.contains(data.value))
                                    ) {
                                        selectStatus = 1
                                    }
                                })
                        }
                        mValueAdapter.notifyDataSetChanged()
                    }
                }
            )
            adapter = mHeadAdapter
        }
        //右内容选项
        dataFieldSelection630sBinding.rvDataField.apply {
            layoutManager = LinearLayoutManager(context)
            // The holder is empty when the listener is built, because the listener must exist
            // before the adapter that calls it. It is filled just below, once mValueAdapter
            // exists.
            val valueAdapter = Ref.ObjectRef<DataFieldValueAdapter?>()
            val fieldValueItemClickListener = FieldValueItemClickListener(
                operateType, this@IGS630sGenericChartPageFragment, selectedDataValues, this, valueAdapter, dialog,
                willBeReplacedDataFieldPosition, willBeReplacedDataFieldItemType,
                willBeReplacedDataFieldHeightRatio, willBeReplacedDataFieldSpanSize
            )
            mValueAdapter = DataFieldValueAdapter(
                valueItems,
                context,
                object : DataFieldValueAdapter.OnItemClickListener {
                    override fun onItemClick(bean: DataFieldSelectionValueBean?) {
                        //已在页面中的数据不可选
                        if (bean?.selectStatus == 2) return
                        fieldValueItemClickListener.onItemClick(bean)
                    }
                }
            )
            valueAdapter.element = mValueAdapter
            adapter = mValueAdapter
        }
        //完成按钮
        dataFieldSelection630sBinding.tvDone.apply {
            // Done is shown only in add mode. In replace mode the dialog is left to be handled
            // through the listener, which gets the dialog.
            visibility = if (operateType == TYPE_ADD) View.VISIBLE else View.GONE
            setOnClickListener {
                if (selectedDataValues.isNotEmpty()) {
                    // Each chosen value is appended and the whole list is restyled for the new
                    // count. The style pass therefore runs once per added field, and the last
                    // pass, with the final size, decides the result.
                    selectedDataValues.forEachIndexed { _, dataFieldValue ->
                        getCurrFragmentPageData().apply {
                            //1.加入新的数据与样式
                            dataFieldList.add(
                                CommonDataFieldBean(
                                    null,
                                    null,
                                    dataFieldValue,
                                    dataFieldList.size + 1,
                                    8,
                                    PageConfigFor630s.getDefaultDataValue(dataFieldValue),
                                    true
                                )
                            )
                            //2.重置 ItemType
                            dataFieldList.forEachIndexed { index, bean ->
                                val styleMap =
                                    PageConfigFor630s.getIGS630ChartPageDataStyleMap(
                                        dataFieldList.size,
                                        this@IGS630sGenericChartPageFragment.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                                        this@IGS630sGenericChartPageFragment.pageType!!
                                    )
                                bean.itemType =
                                    styleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                                bean.heightWeight =
                                    styleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                                bean.spanSize =
                                    styleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                            }
                            //3.刷新 isShowGraph
                            dataFieldList.forEach {
                                Log.e(TAG, "dataFieldValue = ${it.value}")
                                if (PageField630s.graphicalDataList
                                        .map { data -> data.value }
                                        .contains(it.value)
                                ) {
                                    if (it.spanSize?.toInt() == 2) {
                                        it.isShowGraph = true
                                        it.imageResId = PageConfigFor630s.getGraphImgResId(
                                            pageSettingViewModel.deviceName,
                                            it.value,
                                            it.heightWeight?.toInt() ?: 1
                                        )
                                    } else {
                                        it.isShowGraph = false
                                        val textData =
                                            PageConfigFor630s.getGraphicalDataReplacedTextData(
                                                it.value
                                            )
                                        it.dataFieldResId = textData.strResId
                                        it.value = textData.value
                                    }
                                } else {
                                    it.isShowGraph = false
                                    // Plain, non-graphical fields take their label resource from
                                    // allDataMap by value.
                                    it.dataFieldResId =
                                        PageField630s.allDataMap[it.value]
                                }
                            }
                        }
                    }
                    // Page mode, line width and the graph mask depend only on the final field
                    // count, so they are set once after all additions.
                    getCurrFragmentPageData().apply {
                        //4.重置 线圈宽、页模式
                        pageMode =
                            when (pageType!!) {
                                Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC ->
                                    PageField.powerTrainerPageModeMap630.get(
                                        dataFieldList.size
                                    )!!
                                else -> PageField.genericChartPageModeMap630.get(
                                    dataFieldList.size
                                )!!
                            }
                        lineWidth =
                            when (pageType!!) {
                                Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC ->
                                    PageField.powerTrainerLineWidthMap630.get(
                                        dataFieldList.size
                                    )!!
                                else -> PageField.genericChartLineWidthMap630.get(
                                    dataFieldList.size
                                )!!
                            }
                        //4.1重置 graphicDisplay
                        graphicDisplay =
                            Integer.parseInt(
                                dataFieldList.map { data ->
                                    data.isShowGraph
                                }.map { b ->
                                    if (b == true) 1 else 0
                                }.reversed().joinToString("") { i -> i.toString() }, 2
                            )
                    }
                    //重写View
                    refreshViewWeight()
                    //重置按钮状态
                    refreshAddBtnStatus()
                }
                // The dialog closes on Done whether or not any field was chosen.
                dialog.dismiss()
            }
        }
        //Dialog尺寸
        val params = dataFieldSelection630sBinding.root.layoutParams
        params.width = resources.displayMetrics.widthPixels
        // Three fifths of the screen height, with the division done first. For example, 2400 and
        // 2401 pixels both give 480 * 3 = 1440.
        params.height = resources.displayMetrics.heightPixels / 5 * 3
        dataFieldSelection630sBinding.root.layoutParams = params
        //Dialog位置
        dialog.window?.apply {
            // Anchors the sheet to the bottom of the screen, with the bottom-dialog animation.
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
        //show
        dialog.show()
    }
}
