/*
 * Shows one chart page of the selected custom page plan: a chart image and a two-column grid of
 * data fields, stacked in one LinearLayout whose space is split by weight according to the
 * device's row count and the number of fields. Each handler finds the page again in the
 * activity-scoped view model by matching pageIndex in the selected plan, then changes that page's
 * dataFieldList in place. Dragging through ItemTouchHelper works only while isEditStatus is true.
 * On release, and after a delete, every field's heightWeight and spanSize are reassigned by
 * position and graphicDisplay is recomputed as a bitmask. Each edit-status change, and each
 * delete, rebuilds weights, image and adapter through refreshViewWeight.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentPixelLcdChartPageBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.activity.GenericPageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PixelLcdChartPageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants
import com.melnevel.globalapp.devicemodule.pagesetting.model.GenericPageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso

/**
 * 电子码表 图表页
 */
class PixelLcdChartPageFragment : Fragment(), OnIGS630GenericChartPageListener {

    private lateinit var binding: FragmentPixelLcdChartPageBinding

    private lateinit var viewModel: GenericPageSettingViewModel
    /**
     * Set from the arguments bundle in onCreateView; it is the key every lookup uses to find this
     * fragment's page in the selected plan.
     */
    private var pageIndex: Int? = null  // 当前对应的 page index
    private var rvData: RecyclerView? = null
    private var ivChart: ImageView? = null
    private var pageType: Config.PAGE_TYPE? = null

    /**
     * Both limits stay -1 until onCreateView computes them from the device name and page type.
     */
    private var maxDataSize: Int = -1
    private var minDataSize: Int = -1

    /**
     * Replaced by a new adapter on each refreshViewWeight, so the drag callback always notifies
     * whichever adapter is currently attached.
     */
    private var mAdapter: PixelLcdChartPageDataAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so this fragment reads and changes the same plan list as the
        // activity and any other fragment that asks the same provider.
        viewModel = ViewModelProvider(requireActivity(),BaseViewModelFactory())[GenericPageSettingViewModel::class.java]
        binding = FragmentPixelLcdChartPageBinding.inflate(inflater, container, false)

        getArguments()?.let {
            // The default 1 applies only when the bundle exists but lacks the key.
            pageIndex = it.getInt(PAGE_INDEX_ARG, 1)
        }

        // Chooses the selected plan, then the first page with this pageIndex; the !! and get(0)
        // throw if no plan is selected or no page matches.
        pageType = viewModel.customPagePlanList.value?.find { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }?.get(0)!!.pageType
        maxDataSize = PageConfigUtil.getPixelLcdPageMaxDataSize(viewModel.deviceName, pageType!!)
        minDataSize = PageConfigUtil.getPixelLcdPageMinDataSize(pageType!!)

        LogUtils.e("pageIndex = $pageIndex , pageType = $pageType , maxDataSize = $maxDataSize , minDataSize = $minDataSize")

        // 背景图
        viewModel.deviceInfo.value?.pbData?.let { pbData ->
            ScanUtil.getDeviceInfoByPbData(pbData)?.let { deviceInformation ->
                deviceInformation.deviceImageList?.find { it.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING }?.let { image ->
                    image.url?.let { urlPath ->
                        LogUtils.d("PageSettingModule----urlPath = $urlPath")
                        // Picasso loads the background asynchronously; if any step of the chain
                        // above yields null, no background is loaded.
                        Picasso.get().load(urlPath)
                            .into(binding.bgDevice)
                    }
                }
            }
        }

        val llContainer = binding.llContainer

