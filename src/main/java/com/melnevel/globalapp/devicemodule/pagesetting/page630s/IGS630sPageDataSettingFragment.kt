/*
 * Edits one page of data fields as a two-column grid whose items can be reordered by drag,
 * switched between two layout styles, deleted, replaced, or added from a bottom selection dialog.
 * The page's GeneralPageBean is read from an activity-scoped PageSettingFor630sViewModel by
 * pageIndex on every access, and each edit changes its dataFieldList in place. After a drag, style
 * change, deletion or addition, the same sequence runs: each item is restyled by index from
 * PageConfigFor630s, each graphical value is shown as a graph or swapped for its text form, the
 * graph flags are packed into graphicDisplay, and the adapter is refreshed. Drag and style changes
 * only respond while isEditStatus is true, and onAddBtnStatusListener is told after setup,
 * deletion and addition whether another field still fits.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.DialogDataFieldSelection630sBinding
import com.melnevel.globalapp.databinding.FragmentPageDataSetting630sBinding
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.adapter.IGS630sPageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.bean.PageField630s
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso

import kotlin.jvm.internal.Ref

/**
 * Implements OnIGS630sPageDataSettingListener so the grid adapter, which receives this fragment in
 * initRecyclerView, can report item taps and deletions back to onPageDataItemClick and
 * onPageDataItemDelete.
 */
class IGS630sPageDataSettingFragment : Fragment(), OnIGS630sPageDataSettingListener {

    // 当前Fragment展示的页面数据的数据对象
    val currFragmentPageData: GeneralPageBean
        get() = pageSettingViewModel.getCurrFragmentPageData(pageIndex ?: 0)

    //  监听将要添加的按钮的可见性
    var onAddBtnStatusListener: ((Boolean) -> Unit)? = null

    //  记录当前Fragment的Position
    var pageIndex: Int? = null

    //  定义全局变量
    private lateinit var pageSettingViewModel: PageSettingFor630sViewModel

    /**
     * Inflated once on first use, so onCreateView and every later access share the same view tree.
     */
    private val binding by lazy {
        FragmentPageDataSetting630sBinding.inflate(layoutInflater)
    }

    //  页面可容纳的最大数据项数量
    val maxDataFieldSize by lazy {
        // The largest item count that pageMode1DataMap630 has an entry for is used as the page's
        // capacity; an empty map gives 0, so refreshAddBtnStatus would then always report false.
        PageField.pageMode1DataMap630.keys.maxOrNull() ?: 0
    }

    /**
     * Null until initRecyclerView runs, so the many mAdapter?.notify calls do nothing before the
     * grid exists.
     */
    private var mAdapter: IGS630sPageDataAdapter? = null

