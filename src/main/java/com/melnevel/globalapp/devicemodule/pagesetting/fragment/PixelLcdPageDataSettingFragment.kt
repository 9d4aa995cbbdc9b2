/*
 * Shows the data fields of one page of the selected custom page plan as a two-column grid over a
 * device background image, and lets the user rearrange, open or delete them. The fragment keeps no
 * field list of its own. onCreateView, the drag callback and both listener methods each look the
 * page up again in the activity-scoped GenericPageSettingViewModel, by the selected plan and
 * pageIndex, and edit that page's dataFieldList in place. A drag reorders the list as the item
 * moves. When the drag ends, sizes and graph or text display are recomputed by position and packed
 * into page.graphicDisplay.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentGenericPageDataSettingBinding
import com.melnevel.globalapp.devicemodule.pagesetting.activity.GenericPageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PixelLcdPageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.GenericPageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso

/**
 * Passed to the adapter as its listener, so item clicks and deletes in the grid come back to the
 * two overrides at the end.
 */
class PixelLcdPageDataSettingFragment : Fragment(), OnIGS630PageDataSettingListener {

    companion object {
        private const val PAGE_INDEX = "PAGE_INDEX"

        /**
         * Stores the page index in the arguments Bundle, which the framework keeps when it
         * recreates the fragment; onCreateView reads it back.
         */
        fun newInstance(pageIndex: Int): PixelLcdPageDataSettingFragment {
            val fragment = PixelLcdPageDataSettingFragment()
            val args = Bundle()
            args.putInt(PAGE_INDEX, pageIndex)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentGenericPageDataSettingBinding

    //界面数据
    private var pageIndex = 1
    private var mAdapter: PixelLcdPageDataAdapter? = null
    private lateinit var viewModel: GenericPageSettingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 获取 Activity 级别的 ViewModel
        viewModel = ViewModelProvider(requireActivity()).get(GenericPageSettingViewModel::class.java)
        binding = FragmentGenericPageDataSettingBinding.inflate(inflater, container, false)

        arguments?.let {
            // A missing argument leaves the index at its default of 1.
            pageIndex = it.getInt(PAGE_INDEX, 1)
        }
        LogUtils.e("pageIndex = $pageIndex")

        // 根据设备信息设置设备背景图
        viewModel.deviceInfo.value?.pbData?.let { ScanUtil.getDeviceInfoByPbData(it) }?.deviceImageList?.let { deviceImageList ->
            val deviceImage = deviceImageList.firstOrNull { image ->  image.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING }
            // Only the first image of the page-setting background type is used. Nothing is loaded
            // if there is no such image or its url is null.
            deviceImage?.let {
                it.url?.let { urlPath ->
                    LogUtils.d( "PageSettingModule----urlPath = $urlPath")
                    Picasso.get().load(urlPath).into(binding.bgDevice)
                }
            }
        }

        // Needs a selected plan that holds a page with this pageIndex, because the !! and [0]
        // throw otherwise. The span lookup below reads this same list by position.
        binding.rvPageData.let { recyclerView ->
            val dataFieldList = viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }!![0].dataFieldList
            // The device name must be a key of DEVICE_TOTAL_ROWS_NUM_MAP, or the !! throws.
            mAdapter = PixelLcdPageDataAdapter(recyclerView.context, dataFieldList, this, PageConfigUtil.DEVICE_TOTAL_ROWS_NUM_MAP[viewModel.deviceName]!!)

            // Each row has two spans. A field with spanSize 2, or null, fills a whole row, while
            // spanSize 1 puts two fields side by side.
            val manager = GridLayoutManager(recyclerView.context, 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return dataFieldList[position].spanSize ?: 2
                }
            }
            recyclerView.layoutManager = manager
            recyclerView.adapter = mAdapter

            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }
        // Any non-null change of the edit flag redraws every item. The same flag also gates
        // long-press dragging in callback.
        viewModel.isEditStatus.observe(viewLifecycleOwner) {
            mAdapter?.apply {
                if (it != null) {
                    this.notifyDataSetChanged()
                }
            }
        }
        return binding.root
    }

    /**
     * Supports drag-to-reorder in all four directions; swipe flags are 0, so swiping is off.
     */
    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {

        //允许拖拽的方向
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Accepting every move makes ItemTouchHelper call onMoved for each target the dragged
            // item passes over.
            return true
        }

        override fun onMoved(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int,
            target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            // The row is moved on screen first and the stored list is reordered to match, so
            // repeated moves within one drag keep both in step.
            mAdapter?.notifyItemMoved(fromPos, toPos)
            //交换数据位置
            val dataFieldList = viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }!![0].dataFieldList
            // Moves the entry within the shared list so the stored order follows what the list
            // shows.
            dataFieldList.add(toPos, dataFieldList.removeAt(fromPos))
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            //处于空闲状态，就是非拖拽、拖拽释放后
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // Runs whenever the helper returns to idle, such as after a drop, so sizes follow
                // the field's final position and not the field itself.
                val page = viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }!![0]
                val dataFieldList = page.dataFieldList
                dataFieldList.forEachIndexed { index, dataFieldBean ->
                    val map = PageConfigUtil.getPixelLcdPageDataStyleMap(viewModel.deviceName, page.pageMode, page.lineWidth!!)
                    dataFieldBean.heightWeight = map[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                    dataFieldBean.spanSize = map[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                }

                //重新复位每行显示图文显示
                dataFieldList.forEach {
                    // Only graphical fields change. A full-width field (spanSize 2) shows its
                    // graph, with the image picked by heightWeight, defaulting to 1. A half-width
                    // field is switched to its text replacement, which changes its value and
                    // string resource.
                    if (PageField.graphicalDataList.map { it.value }.contains(it.value)) {
                        if (it.spanSize == 2) {
                            it.isShowGraph = true
                            it.imageResId = PageConfigUtil.getPixelLcdGraphImgResId(viewModel.deviceName, it.value, it.heightWeight ?: 1)
                        } else {
                            it.isShowGraph = false
                            val bean = PageConfigUtil.getGraphicalDataReplacedTextData(it.value)
                            it.dataFieldResId = bean.strResId
                            it.value = bean.value
                        }
                    }
                }

                //更新每行的图文显示设置值
                page.graphicDisplay =
                    dataFieldList.map { if (it.isShowGraph == true) "1" else "0" }.reversed().joinToString("").toInt(2)

                // graphicDisplay has now been set to a bit mask in which field i is bit i, because
                // the flags are reversed before being parsed as binary. Fields [graph, text, text]
                // give "001", which is 1.
                mAdapter?.notifyDataSetChanged()
            }
        }
        override fun isLongPressDragEnabled(): Boolean {
            // A long press starts a drag only while the view model is in edit mode.
            return viewModel.isEditStatus.value == true
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Any item may be dropped over any other.
            return true
        }
    }

    /**
     * Passes the tapped field's value, position, height weight and span size to the host's
     * selection dialog. The host must be GenericPageSettingActivity, or the cast throws.
     */
    override fun onPageDataItemClick(position: Int) {
        val page = viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }!![0]
        val dataFieldList = page.dataFieldList
        (requireActivity() as GenericPageSettingActivity).showFieldSelectionDialog(
            1,
            dataFieldList[position].value,
            position,
            dataFieldList[position].heightWeight,
            dataFieldList[position].spanSize
        )
    }

    /**
     * Removes the field from the page's list in the view model, then has the activity refresh
     * instead of notifying the adapter here.
     */
    override fun onPageDataItemDelete(position: Int) {
        val page = viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.filter { it.pageIndex == pageIndex }!![0]
        val dataFieldList = page.dataFieldList
        dataFieldList.removeAt(position)
        (requireActivity() as GenericPageSettingActivity).refreshUI()
    }
}
