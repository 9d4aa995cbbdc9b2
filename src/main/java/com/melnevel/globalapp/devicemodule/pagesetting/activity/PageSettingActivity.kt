/*
 * Lets the user view, reorder and switch on or off the pages shown on a connected device, then
 * writes the result back to the device. onCreate reads the device generation (2, 3 or 4), starts
 * the load with viewModel.requestPageList and observes viewModel.pageBean. Each time that value is
 * posted, the observer rebuilds the pager fragments, the title and the guide dots. The bottom
 * sheet from showPageSettingDialog edits mGeneralPageData, a list of copies of the general pages
 * matched to the view model's pages by pageIndex. The drag and switch callbacks change the shared
 * pageBean in place and post it again to refresh the pager. Save turns the pages into page_msg
 * messages, sends them through requestWritePageList and reports them to the server through
 * addPageConfig.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.melnevel.blelib.bean.Config.PAGE_TYPE
import com.melnevel.blelib.bean.Config.page_msg
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityPageSettingsBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.GeneralPageAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageBeanToServer
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageConfig
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.ElevationDataSettingFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.IGS630GenericChartPageFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.IGS630PageDataSettingFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.MapDataSettingsFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.PageDataSettingFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.TrainingFragment
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.util.ToastUtil
import com.suke.widget.SwitchButton

class PageSettingActivity : BaseActivity<PageSettingViewModel>(),
    OnPageSettingModuleListener {
    internal val binding by lazy { ActivityPageSettingsBinding.inflate(layoutInflater) }
    /**
     * Null when the view model has no current BLE manager handler; it is read only once, to set
     * generation in onCreate.
     */
    private val igpDevice by lazy { viewModel.currBleManagerHandler?.manager }
    /**
     * Rows of the sort dialog; the GeneralPageAdapter holds this same list, so changing an entry
     * here and then calling notifyItemChanged redraws that row.
     */
    private val mGeneralPageData = mutableListOf<GeneralPageBean>()
    private var generalPageAdapter: GeneralPageAdapter? = null//通用页数据适配列表
    private var pageFragmentAdapter: PageFragmentAdapter? = null
    lateinit var pageGuideAdapter: PageGuideAdapter
    /**
     * Stays -1 when there is no device manager; then every generation branch below falls to its
     * else case, giving an empty title and a guide count of 0.
     */
    var generation: Int = -1
    /**
     * Adapter position where the current drag started, recorded by onItemDragStart; -1 means no
     * drag start has been seen yet.
     */
    private var startPosition: Int = -1
    /**
     * These three flags are set to false while the dialog sets its switches and become true 500 ms
     * later; the switch listeners read them with !!, so they must be set before a listener can
     * fire.
     */
    private var isIntervalSwitchPressed: Boolean? = null
    private var isMapSwitchPressed: Boolean? = null
    private var isHeightSwitchPressed: Boolean? = null
    /**
     * Set from the result of the last save; while true, the back button closes without comparing
     * against the loaded configuration.
     */
    var isSaved = false
    /**
     * The pager position used to build the title text.
     */
    var currentPosition = 0
    var devName = ""
    override fun initViewModel(): PageSettingViewModel =
        ViewModelProvider(
            this,
            BaseViewModelFactory()
        )[PageSettingViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Requires a logged-in user; mUserIdentity must be non-null here or this throws.
        viewModel.setLoadDataUidEncrypted(mUserIdentity!!.userIdEncrypted)
        igpDevice?.let {
            // The generation is read once and drives every later branch: what is saved, which
            // fragments are built, how titles are formed and how the guide dots are counted.
            generation = it.iGPDeviceType!!.generation
        }
        LogUtils.e("generation = $generation")
        devName = viewModel.deviceInfo.value?.deviceName ?: ""
        binding.llBack.setOnClickListener {
            //如果数据未保存则提醒
            if (!isSaved) {
                LogUtils.e("initial data = ${viewModel.initialPageBean?.generalPageList?.get(0)?.dataFieldList?.map { it.value }}")
                // The config is unchanged when the current pageBean equals the initialPageBean
                // that the view model keeps from loading, so the screen closes without asking;
                // otherwise the user must confirm that unsaved changes are dropped.
                if (viewModel.pageBean.value == viewModel.initialPageBean) {
                    finish()
                } else {
                    MaterialDialog(this).show {
                        message(R.string.page_configuration_not_saved)
                        cornerRadius(12f)
                        positiveButton(R.string.ok) {
                            finish()
                        }
                        negativeButton(R.string.cancel)
                        // Once the dialog is shown, its OK button is recolored dark grey and its
                        // Cancel button primary.
                        onShow {
                            it.getActionButton(WhichButton.POSITIVE)
                                .updateTextColor(
                                    ContextCompat.getColor(
                                        this@PageSettingActivity,
                                        R.color.color_494A4E
                                    )
                                )
                            it.getActionButton(WhichButton.NEGATIVE)
                                .updateTextColor(
                                    ContextCompat.getColor(
                                        this@PageSettingActivity,
                                        R.color.colorPrimary
                                    )
                                )
                        }
                    }
                }
            } else {
                finish()
            }
        }
        binding.llSortPage.setOnClickListener {
            showPageSettingDialog()
        }
        binding.llSave.setOnClickListener {
            //保存数据设置
            val snList = viewModel.pageBean.value?.generalPageList?.map {
                // Only generation 3 elevation and map pages send their dataSite, which must be
                // non-null there; every other page sends 0.
                val sDataWrite =
                    if ((generation == 3) &&
                        (it.pageType == PAGE_TYPE.enum_PAGE_TYPE_ELEVATION ||
                                it.pageType == PAGE_TYPE.enum_PAGE_TYPE_MAP)
                    ) {
                        it.dataSite!!
                    } else 0
                // For example, a generation 4 data page with pageIndex 2 that is switched on and
                // has no lineWidth is built with status 1, its own pageType and lineWidth -1.
                val snBean = page_msg.newBuilder().setPageIndex(it.pageIndex)
                    .setPageName(it.name)
                    .setDataSite(sDataWrite).setStatus(if (it.switchStatus) 1 else 0)
                    .setPageType(
                        if (generation in 3..4) {
                            it.pageType
                        } else {
                            PAGE_TYPE.enum_PAGE_TYPE_INVALID
                        }
                    )
                    .setPageMode(it.pageMode)
                    .setLineWidth(it.lineWidth ?: -1).setGraphicDisplay(it.graphicDisplay ?: -1)
                // The main page flag is written only when the page has one, so pages without a
                // main page status leave that field unset.
                if (it.isMainPage != null) {
                    snBean.setMainPageStatus(
                        if (it.isMainPage == true) 1 else 0
                    )
                }
                //数据域添加
                snBean.addAllData(it.dataFieldList!!.map { field -> field.value }).build()
            }?.toMutableList()

            //老设备要额外兼容海拔、地图、训练页面保存
            if (generation == 2) {
                snList?.add(
                    page_msg.newBuilder().setPageIndex(6)
                        .setDataSite(viewModel.pageBean.value?.altimeterBean?.detailsBean?.dataSite!!)
                        .setStatus(
                            if (viewModel.pageBean.value?.altimeterBean?.switchStatus!!) 1 else 0
                        ).addAllData(
                            viewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!!
                                .filter { fieldBean -> fieldBean.itemType != ITEM_TYPE_ELEVATION }
                                .map { fieldBean -> fieldBean.value }
                        )
                        .build()
                )
                snList?.add(
                    page_msg.newBuilder().setPageIndex(7)
                        .setDataSite(viewModel.pageBean.value?.mapBean?.detailsBean?.dataSite!!)
                        .setStatus(
                            if (viewModel.pageBean.value?.mapBean?.switchStatus!!) 1 else 0
                        ).addAllData(
                            viewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!!
                                .filter { fieldBean -> fieldBean.itemType != ITEM_TYPE_MAP }
                                .map { fieldBean -> fieldBean.value }
                        )
                        .build()
                )
                // Page 8 carries only the heart rate interval switch, with dataSite 0 and no data.
                snList?.add(
                    page_msg.newBuilder().setPageIndex(8).setDataSite(0)
                        .setStatus(
                            if (viewModel.pageBean.value?.hrIntervalSwitchStatus!!) 1 else 0
                        )
                        .addAllData(listOf()).build()
                )

                // The training page is sent only when the device reported one, and then always
                // with status 1.
                if (viewModel.pageBean.value?.trainingBean != null) {
                    snList?.add(
                        page_msg.newBuilder().setPageIndex(9).setDataSite(0).setStatus(1)
                            .addAllData(viewModel.pageBean.value?.trainingBean?.dataFieldList!!.map { field -> field.value })
                            .build()
                    )
                }
            }
            // The write result arrives later as LiveData; isSaved becomes true only on a true
            // result, and a toast reports either outcome.
            val dataWrite = viewModel.requestWritePageList(snList?.toList() ?: emptyList())
            dataWrite.observe(this) {
                isSaved = it == true
                ToastUtil.show(this, if (it == true) R.string.saved else R.string.save_fail)
            }
            //发布埋点上传数据
            val delay = if (generation == 2) 600 else 500
            // The server copy keeps index, name, dataSite, status and data; the page type is sent
            // as its enum ordinal for generation 3 only and as 0 otherwise.
            val list = snList?.map {//converts to server page data
                PageConfig(
                    it.pageIndex, it.pageName, it.dataSite, it.status,
                    if (generation == 3) it.pageType.ordinal else 0, it.dataList.toIntArray()
                )
            } ?: emptyList()
            viewModel.addPageConfig(delay, PageBeanToServer(list))
        }
        //setup header tab
        viewModel.pageBean.observe(this) {
            val list = mutableListOf<Fragment>()
            // The new adapter set below opens the pager on its first page.
            currentPosition = 0
            if (it != null) {
                //页面标题
                binding.tvTitleName.text = when (generation) {
                    2 -> {
                        // Generation 2 titles a general page as the page string plus its
                        // initialIndex, the number it had when loaded, so reordering does not
                        // rename pages.
                        val validList = it.generalPageList!!.filter { bean -> bean.switchStatus }
                        when (currentPosition) {
                            in 0 until validList.size -> {
                                "${getString(R.string.page)}${validList[currentPosition].initialIndex}"
                            }
                            // Positions past the switched-on general pages follow the order used
                            // when fragments are appended: elevation, map, then training, each only
                            // when it is shown.
                            else -> listOfNotNull(
                                getString(R.string.elevation).takeIf { _ -> it.altimeterBean?.switchStatus == true },
                                getString(R.string.map).takeIf { _ -> it.mapBean?.switchStatus == true },
                                getString(R.string.training).takeIf { _ -> it.trainingBean != null }
                            ).getOrElse(currentPosition - validList.size) { "" }
                        }
                    }
                    3 -> {
                        // Generation 3 shows only the switched-on pages, the same filter used for
                        // the fragment list.
                        val pageBean = it.generalPageList!!.filter { bean -> bean.switchStatus }.getOrNull(currentPosition)
                        if (pageBean?.pageNameResId == null) pageBean?.name else getString(
                            pageBean.pageNameResId!!
                        )
                    }
                    4 -> {
                        // Generation 4 shows switched-on pages plus those whose type is always
                        // displayed for this device name, the same filter used for its fragments.
                        val validList = it.generalPageList!!.filter { bean ->
                            bean.switchStatus || PageConfigUtil.getAlwaysDisplayPageTypeList(devName)
                                .contains(bean.pageType)
                        }
                        validList[currentPosition].name
                    }
                    else -> ""
                }
                // Fragments are added in list order, so pager positions match the order of the
                // filtered general page list.
                it.generalPageList!!.forEach { pageBean ->//开启的页面及始终显示的静态页面
                    if (generation == 4 &&
                        (pageBean.switchStatus || PageConfigUtil.getAlwaysDisplayPageTypeList(
                            devName
                        ).contains(pageBean.pageType))
                    ) {
                        // Generation 4 data pages get the data field editor; every other shown
                        // page type gets the chart page fragment.
                        list.add(
                            if (pageBean.pageType == PAGE_TYPE.enum_PAGE_TYPE_DATA)
                                IGS630PageDataSettingFragment.newInstance(pageBean.pageIndex)
                            else IGS630GenericChartPageFragment.newInstance(pageBean.pageIndex)
                        )
                    }
                    if (generation != 4 && pageBean.switchStatus) {
                        list.add(
                            PageDataSettingFragment.newInstance(
                                pageBean.pageIndex,
                                generation,
                                devName
                            )
                        )
                    }
                }
                // Extra generation 2 pages are appended after all general pages, in the order
                // elevation, map, training; the titles and the page count expect that same order.
                if (generation == 2) {//只添加开启的页面
                    if (it.altimeterBean?.switchStatus == true) {
                        list.add(ElevationDataSettingFragment.newInstance())
                    }
                    if (it.mapBean?.switchStatus == true) {
                        list.add(MapDataSettingsFragment.newInstance())
                    }
                    //训练模式
                    if (it.trainingBean != null) {
                        list.add(TrainingFragment.newInstance())
                    }
                }
            }
            // A fresh adapter is set on each post, so the pager returns to its first page.
            binding.viewPager.adapter = PageFragmentAdapter(this, list).also { adapter ->
                pageFragmentAdapter = adapter
            }
            binding.viewPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
                // Keeps currentPosition, the highlighted guide dot and the title in step with the
                // page the user swipes to.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    pageGuideAdapter.refresh(position)
                    //页面标题
                    binding.tvTitleName.text = when (generation) {
                        2 -> {
                            // The same title rules as the observer above, reading the newest
                            // pageBean for the selected position.
                            val validList = viewModel.pageBean.value?.generalPageList!!
                                .filter { bean -> bean.switchStatus }
                            when (position) {
                                in 0 until validList.size -> {
                                    "${getString(R.string.page)}${validList[position].initialIndex}"
                                }
                                else -> viewModel.pageBean.value!!.let { bean ->
                                    listOfNotNull(
                                        getString(R.string.elevation).takeIf { bean.altimeterBean?.switchStatus == true },
                                        getString(R.string.map).takeIf { bean.mapBean?.switchStatus == true },
                                        getString(R.string.training).takeIf { bean.trainingBean != null }
                                    ).getOrElse(position - validList.size) { "" }
                                }
                            }
                        }
                        3 -> {
                            val pageBean = viewModel.pageBean.value?.generalPageList!!
                                .filter { bean -> bean.switchStatus }[position]
                            if (pageBean.pageNameResId == null)
                                pageBean.name
                            else getString(pageBean.pageNameResId!!)
                        }
                        4 -> {
                            val validList =
                                viewModel.pageBean.value?.generalPageList!!.filter { bean ->
                                    bean.switchStatus ||
                                            PageConfigUtil.getAlwaysDisplayPageTypeList(devName)
                                                .contains(bean.pageType)
                                }
                            validList[position].name
                        }
                        else -> ""
                    }
                }
            })
            // The dot count matches the fragment count: for generation 2 with 3 general pages on,
            // elevation on, map off and training present, it gives 3 + 1 + 0 + 1 = 5.
            val pageCount = when (generation) {
                2 -> {
                    it!!.generalPageList!!.filter { bean -> bean.switchStatus }.size +
                            (if (it.altimeterBean?.switchStatus == true) 1 else 0) +
                            (if (it.mapBean?.switchStatus == true) 1 else 0) +
                            (if (it.trainingBean == null) 0 else 1)
                }
                3 -> {
                    it!!.generalPageList!!.filter { bean -> bean.switchStatus }.size
                }
                4 -> {
                    // For generation 4 every always-displayed type on the device's list counts
                    // once, plus each switched-on page of another type; 2 such pages and 3 always
                    // types give 5 dots.
                    val notAlwaysDisplayList = it!!.generalPageList!!.filter { bean ->
                        !PageConfigUtil.getAlwaysDisplayPageTypeList(devName)
                            .contains(bean.pageType) && bean.switchStatus
                    }
                    notAlwaysDisplayList.size + PageConfigUtil.getAlwaysDisplayPageTypeList(devName).size
                }
                else -> 0
            }
            // The guide starts on position 0, matching the new pager adapter; the activity is
            // passed as the listener so a tapped dot can call onChangePage.
            pageGuideAdapter = PageGuideAdapter(pageCount, 0, this)
            binding.rvGuide.layoutManager =
                LinearLayoutManager(binding.rvGuide.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvGuide.adapter = pageGuideAdapter
            //显示页面设置按钮，需要在数据请求成功后才能检测页面配置
            binding.llFeature.visibility = View.VISIBLE
        }
        //data load
        viewModel.requestPageList()
    }

    /**
     * Builds and shows a full-width bottom sheet listing the general pages for dragging and
     * switching, plus the extra generation 2 switches.
     */
    private fun showPageSettingDialog() {
        val dialog = Dialog(this, R.style.BottomDialog)
        val mView = LayoutInflater.from(this).inflate(R.layout.fragment_page_setting, null)
        val rlHeight = mView.findViewById<RelativeLayout>(R.id.rl_height)
        val rlMap = mView.findViewById<RelativeLayout>(R.id.rl_map)
        val rlInterval = mView.findViewById<RelativeLayout>(R.id.rl_hr_interval)
        val rvPages = mView.findViewById<RecyclerView>(R.id.rv_pages)
        val sbHeight = mView.findViewById<SwitchButton>(R.id.sb_height)
        val sbMap = mView.findViewById<SwitchButton>(R.id.sb_map)
        val sbInterval = mView.findViewById<SwitchButton>(R.id.sb_hr_interval)
        // The elevation, map and heart rate interval rows exist as separate pages only on
        // generation 2, so generations 3 and 4 hide them.
        when (generation) {
            2 -> {
                rlHeight.visibility = View.VISIBLE
                rlMap.visibility = View.VISIBLE
                rlInterval.visibility = View.VISIBLE
            }
            3, 4 -> {
                rlHeight.visibility = View.GONE
                rlMap.visibility = View.GONE
                rlInterval.visibility = View.GONE
            }
            else -> {

            }
        }
        // The dialog is filled from the pageBean value at the moment it opens; later posts do not
        // rebuild the open dialog's rows.
        val pageBean = viewModel.pageBean.value
        rvPages.layoutManager = LinearLayoutManager(rvPages.context)
        // Drag callbacks: the start position is stored, and when the drag ends the move from that
        // position to the end position is applied to the view model list.
        val listener = object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                Log.d(TAG, "drag start , pos = $pos")
                startPosition = pos
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
                Log.d(
                    TAG, "move from: " + source.adapterPosition
                            + " to: " + target.adapterPosition
                )

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                Log.d(TAG, "drag end , pos = $pos")
                if (startPosition == -1) {
                    return
                }
                generalPageItemDragEnd(startPosition, pos)
            }
        }
        // Each time the dialog opens, the rows are rebuilt from the view model pages, as copies
        // holding the same pageIndex and switch status.
        mGeneralPageData.clear()
        //updates items
        mGeneralPageData.addAll(pageBean?.generalPageList?.map {
            // Row names follow the same per-generation rules as the pager titles.
            val pageName = when (generation) {
                2 -> {
                    "${this@PageSettingActivity.getString(R.string.page)}${it.initialIndex}"
                }
                3 -> {
                    if (it.pageNameResId == null) it.name else getString(it.pageNameResId!!)
                }
                4 -> {
                    it.name
                }
                else -> ""
            }
            GeneralPageBean(
                pageName, it.switchStatus, it.initialIndex, it.pageIndex,
                it.pageType, it.pageMode, it.lineWidth, it.isMainPage, it.graphicDisplay,
                it.dataSite, chartImgResId = it.chartImgResId, dataFieldList = it.dataFieldList
            )
        } ?: mutableListOf())

        //初始化通用页数据列表
        generalPageAdapter = GeneralPageAdapter(
            mGeneralPageData,
            this@PageSettingActivity,
            generation,
            devName
        )
        // The drag and swipe callback from the adapter library, attached through ItemTouchHelper,
        // reorders the adapter's list, that is mGeneralPageData, while the user drags.
        val itemCallback = ItemDragAndSwipeCallback(generalPageAdapter)
        val itemTouchHelper = ItemTouchHelper(itemCallback)
        itemTouchHelper.attachToRecyclerView(rvPages)
        generalPageAdapter?.enableDragItem(itemTouchHelper)
        generalPageAdapter?.setOnItemDragListener(listener)
        rvPages.adapter = generalPageAdapter
        // The height switch is set from the stored state while its flag is false, and the flag
        // turns true only after 500 ms; any check change in that window is not passed to
        // heightPageCheckChanged.
        isHeightSwitchPressed = false
        pageBean?.altimeterBean?.let {
            sbHeight.isChecked = it.switchStatus
        }
        Handler().postDelayed({
            isHeightSwitchPressed = true
        }, 500)

        isMapSwitchPressed = false
        pageBean?.mapBean?.let {
            sbMap.isChecked = it.switchStatus
        }
        Handler().postDelayed({
            isMapSwitchPressed = true
        }, 500)
        isIntervalSwitchPressed = false
        pageBean?.hrIntervalSwitchStatus?.let {
            sbInterval.isChecked = it
        }
        Handler().postDelayed({
            isIntervalSwitchPressed = true
        }, 500)
        // After the start window, each switch change is applied at once to pageBean through its
        // handler.
        sbHeight.setOnCheckedChangeListener { _, isChecked ->
            Log.e(TAG, "isHeightSwitchPressed = $isHeightSwitchPressed")
            if (isHeightSwitchPressed!!)
                heightPageCheckChanged(isChecked)
        }
        sbMap.setOnCheckedChangeListener { _, isChecked ->
            Log.e(TAG, "isMapSwitchPressed = $isMapSwitchPressed")
            if (isMapSwitchPressed!!)
                mapPageCheckChanged(isChecked)
        }
        sbInterval.setOnCheckedChangeListener { _, isChecked ->
            Log.e(TAG, "isIntervalSwitchPressed = $isIntervalSwitchPressed")
            if (isIntervalSwitchPressed!!)
                heartIntervalCheckChanged(isChecked)
        }
        // The view is attached first; its layoutParams are then widened to the full screen width.
        dialog.setContentView(mView)
        /*将对话框的宽度设为屏幕宽度*/
        val dialogWindow = mView.layoutParams
        dialogWindow.width = (resources.displayMetrics.widthPixels * 1.0).toInt()
        mView.layoutParams = dialogWindow
        // Anchors the sheet to the bottom of the screen with the sheet animation style.
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        dialog.show()
    }

    /**
     * Applies a finished drag to the view model's general page list and posts it so the pager is
     * rebuilt in the new order.
     */
    fun generalPageItemDragEnd(startPosition: Int, endPosition: Int) {
        val generation = this.generation
        val newList = mutableListOf<GeneralPageBean>()
        val generalPageList = viewModel.pageBean.value?.generalPageList
        // newList is a new list holding the same page objects, so the pageIndex changes below also
        // change the beans in the view model.
        newList.addAll(generalPageList!!)
        //被拖动的页面
        val tempData: GeneralPageBean = newList.removeAt(startPosition)
        //把拖动的页面放到 endPosition 位置
        newList.add(endPosition, tempData)
        // Below generation 4, page numbers are reassigned from the new order, starting at 1.
        // Example: dragging [A, B, C] from 0 to 2 gives [B, C, A] with pageIndex 1, 2, 3.
        // Generation 4 keeps each page's own pageIndex. The dialog's copies, which the drag has
        // put in the same order, get the same numbers so that their switches find these pages.
        if (generation < 4) {
            //按新的顺序重新设置页码
            newList.forEachIndexed { index, bean ->
                bean.pageIndex = index + 1
                mGeneralPageData[index].pageIndex = index + 1
            }
            newList.forEach {
                val initialIndex = it.initialIndex
                val pageIndex = it.pageIndex
                Log.e(
                    TAG,
                    "onGeneralPageItemDragEnd initialIndex = $initialIndex , pageIndex = $pageIndex"
                )
            }
        }
        // The reordered list replaces the old one, and posting the same pageBean object again
        // still notifies the observer.
        viewModel.pageBean.value?.generalPageList = newList
        viewModel.pageBean.postValue(viewModel.pageBean.value)
    }

    /**
     * Called when a page switch in the dialog is toggled; pageIndex identifies the page in both
     * the dialog copies and the view model list.
     */
    override fun onItemCheckChanged(pageIndex: Int, isChecked: Boolean) {
        var index = -1
        if (generation == 4) {
            //除静态页面外只剩一个已开启页面时，不允许关闭
            if (!isChecked && mGeneralPageData.filter {
                    it.switchStatus && !PageConfigUtil.getAlwaysDisplayPageTypeList(devName)
                        .contains(it.pageType)
                }.size == 1) {
                //重置开关状态
                generalPageAdapter?.let { adapter ->
                    for (position in 0 until mGeneralPageData.size) {
                        if (mGeneralPageData[position].pageIndex == pageIndex) {
                            index = position
                            break
                        }
                    }
                    adapter.notifyItemChanged(index)
                }
                return
            }
        } else {
            //只剩一个已开启页面时，不允许关闭
            if (!isChecked && mGeneralPageData.filter { it.switchStatus }.size == 1) {
                //重置开关状态
                generalPageAdapter?.let { adapter ->
                    for (position in 0 until mGeneralPageData.size) {
                        if (mGeneralPageData[position].pageIndex == pageIndex) {
                            index = position
                            break
                        }
                    }
                    adapter.notifyItemChanged(index)
                }
                return
            }
        }
        // The new state is stored on the dialog copy and on the view model page with the same
        // pageIndex.
        mGeneralPageData.filter { it.pageIndex == pageIndex }[0].switchStatus = isChecked
        val pageBean = viewModel.pageBean.value?.generalPageList?.filter { pageIndex == it.pageIndex }
            ?.get(0)
        pageBean?.switchStatus = isChecked
        // In generation 4, turning off the main page moves the main page mark to another
        // switched-on page.
        if (generation == 4 && !isChecked) {
            val mainPageIndex = mGeneralPageData.filter { bean ->
                pageIndex == bean.pageIndex
            }[0].let {
                if (it.isMainPage == true) {
                    mGeneralPageData.map { bean -> bean.pageIndex }.indexOf(pageIndex)
                } else -1
            }
            if (mainPageIndex != -1) {
                //主页被关闭时，将主页移到后面第一个已开启的非训练页面
                val filterCount = mGeneralPageData.filter { bean ->
                    bean.pageType != PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC &&
                            bean.pageType != PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE
                }.filter { bean -> bean.switchStatus }
                    .map { bean -> bean.pageIndex }.map { bean ->
                        mGeneralPageData.map { bean -> bean.pageIndex }.indexOf(bean)
                    }
                // Picks the first such position after the old main page, wrapping to the first
                // one; with pages on at [0, 2, 4] and the main at 3, next is 4, and with the main
                // at 4 and pages on at [0, 2], next is 0.
                val next = filterCount.firstOrNull { it > mainPageIndex }
                    ?: filterCount[0]
                // The same positions are applied to both lists, which relies on the dialog copies
                // and the view model list being in the same order.
                refreshMainPageStatus(mGeneralPageData, mainPageIndex, next)
                refreshMainPageStatus(
                    viewModel.pageBean.value?.generalPageList,
                    mainPageIndex, next
                )
                generalPageAdapter?.let {
                    it.notifyItemChanged(mainPageIndex)
                    it.notifyItemChanged(next)
                }
                // Posting rebuilds the pager; the return skips the single row refresh below, since
                // both affected rows were already notified.
                viewModel.pageBean.postValue(viewModel.pageBean.value)
                return
            }
        }
        //通用页面的开启或隐藏操作
        for (position in 0 until mGeneralPageData.size) {
            if (mGeneralPageData[position].pageIndex == pageIndex) {
                index = position
                break
            }
        }
        runOnUiThread {
            generalPageAdapter?.notifyItemChanged(index)
        }
        viewModel.pageBean.postValue(viewModel.pageBean.value)
    }

    /**
     * 刷新主页
     */
    private fun refreshMainPageStatus(
        list: List<GeneralPageBean>?, oldPosition: Int, newPosition: Int
    ) {
        // A null list is ignored; otherwise the old position loses the main mark and the new
        // position gains it.
        list?.also {
            it[oldPosition].isMainPage = false
            it[newPosition].isMainPage = true
        }
    }

    /**
     * Moves the pager, animated, to the page chosen from the guide.
     */
    override fun onChangePage(position: Int) {
        binding.viewPager.setCurrentItem(position, true)
    }

    /**
     * Makes the page with this pageIndex the only main page, in both the dialog rows and the view
     * model list; pageBean is not posted, so the pager is not rebuilt.
     */
    override fun onUpdateMainPage(pageIndex: Int) {
        var oldIndex = -1
        // The old main page's row position is found first so that row can be redrawn without its
        // mark.
        for (i in mGeneralPageData.indices) {
            if (mGeneralPageData[i].isMainPage == true) {
                oldIndex = i
                break
            }
        }
        mGeneralPageData.firstOrNull { it.isMainPage == true }?.isMainPage = false
        mGeneralPageData.firstOrNull { it.pageIndex == pageIndex }?.isMainPage = true
        generalPageAdapter?.also {
            val newPosition = mGeneralPageData.map { bean -> bean.pageIndex }.indexOf(pageIndex)
            it.notifyItemChanged(oldIndex)
            it.notifyItemChanged(newPosition)
        }
        viewModel.pageBean.value?.also {
            it.generalPageList?.forEach { bean ->
                bean.isMainPage = (pageIndex == bean.pageIndex)
            }
        }
    }


    /**
     * 心率数据显示间隔切换
     */
    private fun heartIntervalCheckChanged(isChecked: Boolean) {
        // Only the flag changes; nothing is posted, since no pager fragment, title or dot count
        // depends on it.
        viewModel.pageBean.value?.hrIntervalSwitchStatus = isChecked
    }

    /**
     * 海拔数据显示状态切换
     */
    private fun heightPageCheckChanged(isChecked: Boolean) {
        // Posting after the change makes the observer add or drop the generation 2 elevation
        // fragment and its guide dot.
        viewModel.pageBean.value?.also {
            it.altimeterBean?.switchStatus = isChecked
        }
        viewModel.pageBean.postValue(viewModel.pageBean.value)
    }

    /**
     * 地图数据显示状态切换
     */
    private fun mapPageCheckChanged(isChecked: Boolean) {
        // Posting after the change makes the observer add or drop the generation 2 map fragment
        // and its guide dot.
        viewModel.pageBean.value?.also {
            it.mapBean?.switchStatus = isChecked
        }
        viewModel.pageBean.postValue(viewModel.pageBean.value)
    }

    /**
     * Item type codes for data field rows; ELEVATION and MAP mark the fields that save removes
     * from the generation 2 elevation and map pages.
     */
    companion object {
        private const val TAG = "PageSettingActivity"
        const val ITEM_TYPE_SINGLE_ALL = 1
        const val ITEM_TYPE_SINGLE_HEAD = 2
        const val ITEM_TYPE_SINGLE_MID = 3
        const val ITEM_TYPE_SINGLE_MID_DOUBLE = 4
        const val ITEM_TYPE_SINGLE_BOTTOM = 5
        const val ITEM_TYPE_GRID_HEAD_LEFT = 6
        const val ITEM_TYPE_GRID_HEAD_RIGHT = 7
        const val ITEM_TYPE_GRID_MID_LEFT = 8
        const val ITEM_TYPE_GRID_MID_RIGHT = 9
        const val ITEM_TYPE_GRID_BOTTOM_LEFT = 10
        const val ITEM_TYPE_GRID_BOTTOM_RIGHT = 11
        /**
         * Groups the single-column types, including elevation and map; the grid types are grouped
         * in ITEM_TYPE_GRID_ARRAY below.
         */
        val ITEM_TYPE_SINGLE_ARRAY = arrayOf(
            ITEM_TYPE_SINGLE_ALL,
            ITEM_TYPE_SINGLE_HEAD,
            ITEM_TYPE_SINGLE_MID,
            ITEM_TYPE_SINGLE_MID_DOUBLE,
            ITEM_TYPE_SINGLE_BOTTOM,
            ITEM_TYPE_ELEVATION,
            ITEM_TYPE_MAP
        )
        const val ITEM_TYPE_GRID_LEFT = 12
        const val ITEM_TYPE_GRID_RIGHT = 13

        const val ITEM_TYPE_ELEVATION = 14
        const val ITEM_TYPE_MAP = 15
        val ITEM_TYPE_GRID_ARRAY = arrayOf(
            ITEM_TYPE_GRID_HEAD_LEFT,
            ITEM_TYPE_GRID_HEAD_RIGHT,
            ITEM_TYPE_GRID_MID_LEFT,
            ITEM_TYPE_GRID_MID_RIGHT,
            ITEM_TYPE_GRID_BOTTOM_LEFT,
            ITEM_TYPE_GRID_BOTTOM_RIGHT,
            ITEM_TYPE_GRID_LEFT, ITEM_TYPE_GRID_RIGHT
        )
    }
}
