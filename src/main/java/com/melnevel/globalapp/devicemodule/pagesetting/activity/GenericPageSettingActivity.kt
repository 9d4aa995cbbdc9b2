/*
 * Drives a screen where the user views, edits, copies, renames, reorders and applies the data-page
 * layout plans of a connected device. The plans live in the view model's customPagePlanList
 * LiveData. Edits change the selected plan's GeneralPageBean and CommonDataFieldBean objects in
 * place, then either repost the same list to wake the observers or call refreshUI to recompute
 * each field's layout. Edit mode is held both in viewModel.isEditStatus and in the texts
 * refreshEditStatus writes on the two bottom buttons, and the click handlers compare against those
 * texts to choose between apply, save and reset. The page being edited is found through the
 * 1-based currentPagePosition among visible pages, and changes reach the device through
 * requestWritePageList or addOrEditPageLayout.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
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
import com.melnevel.globalapp.databinding.ActivityGenericPageSettingBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.GeneralPageAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants
import com.melnevel.globalapp.devicemodule.pagesetting.model.GenericPageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.dialog.PagePlanBottomDialog
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.guide.PageConfigGuideHelper
import kotlinx.coroutines.launch

/**
 * 编辑页面
 */
class GenericPageSettingActivity : BaseActivity<GenericPageSettingViewModel>(), OnPageSettingModuleListener {

    /**
     * Assigned in onCreate before any listener is registered; every helper below reads views
     * through it, so none of them may run before setContentView.
     */
    lateinit var binding: ActivityGenericPageSettingBinding
    /**
     * Resolved on first access and then cached, reading viewModel.currBleManagerHandler only at
     * that moment; it stays null when there is no handler at that time.
     */
    private val igpDevice by lazy { viewModel.currBleManagerHandler?.manager }
    /**
     * Created anew each time the sort dialog opens and stays null until then, so the main-page and
     * switch callbacks below only notify it through safe calls, which do nothing before the dialog
     * has been shown.
     */
    private var generalPageAdapter: GeneralPageAdapter? = null
    var pageFragmentAdapter: PageFragmentAdapter? = null
    /**
     * Copied from the device type in onCreate and left at -1 when there is no device; the value 4
     * switches on the stricter switch and main-page rules in onItemCheckChanged.
     */
    var generation = -1
    /**
     * Adapter position where the latest drag started; it is -1 until the first drag begins, and
     * onItemDragEnd skips the list repost while it is still -1.
     */
    private var startPosition = -1
    /**
     * Set to true when the user confirms discarding the changes of an Edit operation in
     * onBackClicked.
     */
    var isUndoEdit:Boolean=false

    /**
     * 页面引导提示
     */
    lateinit var pageGuideAdapter: PageGuideAdapter

    /**
     * ViewModelProvider scoped to this activity returns the same view model instance across
     * configuration changes.
     */
    override fun initViewModel(): GenericPageSettingViewModel {
        return ViewModelProvider(this).get(GenericPageSettingViewModel::class.java)
    }

    /**
     * 当前操作类型
     */
    var currentOperation: Operation = Operation.Idle

    /**
     * 当前页面索引（从1开始）
     */
    var currentPagePosition = 1

    /**
     * 已复制的分页信息
     */
    var copiedPageList = mutableListOf<GeneralPageBean>()

    /**
     * 被还原的分页信息
     */
    var willBeRestoredPageList = mutableListOf<GeneralPageBean>()

    var isFirstRequest = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the binding.run block below wires the listeners, so this
        // assignment has to come first.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_generic_page_setting) // 获取绑定视图
        igpDevice?.let {
            // The non-null assertion throws if a device is present but reports no device type.
            generation = it.iGPDeviceType!!.generation
        }

        binding.run {
            llBack.setOnClickListener {
                onBackClicked()
            }

            // 修改名称
            tvTitle.text = getRideModelNameStr()
            // Renaming is possible only while the underscore is visible, which refreshEditStatus
            // shows only in edit mode and only for plans other than the one at index 0.
            llTitle.setOnClickListener {
                if (viewUnderscore.visibility == View.VISIBLE) {
                    showSchemeNamingDialog(tvTitle.text.toString()) {
                        tvTitle.text = it
                    }
                }
            }

            // 排序
            rlSort.setOnClickListener {
                // Opens the bottom sheet where pages are reordered, switched on or off and given
                // the main-page flag.
                showPageSettingDialog()
            }

            // 更改方案
            llChangePlan.setOnClickListener {
                // 更改方案
                val pagePlanBottomDialog = PagePlanBottomDialog.newInstance(
                    viewModel.customPagePlanList.value
                        ?: mutableListOf()
                )
                // The listener gets both the activity and the dialog, so it can act on this screen
                // and close the sheet.
                pagePlanBottomDialog.listener = GenericPagePlanListener(this@GenericPageSettingActivity, pagePlanBottomDialog)
                pagePlanBottomDialog.show(supportFragmentManager, "")
            }

            // 编辑
            llEdit.setOnClickListener {
                // Every field of every page in the selected plan is flagged editable, not only the
                // fields on the page currently shown.
                currentOperation = Operation.Edit
                viewModel.customPagePlanList.value?.find { it.isSelected }?.pageList?.forEach {
                    it.dataFieldList.forEach {
                        it.isEditStatus = true
                    }
                }

                // postValue hands the value to the main thread later, so isEditStatus.value may
                // still read false right after this line; refreshEditStatus below does not read
                // it.
                viewModel.isEditStatus.postValue(true)
                // 刷新页面头，显示完成按钮
                this@GenericPageSettingActivity.refreshEditStatus(true)
            }

            // 样式1
            llStyle1.setOnClickListener {
                ivStyle1.isSelected = true
                ivStyle2.isSelected = false

                // Style 1 and style 2 differ only in which parameter map they read; both look up
                // page mode and line width by the current field count, then take each field's
                // height weight and span size by its index.
                val pageBean = getCurrentPageBean()
                // Example: with 5 fields, entry 5 of the style map supplies the page mode and line
                // width; a missing entry falls back to 1, while a missing map key fails on the
                // non-null assertion.
                val dataFieldSize = pageBean.dataFieldList.size
                // 刷新每个间的样式
                pageBean.dataFieldList.forEachIndexed { index, dataFieldBean ->
                    val dataStyleMap = PageConfigUtil.getPixelLcdPageDataStyleMap(
                        viewModel.deviceName,
                        PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.PageMode]!![
                            dataFieldSize
                        ]
                            ?: 1,
                        PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.LineWidth]!![
                            dataFieldSize
                        ]
                            ?: 1
                    )
                    // The style lists are indexed by field position, so they need at least as many
                    // entries as the page has fields or this lookup fails.
                    dataFieldBean.heightWeight =
                        dataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                    dataFieldBean.spanSize =
                        dataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                }
                // 图形数据：占满一行时显示图形，否则替换为文本
                pageBean.dataFieldList.forEach {
                    // A graphical value stays a graph only when it spans a full row (span 2);
                    // otherwise it is swapped for its text counterpart, which overwrites both the
                    // string resource and the value itself.
                    if (getDeviceGraphicalDataValueList().contains(it.value)) {
                        if (it.spanSize == 2) {
                            it.isShowGraph = true
                            it.imageResId = PageConfigUtil.getPixelLcdGraphImgResId(
                                viewModel.deviceName,
                                it.value,
                                it.heightWeight ?: 1
                            )
                        } else {
                            it.isShowGraph = false
                            it.dataFieldResId = PageConfigUtil.getGraphicalDataReplacedTextData(
                                it.value
                            ).strResId
                            it.value = PageConfigUtil.getGraphicalDataReplacedTextData(it.value).value
                        }
                    }
                }