        // 此处把他拆成两个区域，一个是图片，一个是recyclerview，方便进行布局控制
        // 图片区域比重由设备及数据个数决定，recyclerview占余下的行数
        val bean = viewModel.customPagePlanList.value?.find { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }?.get(0)!!
        // The returned value becomes the image's weight, despite the variable name, and the rest
        // of the device's total rows goes to the list; e.g. a total of 8 and a returned 3 give the
        // image weight 3 and the list weight 5.
        val dataRowsNum = PageConfigUtil.getPixelLcdChartPageImageWeight(viewModel.deviceName, bean.dataFieldList.size)
        // The !! throws if the device name has no entry in the total-rows map.
        val chartRowsNum = PageConfigUtil.DEVICE_TOTAL_ROWS_NUM_MAP[viewModel.deviceName]!! - dataRowsNum
        // A zero size plus a weight lets the LinearLayout share its space along the weighted axis
        // in the ratio of the two weights.
        val chartParams = LinearLayout.LayoutParams( // 固定宽高比例值
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
            dataRowsNum.toFloat()
        )
        val rvDataParams = LinearLayout.LayoutParams( // 固定宽高比例值
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
            chartRowsNum.toFloat()
        )

        ivChart = ImageView(requireContext()).apply {
            // Falls back to a fixed chart image when the page bean has no chartImgResId.
            setImageResource(bean.chartImgResId ?: R.mipmap.icon_elevation_weight_3_gray)
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = chartParams
        }

