/*
 * Drives the page-settings screen for one ride mode of a connected device. It asks the view model
 * for the page plans, builds a swipeable pager with a dot indicator from the selected plan's
 * pages, and switches between browse mode and edit mode. In browse mode the two bottom buttons
 * copy a plan and apply or reset it; in edit mode they add a data field to the visible page and
 * save or apply. A bottom sheet lists the plan's pages for switching them on or off, picking the
 * main page and reordering by drag, and reposting the view model's page bean rebuilds the pager.
 * The observers, refreshEditStatus and the click listeners share currentPosition and the view
 * model's isEditStatus flag.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityPageSettingFor630sBinding
import com.melnevel.globalapp.databinding.FragmentPageSetting630sBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.Operation as PagePlanOperation
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.adapter.IGS630sGeneralPageAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.adapter.IGS630sPageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s
import com.melnevel.globalapp.dialog.PagePlanBottomDialog
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.guide.PageConfigGuideHelper
import kotlinx.coroutines.launch

/**
 * Implements OnIGS630sPageSettingModuleListener, and passes itself to the page-sheet adapter and
 * the guide adapter, so rows and dots can call onItemCheckChanged, onUpdateMainPage and
 * onChangePage.
 */
class PageSettingFor630sActivity : BaseActivity<PageSettingFor630sViewModel>(),
    OnIGS630sPageSettingModuleListener {
    /**
     * TYPE_ADD and TYPE_REPLACE are mode arguments for a fragment's showFieldSelectionDialog; the
     * add button here always passes TYPE_ADD.
     */
    companion object {
        const val TYPE_ADD = 0
        const val TYPE_REPLACE = 1
    }

    // ViewBinding
    val binding by lazy { ActivityPageSettingFor630sBinding.inflate(layoutInflater) }
    /**
     * Read lazily from the view model on first use and may be null.
     */
    val mBleManagerHandler by lazy { viewModel.currBleManagerHandler }
    /**
     * Falls back to -1 when there is no handler, manager or device type, so every generation == 4
     * branch is then skipped.
     */
    private val generation by lazy {
        mBleManagerHandler?.manager?.iGPDeviceType?.generation ?: -1
    }

    /**
     * Holds the pager's fragments in a wrap-around layout: position 0 is a copy of the last
     * visible page and the final position is a copy of the first, so real pages sit at 1 through
     * size - 2. Example: three visible pages give five fragments, with real pages at 1, 2 and 3.
     */
    val fragmentList = mutableListOf<Fragment>()
    lateinit var pageFragmentAdapter: PageFragmentAdapter
    lateinit var pageGuideAdapter: IGS630sPageGuideAdapter

    /**
     * Adapter position where the current drag in the page sheet began; set on drag start and read
     * on drag end. It keeps its last value between drags, so the -1 check only guards before the
     * first drag.
     */
    private var startPosition = -1
    private val devName by lazy {
        viewModel.currBleManagerHandler?.deviceInfo?.deviceName.orEmpty()
    }

    /**
     * Copies of the plan's page beans shown in the page sheet; rebuilt each time the sheet opens
     * and edited together with viewModel.pageBean so both stay in step.
     */
    private val mGeneralPageData = mutableListOf<GeneralPageBean>()
    private var generalPageAdapter: IGS630sGeneralPageAdapter? = null
    /**
     * Pager position of the visible page; it starts at 1 because position 0 holds the wrap-around
     * copy. It also picks the fragment the add button targets.
     */
    var currentPosition = 1
    /**
     * Idle in browse mode; set to Edit by the edit button and reset to Idle by
     * refreshEditStatus(false).
     */
    var currentOperation = PagePlanOperation.Idle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        LogUtils.e("generation = $generation")

        setTitleName()
        initListener()
        // Observers are registered before the page request starts, so the plan list and page bean
        // it produces reach refreshEditStatus and the pager builder.
        observeLiveData()
        // 获取设备的页面数据和服务器的页面数据
        getDevPageDataAndGetServerPageData()
        // 开启页面配置的相关动画提示
        PageConfigGuideHelper.create()
            .showHighlightStepThree(this, binding.ivEdit)
    }

    /**
     * Fires the request in the activity's lifecycle scope; results arrive through the view model's
     * LiveData, not a return value.
     */
    fun getDevPageDataAndGetServerPageData() {
        lifecycleScope.launch {
            viewModel.requestPageList()
        }
    }

    /**
     * Looks up the ride mode's name in PageConstants.pageModeNameMap and falls back to
     * R.string.rode_ride when there is no handler, no ride model or no entry.
     */
    private fun setTitleName() {
        binding.tvTitleName.text =
            getString(
                PageConstants.pageModeNameMap[viewModel.currBleManagerHandler?.rideModel?.modeName.orEmpty()]
                    ?: R.string.rode_ride)
    }

    private fun initListener() {
        // Leaving while in edit mode asks for confirmation first, since edits not yet saved or
        // applied are dropped on finish.
        binding.llBack.setOnClickListener {
            if (viewModel.isEditStatus.value == true) {
                MaterialDialog(this).show {
                    message(R.string.page_configuration_not_saved)
                    cornerRadius(12f)
                    positiveButton(R.string.ok) { finish() }
                    negativeButton(R.string.cancel)
                    onShow {
                        it.getActionButton(WhichButton.POSITIVE).updateTextColor(
                            ContextCompat.getColor(this@PageSettingFor630sActivity, R.color.colorPrimary)
                        )
                    }
                }
            } else finish()
        }

        binding.llTitle.setOnClickListener {
            // The underscore is visible only in edit mode on a plan other than the first, so the
            // first plan's title cannot be renamed here. The rename only changes the title text;
            // save() later copies it into the selected plan's name.
            if (binding.viewUnderscore.visibility == View.VISIBLE) {
                showSchemeNamingDialog(binding.tvTitleName.text.toString()) {
                    binding.tvTitleName.text = it
                }
            }
        }

        // 页面设置
        binding.llSortPage.setOnClickListener {
            showPageSettingDialog()
        }

        // 新增
        binding.btnFunc1.setOnClickListener {
            LogUtils.d("currentPosition = $currentPosition")
            // In edit mode the button adds a field to the fragment at currentPosition, and does
            // nothing while that fragment is not attached. In browse mode it creates a copy of the
            // selected plan under a new name.
            if (viewModel.isEditStatus.value == true) {
                val currentFragment = fragmentList[currentPosition]
                if (!currentFragment.isAdded) return@setOnClickListener
                when (currentFragment) {
                    is IGS630sPageDataSettingFragment -> {
                        currentFragment.showFieldSelectionDialog(TYPE_ADD)
                    }

                    is IGS630sGenericChartPageFragment -> {
                        currentFragment.showFieldSelectionDialog(TYPE_ADD)
                    }
                }
            } else {
                // Copying is refused when the plan list holds exactly seven entries, and the
                // naming dialog is then not shown.
                if (viewModel.pagePlanInfoListLiveData.value?.size == 7) {
                    val msg = getString(R.string.support_up_to_6_schemes)
                    showPromptDialog(
                        content = msg,
                        positiveButtonResId = R.string.i_know,
                        isShowNegativeButton = false
                    )
                    return@setOnClickListener
                }

                // The confirmed name from the dialog is passed to a SchemeCopyAction built on this
                // activity.
                showSchemeNamingDialog {
                    SchemeCopyAction(this@PageSettingFor630sActivity)(it)
                }
            }
        }

        binding.btnFunc2.setOnClickListener {
            // The action is chosen by comparing the button's current text with string resources,
            // so the labels set in refreshEditStatus must match these checks. In edit mode the
            // first plan is applied and other plans are saved; in browse mode the first plan
            // offers a reset to defaults after confirmation and other plans are applied.
            if (viewModel.isEditStatus.value == true) {
                if (binding.btnFunc2.text.toString() == getString(R.string.application)) applyToDevice()
                else save()
            } else {
                if (binding.btnFunc2.text.toString() == getString(R.string.reset_default)) {
                    val msg = getString(R.string.reset_warning)
                    showPromptDialog(
                        content = msg,
                        positiveButtonResId = R.string.reset,
                        onConfirm = {
                            DefaultPageWriter(this@PageSettingFor630sActivity)()
                        }
                    )
                } else applyToDevice()
            }
        }

        // 选择方案
        binding.tvCurrentPlanName.setOnClickListener {
            // The sheet receives the current plan list, or an empty list when none has loaded;
            // selection is handled by PagePlanListener.
            val pagePlanList = viewModel.pagePlanInfoListLiveData.value
            val pagePlanBottomDialog = PagePlanBottomDialog.newInstance(pagePlanList ?: mutableListOf())
            pagePlanBottomDialog.listener = PagePlanListener(this, pagePlanBottomDialog)
            pagePlanBottomDialog.show(supportFragmentManager, "")
        }

        // 编辑
        binding.llEdit.setOnClickListener {
            // The operation is set before the empty check, so it reads Edit even when there are no
            // pages and edit mode is not entered.
            currentOperation = PagePlanOperation.Edit
            if (fragmentList.isEmpty()) return@setOnClickListener
            refreshEditStatus(true)
        }
    }

    /**
     * Converts the selected plan's page list into the device message format and writes it,
     * returning without a write when the conversion yields null. Each call observes the LiveData
     * returned by requestWritePageList, and a null result shows no toast.
     */
    private fun applyToDevice() {
        val pageData = viewModel.generalPageListToPageMsgPb(
            viewModel.pagePlanInfoListLiveData.value?.first { it.isSelected }?.pageList
        ) ?: return
        viewModel.requestWritePageList(pageData).observe(this) {
            it?.let {
                ToastUtil.show(this, if (it) R.string.application_success else R.string.application_failed)
                if (it) {
                    viewModel.pagePlanInfoListLiveData.value?.let { pagePlanList ->
                        val index = pagePlanList.indexOfFirst { pagePlanBean ->
                            pagePlanBean.isSelected
                        }
                        // Only a successful write of the first plan leaves edit mode here; for
                        // other plans the edit state is left as it is.
                        if (index == 0) refreshEditStatus(false)
                    }
                }
            }
        }
    }


    private fun observeLiveData() {
        // Every new plan list drops the screen back to browse mode and refreshes the labels and
        // the add button.
        viewModel.pagePlanInfoListLiveData.observe(this) {
            LogUtils.d("planBeanList = $it")
            refreshEditStatus(false)
        }


        // Rebuilds the pager from scratch on every emission, including reposts made by the page
        // sheet. Pages are added only on generation 4 devices, and only for beans that are
        // switched on or of an always-displayed type. Each becomes a data-field fragment for data
        // pages and a chart fragment otherwise, in list order.
        viewModel.pageBean.observe(this) { pageBean ->
            fragmentList.clear()
            if (pageBean != null) {
                pageBean.generalPageList.forEach { generalPageBean ->
                    if (generation == 4 && (generalPageBean.switchStatus || PageConfigFor630s.getAlwaysDisplayPageTypeList(
                            devName,
                            mBleManagerHandler
                        )
                            .contains(generalPageBean.pageType))
                    ) {
                        val fragment: Fragment = if (generalPageBean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA) {
                            IGS630sPageDataSettingFragment.newInstance(generalPageBean.pageIndex)
                        } else {
                            IGS630sGenericChartPageFragment.newInstance(
                                generalPageBean.pageIndex
                            )
                        }
                        fragmentList.add(fragment)
                        LogUtils.d("页面数量-> pageSize = ${fragmentList.size}")
                    }
                }

                // 增加虚拟fragment
                val alwaysDisplayTypeList = PageConfigFor630s.getAlwaysDisplayPageTypeList(devName, mBleManagerHandler)
                // The wrap-around copies come from the first and last beans that pass the same
                // visibility test, without the generation check. When none passes, the observer
                // returns before rebuilding the pager, the guide or the feature bar.
                val startFragment: Fragment =
                    pageBean.generalPageList.firstOrNull { it.switchStatus || alwaysDisplayTypeList.contains(it.pageType) }
                        ?.let {
                            if (it.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
                                IGS630sPageDataSettingFragment.newInstance(it.pageIndex)
                            else IGS630sGenericChartPageFragment.newInstance(it.pageIndex)
                        } ?: return@observe
                val endFragment: Fragment =
                    pageBean.generalPageList.lastOrNull { it.switchStatus || alwaysDisplayTypeList.contains(it.pageType) }
                        ?.let {
                            if (it.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
                                IGS630sPageDataSettingFragment.newInstance(it.pageIndex)
                            else IGS630sGenericChartPageFragment.newInstance(it.pageIndex)
                        } ?: return@observe
                // Inserting the end copy at 0 shifts the real pages to start at 1, and the start
                // copy is appended last, so swiping past either end lands on a copy of the
                // opposite end page.
                fragmentList.add(0, endFragment)
                fragmentList.add(startFragment)
            }

            binding.viewPager.apply {
                pageFragmentAdapter = PageFragmentAdapter(this@PageSettingFor630sActivity, fragmentList)
                adapter = pageFragmentAdapter
                // Keeps the previous position but clamps it to the last real page. Example: with
                // five fragments, currentPosition 4 becomes 3, the last real page, rather than the
                // trailing copy. A fresh adapter and a new PageChangeCallback are set on each
                // rebuild.
                val position =
                    if (currentPosition >= fragmentList.size - 2) fragmentList.size - 2 else currentPosition
                LogUtils.d("页面viewPager-> currentPosition = $currentPosition，$position ")
                setCurrentItem(position, false)
                registerOnPageChangeCallback(PageChangeCallback(this@PageSettingFor630sActivity, this))
            }

            setRvGuide(pageBean?.generalPageList.orEmpty())

            binding.llFeature.visibility = View.VISIBLE
        }
    }

    /**
     * Marks every always-displayed page type as switched on in the passed beans, mutating them in
     * place, so those pages are counted as dots.
     */
    private fun setRvGuide(pageList: List<GeneralPageBean>) {
        binding.rvGuide.apply {
            pageList.forEach { page ->
                if (PageConfigFor630s.getAlwaysDisplayPageTypeList(devName, mBleManagerHandler)
                        .contains(page.pageType)
                ) page.switchStatus =
                    true
            }
            val pageSize = pageList.count { it.switchStatus }
            val pageTypeList = pageList.map { it.pageType }
            val switchStatusList = pageList.map { it.switchStatus }
            LogUtils.d("指示器-> pageSize = $pageSize ,\n $pageTypeList \n $switchStatusList")

            // Converts the pager position to a dot index by removing the leading copy, then clamps
            // it to the last dot. Example: currentPosition 1 gives dot 0; with two dots,
            // currentPosition 4 gives 3, clamped to 1.
            var pos = currentPosition - 1
            pos = if (pos >= pageSize) pageSize - 1 else pos
            LogUtils.d("指示器-> curIndex = $pos")
            pageGuideAdapter = IGS630sPageGuideAdapter(pageSize, pos, this@PageSettingFor630sActivity)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = pageGuideAdapter
        }
    }

    /**
     * 底部弹窗中 页面开启 or 关闭
     */
    override fun onItemCheckChanged(pageIndex: Int, isChecked: Boolean) {
        LogUtils.d("底部弹窗中 页面开启 or 关闭  pageIndex= $pageIndex, isChecked = $isChecked")

        // A page cannot be switched off when that would leave no switched-on page. On generation 4
        // only pages not of an always-displayed type are counted; elsewhere every switched-on page
        // is. A refused row is redrawn so its switch returns to the stored state.
        if (generation == 4) {
            // 不能全部关闭
            if (!isChecked && mGeneralPageData.filter {
                    it.switchStatus && !PageConfigFor630s.getAlwaysDisplayPageTypeList(
                        devName,
                        mBleManagerHandler
                    ).contains(it.pageType)
                }.size == 1
            ) {
                generalPageAdapter?.notifyItemChanged(mGeneralPageData.indexOfFirst { it.pageIndex == pageIndex })
                return
            }
        } else {
            // 不能全部关闭
            if (!isChecked && mGeneralPageData.filter { it.switchStatus }.size == 1) {
                generalPageAdapter?.notifyItemChanged(mGeneralPageData.indexOfFirst { it.pageIndex == pageIndex })
                return
            }
        }

        // The new state is written both to the sheet's copy and to the view model's page list,
        // finding the bean by pageIndex in each.
        mGeneralPageData.first { it.pageIndex == pageIndex }.switchStatus = isChecked
        viewModel.pageBean.value?.generalPageList?.first { it.pageIndex == pageIndex }?.switchStatus =
            isChecked

        // 若主页被关闭 将主页移动到下一个可作为主页的页面
        if (generation == 4 && !isChecked) {
            if (mGeneralPageData.first { it.pageIndex == pageIndex }.isMainPage == true) {
                val pageIndexList = mGeneralPageData.map { it.pageIndex }
                val currentPosition = pageIndexList.indexOf(pageIndex)
                // 可新主页的页面列表
                val allowBeNewMainPageList =
                    mGeneralPageData.filter { it.pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC && it.pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE }
                // 可新主页的页面索引
                val allowBeNewMainPageIndexList =
                    allowBeNewMainPageList.filter { it.switchStatus }.map { it.pageIndex }
                // 可新主页的页面position
                val allowBeNewMainPagePositionList =
                    allowBeNewMainPageIndexList.map { pageIndexList.indexOf(it) }
                // 将主页移动到下一个可新主页的页面
                val theNewMainPagePosition =
                    allowBeNewMainPagePositionList.firstOrNull { it > currentPosition }
                        ?: allowBeNewMainPagePositionList[0]
                refreshMainPageStatus(
                    mGeneralPageData,
                    currentPosition,
                    theNewMainPagePosition
                )
                // The same positions are applied to the view model's list, which relies on that
                // list being in the same order as the sheet's copy.
                refreshMainPageStatus(
                    viewModel.pageBean.value?.generalPageList,
                    currentPosition,
                    theNewMainPagePosition
                )
                generalPageAdapter?.apply {
                    notifyItemChanged(currentPosition)
                    notifyItemChanged(theNewMainPagePosition)
                }
                // 更新livedata
                viewModel.pageBean.postValue(viewModel.pageBean.value)
                return
            }

        }

        // The changed row is redrawn on the UI thread, then the list is reposted so the pager
        // reflects the change.
        val changedPosition = mGeneralPageData.indexOfFirst { it.pageIndex == pageIndex }
        runOnUiThread {
            generalPageAdapter?.notifyItemChanged(changedPosition)
        }
        // 更新livedata
        viewModel.pageBean.postValue(viewModel.pageBean.value)
    }

    /**
     * 底部弹窗中 设置主页
     */
    override fun onUpdateMainPage(pageIndex: Int) {
        LogUtils.d("底部弹窗中 页面设置主页  pageIndex= $pageIndex")
        // Moves the main flag in the sheet's copy and redraws the old and new rows;
        // oldMainPagePosition is -1 when no page was main. In the view model's list every bean is
        // reset so only the one with this pageIndex is main. The list is not reposted, so the
        // pager is not rebuilt here.
        val oldMainPagePosition =
            mGeneralPageData.indexOfFirst { it.isMainPage == true }
        mGeneralPageData.firstOrNull { it.isMainPage == true }?.isMainPage = false
        mGeneralPageData.firstOrNull { it.pageIndex == pageIndex }?.isMainPage = true
        generalPageAdapter?.notifyItemChanged(oldMainPagePosition)
        generalPageAdapter?.notifyItemChanged(mGeneralPageData.map { it.pageIndex }
            .indexOf(pageIndex))
        viewModel.pageBean.value?.generalPageList?.forEach {
            it.isMainPage = pageIndex == it.pageIndex
        }
    }

    private fun showPageSettingDialog() {
        // The sheet works on fresh GeneralPageBean copies of the selected plan's pages, so flag
        // changes on rows reach the view model only through the listener methods. Names are kept
        // only on generation 4 and are blank otherwise.
        val curPlan = viewModel.pageBean.value // 当前选择的页面方案
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val binding = FragmentPageSetting630sBinding.inflate(layoutInflater)
        val contentView: View = binding.root
        binding.rvPages.apply {
            layoutManager = LinearLayoutManager(context)
        }
        val onItemDragListener = object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                LogUtils.d("drag start , pos = $pos")
                startPosition = pos
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
                LogUtils.d("move from: " + source.adapterPosition + " to: " + target.adapterPosition)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                LogUtils.d("drag end , pos = $pos")
                if (startPosition == -1) return
                generalPageItemDragEnd(startPosition, pos)
            }
        }
        mGeneralPageData.clear()
        val mDeviceGeneralPageList = curPlan?.generalPageList?.map {
            // 只有 generation 为 4 时 显示名称
            GeneralPageBean(
                if (generation == 4) it.name else "",
                it.switchStatus,
                it.initialIndex, it.pageIndex, it.pageType,
                pageMode = it.pageMode,
                lineWidth = it.lineWidth,
                isMainPage = it.isMainPage,
                graphicDisplay = it.graphicDisplay,
                dataSite = it.dataSite,
                chartImgResId = it.chartImgResId,
                dataFieldList = it.dataFieldList
            )
        } ?: mutableListOf()
        mGeneralPageData.addAll(mDeviceGeneralPageList)
        generalPageAdapter =
            IGS630sGeneralPageAdapter(
                mGeneralPageData,
                this,
                generation,
                devName,
                mBleManagerHandler
            )
        // Dragging uses ItemDragAndSwipeCallback attached through an ItemTouchHelper. The drag
        // listener records the start position, and only the drag end triggers a reorder.
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(generalPageAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvPages)
        generalPageAdapter?.enableDragItem(itemTouchHelper)
        generalPageAdapter?.setOnItemDragListener(onItemDragListener)
        binding.rvPages.adapter = generalPageAdapter

        bottomDialog.setContentView(contentView)
        // The content is stretched to the full screen width, and the window is placed at the
        // bottom with the bottom-sheet animation.
        contentView.apply {
            val params = layoutParams
            params.width = resources.displayMetrics.widthPixels
            layoutParams = params
        }
        bottomDialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
        bottomDialog.show()
    }

    // 拖拽结束
    fun generalPageItemDragEnd(startPosition: Int, endPosition: Int) {
        val infoList = mutableListOf<GeneralPageBean>()
        infoList.addAll(viewModel.pageBean.value?.generalPageList!!)
        val removeAt = infoList.removeAt(startPosition)
        infoList.add(endPosition, removeAt)
        viewModel.editCurrentPlan(infoList)
    }

    /**
     * In edit mode the add button is enabled only while the page behind the fragment at position
     * has fewer fields than that fragment's limit. The fragment's onAddBtnStatusListener is
     * replaced so later changes keep the button in step, and a fragment without a pageIndex leaves
     * the button unchanged. Outside edit mode the button is always enabled.
     */
    fun refreshAddBtnStatus(position: Int) {
        if (viewModel.isEditStatus.value == true) {
            when (val currentFragment = fragmentList[position]) {
                is IGS630sPageDataSettingFragment -> {
                    currentFragment.pageIndex?.apply {
                        binding.btnFunc1.isEnabled =
                            viewModel.getCurrFragmentPageData(this).dataFieldList.size < currentFragment.maxDataFieldSize
                        currentFragment.onAddBtnStatusListener = {
                            binding.btnFunc1.isEnabled = it
                        }
                    }
                }

                is IGS630sGenericChartPageFragment -> {
                    currentFragment.pageIndex?.apply {
                        binding.btnFunc1.isEnabled =
                            viewModel.getCurrFragmentPageData(this).dataFieldList.size < currentFragment.maxDataSize
                        currentFragment.onAddBtnStatusListener = {
                            binding.btnFunc1.isEnabled = it
                        }
                    }

                }
            }
        } else binding.btnFunc1.isEnabled = true
    }

    /**
     * Switches the screen between edit and browse mode for the selected plan. The first plan in
     * the list shows Application and Reset default where other plans show Save and Application.
     * Each data field of the selected plan gets the edit flag. isEditStatus is set before
     * refreshAddBtnStatus because that method reads it.
     */
    fun refreshEditStatus(isEdit: Boolean) {
        val pagePlanInfo = viewModel.pagePlanInfoListLiveData.value
        val title = pagePlanInfo?.firstOrNull { it.isSelected }?.name.orEmpty()
        if (isEdit) {
            binding.rlPlan.visibility = View.GONE
            binding.tvTitleName.text = title
            binding.viewUnderscore.visibility =
                if (pagePlanInfo?.firstOrNull()?.isSelected == true) View.GONE else View.VISIBLE // 默认方案不显示下划线
            binding.llSortPage.visibility = View.VISIBLE //展示的页数排序
            binding.btnFunc1.text = getString(R.string.add_item)
            if (pagePlanInfo?.indexOfFirst { it.isSelected } == 0) binding.btnFunc2.text =
                getString(R.string.application)
            else binding.btnFunc2.text = getString(R.string.save)
        } else {
            currentOperation = PagePlanOperation.Idle
            binding.rlPlan.visibility = View.VISIBLE
            binding.tvTitleName.text = getString(
                PageConstants.pageModeNameMap[viewModel.currBleManagerHandler?.rideModel?.modeName.orEmpty()]
                    ?: R.string.rode_ride
            )
            binding.tvCurrentPlanName.text = title
            binding.viewUnderscore.visibility = View.GONE
            binding.llSortPage.visibility = View.GONE // 页数排序
            binding.btnFunc1.apply {
                isEnabled =
                    true
                text = getString(R.string.create_a_copy)
            }
            if (pagePlanInfo?.indexOfFirst { it.isSelected } == 0) binding.btnFunc2.text =
                getString(R.string.reset_default)
            else binding.btnFunc2.text = getString(R.string.application)
        }
        pagePlanInfo?.firstOrNull { it.isSelected }?.pageList?.forEach { page ->
            page.dataFieldList.forEach { dataField ->
                dataField.isEditStatus = isEdit
            }
        }
        viewModel.isEditStatus.value = isEdit
        refreshAddBtnStatus(currentPosition)
    }

    /**
     * Clears the main flag at the old position and sets it at the new one; a null list is ignored,
     * and positions outside the list throw.
     */
    private fun refreshMainPageStatus(
        pageList: List<GeneralPageBean>? = null,
        currentPagePosition: Int,
        theNewMainPagePosition: Int
    ) {
        pageList?.apply {
            get(currentPagePosition).isMainPage = false
            get(theNewMainPagePosition).isMainPage = true
        }
    }

    /**
     * The edited title is copied into the selected plan's name before upload, so a rename takes
     * effect only on save. On success the field edit flags are cleared and the screen returns to
     * browse mode; on failure edit mode stays.
     */
    private fun save() {
        lifecycleScope.launch {
            viewModel.pagePlanInfoListLiveData.value?.first { it.isSelected }?.name =
                binding.tvTitleName.text.toString()
            val currentSelectedPagePlanInfo =
                viewModel.pagePlanInfoListLiveData.value?.first { it.isSelected } ?: return@launch
            val isSuccess =
                viewModel.addOrEditPageDataToServer(currentSelectedPagePlanInfo)
            if (isSuccess) {
                ToastUtil.show(this@PageSettingFor630sActivity, R.string.saved)
                viewModel.pagePlanInfoListLiveData.value?.first { it.isSelected }?.pageList?.forEach { page ->
                    page.dataFieldList.forEach { dataField ->
                        dataField.isEditStatus = false
                    }
                }
                refreshEditStatus(false)
            } else {
                ToastUtil.show(this@PageSettingFor630sActivity, R.string.save_fail)
            }
        }
    }

    /**
     * Colors the part of message from '[' through ']' in the primary color. Example: "Delete [Plan
     * 2]?" colors "[Plan 2]". The confirm callback runs after the dialog is dismissed.
     */
    internal fun showDeletePromptDialog(
        message: String,
        onConfirm: (() -> Unit)? = null
    ) {
        MaterialDialog(this).show {
            customView(R.layout.dialog_page_delete_prompt)
            cancelable(true)

            getCustomView().findViewById<TextView>(R.id.tvMessage).apply {
                text = SpannableStringBuilder(message).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this@show.getCustomView().context,
                                R.color.colorPrimary
                            )
                        ),
                        indexOf("["),
                        indexOf("]") + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            getCustomView().findViewById<TextView>(R.id.tvConfirm)?.apply {
                setOnClickListener {
                    dismiss()
                    onConfirm?.invoke()
                }
            }

            getCustomView().findViewById<TextView?>(R.id.tvCancel)?.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Tracks the typed name in name, updated on each text change. Confirm passes it on only when
     * no plan already has exactly that name; otherwise it shows a warning and clears the field.
     * name starts as currentName, so confirming an unchanged name that belongs to a plan shows the
     * warning. Confirm is enabled by a prefilled name or when the text listener reports a positive
     * count.
     */
    fun showSchemeNamingDialog(
        currentName: String? = null,
        onConfirm: ((name: String) -> Unit)? = null
    ) {
        var name: String? = currentName
        MaterialDialog(this).show {
            customView(R.layout.dialog_page_scheme_naming)
            cancelable(true)

            val tvWarning =
                getCustomView().findViewById<TextView>(R.id.tvWarning)
            val tvConfirm =
                getCustomView().findViewById<TextView>(R.id.tvConfirm)
            val etName =
                getCustomView().findViewById<ClearableEditText>(R.id.etName)
            tvConfirm?.setOnClickListener {
                if (viewModel.pagePlanInfoListLiveData.value?.any { it.name == name } == true) {
                    LogUtils.e("already exists")
                    tvWarning.text = getString(R.string.this_name_already_exists)
                    etName.setText("")
                    return@setOnClickListener
                }

                dismiss()
                onConfirm?.invoke(name.orEmpty())
            }
            getCustomView().findViewById<TextView?>(R.id.tvCancel)?.setOnClickListener {
                dismiss()
            }

            if (!currentName.isNullOrEmpty()) {
                etName.setText(currentName)
                tvConfirm?.isEnabled = true
            }
            etName.setOnTextChangedListener { num ->
                tvConfirm?.isEnabled = num > 0
                name = etName.text?.toString()
            }
        }
    }

    /**
     * Called from the dot indicator; scrolls the pager with animation to the given position.
     */
    override fun onChangePage(position: Int) {
        LogUtils.d("点击底部小圆点 切换pager position = $position")
        binding.viewPager.setCurrentItem(position, true)
    }

    /**
     * Obtains the view model through ViewModelProvider, scoped to this activity.
     */
    override fun initViewModel(): PageSettingFor630sViewModel =
        ViewModelProvider(this)[PageSettingFor630sViewModel::class.java]
}