                // One bit per field, field 0 in the lowest bit: flags [true, false, false] map to
                // 1,0,0, reverse to "001" and parse to 1. An empty field list would give an empty
                // string, which toInt rejects with NumberFormatException.
                pageBean.graphicDisplay =
                    pageBean.dataFieldList.map { it.isShowGraph == true }.map { bool -> (if (bool) 1 else 0) }
                        .reversed().joinToString("").toInt(2)

                // The page keeps the chosen style's page mode and line width; refreshHeadStyle
                // later compares these stored values against each style to decide which icon shows
                // as selected.
                pageBean.pageMode = PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.PageMode]!![dataFieldSize]
                    ?: 1
                pageBean.lineWidth =
                    PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.LineWidth]!![dataFieldSize]
                        ?: 1
                // Keeps the screen in edit status after a style change.
                viewModel.isEditStatus.postValue(true)
            }

            // 样式2
            llStyle2.setOnClickListener {
                ivStyle1.isSelected = false
                ivStyle2.isSelected = true

                // Same steps as style 1, reading the style 2 parameter map throughout.
                val pageBean = getCurrentPageBean()
                val dataFieldSize = pageBean.dataFieldList.size
                // 刷新每个间的样式
                pageBean.dataFieldList.forEachIndexed { index, dataFieldBean ->
                    val dataStyleMap = PageConfigUtil.getPixelLcdPageDataStyleMap(
                        viewModel.deviceName,
                        PageConfigUtil.getPixelLcdPageStyle2ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.PageMode]!![
                            dataFieldSize
                        ]
                            ?: 1,
                        PageConfigUtil.getPixelLcdPageStyle2ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.LineWidth]!![
                            dataFieldSize
                        ]
                            ?: 1
                    )
                    dataFieldBean.heightWeight =
                        dataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                    dataFieldBean.spanSize =
                        dataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                }
                // 图形数据：占满一行时显示图形，否则替换为文本
                pageBean.dataFieldList.forEach {
                    if (getDeviceGraphicalDataValueList().contains(it.value)) {
                        if (it.spanSize == 2) {
                            it.isShowGraph = true
                            it.imageResId = PageConfigUtil.getPixelLcdGraphImgResId(
                                viewModel.deviceName,
                                it.value,
                                it.heightWeight ?: 1
                            )
                        } else {
                            it.isShowGraph = false
                            it.dataFieldResId = PageConfigUtil.getGraphicalDataReplacedTextData(
                                it.value
                            ).strResId
                            it.value = PageConfigUtil.getGraphicalDataReplacedTextData(it.value).value
                        }
                    }
                }

                pageBean.graphicDisplay =
                    pageBean.dataFieldList.map { it.isShowGraph == true }.map { bool -> (if (bool) 1 else 0) }
                        .reversed().joinToString("").toInt(2)

                pageBean.pageMode = PageConfigUtil.getPixelLcdPageStyle2ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.PageMode]!![dataFieldSize]
                    ?: 1
                pageBean.lineWidth =
                    PageConfigUtil.getPixelLcdPageStyle2ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.LineWidth]!![dataFieldSize]
                        ?: 1
                viewModel.isEditStatus.postValue(true)
            }

            // 底部按钮
            btnFunc1.setOnClickListener {
                // One button, two roles: in edit mode it opens the add-field dialog, otherwise it
                // starts a copy of the selected plan.
                if (viewModel.isEditStatus.value == true) {
                    // 添加
                    showFieldSelectionDialog(0)
                } else {
                    // 创建布局方案
                    viewModel.customPagePlanList.value?.let {
                        // Seven plans, counting the one at index 0 that this screen treats as the
                        // default, is the limit; reaching it shows the prompt instead of the
                        // naming dialog.
                        if (it.size == 7) {
                            showPromptDialog(
                                content = this@GenericPageSettingActivity.getString(R.string.support_up_to_6_schemes),
                                positiveButtonResId = R.string.i_know,
                                isShowNegativeButton = false
                            )
                            return@setOnClickListener
                        }
                    }

                    // The copy starts only after a unique name is confirmed; copiedPageList is a
                    // new list holding the same page objects as the selected plan, so later edits
                    // to those pages show through both.
                    showSchemeNamingDialog(onConfirm = { name ->
                        // 复制当前方案并进入编辑
                        currentOperation = Operation.Copy
                        copiedPageList =
                            viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.toMutableList()
                                ?: mutableListOf()
                        viewModel.isEditStatus.postValue(true)
                        this@GenericPageSettingActivity.refreshEditStatus(true)
                        tvTitle.text = name
                    })
                }
            }

            // 按钮
            btnFunc2.setOnClickListener {
                // The action is chosen by the button text refreshEditStatus wrote, so changing
                // those strings or which branch sets them changes which action runs.
                if (viewModel.isEditStatus.value == true) {
                    // 修改方式
                    if (btnFunc2.text.toString() == getString(R.string.application)) {
                        // 应用:下发页面列表
                        applyToDevice()
                    } else {
                        // 保存
                        save()
                    }
                } else {
                    // Outside edit mode, the plan at index 0 shows reset_default and every other
                    // plan shows application, so the text tells which case applies.
                    if (btnFunc2.text.toString() == getString(R.string.reset_default)) {
                        // 还原默认
                        showPromptDialog(content = this@GenericPageSettingActivity.getString(R.string.reset_warning),
                            positiveButtonResId = R.string.reset,
                            onConfirm = ResetPageLayoutHandler(this@GenericPageSettingActivity))
                    } else {
                        // 应用
                        // 下发页面列表
                        applyToDevice()
                    }
                }
            }
        }

        // Outside edit mode every emission, including re-posts of the same list, resets the title
        // to the ride mode name.
        viewModel.customPagePlanList.observe(this) {
            if (viewModel.isEditStatus.value != true) {
                binding.tvTitle.text = getRideModelNameStr()
            }
        }
        // Registered after the title observer on the same LiveData, so each emission, including
        // reposts of the same list, reaches both.
        viewModel.customPagePlanList.observe(this, PagePlanListObserver(binding, this)::invoke)

        // 请求页面列表
        viewModel.requestPageList(true)

        /**
         * 创建方案 高亮提示 步骤三
         */
        val pageConfigGuideHelper = PageConfigGuideHelper.create()
        // Shows step three of the page guide, highlighting the edit icon.
        pageConfigGuideHelper.showHighlightStepThree(this, binding.ivEdit)
    }

    private fun applyToDevice() {
        // Every call observes the LiveData that requestWritePageList returns; null emissions are
        // ignored and the toast reports the Boolean result.
        viewModel.requestWritePageList().observe(this@GenericPageSettingActivity) {
            if (it != null) {
                ToastUtil.show(
                    this@GenericPageSettingActivity,
                    if (it) R.string.application_success else R.string.application_failed
                )

                if (it) {
                    // Only a successful apply of the plan at index 0 leaves edit mode here; for
                    // other plans the screen keeps its current state.
                    if (viewModel.customPagePlanList.value?.indexOfFirst { it.isSelected } == 0) {
                        this@GenericPageSettingActivity.viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }
                            ?.pageList?.forEach {
                                it.dataFieldList.forEach {
                                    it.isEditStatus = false
                                }
                            }

                        this@GenericPageSettingActivity.viewModel.isEditStatus.postValue(false)
                        this@GenericPageSettingActivity.refreshEditStatus(false)
                    }
                }
            }
        }
    }

    /***
     * 当前页面布局方案中的当前页面
     */
    internal fun getCurrentPageBean(): GeneralPageBean {
        // Takes the first selected plan, keeps the pages whose switch is on or whose type is
        // always displayed, then picks entry currentPagePosition - 1. Example: pages [A on, B off,
        // C on] with position 2 give C. No selected plan throws NoSuchElementException, and a
        // position past the visible pages throws IndexOutOfBoundsException.
        return viewModel.customPagePlanList.value?.first {
            it.isSelected
        }?.pageList?.filter {
            /**
             * 开关关闭只展示始终展示页面
             */
            it.switchStatus || PageConfigUtil.getAlwaysDisplayPageTypeList(viewModel.deviceName)
                .contains(
                    it.pageType
                )
        }?.get(currentPagePosition - 1)!!
    }

    /**
     * 当前设备支持的图形数据值列表
     */
    internal fun getDeviceGraphicalDataValueList(): List<Int> {
        // Values listed under the graphical category of the configurable data map for this device,
        // or an empty list when that category is absent; the map is fetched again on every call,
        // including each call inside the field loops.
        return PageConfigUtil.getConfigurablePageDataMap(
            viewModel.deviceName, viewModel.bleManagerHandler
        )[R.string.graphical]?.map {
            it.value
        } ?: listOf()
    }

    /**
     * 获取当前骑行模式名称
     */
    private fun getRideModelNameStr(): String {
        val modeName = viewModel.bleManagerHandler?.rideModel?.modeName ?: ""
        // A known mode name is shown through its string resource from pageModeNameMap; an unknown
        // one is shown as is, and an empty string is used when there is no handler or ride mode.
        return PageConstants.pageModeNameMap[modeName]?.let { getString(it) } ?: modeName
    }

    /**
     * 点击返回键
     */
    private fun onBackClicked() {
        // In edit mode back asks before discarding; outside edit mode it simply closes the screen.
        if (viewModel.isEditStatus.value == true) {
            // 询问是否放弃修改
            val materialDialog = MaterialDialog(this)
            materialDialog.message(R.string.page_configuration_not_saved)
            materialDialog.cornerRadius(12f)
            materialDialog.positiveButton(R.string.ok) {
                // Confirming does not close the screen: each operation reloads the page list with
                // requestPageList(true), which replaces the unsaved in-memory edits; some branches
                // run the call inside a coroutine tied to the activity lifecycle.
                when (currentOperation) {
                    Operation.Copy, Operation.Add -> {
                        lifecycleScope.launch {
                            viewModel.requestPageList(true)
                        }
                    }
                    Operation.Edit -> {
                        if (viewModel.customPagePlanList.value?.indexOfFirst { it.isSelected } == 0) {
                            viewModel.requestPageList(true)
                        } else {
                            lifecycleScope.launch {
                                viewModel.requestPageList(true)
                            }
                        }
                        // Set only for Edit, after the reload has been requested.
                        isUndoEdit=true
                    }
                    else -> {}
                }
            }
            materialDialog.negativeButton(R.string.cancel)
            // Button colors are set once the dialog is shown, because the action buttons are only
            // available from the shown dialog.
            materialDialog.onShow {
                it.getActionButton(WhichButton.POSITIVE).updateTextColor(
                    ContextCompat.getColor(
                        this@GenericPageSettingActivity,
                        R.color.color_494A4E
                    )
                )
                it.getActionButton(WhichButton.NEGATIVE).updateTextColor(
                    ContextCompat.getColor(
                        this@GenericPageSettingActivity,
                        R.color.colorPrimary
                    )
                )
            }
            materialDialog.show()
        } else {
            finish()
        }
    }

    /**
     * 刷新编辑状态
     */
    internal fun refreshEditStatus(isEdit: Boolean) {
        // Nothing changes while the plan list is null; a list without a selected plan makes first
        // throw NoSuchElementException.
        binding.run {
            viewModel.customPagePlanList.value?.let { customPageList ->
                if (isEdit) {
                    tvTitle.text =
                        viewModel.customPagePlanList.value?.first { it.isSelected }?.name
                    // The plan at index 0 cannot be renamed in edit mode, because the underscore
                    // gates the title click handler.
                    viewUnderscore.visibility =
                        if (customPageList.indexOfFirst { it.isSelected } == 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    rlSort.visibility = View.VISIBLE

                    // Edit mode shows the style chooser only when refreshHeadStyle finds 4 to 7
                    // fields on the current page.
                    refreshHeadStyle()

                    rlFunc.visibility = View.GONE
                    btnFunc1.text = getString(R.string.add_item)
                    // The add button is enabled only while the current page is below its maximum
                    // field count.
                    refreshAddBtnStatus()
                    // The plan at index 0 is written straight to the device; other plans are saved
                    // as a layout first.
                    btnFunc2.text =
                        if (customPageList.indexOfFirst { it.isSelected } == 0) getString(R.string.application) else
                            getString(R.string.save)
                } else {
                    // Leaving edit mode puts the ride mode name back in the title and moves the
                    // plan name to tvCurrentPlanName.
                    tvTitle.text = getRideModelNameStr()
                    viewUnderscore.visibility = View.GONE
                    tvCurrentPlanName.text =
                        viewModel.customPagePlanList.value?.first { it.isSelected }?.name
                    rlSort.visibility = View.GONE
                    rlFunc.visibility = View.VISIBLE
                    llStyleContent.visibility = View.GONE

                    btnFunc1.isEnabled = true
                    btnFunc1.text = getString(R.string.create_a_copy)

                    btnFunc2.text =
                        if (customPageList.indexOfFirst { it.isSelected } == 0) getString(R.string.reset_default) else
                            getString(R.string.application)
                }
            }

        }
    }

    /**
     * 刷新主页状态
     */
    private fun refreshMainPageStatus(
        pageList: List<GeneralPageBean>? = null,
        currentPagePosition: Int,
        theNewMainPagePosition: Int
    ) {
        // Both arguments are positions in pageList, not pageIndex values; the old page loses the
        // flag before the new one gains it, so passing the same position twice leaves that page as
        // main page.
        pageList?.get(currentPagePosition)?.isMainPage = false
        pageList?.get(theNewMainPagePosition)?.isMainPage = true
    }

    /**
     * 还原默认
     */
    internal fun reset() {
        // Writes the current plan list to the device and reports the result in a toast; null
        // emissions are ignored.
        viewModel.requestWritePageList().observe(this@GenericPageSettingActivity) {
            if (it != null) {
                ToastUtil.show(
                    this@GenericPageSettingActivity,
                    if (it) R.string.restored else R.string.sent_failed
                )

                if (it) {
                    // On success the view returns to the first page, and the same list is reposted
                    // so the observers rebuild the pages.
                    setCurrentPagePositionToFirstPage()
                    this@GenericPageSettingActivity.viewModel.customPagePlanList.postValue(this@GenericPageSettingActivity.viewModel.customPagePlanList.value)
                } else {
                    // On failure the pages of the plan at index 0 are replaced with
                    // willBeRestoredPageList, which therefore has to hold the earlier pages before
                    // this runs.
                    this@GenericPageSettingActivity.viewModel.customPagePlanList.value?.get(0)?.pageList =
                        willBeRestoredPageList
                }
            }
        }
    }

    /**
     * 保存
     */
    private fun save(

    ) {
        // Runs in lifecycleScope so the save call can suspend without blocking and is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch {
            this@GenericPageSettingActivity.viewModel.customPagePlanList.value?.first {
                it.isSelected
            }?.let {
                // The title text, which the naming dialog may have changed, becomes the selected
                // plan's name before it is saved.
                it.name = binding.tvTitle.text.toString()
            }
            // A true result leaves edit mode: the header is redrawn, every field of the selected
            // plan loses its edit flag, and isEditStatus is posted false; a false result keeps all
            // edits in place.
            if (viewModel.addOrEditPageLayout()) {
                ToastUtil.show(this@GenericPageSettingActivity, R.string.saved)
                this@GenericPageSettingActivity.refreshEditStatus(false)
                this@GenericPageSettingActivity.viewModel.customPagePlanList.value?.first { it.isSelected }?.pageList?.forEach {
                    it.dataFieldList.forEach {
                        it.isEditStatus = false
                    }
                }

                this@GenericPageSettingActivity.viewModel.isEditStatus.postValue(false)
            } else {
                ToastUtil.show(this@GenericPageSettingActivity, R.string.save_fail)
            }
        }
    }

    /**
     * 设置当前页面为首页
     */
    internal fun setCurrentPagePositionToFirstPage(

    ) {
        // 重置页面为首页
        currentPagePosition = 1
    }

    /**
     * 删除提示弹窗
     */
    internal fun showDeletePromptDialog(
        message: String,
        onConfirm: (() -> Unit)? = null,
    ) {
        // The dialog can be dismissed by back or an outside tap, in which case onConfirm is not
        // called.
        val dialog = MaterialDialog(this)
            .customView(viewRes = R.layout.dialog_page_delete_prompt)
            .cancelable(true)
        dialog.getCustomView().run {
            val tvMessage = findViewById<TextView>(R.id.tvMessage)
            val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
            // The message must contain both "[" and "]": the span covers the text from "[" through
            // "]". In "Delete [Page 2]?" it colours "[Page 2]"; with either bracket missing,
            // indexOf returns -1 and setSpan rejects the range.
            tvMessage.text =
                SpannableStringBuilder(message).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorPrimary
                            )
                        ),
                        message.indexOf("["),
                        message.indexOf("]") + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            // The dialog closes before the callback runs, so the callback may open another dialog.
            tvConfirm?.setOnClickListener {
                dialog.dismiss()
                onConfirm?.invoke()
            }
            val tvCancel = findViewById<TextView>(R.id.tvCancel)
            tvCancel?.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * 显示底部排序弹窗
     */
    private fun showPageSettingDialog(

    ) {
        // 创建底部弹窗实例
        val dialog = Dialog(this, R.style.BottomDialog)
        // 加载布局
        val view = LayoutInflater.from(this).inflate((R.layout.fragment_page_setting), null)
        // 内容不可见
        val heightContent = view.findViewById<RelativeLayout>(R.id.rl_height)
        val mapContent = view.findViewById<RelativeLayout>(R.id.rl_map)
        val hrContent = view.findViewById<RelativeLayout>(R.id.rl_hr_interval)
        val rvPages = view.findViewById<RecyclerView>(R.id.rv_pages)
        heightContent.visibility = View.GONE
        mapContent.visibility = View.GONE
        hrContent.visibility = View.GONE

        // The sort list shows every page of the selected plan, including switched-off ones, unlike
        // getCurrentPageBean, which skips them.
        val pages = viewModel.customPagePlanList.value?.first { it.isSelected }?.pageList
        pages?.let {
            rvPages.layoutManager = LinearLayoutManager(rvPages.context)

            //监听拖拽事件
            val onItemDragListener = object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    // Only the start position is recorded; intermediate moves need no handling.
                    startPosition = pos
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    from: Int,
                    target: RecyclerView.ViewHolder?,
                    to: Int
                ) {
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    // Reposting the same list after a drag makes the observers rebuild the pages
                    // in their new order.
                    if (startPosition == -1) return
                    viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
                }
            }

            // The cast passes the plan's own list object rather than a copy, so reordering through
            // the adapter changes the plan itself.
            generalPageAdapter = GeneralPageAdapter(
                it as MutableList<GeneralPageBean>,
                this,
                generation,
                viewModel.deviceName,
            )

            // The callback drives drags through the adapter, and the adapter needs the helper to
            // start a drag from an item.
            val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(generalPageAdapter)
            val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
            itemTouchHelper.attachToRecyclerView(rvPages)
            generalPageAdapter?.enableDragItem(itemTouchHelper) //开启拖拽功能
            generalPageAdapter?.setOnItemDragListener(onItemDragListener)
            rvPages.adapter = generalPageAdapter
        }

        // 设置自定义Layout
        dialog.setContentView(view)
        // 宽度铺满屏幕
        val layoutParams = view.layoutParams
        // The bottom sheet is sized to the full screen width in pixels.
        layoutParams.width = resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams

        // 设置Dialog位于底部，并设置动画
        dialog.window?.let {
            // Places the sheet at the bottom and applies the slide animation style.
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        dialog.show()
    }

    /**
     * 方案命名弹窗
     */
    fun showSchemeNamingDialog(
        currentName: String? = null,
        onConfirm: ((String) -> Unit)? = null,
    ) {
        // Holds the name to check and return; it starts as currentName and is replaced on every
        // text change, and onConfirm receives an empty string when it is still null.
        var inputName = currentName
        val dialog = MaterialDialog(this)
            .customView(viewRes = R.layout.dialog_page_scheme_naming)
            .cancelable(true)
        dialog.getCustomView().run {
            val tvWarning = findViewById<TextView>(R.id.tvWarning)
            val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
            val etName = findViewById<ClearableEditText>(R.id.etName)
            tvConfirm?.setOnClickListener {
                // The name is compared exactly against every plan's name, including the plan being
                // renamed.
                var isExisting = false
                viewModel.customPagePlanList.value?.let {
                    isExisting =
                        it.find { it.name == inputName } != null
                }

                if (isExisting) {
                    LogUtils.e("already exists")
                    tvWarning.text = getString(R.string.this_name_already_exists)
                    // A duplicate keeps the dialog open, shows the warning and clears the field.
                    etName.setText("")
                    return@setOnClickListener
                }
                dialog.dismiss()
                onConfirm?.invoke(inputName ?: "")
            }
            val tvCancel = findViewById<TextView>(R.id.tvCancel)
            tvCancel?.setOnClickListener {
                dialog.dismiss()
            }
            // A supplied name is prefilled and confirm is enabled at once, without waiting for a
            // text change.
            if (currentName.isNullOrEmpty().not()) {
                etName.setText(currentName)
                tvConfirm?.isEnabled = true
            }
            // Confirm stays enabled only while the listener reports a positive Int, and every
            // change refreshes inputName.
            etName.setOnTextChangedListener {
                tvConfirm?.isEnabled = it > 0
                inputName = etName.text?.toString()
            }
        }
        dialog.show()
    }

    /**
     * 选择字段弹窗：0-添加，1-替换
     */
    fun showFieldSelectionDialog(
        operateType: Int,
        willBeReplacedDataFieldValue: Int? = null,
        willBeReplacedDataFieldPosition: Int? = null,
        willBeReplacedDataFieldHeightRatio: Int? = null,
        willBeReplacedDataFieldSpanSize: Int? = null,
    ) {
        // Declared lateinit because each adapter's click listener refers to the adapters, which
        // are assigned only after the listeners are built.
        lateinit var headAdapter: DataFieldHeadAdapter
        lateinit var valueAdapter: DataFieldValueAdapter

        /**
         * 当前已选中的数据字段值
         */
        val currentlySelectedValueList = mutableListOf<Int>()

        // 创建底部弹窗实例
        val dialog = Dialog(this, R.style.BottomDialog)
        // The add dialog ignores back and outside taps, so it closes only through Done; the
        // replace dialog can be dismissed freely.
        if (operateType == 0) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        // 加载布局
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_data_field_selection, null)
        // 设置自定义Layout
        dialog.setContentView(view)

        /**
         * 表头
         */
        val headDataList = mutableListOf<DataFieldSelectionHeadBean>()

        /**
         * 表内容
         */
        val valueDataList = mutableListOf<DataFieldSelectionValueBean>()
        // Category whose name heads the dialog: speed by default, overwritten in replace mode by
        // the category that holds the replaced value.
        var selectedStringId = R.string.speed
        val selectionHeadMap = PageConfigUtil.getConfigurablePageDataMap(
            viewModel.deviceName, viewModel.bleManagerHandler
        ).run {
            // When the field being replaced spans one column, the graphical category is removed,
            // since graphs are shown only in full-row fields.
            if (operateType == 1) {
                // 替换SpanSize为1的字段时，不展示图形选项
                if (willBeReplacedDataFieldSpanSize != 1) return@run this
                this.filter { it.key != R.string.graphical }
            } else {
                this
            }
        }

        // selectStatus codes: 0 is free, 1 is picked or the value being replaced, 2 is already on
        // the current page and cannot be picked.
        if (operateType == 0) {
            // 添加
            selectionHeadMap.keys.toList().forEachIndexed { index, stringResId ->
                when (index) {
                    // The first category opens selected and its values are listed; the others are
                    // only headers until clicked.
                    0 -> {
                        headDataList.add(
                            DataFieldSelectionHeadBean(
                                stringResId,
                                true,
                                R.drawable.bg_page_data_type_selected
                            )
                        )
                        selectionHeadMap.get(stringResId)?.forEach {
                            valueDataList.add(
                                DataFieldSelectionValueBean(
                                    getString(
                                        it.strResId
                                    ),
                                    it.value,
                                    0
                                ).apply {
                                    // 当前页面数据列表是否已包含该数据
                                    selectStatus =
                                        if (getCurrentPageBean().dataFieldList.map { it.value }
                                                .contains(it.value)) 2 else 0
                                }
                            )
                        }
                    }
                    // The header below the selected one gets the top-right rounded background to
                    // join the selected header.
                    1 -> {
                        headDataList.add(
                            DataFieldSelectionHeadBean(
                                stringResId,
                                false,
                                R.drawable.bg_page_data_type_top_right_fillet_normal
                            )
                        )
                    }
                    else -> {
                        headDataList.add(
                            DataFieldSelectionHeadBean(
                                stringResId,
                                false,
                                R.drawable.bg_page_data_type_normal
                            )
                        )
                    }
                }
            }
        } else {
            // 替换：将所选的数据字段和同种类型数据字段展示，将该类型以外的所有类型展示
            selectionHeadMap.forEach { (stringResId, dataList) ->
                if (dataList.map { it.value }.contains(willBeReplacedDataFieldValue) && stringResId != R.string.popular) {
                    // Popular is skipped when finding the replaced value's category, so the real
                    // category of that value is shown selected.
                    dataList.forEach {
                        valueDataList.add(
                            DataFieldSelectionValueBean(
                                getString(
                                    it.strResId
                                ),
                                it.value,
                                0
                            ).apply {
                                // 当前页面数据列表是否已包含该数据
                                selectStatus =
                                    if (getCurrentPageBean().dataFieldList.map { it.value }
                                            .contains(it.value)) 2 else 0

                                // The value being replaced is shown as the picked entry.
                                if (it.value == willBeReplacedDataFieldValue) {
                                    selectStatus = 1
                                }
                            })
                    }
                    selectedStringId = stringResId
                }
            }

            // Position of the chosen category among the headers, used to style it and its
            // neighbours.
            val selectedIndex = selectionHeadMap.keys.toList().indexOf(selectedStringId)

            selectionHeadMap.keys.toList().forEachIndexed { index, stringResId ->
                val bgResId = if (index == selectedIndex) {
                    R.drawable.bg_page_data_type_selected
                } else {
                    R.drawable.bg_page_data_type_normal
                }

                headDataList.add(
                    DataFieldSelectionHeadBean(
                        stringResId,
                        index == selectedIndex,
                        bgResId
                    )
                )
            }

            // Neighbours of the selected header get rounded corners: at index 0 only the next one;
            // at the last index only the previous one; otherwise both. With 5 categories and index
            // 2, headers 1 and 3 are changed.
            if (selectedIndex == 0) {
                headDataList[1].bgResId =
                    R.drawable.bg_page_data_type_top_right_fillet_normal
            } else if (selectedIndex == selectionHeadMap.size - 1) {
                headDataList[selectionHeadMap.size - 2].bgResId =
                    R.drawable.bg_page_data_type_bottom_right_fillet_normal
            } else {
                headDataList[selectedIndex - 1].bgResId =
                    R.drawable.bg_page_data_type_bottom_right_fillet_normal
                headDataList[selectedIndex + 1].bgResId =
                    R.drawable.bg_page_data_type_top_right_fillet_normal
            }
        }

        // 数据字段类型标题
        val tvHeadDataType = view.findViewById<TextView>(R.id.tv_head_data_type)
        // 表头
        val rvHead = view.findViewById<RecyclerView>(R.id.rv_head)
        // 表内容
        val rvDataField = view.findViewById<RecyclerView>(R.id.rv_data_field)
        // 完成
        val tvDone = view.findViewById<TextView>(R.id.tv_done)

        // The dialog heading names the category whose values are listed.
        tvHeadDataType.text = getString(selectedStringId)
        // --表头
        rvHead.layoutManager = LinearLayoutManager(rvHead.context)
        // Clicking a header rebuilds both lists in place and notifies the adapters, so the
        // adapters keep the same list objects.
        headAdapter = DataFieldHeadAdapter(
            headDataList,
            rvHead.context,
            object : DataFieldHeadAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // 切换数据字段类型
                    val stringResIdList = selectionHeadMap.keys.toList()
                    headDataList.clear()
                    stringResIdList.forEachIndexed { index, stringResId ->
                        headDataList.add(
                            DataFieldSelectionHeadBean(
                                stringResId,
                                index == position,
                                when (index) {
                                    // when takes the first matching branch, so the clicked header
                                    // is always styled as selected even when it is also a
                                    // neighbour of itself.
                                    position -> R.drawable.bg_page_data_type_selected
                                    position - 1 -> R.drawable.bg_page_data_type_bottom_right_fillet_normal
                                    position + 1 -> R.drawable.bg_page_data_type_top_right_fillet_normal
                                    else -> R.drawable.bg_page_data_type_normal
                                }
                            )
                        )
                    }
                    headAdapter.notifyDataSetChanged()
                    tvHeadDataType.text = getString(stringResIdList[position])

                    valueDataList.clear()
                    selectionHeadMap[stringResIdList[position]]?.forEach {
                        valueDataList.add(
                            DataFieldSelectionValueBean(
                                getString(it.strResId),
                                it.value,
                                0
                            ).apply {
                                // Picks made under another category survive a category switch,
                                // because currentlySelectedValueList is checked before the on-page
                                // test.
                                selectStatus =
                                    if (it.value == willBeReplacedDataFieldValue || currentlySelectedValueList.contains(it.value)) 1
                                    else if (getCurrentPageBean().dataFieldList.map { it.value }.contains(it.value)) 2
                                    else 0
                            }
                        )
                    }
                    valueAdapter.notifyDataSetChanged()
                }
            }
        )
        rvHead.adapter = headAdapter

        // --表内容
        rvDataField.layoutManager = LinearLayoutManager(rvDataField.context)
        valueAdapter = DataFieldValueAdapter(
            valueDataList,
            rvDataField.context,
            object : DataFieldValueAdapter.OnItemClickListener {
                override fun onItemClick(dataFieldSelectionValueBean: DataFieldSelectionValueBean?) {
                    // The clicked bean is located by equality in the current list; a null bean is
                    // ignored.
                    val position = valueDataList.indexOf(dataFieldSelectionValueBean ?: return)
                    val dataBean = valueDataList[position]
                    if (operateType == 0) {
                        // 添加：切换选中状态，本页面已有的数据不可选
                        if (dataBean.selectStatus == 2) return
                        if (currentlySelectedValueList.contains(dataBean.value)) {
                            currentlySelectedValueList.remove(dataBean.value)
                            dataBean.selectStatus = 0
                        } else {
                            val pageBean = getCurrentPageBean()
                            // Fields on the page plus pending picks may not exceed the page
                            // maximum. Example: maximum 8, 6 fields and 2 picks gives 8 >= 8, so a
                            // third pick is ignored.
                            if (pageBean.dataFieldList.size + currentlySelectedValueList.size >=
                                PageConfigUtil.getPixelLcdPageMaxDataSize(viewModel.deviceName, pageBean.pageType!!)
                            ) return
                            currentlySelectedValueList.add(dataBean.value)
                            dataBean.selectStatus = 1
                        }
                        valueAdapter.notifyItemChanged(position)
                    } else {
                        // 替换
                        val replacedPosition = willBeReplacedDataFieldPosition ?: return
                        // The field list is fetched again so the replacement lands on the page
                        // currently shown.
                        val dataFieldList = getCurrentPageBean().dataFieldList
                        // The new bean keeps the replaced field's index, height weight and span
                        // size, so the layout stays the same; refreshUI then recalculates graph or
                        // text display.
                        dataFieldList[replacedPosition] = CommonDataFieldBean(
                            value = dataBean.value,
                            index = dataFieldList[replacedPosition].index,
                            dataFieldResId = PageField.allDataMap[dataBean.value],
                            dataValue = PageConfigUtil.getDefaultDataValue(dataBean.value),
                            isShowGraph = true
                        ).apply {
                            heightWeight = willBeReplacedDataFieldHeightRatio
                            spanSize = willBeReplacedDataFieldSpanSize
                        }
                        // Replacing applies at once and closes the dialog, with no Done step.
                        refreshUI()
                        dialog.dismiss()
                    }
                }
            }
        )
        rvDataField.adapter = valueAdapter

        // 完成
        tvDone.visibility = if (operateType == 0) View.VISIBLE else View.GONE
        tvDone.setOnClickListener {
            // Picks are appended in the order they were tapped.
            currentlySelectedValueList.forEachIndexed { _, selectedValue ->
                // 添加
                val dataFieldList = getCurrentPageBean().dataFieldList
                // Indexes are 1-based and taken before each add: with 4 fields the first new one
                // gets 5 and the next 6.
                dataFieldList.add(
                    CommonDataFieldBean(
                        value = selectedValue,
                        index = dataFieldList.size + 1,
                        dataFieldResId = PageField.allDataMap[selectedValue],
                        dataValue = PageConfigUtil.getDefaultDataValue(selectedValue),
                        isShowGraph = true
                    )
                )
            }
            refreshUI()
            dialog.dismiss()
        }

        // 重置显示大小
        val params = view.layoutParams
        params.width = resources.displayMetrics.widthPixels
        // Integer division runs first: 2400 pixels gives 2400 / 5 * 3 = 1440, and 2401 also gives
        // 1440.
        params.height = resources.displayMetrics.heightPixels / 5 * 3
        view.layoutParams = params

        // 设置Dialog位于底部，并设置动画
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        dialog.show()
    }

    /**
     * Enables the add button while the current page holds fewer fields than its maximum; the
     * pageType assertion throws for a page without a type.
     */
    fun refreshAddBtnStatus() {
        binding.run {
            val pageBean = getCurrentPageBean()
            // 加号按钮
            btnFunc1.isEnabled =
                pageBean.dataFieldList.size < PageConfigUtil.getPixelLcdPageMaxDataSize(
                    viewModel.deviceName,
                    pageBean.pageType!!
                )
        }
    }

    /**
     * 刷新页面样式
     */
    fun refreshHeadStyle(

    ) {
        binding.run {
            val pageBean = getCurrentPageBean()
            val dataFieldSize = pageBean.dataFieldList.size
            // Only pages with 4 to 7 fields offer a style choice; any other count hides the
            // chooser.
            if (dataFieldSize in 4..7) {
                llStyleContent.visibility = View.VISIBLE
                /**
                 * style1
                 */
                ivStyle1.setImageResource(
                    PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.Style]!![
                        dataFieldSize
                    ] ?: R.drawable.bg_icon_bsc200_page_mode_4_type1
                )

                // A style shows as selected only when both the stored page mode and line width
                // match its values for this field count, so both icons can be unselected.
                ivStyle1.isSelected =
                    pageBean.pageMode == PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.PageMode]!![
                        dataFieldSize
                    ]
                            && pageBean.lineWidth == PageConfigUtil.getPixelLcdPageStyle1ParamMap(
                        viewModel.deviceName
                    )[PageConfigUtil.PageParamType.LineWidth]!![dataFieldSize]

                /**
                 * style2
                 */
                ivStyle2.setImageResource(
                    PageConfigUtil.getPixelLcdPageStyle2ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.Style]!![
                        dataFieldSize
                    ] ?: R.drawable.bg_icon_bsc200_page_mode_4_type2
                )

                ivStyle2.isSelected =
                    pageBean.pageMode == PageConfigUtil.getPixelLcdPageStyle2ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.PageMode]!![
                        dataFieldSize
                    ]
                            && pageBean.lineWidth == PageConfigUtil.getPixelLcdPageStyle2ParamMap(
                        viewModel.deviceName
                    )[PageConfigUtil.PageParamType.LineWidth]!![dataFieldSize]

            } else {
                llStyleContent.visibility = View.GONE
            }
        }
    }

    /**
     * Recalculates the current page after its fields change: per-field height and span, graph or
     * text display, then the style chooser, page mode, line width and graph bitmask.
     */
    fun refreshUI(

    ) {
        binding.run {
            // Data pages take their layout from style 1 parameters and other page types from the
            // chart parameters; a missing entry for the field count fails on the non-null
            // assertion.
            val pageBean = getCurrentPageBean()
            /**
             * 第一步：获取当前页面 每个区域的配置
             */
            pageBean.dataFieldList.forEachIndexed { index, dataFieldBean ->
                val dataStyleMap = PageConfigUtil.getPixelLcdPageDataStyleMap(
                    viewModel.deviceName,
                    if (pageBean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA) PageConfigUtil.getPixelLcdPageStyle1ParamMap(
                        viewModel.deviceName
                    )[PageConfigUtil.PageParamType.PageMode]!![pageBean.dataFieldList.size]!! else PageConfigUtil.getPixelLcdChartPageStyleParamMap(
                        viewModel.deviceName
                    )[PageConfigUtil.PageParamType.PageMode]!![pageBean.dataFieldList.size]!!,
                    if (pageBean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA) PageConfigUtil.getPixelLcdPageStyle1ParamMap(
                        viewModel.deviceName
                    )[PageConfigUtil.PageParamType.LineWidth]!![pageBean.dataFieldList.size]!! else PageConfigUtil.getPixelLcdChartPageStyleParamMap(
                        viewModel.deviceName
                    )[PageConfigUtil.PageParamType.LineWidth]!![pageBean.dataFieldList.size]!!
                )
                // Assumes the style lists hold an entry for every field index, as in the style
                // click handlers.
                dataFieldBean.heightWeight =
                    dataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                dataFieldBean.spanSize =
                    dataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
            }
            pageBean.dataFieldList.forEach {
                /**
                 * 第二步：修改配置以适应LCD设备
                 */
                if (getDeviceGraphicalDataValueList().contains(it.value)) {
                    if (it.spanSize == 2) {
                        it.isShowGraph = true
                        it.imageResId = PageConfigUtil.getPixelLcdGraphImgResId(
                            viewModel.deviceName,
                            it.value,
                            it.heightWeight ?: 1
                        )
                    } else {
                        it.isShowGraph = false
                        it.dataFieldResId = PageConfigUtil.getGraphicalDataReplacedTextData(
                            it.value
                        ).strResId
                        it.value = PageConfigUtil.getGraphicalDataReplacedTextData(it.value).value
                    }
                } else {
                    // Non-graphical fields always use text, with their string resource taken from
                    // PageField.allDataMap.
                    it.isShowGraph = false
                    it.dataFieldResId = PageField.allDataMap[it.value]
                }
            }

            // 刷新页面样式

            if (pageBean.dataFieldList.size in 4..7) {
                llStyleContent.visibility = View.VISIBLE
                /**
                 * style1
                 */
                ivStyle1.setImageResource(
                    PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.Style]!![
                        pageBean.dataFieldList.size
                    ] ?: R.drawable.bg_icon_bsc200_page_mode_4_type1
                )

                // Style 1 is marked selected because page mode and line width are reset below to
                // style 1 values for data pages.
                ivStyle1.isSelected = true

                /**
                 * style2
                 */
                ivStyle2.setImageResource(
                    PageConfigUtil.getPixelLcdPageStyle2ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.Style]!![
                        pageBean.dataFieldList.size
                    ] ?: R.drawable.bg_icon_bsc200_page_mode_4_type2
                )

                ivStyle2.isSelected = false
            } else {
                llStyleContent.visibility = View.GONE
            }

            // Any add or replace therefore resets a data page to its style 1 layout.
            pageBean.pageMode =
                if (pageBean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA) PageConfigUtil.getPixelLcdPageStyle1ParamMap(
                    viewModel.deviceName
                )[PageConfigUtil.PageParamType.PageMode]!![pageBean.dataFieldList.size]!! else PageConfigUtil.getPixelLcdChartPageStyleParamMap(
                    viewModel.deviceName
                )[PageConfigUtil.PageParamType.PageMode]!![pageBean.dataFieldList.size]!!
            pageBean.lineWidth =
                if (pageBean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA) PageConfigUtil.getPixelLcdPageStyle1ParamMap(
                    viewModel.deviceName
                )[PageConfigUtil.PageParamType.LineWidth]!![pageBean.dataFieldList.size]!! else PageConfigUtil.getPixelLcdChartPageStyleParamMap(
                    viewModel.deviceName
                )[PageConfigUtil.PageParamType.LineWidth]!![pageBean.dataFieldList.size]!!

            // Same bitmask as in the style handlers: field i sets bit i when it shows a graph.
            pageBean.graphicDisplay =
                pageBean.dataFieldList.map { it.isShowGraph == true }.map { bool -> (if (bool) 1 else 0) }
                    .reversed().joinToString("").toInt(2)
            viewModel.isEditStatus.postValue(true)
            // Re-checks the field limit, so the add button is disabled once the page is full.
            refreshAddBtnStatus()
        }
    }

    /**
     * pageIndex identifies a page and is not a list position; the positions are worked out from
     * the list so the adapter redraws both the old and new main page.
     */
    override fun onUpdateMainPage(pageIndex: Int) {
        val pageList =
            viewModel.customPagePlanList.value?.firstOrNull { plan -> plan.isSelected }?.pageList!!
        // 将旧的主页更新
        val oldMainPagePosition = pageList.indexOfFirst { it.isMainPage == true }
        pageList.firstOrNull { it.isMainPage == true }?.isMainPage = false

        pageList.firstOrNull { it.pageIndex == pageIndex }?.isMainPage = true

        generalPageAdapter?.notifyItemChanged(oldMainPagePosition)
        // The new main page's position is looked up by its pageIndex in the same list.
        generalPageAdapter?.notifyItemChanged(pageList.map { it.pageIndex }.indexOf(pageIndex))
    }

    override fun onChangePage(position: Int) {
        // The pager item is one ahead of the list position passed in.
        binding.viewPager.setCurrentItem(position + 1, true)
    }

    /**
     * Enforces that at least one page stays switched on; a rejected change redraws the row so its
     * switch returns to the stored state.
     */
    override fun onItemCheckChanged(pageIndex: Int, isChecked: Boolean) {
        val pageList = viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList!!
        var enabledPageList: List<GeneralPageBean>
        // On generation 4 the count ignores always-displayed page types, so the last optional page
        // cannot be switched off even when those remain.
        if (generation == 4) {
            // 4x开关打开的页面只有一个时，不能关
            enabledPageList = pageList.filter {
                it.switchStatus && !PageConfigUtil.getAlwaysDisplayPageTypeList(viewModel.deviceName)
                    .contains(it.pageType)
            }

            if (isChecked.not() && enabledPageList.size == 1) {
                generalPageAdapter?.notifyItemChanged(pageList.indexOfFirst { it.pageIndex == pageIndex })
                return
            }
        } else {
            // 其他设备开关打开的页面只有一个时，不能关
            enabledPageList = pageList.filter { it.switchStatus }
            if (isChecked.not() && enabledPageList.size == 1) {
                generalPageAdapter?.notifyItemChanged(pageList.indexOfFirst { it.pageIndex == pageIndex })
                return
            }
        }

        // 更新页面开关状态
        pageList.filter { it.pageIndex == pageIndex }[0].switchStatus = isChecked

        // Switching off the main page on generation 4 moves the main flag to another enabled page.
        if (generation == 4 && !isChecked && pageList.filter { it.pageIndex == pageIndex }[0].isMainPage == true
        ) {
            // 4x 关闭的主页，需要更换
            val oldMainPagePosition = pageList.map {
                it.pageIndex
            }.indexOf(pageIndex)

            // Training pages are never chosen, and the switch above is already off, so the old
            // main page is excluded.
            val enabledPagePositionList =
                pageList.filter { it.pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC && it.pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE }
                    .filter { it.switchStatus }.map {
                        it.pageIndex
                    }.map {
                        pageList.map {
                            it.pageIndex
                        }.indexOf(it)
                    }
            // Takes the next enabled position after the old one, wrapping to the first. Example:
            // enabled [0, 2, 5], old main 3 gives 5; old main 5 gives 0.
            val theNewMainPagePosition =
                enabledPagePositionList.firstOrNull { it > oldMainPagePosition } ?: enabledPagePositionList[0]

            refreshMainPageStatus(
                pageList,
                oldMainPagePosition,
                theNewMainPagePosition
            )
            generalPageAdapter?.notifyItemChanged(oldMainPagePosition)
            generalPageAdapter?.notifyItemChanged(theNewMainPagePosition)
            // The repost makes the observers pick up the new main page and switch state.
            viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
            return
        }

        // This local shadows the currentPagePosition field and holds the page's position in the
        // full page list, not its 1-based visible position.
        val currentPagePosition = pageList.indexOfFirst { it.pageIndex == pageIndex }
        runOnUiThread {
            generalPageAdapter?.notifyItemChanged(currentPagePosition)
        }

        // Reposting the list lets the observers rebuild the visible pages after a switch change.
        viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first back press is handled here; auto-repeat events go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            // 处理返回事件逻辑
            onBackClicked()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

}