        rvData = RecyclerView(requireContext()).apply {
            layoutParams = rvDataParams
            // The adapter gets the live dataFieldList, the same list that drag and delete change
            // in place, and this fragment as the listener for item clicks and deletes.
            mAdapter =
                PixelLcdChartPageDataAdapter(
                    requireContext(),
                    bean.dataFieldList,
                    this@PixelLcdChartPageFragment,
                    PageConfigUtil.getPixelLcdPageMinDataSize(
                        bean.pageType!!
                    ), chartRowsNum
                )
            // 每项所占列数取自数据的 spanSize，默认占满两列
            layoutManager = GridLayoutManager(context, 2).also {
                // The lookup reads bean.dataFieldList on each call, so after a drag it follows the
                // new order; a null spanSize takes both columns, while 1 lets two items share a
                // row.
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val data = bean.dataFieldList[position]
                        return data.spanSize?: 2
                    }
                }
            }
            adapter = mAdapter
        }

        // 长按拖动效果
        ItemTouchHelper(callback).also { touchHelper ->
            touchHelper.attachToRecyclerView(rvData)
        }

        // The order of addView decides which view sits first in the container.
        if(bean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP){ // 圈速页数据区域在图形区域上方
            llContainer.addView(rvData)
            llContainer.addView(ivChart)
        }else{
            llContainer.addView(ivChart)
            llContainer.addView(rvData)
        }

        // 监听正在编辑的状态，动态布局
        viewModel.isEditStatus.observe(viewLifecycleOwner) { isEditing ->
            if (null != isEditing) {
                // Runs for both true and false, and also on the first delivery when the LiveData
                // already holds a value.
                refreshViewWeight()
            }
        }

        return binding.root
    }

    // 根据当前数据个数重新调整图片及列表的比重
    private fun refreshViewWeight(){
        // Rebuilds both weights from the current field count, picks the chart image for that
        // weight, and gives the existing views new layout params, a new adapter and a new grid
        // layout manager.
        val bean = viewModel.customPagePlanList.value?.find { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }?.get(0)!!
        val dataRowsNum = PageConfigUtil.getPixelLcdChartPageImageWeight(viewModel.deviceName, bean.dataFieldList.size)
        val chartRowsNum = PageConfigUtil.DEVICE_TOTAL_ROWS_NUM_MAP[viewModel.deviceName]!! - dataRowsNum
        val chartParams = LinearLayout.LayoutParams( // 固定宽高比例值
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
            dataRowsNum.toFloat()
        )
        val rvDataParams = LinearLayout.LayoutParams( // 固定宽高比例值
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
            chartRowsNum.toFloat()
        )
        ivChart?.run {
            // Unlike onCreateView, the image here comes from the device/page-type config keyed by
            // the image weight, not from bean.chartImgResId.
            setImageResource(PageConfigUtil.getPixelLcdChartPageConfig(viewModel.deviceName, bean.pageType!!, PageConfigUtil.getPixelLcdChartPageImageWeight(viewModel.deviceName, bean.dataFieldList.size)).chartImgResId)
            layoutParams = chartParams
        }

        rvData?.run {
            layoutParams = rvDataParams
            // Assigning the field here keeps notifyItemMoved in the drag callback aimed at the
            // adapter that is now attached.
            mAdapter =
                PixelLcdChartPageDataAdapter(
                    requireContext(),
                    bean.dataFieldList,
                    this@PixelLcdChartPageFragment,
                    PageConfigUtil.getPixelLcdPageMinDataSize(
                        bean.pageType!!
                    ), chartRowsNum
                )

            // 每项所占列数取自数据的 spanSize，默认占满两列
            layoutManager = GridLayoutManager(context, 2).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val data = bean.dataFieldList[position]
                        return data.spanSize?: 2
                    }
                }
            }
            adapter = mAdapter
        }
    }

    /**
     * A drag-only callback: the swipe flags are 0, so onSwiped does nothing, and canDropOver lets
     * an item be dropped over any other item.
     */
    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        // 是否处理拖动事件和滑动事件
        // 我们返回合并  上下左右
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // All four directions are needed because in a two-column grid an item can move
            // sideways as well as across rows.
            return makeMovementFlags(
                ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returning true makes ItemTouchHelper go on to call onMoved, where the adapter and
            // the list are actually reordered.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        // 仅在编辑状态下启用长按拖动
        override fun isLongPressDragEnabled(): Boolean {
            // Read each time a long press starts; a null edit state counts as not editing.
            return viewModel.isEditStatus.value == true
        }

        //拖动完成回调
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
            // 交换数据位置
            viewModel.customPagePlanList.value?.find { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }?.get(0)!!.dataFieldList.let {
                // Moving the item in the backing list keeps the data in step with notifyItemMoved,
                // which shifts the items in between. This callback fires once per step of a drag,
                // and in the grid one step may cross a whole row.
                it.add(toPos, it.removeAt(fromPos))
            }
        }

        // 拖动结束
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // The styles for the page are reapplied only once the item is released, not on each
            // step of the drag.
            super.onSelectedChanged(viewHolder, actionState)
            // 释放时 actionState == ItemTouchHelper.ACTION_STATE_IDLE
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // 更新 data 中的 dataFieldList
                val bean = viewModel.customPagePlanList.value?.find { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }?.get(0)!!
                // Styles belong to slots, not to fields: after a drag, the field now at index 0
                // takes index 0's heightWeight and spanSize from the map for the page's current
                // pageMode and lineWidth, which must be non-null.
                val list = bean.dataFieldList
                list.forEachIndexed { index, fieldBean ->
                    val styleMap = PageConfigUtil.getPixelLcdPageDataStyleMap(viewModel.deviceName, bean.pageMode, bean.lineWidth!!)
                    // The !! throws if the map lacks this style type, and index must be within
                    // that style array.
                    fieldBean.heightWeight = styleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                    fieldBean.spanSize = styleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                }
                // 如果是图形录入，需要更换不同的样式
                list.forEach { fieldBean ->
                    if(PageField.graphicalDataListBSC200.map { it.value }.contains(fieldBean.value)){
                        // A graphical field in a slot narrower than two columns is switched to its
                        // text replacement and its graph is hidden; in a full-width slot it shows
                        // a graph image sized by heightWeight, defaulting to 1.
                        if(fieldBean.spanSize == null || fieldBean.spanSize != 2){
                            val graphicalText =  PageConfigUtil.getGraphicalDataReplacedTextData(fieldBean.value)
                            fieldBean.isShowGraph = false
                            fieldBean.dataFieldResId = graphicalText.strResId
                            fieldBean.value = graphicalText.value
                        }else{
                            fieldBean.isShowGraph = true
                            fieldBean.imageResId =  PageConfigUtil.getPixelLcdGraphImgResId(viewModel.deviceName, fieldBean.value,fieldBean.heightWeight?: 1)
                        }
                    }
                }
                // Bit i is set when field i shows a graph; e.g. [true, false, false] gives bits
                // 1,0,0, reversed to "001", which parses to 1, and a null flag counts as 0.
                bean.graphicDisplay = list.map { it.isShowGraph }.map { if (it == true) 1 else 0 }.reversed().joinToString("") { it.toString() }.toInt(2)
                // A full refresh is needed because any field's span, weight, text or graph may
                // have changed.
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * newInstance and onCreateView must use this same key for the page index to reach the
         * fragment.
         */
        private const val PAGE_INDEX_ARG = "POSITION_ARG"

        fun newInstance(pageIndex: Int): PixelLcdChartPageFragment {
            return PixelLcdChartPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_INDEX_ARG, pageIndex)
                }
            }
        }
    }

    override fun onPageDataItemClick(position: Int) {
        // Passes the field's value, its position and its current size to the host's dialog; the
        // cast throws if the host is not GenericPageSettingActivity.
        val bean = viewModel.customPagePlanList.value?.find { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }?.get(0)!!.dataFieldList[position]
        (requireActivity() as GenericPageSettingActivity).showFieldSelectionDialog(1, bean.value, position, bean.heightWeight, bean.spanSize)
    }

    override fun onPageDataItemDelete(position: Int) {
        val bean = viewModel.customPagePlanList.value?.find { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }?.get(0)!!
        val dataList = bean.dataFieldList
        // Removes the field from the live list that the adapter shares; a position outside the
        // list throws.
        dataList.removeAt(position)
        // 删除后更新权重样式
        dataList.forEachIndexed { index, fieldBean ->
            val styleMap = PageConfigUtil.getPixelLcdPageDataStyleMap(viewModel.deviceName, PageConstants.genericChartPageModeMap[dataList.size]?: 1, PageConstants.genericChartLineWidthMap[dataList.size]?: 1)
            fieldBean.heightWeight = styleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
            fieldBean.spanSize = styleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
        }
        // 如果是图形录入，需要更换不同的样式
        dataList.forEach { fieldBean ->
            if(PageField.graphicalDataList.map { it.value }.contains(fieldBean.value)){
                if(fieldBean.spanSize == null || fieldBean.spanSize != 2){
                    val graphicalText =  PageConfigUtil.getGraphicalDataReplacedTextData(fieldBean.value)
                    fieldBean.isShowGraph = false
                    fieldBean.dataFieldResId = graphicalText.strResId
                    fieldBean.value = graphicalText.value
                }else{
                    fieldBean.isShowGraph = true
                    fieldBean.imageResId = PageConfigUtil.getPixelLcdGraphImgResId(
                        viewModel.deviceName,
                        fieldBean.value,
                        fieldBean.heightWeight ?: 1
                    )
                }
            }
        }
        // 更新 page 的 pageMode、lineWidth 及 graphicDisplay
        // 将 List<Boolean> 反转 List<Boolean> → List<Int> → String → Int
        bean.pageMode = PageConstants.genericChartPageModeMap[dataList.size]!!
        bean.lineWidth = PageConstants.genericChartLineWidthMap[dataList.size]!!
        // An empty list sets graphicDisplay to 0 without building a bit string; otherwise bits
        // follow field order as on drag release.
        bean.graphicDisplay = if(dataList.size == 0) 0 else bean.dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }.reversed().joinToString("") { it.toString() }.toInt(2)


        // Rebuilds the weights and the adapter for the shorter list, then has the activity update
        // its add button.
        refreshViewWeight()
        (requireActivity() as GenericPageSettingActivity).refreshAddBtnStatus()
    }
}