    //  实现长按item拖拽逻辑回调
    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        // Dragging is allowed in all four directions so items can move across both columns and
        // rows; the swipe flags are 0, so swiping never starts.
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
        ): Int {
            val flagsToBeSet =
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(flagsToBeSet, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            // Every proposed move is accepted; the real reordering of the list happens in onMoved.
            return true
        }

        override fun onMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int,
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            // The adapter is told about the move first, so the grid animates the swap.
            mAdapter?.notifyItemMoved(fromPos, toPos)
            // Moving the entry keeps the backing list in the order the adapter now shows. In the
            // two-column grid one step of a drag may cross a whole row.
            currFragmentPageData.dataFieldList.let { it.add(toPos, it.removeAt(fromPos)) }
        }

        override fun isLongPressDragEnabled(): Boolean {
            // Long-press drag starts only in edit mode; a null LiveData value counts as not
            // editing.
            return pageSettingViewModel.isEditStatus.value ?: false
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            // Any item may be dropped over any other, whatever its span size.
            return true
        }

        // Left empty because getMovementFlags passes 0 swipe flags, so this is never reached by a
        // swipe.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Only the return to the idle state, when the finger is lifted after a drag, is
            // handled; styles are recomputed once per drag rather than per step.
            when (actionState) {
                ItemTouchHelper.ACTION_STATE_IDLE -> {
                    //  首先获取排序后的数据，然后再次更新设置，最后判断重新排序后的分类后的数据中是否再包含图形化的数据
                    currFragmentPageData.apply {
                        // Styles follow position, not the item: each item takes the itemType,
                        // heightWeight and spanSize at its new index for the page's stored
                        // pageMode and lineWidth, so a dragged field adopts the shape of the slot
                        // it landed in. lineWidth must be non-null here or the !! throws.
                        dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                            PageConfigFor630s.getIGS630PageDataStyleMap(
                                dataFieldList.size, pageMode, lineWidth!!
                            ).let {
                                // The style map is expected to hold all three PageDataStyleType
                                // keys, each with one entry per index; a missing key fails the !!,
                                // and a list shorter than dataFieldList throws on the index.
                                commonDataFieldBean.itemType =
                                    it[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                                commonDataFieldBean.heightWeight =
                                    it[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                                commonDataFieldBean.spanSize =
                                    it[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                            }
                        }
                    }

                    //  更新显示图形化数据的图片
                    currFragmentPageData.dataFieldList.forEach {
                        // Only values listed in PageField630s.graphicalDataList are touched: a
                        // full-width slot (spanSize 2) draws the graph image for this device and
                        // heightWeight, while a half-width slot cannot, so it gets the text
                        // replacement instead.
                        if (PageField630s.graphicalDataList.map { it.value }.contains(it.value)) {
                            if (it.spanSize == 2) {
                                it.isShowGraph = true
                                it.imageResId = PageConfigFor630s.getGraphImgResId(
                                    pageSettingViewModel.deviceName, it.value, it.heightWeight ?: 1
                                )
                            } else {
                                it.isShowGraph = false
                                // The item's value and label are overwritten with the returned
                                // replacement, so the field no longer carries the value it had
                                // before this drag.
                                PageConfigFor630s.getGraphicalDataReplacedTextData(it.value).run {
                                    it.dataFieldResId = this.strResId
                                    it.value = this.value
                                }
                            }
                        }
                    }

                    //  刷新图形化数据的二进制
                    currFragmentPageData.graphicDisplay =
                        currFragmentPageData.dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }
                            .reversed().joinToString("") { value ->
                                when (value) {
                                    // Every flag was already turned into 0 or 1, so only these two
                                    // branches occur. Reversing first makes item 0 the lowest bit:
                                    // flags true, false, true, false become 0101, which parses as
                                    // 5.
                                    0 -> "0"
                                    1 -> "1"
                                    else -> ""
                                }
                            }.toInt(2)

                    // A whole-set refresh is used because spans, heights and images may have
                    // changed for many positions at once.
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {

        /**
         * The fragment argument key under which newInstance stores the page index for onCreateView
         * to read back.
         */
        private const val PAGE_INDEX_ARG = "POSITION_ARG"

        /**
         * Creates the fragment with its page index in the arguments so the index is restored when
         * the system recreates the fragment.
         */
        fun newInstance(pageIndex: Int): IGS630sPageDataSettingFragment {
            return IGS630sPageDataSettingFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_INDEX_ARG, pageIndex)
                }
            }
        }

        const val TAG = "IGS630PageDataSettingFragment"

        /**
         * Operation modes for showFieldSelectionDialog: TYPE_ADD lets several values be picked and
         * confirmed with Done, TYPE_REPLACE swaps one existing item on a single tap.
         */
        private const val TYPE_ADD = 0
        private const val TYPE_REPLACE = 1
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // The adapter and the span lookup both hold the same list object taken from the page bean
        // here, so changes made in place to that list show up in both.
        with(binding.rvPageData) {
            val dataFieldList = currFragmentPageData.dataFieldList
            mAdapter = IGS630sPageDataAdapter(
                context, dataFieldList, this@IGS630sPageDataSettingFragment
            ).apply {
                layoutManager = GridLayoutManager(context, 2).apply {
                    //  每项所占列数由数据项的spanSize决定
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Looks up spans from the captured list, so a spanSize of 2 fills a
                            // whole row of the two-column grid and null counts as one column.
                            return dataFieldList[position].spanSize ?: 1
                        }
                    }
                }
                adapter = this@apply
                // Attaching the touch helper wires the drag callback above to this RecyclerView.
                ItemTouchHelper(callback).attachToRecyclerView(this@with)
            }
        }
    }

    /**
     * Sets up the two style buttons; both follow the same steps and differ only in using the
     * style-1 or style-2 pageMode and lineWidth maps.
     */
    private fun initListener() {
        binding.llStyle1.setOnClickListener {
            // Style taps are ignored outside edit mode; a null edit status counts as not editing.
            if (pageSettingViewModel.isEditStatus.value != true) {
                return@setOnClickListener
            }

            binding.ivStyle1.isSelected = true
            binding.ivStyle2.isSelected = false

            currFragmentPageData.run {
                // The style-1 pageMode and lineWidth are looked up by the current item count; a
                // count with no entry falls back to 1. For example, with 5 items both come from
                // the maps' entries for 5.
                val newDataFieldListSize = this.dataFieldList.size
                dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                    PageConfigFor630s.getIGS630PageDataStyleMap(
                        this.dataFieldList.size,
                        PageField.pageMode1DataMap630[newDataFieldListSize] ?: 1,
                        PageField.lineWidth1DataMap630[newDataFieldListSize] ?: 1,
                    ).let {
                        commonDataFieldBean.itemType =
                            it[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                        commonDataFieldBean.heightWeight =
                            it[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                        commonDataFieldBean.spanSize =
                            it[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                    }
                }

                //  调整完每项Item的样式之后检查一下当前页面的数据中是否存在图形化数据
                this.dataFieldList.forEach {
                    // The same graph-or-text rule as after a drag, applied to the new spans.
                    if (PageField630s.graphicalDataList.map { it.value }
                            .contains(it.value)) {
                        if (it.spanSize == 2) {
                            it.isShowGraph = true
                            it.imageResId = PageConfigFor630s.getGraphImgResId(
                                pageSettingViewModel.deviceName, it.value, it.heightWeight ?: 1
                            )
                        } else {
                            it.isShowGraph = false
                            PageConfigFor630s.getGraphicalDataReplacedTextData(it.value).run {
                                it.dataFieldResId = this.strResId
                                it.value = this.value
                            }
                        }
                    }
                }

                //  更新图形化数据的二进制
                this.graphicDisplay =
                    this.dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }
                        .reversed()
                        .joinToString("") { value ->
                            when (value) {
                                // Packs graph flags with item 0 in the lowest bit, as after a
                                // drag.
                                0 -> "0"
                                1 -> "1"
                                else -> ""
                            }
                        }
                        .toInt(2)

                // pageMode and lineWidth are stored after the restyle; setTopStyle later compares
                // them with the maps to decide which style icon starts selected.
                this.pageMode = PageField.pageMode1DataMap630[newDataFieldListSize] ?: 1

                this.lineWidth = PageField.lineWidth1DataMap630[newDataFieldListSize] ?: 1

                mAdapter?.notifyDataSetChanged()
            }
        }

        binding.llStyle2.setOnClickListener {
            // Same edit-mode gate as style 1.
            if (pageSettingViewModel.isEditStatus.value != true) {
                return@setOnClickListener
            }

            binding.ivStyle1.isSelected = false
            binding.ivStyle2.isSelected = true

            currFragmentPageData.run {
                // Style 2 passes the style-2 maps for the current count to the style map; unlike
                // style 1, the count is read from the list on each use, which gives the same value
                // since the list is not changed here.
                dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                    PageConfigFor630s.getIGS630PageDataStyleMap(
                        this.dataFieldList.size,
                        PageField.pageMode2DataMap630[this.dataFieldList.size] ?: 1,
                        PageField.lineWidth2DataMap630[this.dataFieldList.size] ?: 1
                    ).let {
                        commonDataFieldBean.itemType =
                            it[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                        commonDataFieldBean.heightWeight =
                            it[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                        commonDataFieldBean.spanSize =
                            it[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                    }
                }

                this.dataFieldList.forEach {
                    if (PageField630s.graphicalDataList.map { it.value }
                            .contains(it.value)) {
                        if (it.spanSize == 2) {
                            it.isShowGraph = true
                            it.imageResId = PageConfigFor630s.getGraphImgResId(
                                pageSettingViewModel.deviceName, it.value, it.heightWeight ?: 1
                            )
                        } else {
                            it.isShowGraph = false
                            PageConfigFor630s.getGraphicalDataReplacedTextData(it.value).run {
                                it.dataFieldResId = this.strResId
                                it.value = this.value
                            }
                        }
                    }
                }

                this.graphicDisplay =
                    this.dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }
                        .reversed()
                        .joinToString("") { value ->
                            when (value) {
                                0 -> "0"
                                1 -> "1"
                                else -> ""
                            }
                        }
                        .toInt(2)

                // Storing the style-2 pair lets setTopStyle reselect the style-2 icon the next
                // time the page is shown.
                this.pageMode = PageField.pageMode2DataMap630[this.dataFieldList.size] ?: 1

                this.lineWidth = PageField.lineWidth2DataMap630[this.dataFieldList.size] ?: 1

                mAdapter?.notifyDataSetChanged()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The ViewModel is scoped to the host activity, so all page fragments of that activity
        // share one instance and its page data. currFragmentPageData reads this lateinit field, so
        // it must not be touched before this line runs.
        pageSettingViewModel = ViewModelProvider(requireActivity())[PageSettingFor630sViewModel::class.java]
        // 取出启动参数【pageIndex】
        arguments?.let {
            // A missing key yields 1, while absent arguments leave pageIndex null, which
            // currFragmentPageData reads as page 0.
            pageIndex = it.getInt(PAGE_INDEX_ARG, 1)
        }

        // Logs the page index this fragment will read from the ViewModel.
        LogUtils.e("pageIndex = $pageIndex")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //  加载设备背景图片
        pageSettingViewModel.deviceInfo.value?.pbData?.let {
            // Uses the first background image marked for page setting, if the parsed device info
            // has one.
            ScanUtil.getDeviceInfoByPbData(it).run {
                // Only the first background image of that type is loaded; when there is none, the
                // url passed on is null.
                this?.deviceImageList?.filter {
                    it.imageType ==
                            DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING
                }?.firstOrNull()?.url.let { urlPath ->
                    LogUtils.d("PageSettingModule----urlPath = $urlPath")
                    // Picasso loads the image into bgDevice asynchronously.
                    Picasso.get().load(urlPath).into(binding.bgDevice)
                }
            }
        }
        // setTopStyle and initRecyclerView both read currFragmentPageData, which needs the
        // ViewModel from onCreateView; refreshAddBtnStatus runs last so the host learns the
        // starting state.
        setTopStyle()
        initRecyclerView()
        initListener()
        refreshAddBtnStatus()
        // 统一监听编辑状态的变化刷新RecyclerView
        pageSettingViewModel.isEditStatus.observe(this.viewLifecycleOwner) {
            // Any non-null edit-status change redraws every item, so items can switch between
            // display and edit appearance.
            it?.let { mAdapter?.notifyDataSetChanged() }
        }
    }

    override fun onPageDataItemClick(position: Int) {
        // Opens the dialog in replace mode with the tapped item's value, index and shape; its
        // spanSize decides whether graphical categories are offered.
        showFieldSelectionDialog(
            TYPE_REPLACE,
            currFragmentPageData.dataFieldList[position].value,
            position,
            currFragmentPageData.dataFieldList[position].itemType,
            currFragmentPageData.dataFieldList[position].heightWeight,
            currFragmentPageData.dataFieldList[position].spanSize
        )
    }

    override fun onPageDataItemDelete(position: Int) {
        currFragmentPageData.let { pageDataBean ->
            pageDataBean.dataFieldList.removeAt(position)
            // After removal every remaining item is restyled from the style-1 maps for the new
            // count, so deleting always resets the page to style 1. For example, deleting one of 5
            // items restyles the other 4 using the entries for 4.
            pageDataBean.dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                PageConfigFor630s.getIGS630PageDataStyleMap(
                    pageDataBean.dataFieldList.size,
                    PageField.pageMode1DataMap630[pageDataBean.dataFieldList.size] ?: 1,
                    PageField.lineWidth1DataMap630[pageDataBean.dataFieldList.size] ?: 1
                ).let {
                    commonDataFieldBean.itemType =
                        it[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                    commonDataFieldBean.heightWeight =
                        it[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                    commonDataFieldBean.spanSize =
                        it[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                }
            }

            pageDataBean.dataFieldList.forEach {
                if (PageField630s.graphicalDataList.map { it.value }
                        .contains(it.value)) {
                    if (it.spanSize == 2) {
                        it.isShowGraph = true
                        it.imageResId = PageConfigFor630s.getGraphImgResId(
                            pageSettingViewModel.deviceName, it.value, it.heightWeight ?: 1
                        )
                    } else {
                        it.isShowGraph = false
                        PageConfigFor630s.getGraphicalDataReplacedTextData(it.value).run {
                            it.dataFieldResId = this.strResId
                            it.value = this.value
                        }
                    }
                }
            }

            // The style picker appears only for 4 to 8 items; outside that range the maps provide
            // no second style to choose.
            if (pageDataBean.dataFieldList.size in 4..8) {
                binding.llStyleContent.visibility = View.VISIBLE
                binding.ivStyle1.apply {
                    setImageResource(
                        PageField.pageStyle1ImgResIdMap[pageDataBean.dataFieldList.size]
                            ?: R.drawable.bg_icon_630_page_mode_4_type1
                    )
                    // Style 1 is marked selected because the deletion above applied the style-1
                    // maps.
                    isSelected = true
                }
                binding.ivStyle2.apply {
                    setImageResource(
                        PageField.pageStyle2ImgResIdMap[pageDataBean.dataFieldList.size]
                            ?: R.drawable.bg_icon_630_page_mode_4_type2
                    )
                    isSelected = false
                }
            } else {
                // INVISIBLE hides the picker but keeps its space, so the grid does not shift.
                binding.llStyleContent.visibility = View.INVISIBLE
            }

            // The new count must have an entry in pageMode1DataMap630, or the !! throws.
            pageDataBean.pageMode =
                PageField.pageMode1DataMap630[pageDataBean.dataFieldList.size]!!

            // lineWidth takes the map entry as is, and may be null for a count with no entry.
            pageDataBean.lineWidth =
                PageField.lineWidth1DataMap630[pageDataBean.dataFieldList.size]

            pageDataBean.graphicDisplay =
                pageDataBean.dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }
                    .reversed()
                    .joinToString("") { value ->
                        when (value) {
                            0 -> "0"
                            1 -> "1"
                            else -> ""
                        }
                    }
                    .toInt(2)

            mAdapter?.notifyDataSetChanged()
            // After a deletion, capacity may have been freed, so the add button state is sent
            // again.
            refreshAddBtnStatus()
        }
    }

    private fun setTopStyle() {
        currFragmentPageData.run {
            // Picks the style icons for the counts the picker supports, 4 to 8.
            if (this.dataFieldList.size in 4..8) {
                binding.llStyleContent.visibility = View.VISIBLE
                binding.ivStyle1.apply {
                    setImageResource(
                        PageField.pageStyle1ImgResIdMap[this@run.dataFieldList.size]
                            ?: R.drawable.bg_icon_630_page_mode_4_type1
                    )
                    // An icon is selected only when both stored pageMode and lineWidth match that
                    // style's entries for the count; if neither pair matches, neither icon is
                    // selected.
                    isSelected = (this@run.pageMode == PageField.pageMode1DataMap630[this@run.dataFieldList.size]
                            && this@run.lineWidth == PageField.lineWidth1DataMap630[this@run.dataFieldList.size])
                }
                binding.ivStyle2.apply {
                    setImageResource(
                        PageField.pageStyle2ImgResIdMap[this@run.dataFieldList.size]
                            ?: R.drawable.bg_icon_630_page_mode_4_type2
                    )
                    isSelected = (this@run.pageMode == PageField.pageMode2DataMap630[this@run.dataFieldList.size]
                            && this@run.lineWidth == PageField.lineWidth2DataMap630[this@run.dataFieldList.size])
                }
            } else {
                binding.llStyleContent.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 刷新添加按钮显示时机以及状态
     */
    private fun refreshAddBtnStatus() {
        // Reports true while the page is below capacity: if the largest map key were 6, a page
        // with 5 items reports true and one with 6 reports false.
        onAddBtnStatusListener?.invoke(
            currFragmentPageData.dataFieldList.size < maxDataFieldSize
        )
    }

    /**
     * Builds a bottom dialog of categories (head list) and the values in the selected category. In
     * TYPE_ADD mode several values are collected in selectedDataFieldValueList and added by Done;
     * in TYPE_REPLACE mode one tap overwrites the item at willBeReplacedDataFieldPosition.
     */
    fun showFieldSelectionDialog(
        operateType: Int,
        willBeReplacedDataFieldValue: Int? = null,
        willBeReplacedDataFieldPosition: Int? = null,
        willBeReplacedDataFieldItemType: Int? = null,
        willBeReplacedDataFieldHeightRatio: Int? = null,
        willBeReplacedDataFieldSpanSize: Int? = null,
    ) {

        lateinit var headAdapter: DataFieldHeadAdapter
        lateinit var valueAdapter: DataFieldValueAdapter
        // Mutable holders are handed to FieldSelectionHeadItemClickListener before the adapters
        // exist; their element fields are filled once each adapter is built, so the listener can
        // reach both.
        val headAdapterRef = Ref.ObjectRef<DataFieldHeadAdapter?>()
        val valueAdapterRef = Ref.ObjectRef<DataFieldValueAdapter?>()

        //  表示当前勾选的多项内容或单项内容
        val selectedDataFieldValueList = mutableListOf<Int>()

        // In add mode the dialog can only be closed with Done, so the selection is either
        // confirmed or the dialog stays open.
        val dialog = Dialog(requireContext(), R.style.BottomDialog).apply {
            if (operateType == TYPE_ADD) {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }
        val dialogBinding = DialogDataFieldSelection630sBinding.inflate(layoutInflater).apply {
            dialog.setContentView(this.root)
        }
        val headList = mutableListOf<DataFieldSelectionHeadBean>()
        val valueList = mutableListOf<DataFieldSelectionValueBean>()
        // The category title shown in the dialog header; replace mode overwrites it with the
        // category of the replaced value.
        var dataType = R.string.speed

        //  获取设备支持的所有数据项
        var supportList =
            PageConfigFor630s.getPageDataMapByDeviceName(
                pageSettingViewModel.deviceName,
                pageSettingViewModel.currBleManagerHandler
            )
        // 针对将要被替换的项目点击分屏时需要将所有包含图形化数据的分类剔除掉
        if (operateType == TYPE_REPLACE && willBeReplacedDataFieldSpanSize == 1) {
            // A half-width slot cannot draw a graph, so the graphical category is removed from the
            // choices.
            supportList = supportList.filterKeys { it != R.string.graphical }
        }

        /**
         * 根据显示的数据项进行相应的初始化并添加到数据集中
         */
        if (operateType == TYPE_ADD) {
            // Add mode always opens on the first category: its head is selected, the next head
            // gets a top-right rounded background, and only its values are listed.
            supportList.keys.toList().forEachIndexed { index, dataFieldTypeResId ->
                when (index) {
                    0 -> {
                        //  初始化Head选中项
                        DataFieldSelectionHeadBean(
                            dataFieldTypeResId, true, R.drawable.bg_page_data_type_selected
                        ).let {
                            headList.add(it)
                        }

                        //  初始化Value的数据选项
                        supportList[dataFieldTypeResId]?.forEach {
                            DataFieldSelectionValueBean(getString(it.strResId), it.value, 0).let {
                                // Values already on the page get status 2, others 0.
                                it.selectStatus = if (currFragmentPageData.dataFieldList.map {
                                        it.value
                                    }
                                        .contains(it.value)) 2
                                else 0
                                valueList.add(it)
                            }
                        }
                    }

                    1 -> {
                        DataFieldSelectionHeadBean(
                            dataFieldTypeResId,
                            false,
                            R.drawable.bg_page_data_type_top_right_fillet_normal
                        ).let {
                            headList.add(it)
                        }
                    }

                    else -> {
                        DataFieldSelectionHeadBean(
                            dataFieldTypeResId, false, R.drawable.bg_page_data_type_normal
                        ).let {
                            headList.add(it)
                        }
                    }
                }
                // In add mode dataType is reset to R.string.speed on every pass, so the header
                // title is always speed.
                dataType = R.string.speed
            }

        } else {
            // Replace mode lists the values of each category, other than popular, that contains
            // the value being replaced, and opens on that category.
            supportList.forEach { (dataFieldTypeResId, dataList) ->
                //  初始化Value的数据选项
                //  判断当前将要替换的数据是否在当前的dataList中
                if (dataList.map { it.value }.contains(willBeReplacedDataFieldValue)
                    && dataFieldTypeResId != R.string.popular
                ) {
                    //  显示当前将被替换的数据选项所在的分类
                    supportList[dataFieldTypeResId]?.forEach {
                        DataFieldSelectionValueBean(getString(it.strResId), it.value, 0).let {
                            // Values present on the page are marked 2, leaving out entries that
                            // isEmptyData reports as empty data.
                            it.selectStatus = if (currFragmentPageData.dataFieldList
                                    .map { it.value }
                                    .filter { !PageConfigFor630s.isEmptyData(it) }
                                    .contains(it.value)
                            ) {
                                2
                            } else {
                                0
                            }

                            if (it.value == willBeReplacedDataFieldValue) {
                                // The value being replaced is marked 1 instead, overriding the 2
                                // it received above.
                                it.selectStatus = 1
                            }

                            valueList.add(it)
                        }
                    }

                    // If several categories contain the value, each appends its values and the
                    // last one becomes dataType.
                    dataType = dataFieldTypeResId
                }
            }

            //  设置头分类数据和样式，对选中项单独设置背景
            val selectedHeadIndex =
                supportList.keys.toList().indexOf(dataType)
            // Heads keep supportList's key order; only the category found above gets the selected
            // background.
            supportList.keys.toList().forEachIndexed { index, dataFieldTypeResId ->
                DataFieldSelectionHeadBean(
                    dataFieldTypeResId,
                    index == selectedHeadIndex,
                    when (index) {
                        selectedHeadIndex -> R.drawable.bg_page_data_type_selected
                        else -> R.drawable.bg_page_data_type_normal
                    }
                ).let {
                    headList.add(it)
                }
            }

            /**
             * 选中分类的上一项设置为右下圆角背景，下一项设置为右上圆角背景
             */
            when (selectedHeadIndex) {
                // The heads next to the selected one get rounded corners facing it. With 5
                // categories and index 2 selected, head 1 gets the bottom-right fillet and head 3
                // the top-right; index 0 only styles head 1, and the last index only styles the
                // one before it. At least two categories are needed for the index-0 case.
                0 -> {
                    headList[1].bgResId =
                        R.drawable.bg_page_data_type_top_right_fillet_normal
                }

                supportList.size - 1 -> {
                    headList[supportList.size - 2].bgResId =
                        R.drawable.bg_page_data_type_bottom_right_fillet_normal
                }

                else -> {
                    headList[selectedHeadIndex - 1].bgResId =
                        R.drawable.bg_page_data_type_bottom_right_fillet_normal
                    headList[selectedHeadIndex + 1].bgResId =
                        R.drawable.bg_page_data_type_top_right_fillet_normal
                }
            }
        }

        //  设置Head
        dialogBinding.tvHeadDataType.text =
            this.context?.getString(dataType)
        dialogBinding.rvHead.run {
            layoutManager = LinearLayoutManager(this.context)
            // Tapping a category marks only that one selected and reloads that category's values.
            headAdapter = DataFieldHeadAdapter(headList, this.context, FieldSelectionHeadItemClickListener(
                headList, headAdapterRef, valueList, dialogBinding, this, supportList, valueAdapterRef,
                this@IGS630sPageDataSettingFragment, operateType, willBeReplacedDataFieldValue, selectedDataFieldValueList
            ))
            // Filled right after construction, before any click can reach the listener.
            headAdapterRef.element = headAdapter

            this.adapter = headAdapter
        }

        //  设置Value
        dialogBinding.rvDataField.run {
            layoutManager = LinearLayoutManager(this.context)
            // One listener handles both modes; it ends by refreshing the value list unless it
            // returns early.
            valueAdapter = DataFieldValueAdapter(valueList, this.context, object : DataFieldValueAdapter.OnItemClickListener { override fun onItemClick(valueBean: DataFieldSelectionValueBean?) {
                // Asserts the adapter never passes a null bean; a null throws here.
                valueBean!!
                when (operateType) {
                    TYPE_ADD -> {
                        // In add mode taps toggle between selected and unselected; values of other
                        // statuses, such as those already on the page, fall through unchanged.
                        when (valueBean.selectStatus) {
                            DataFieldSelectionValueBean.SELECT_STATUS_SELECTED -> {
                                selectedDataFieldValueList.indexOf(valueBean.value).let {
                                    // Deselecting removes the value from the pending selection by
                                    // its index there.
                                    selectedDataFieldValueList.removeAt(it)
                                }
                                when (valueBean.selectStatus) {
                                    DataFieldSelectionValueBean.SELECT_STATUS_GRAY -> DataFieldSelectionValueBean.SELECT_STATUS_GRAY.let {
                                        valueBean.selectStatus = it
                                    }

                                    else -> DataFieldSelectionValueBean.SELECT_STATUS_UN.let {
                                        valueBean.selectStatus = it
                                    }
                                }
                            }

                            DataFieldSelectionValueBean.SELECT_STATUS_UN -> {
                                // New selections stop once the page plus pending picks would reach
                                // capacity: with 5 items on the page, 2 picked and a capacity of
                                // 7, a third pick is ignored and the list is not refreshed.
                                if (currFragmentPageData.dataFieldList.size + selectedDataFieldValueList.size >= maxDataFieldSize) {
                                    return
                                }
                                selectedDataFieldValueList.add(valueBean.value)
                                DataFieldSelectionValueBean.SELECT_STATUS_SELECTED.let {
                                    valueBean.selectStatus = it
                                }
                                // With more than one pick, every value in the current list that is
                                // among the picks is marked selected again.
                                if (selectedDataFieldValueList.size == 1) {
                                    DataFieldSelectionValueBean.SELECT_STATUS_SELECTED.let {
                                        valueBean.selectStatus = it
                                    }
                                } else {
                                    valueList.forEach { valueItem ->
                                        if (selectedDataFieldValueList.indexOf(valueItem.value) != -1) {
                                            DataFieldSelectionValueBean.SELECT_STATUS_SELECTED.let {
                                                valueItem.selectStatus = it
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // In replace mode only SELECTED or UN values react; others are ignored and
                        // the dialog stays open.
                        when (valueBean.selectStatus) {
                            DataFieldSelectionValueBean.SELECT_STATUS_SELECTED,
                            DataFieldSelectionValueBean.SELECT_STATUS_UN,
                            -> {
                                //  用选中的数据替换当前位置的数据项
                                if (valueBean.value != willBeReplacedDataFieldValue) {
                                    // The position is set whenever the dialog is opened from
                                    // onPageDataItemClick; a null here fails the !!.
                                    currFragmentPageData.dataFieldList[willBeReplacedDataFieldPosition!!].apply {
                                        this.value = valueBean.value
                                        // The label comes from allDataMap for the new value; the
                                        // item keeps its slot, so its spanSize and heightWeight
                                        // are unchanged and decide the graph rule below.
                                        this.dataFieldResId = PageField630s.allDataMap[valueBean.value]
                                        if (PageField630s.graphicalDataList.map { it.value }
                                                .contains(valueBean.value)) {
                                            if (this.spanSize == 2) {
                                                this.isShowGraph = true
                                                this.imageResId = PageConfigFor630s.getGraphImgResId(
                                                    pageSettingViewModel.deviceName,
                                                    valueBean.value,
                                                    this.heightWeight ?: 1
                                                )
                                            } else {
                                                this.isShowGraph = false
                                                PageConfigFor630s.getGraphicalDataReplacedTextData(
                                                    valueBean.value
                                                ).run {
                                                    this@apply.value = this.value
                                                    this@apply.dataFieldResId = this.strResId
                                                }
                                            }
                                        } else {
                                            this.isShowGraph = false
                                        }
                                    }
                                    // The graph flags are repacked because the replaced item may
                                    // have changed between graph and text; styles are not
                                    // recomputed since no item moved.
                                    currFragmentPageData.graphicDisplay =
                                        currFragmentPageData.dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }
                                            .reversed().joinToString("") { value ->
                                                when (value) {
                                                    0 -> "0"
                                                    1 -> "1"
                                                    else -> ""
                                                }
                                            }.toInt(2)
                                    mAdapter?.notifyDataSetChanged()
                                }
                                // Any tap on a reacting value closes the dialog, including a tap
                                // on the value already there.
                                dialog.dismiss()
                            }
                        }
                    }
                }
                // Redraws the dialog's value list so changed statuses show; the early return above
                // skips this.
                valueAdapter.notifyDataSetChanged()
            } })
            adapter = valueAdapter
            valueAdapterRef.element = valueAdapter
        }

        // Done is only shown in add mode, where picks are confirmed in one step.
        dialogBinding.tvDone.visibility = when (operateType) {
            TYPE_ADD -> View.VISIBLE
            TYPE_REPLACE -> View.GONE
            else -> View.GONE
        }
        dialogBinding.tvDone.setOnClickListener {
            // Each picked value is appended in pick order with a provisional itemType of 8 and
            // index one past the current size; the whole page is then restyled from the style-1
            // maps for the new size, so the last pass uses the final count.
            selectedDataFieldValueList.forEach { dataFieldValue ->
                //  判断当前选中的对象是否为图形化数据选项
                currFragmentPageData.dataFieldList.run {
                    //  添加数据项
                    add(
                        CommonDataFieldBean(
                            value = dataFieldValue,
                            index = this.size + 1,
                            itemType = 8,
                            dataValue = PageConfigFor630s.getDefaultDataValue(dataFieldValue),
                            isEditStatus = true
                        )
                    )

                    //  首先获取样式后数据，然后再次更新设置，最后判断重新排序后的分类后的数据中是否再包含图形化的数据
                    this.forEachIndexed { index, commonDataFieldBean ->
                        PageConfigFor630s.getIGS630PageDataStyleMap(
                            this.size,
                            PageField.pageMode1DataMap630[this.size] ?: 1,
                            PageField.lineWidth1DataMap630[this.size] ?: 1
                        ).let {
                            // Styles are recomputed after each append, so the style map must have
                            // entries for each intermediate count as well.
                            commonDataFieldBean.itemType =
                                it[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                            commonDataFieldBean.heightWeight =
                                it[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                            commonDataFieldBean.spanSize =
                                it[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                        }
                    }
                }
                //  检查当前数据项中是否包含图形化数据
                currFragmentPageData.dataFieldList.forEach {
                    // Logs each value during the graph pass.
                    Log.e(TAG, "dataFieldValue = ${it.value}")
                    // The graph pass runs after each append. Besides the graphical rule used
                    // elsewhere, non-graphical items get their label reset from allDataMap and
                    // their graph flag cleared.
                    when (it.value) {
                        in PageField630s.graphicalDataList.map { it.value } -> {
                            if (it.spanSize == 2) {
                                it.run {
                                    this.isShowGraph = true
                                    this.imageResId =
                                        PageConfigFor630s.getGraphImgResId(
                                            pageSettingViewModel.deviceName,
                                            it.value,
                                            it.heightWeight ?: 1
                                        )
                                }
                            } else {
                                it.isShowGraph = false
                                PageConfigFor630s.getGraphicalDataReplacedTextData(
                                    it.value
                                ).run {
                                    it.value = this.value
                                    it.dataFieldResId = this.strResId
                                }
                            }

                        }

                        else -> {
                            it.isShowGraph = false
                            // Non-graphical items take their label from allDataMap by value.
                            it.dataFieldResId = PageField630s.allDataMap[it.value]
                        }
                    }
                }
            }

            //  设置分段图标
            currFragmentPageData.run {
                // Adding values resets the page to style 1, so the picker is shown with style 1
                // selected when the new count is from 4 to 8.
                if (this.dataFieldList.size in 4..8) {
                    binding.llStyleContent.visibility = View.VISIBLE
                    binding.ivStyle1.apply {
                        setImageResource(
                            PageField.pageStyle1ImgResIdMap[this@run.dataFieldList.size]
                                ?: R.drawable.bg_icon_630_page_mode_4_type1
                        )
                        isSelected = true
                    }
                    binding.ivStyle2.apply {
                        setImageResource(
                            PageField.pageStyle2ImgResIdMap[this@run.dataFieldList.size]
                                ?: R.drawable.bg_icon_630_page_mode_4_type2
                        )
                        isSelected = false
                    }
                } else {
                    binding.llStyleContent.visibility = View.INVISIBLE
                }
                //  更新页面模式和线宽
                this.pageMode = PageField.pageMode1DataMap630[this.dataFieldList.size]!!
                // lineWidth takes the style-1 entry for the final count and may be null, while
                // pageMode needs an entry or its !! throws.
                this.lineWidth =
                    PageField.lineWidth1DataMap630[this.dataFieldList.size]

                //  更新图形化数据的二进制
                this.graphicDisplay =
                    this.dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }
                        .reversed()
                        .joinToString("") { value ->
                            when (value) {
                                0 -> "0"
                                1 -> "1"
                                else -> ""
                            }
                        }
                        .toInt(2)
            }

            // The grid is refreshed before the add button state is sent, then the dialog closes;
            // with no picks the page is still reset to style 1.
            mAdapter?.notifyDataSetChanged()
            refreshAddBtnStatus()
            // Done is the only way to close the add dialog, since it cannot be cancelled.
            dialog.dismiss()
        }

        //  设置对话框布局参数
        /**
         * 设置对话框展示的高度为屏幕的3/5
         */
        dialogBinding.root.layoutParams = dialogBinding.root.layoutParams.apply {
            // The dialog content spans the full screen width.
            width = resources.displayMetrics.widthPixels
            // Integer division happens before the multiply: a 2400-pixel screen gives 2400 / 5 =
            // 480, times 3 = 1440.
            height = (resources.displayMetrics.heightPixels / 5) * 3
        }

        //  设置对话框动画和展示位置
        dialog.window?.apply {
            // Anchors the window to the bottom of the screen with the slide animation style.
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
        // Shown only after all lists, listeners and layout values are set.
        dialog.show()
    }
}
