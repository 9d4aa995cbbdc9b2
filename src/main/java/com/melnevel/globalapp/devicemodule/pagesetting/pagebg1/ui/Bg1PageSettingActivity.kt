/*
 * Hosts the editing screen for a device's page layout plans, which shows the plan's pages in a
 * ViewPager2 with a matching row of bottom indicator dots. On creation it starts collectors on the
 * view model's edit state, current plan and plan list, then reads the page data from the device.
 * updateUIBasedOnEditState switches the screen between preview and edit mode, and the button
 * labels it sets decide what the shared action buttons do later. Page swipes update the selected
 * fragment, the view model's current page data and the enabled state of the add-field button.
 * Writing to the device runs as a Flow whose start, completion, error and result each go to a
 * separate handler.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityBg1PageSettingBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.Bg1PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.Bg1PagerAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.BottomIndicatorAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.dialog.PageFieldSelectionDialog
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.dialog.PagePlanSelectionDialog
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.dialog.PageSchemeNamingDialog
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.dialog.SortPageBottomDialog
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil
import com.melnevel.globalapp.util.guide.PageConfigGuideHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class Bg1PageSettingActivity : BaseActivity<Bg1PageSettingViewModel>() {

    /**
     * Inflated lazily on first access, so onCreate must reach setContentView(binding.root) before
     * any view is used.
     */
    internal val binding: ActivityBg1PageSettingBinding by lazy {
        ActivityBg1PageSettingBinding.inflate(layoutInflater)
    }
    val mFragmentList = mutableListOf<Fragment>()
    /**
     * Set in onPageSelected from mFragmentList at the selected position, and null until the first
     * page is selected.
     */
    internal var mCurrentFragment: Fragment? = null
    private var mCurrentPositionInVP = 0            // 记录当前的ViewPager2实际索引
    /**
     * One adapter instance is kept for the activity's lifetime, so initBottomIndicator can give it
     * new data and onPageSelected can refresh the same instance.
     */
    private val indicatorAdapter by lazy {
        BottomIndicatorAdapter()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Bg1PageSettingActivity::class.java))
        }

        /**
         * Builds the same intent as start but does not launch it, so the caller can start it in
         * its own way.
         */
        fun getStartIntent(activity: Activity): Intent {
            return Intent(activity, Bg1PageSettingActivity::class.java)
        }
    }

    override fun initViewModel(): Bg1PageSettingViewModel {
        // Reads the value of the viewModels() delegate, which gives the activity-scoped view model
        // instance.
        return viewModels<Bg1PageSettingViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 观察数据
        observeData()
        initListener()
        setTitleName()


        // 读取数据
        lifecycleScope.launch {
            // The highlight guide below runs only after this call returns, so the edit button is
            // highlighted once the read step has finished.
            viewModel.readDevicePageData()
            // 高亮显示编辑按钮
            val pageConfigGuideHelper = PageConfigGuideHelper.create()
            pageConfigGuideHelper.showHighlightStepThree(this@Bg1PageSettingActivity, binding.ivEdit)
        }
    }

    // 设置事件监听
    private fun initListener() {
        // 处理返回键,让返回键跟系统返回键保持一致
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // In edit mode, leaving the screen needs confirmation because unsaved changes would be
            // lost, and only the positive button finishes the activity. Outside edit mode the
            // activity finishes right away.
            override fun handleOnBackPressed() {
                // 是否编辑页面
                if (viewModel.isEdit.value) {
                    MaterialDialog(this@Bg1PageSettingActivity).show {
                        message(R.string.page_configuration_not_saved)
                        cornerRadius(12f)
                        positiveButton(R.string.ok) {
                            // quit
                            finish()
                        }
                        negativeButton(R.string.cancel)
                        // The button colours are set in onShow because the dialog's button views
                        // are only found once the dialog is shown.
                        onShow {
                            findViewById<Button>(R.id.md_button_positive).setTextColor(
                                ContextCompat.getColor(
                                    this@Bg1PageSettingActivity,
                                    R.color.global_blue
                                )
                            )
                            findViewById<Button>(R.id.md_button_negative).setTextColor(
                                ContextCompat.getColor(
                                    this@Bg1PageSettingActivity,
                                    R.color.black
                                )
                            )
                        }
                    }
                } else {
                    finish()
                }
            }
        })

        binding.llBack.setOnClickListener {
            // Sends the on-screen back arrow through the dispatcher so it goes through the same
            // unsaved-changes check as the system back key.
            onBackPressedDispatcher.onBackPressed()
        }

        // 设置标题
        binding.llTitle.setOnClickListener {
            // 点击标题，可以设置方案名称
            if (binding.viewUnderscore.visibility == View.VISIBLE) {
                // Renaming is allowed only while the underline is visible, and
                // updateUIBasedOnEditState shows it only in edit mode for a plan that is not the
                // current device plan.
                val pageSchemeNamingDialog = PageSchemeNamingDialog.newInstance(
                    binding.tvTitleName.text.toString()
                )
                pageSchemeNamingDialog.onConfirmListener = {
                    renamePlan(this@Bg1PageSettingActivity, it)
                }

                pageSchemeNamingDialog.show(
                    supportFragmentManager,
                    "PageSchemeNamingDialog"
                )
            }
        }

        // 查看其他方案
        binding.tvCurrentPlanName.setOnClickListener {
            // 当前设备、统一配置都可以查看其他方案
            val pagePlanSelectionDialog = PagePlanSelectionDialog.newInstance()
            pagePlanSelectionDialog.onAddPlanListener = {
                showPageSchemeNamingDialog(this@Bg1PageSettingActivity)
            }
            pagePlanSelectionDialog.show(
                supportFragmentManager,
                "PagePlanSelectionDialog"
            )
        }

        // 编辑页面
        binding.llEdit.setOnClickListener {
            viewModel.setEditState(true)
        }

        // 编辑模式下
        // 页面排序
        binding.llSortPage.setOnClickListener {
            SortPageBottomDialog.newInstance()
                .show(supportFragmentManager, "SortPageBottomDialog")
        }

        // 创建副本
        binding.btnCreateACopy.setOnClickListener {
            LogUtils.d("创建副本")
            // A copy is refused once the plan list already holds 7 or more entries. In that case
            // an information-only dialog is shown with no cancel button.
            if (viewModel.bg1PagePlanInfoBeanList.value.size >= 7) {
                val message = getString(R.string.support_up_to_6_schemes)
                showPromptDialog(
                    content = message,
                    positiveButtonResId = R.string.i_know,
                    isShowNegativeButton = false
                )
                return@setOnClickListener
            }
            val pageSchemeNamingDialog = PageSchemeNamingDialog.newInstance()
            pageSchemeNamingDialog.onConfirmListener = {
                addCopiedPlan(this@Bg1PageSettingActivity, it)
            }
            pageSchemeNamingDialog.show(
                supportFragmentManager,
                "PageSchemeNamingDialog"
            )
        }

        // 恢复默认
        binding.btnResetDefaultOrApply.setOnClickListener {
            // The label is set by updateUIBasedOnEditState in preview mode: the current device
            // plan gets the reset label and asks for confirmation first, and any other plan gets
            // the apply label and is written to the device directly.
            if (binding.btnResetDefaultOrApply.text == getString(R.string.reset_default)) {
                val contentStr = getString(R.string.reset_warning)
                showPromptDialog(
                    content = contentStr,
                    positiveButtonResId = R.string.reset,
                    onConfirm = {
                        RestoreDefaultPagesLauncher(this@Bg1PageSettingActivity)()
                    }
                )
            } else {
                applyToDevice()
            }
        }

        // 添加字段
        binding.btnAddItem.setOnClickListener {
            // RefreshCurrentFragmentAction is attached so that the dialog's data-changed
            // notification goes back to this activity.
            val pageFieldSelectionDialog = PageFieldSelectionDialog.newInstance(true)
                .apply {
                    onNotifyDataSetChangedListener = RefreshCurrentFragmentAction(this@Bg1PageSettingActivity)
                }
            pageFieldSelectionDialog.show(supportFragmentManager, "PageFieldSelectionDialog")
        }

        // 保存 / 应用并保存
        binding.btnApplyOrSave.setOnClickListener {
            // In edit mode the label is "application" for the current device plan and "save" for
            // other plans, so this text check chooses between writing to the device and saving the
            // plan locally.
            if (binding.btnApplyOrSave.text == getString(R.string.application)) {
                applyToDevice()
            } else {
                // 保存
                lifecycleScope.launch {
                    SavePagePlanTask(this@Bg1PageSettingActivity)()
                }
            }
        }
    }

    // 写入数据到设备
    private fun applyToDevice() {
        lifecycleScope.launch {
            // onCompletion sits before catch, so it runs on both success and failure and receives
            // the throwable or null. catch then handles upstream errors, including errors thrown
            // in onStart and onCompletion. collectLatest cancels the handling of a result when a
            // newer result arrives.
            viewModel.writePageDataToDevice()
                .onStart {
                    applyToDeviceOnStart(this@Bg1PageSettingActivity)
                }
                .onCompletion {
                    applyToDeviceOnCompletion(this@Bg1PageSettingActivity, it)
                }
                .catch {
                    applyToDeviceOnError(this@Bg1PageSettingActivity, it)
                }
                .collectLatest {
                    applyToDeviceResult(this@Bg1PageSettingActivity, it)
                }
        }
    }

    // 页面滑动的监听
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            LogUtils.d("页面数据-> 当前页面 position = $position, ${mFragmentList.size}")
            // The index is kept so initViewPager can return to this page after the adapter is
            // rebuilt.
            mCurrentPositionInVP = position
            // 定位当前的Fragment
            mCurrentFragment = mFragmentList[position]
            // 根据当前方案 / Fragment 更新UI
            viewModel.mCurrentPageData = getCurrentPageData(position)
            // The add-field button is enabled only for data-type pages. setAddItemBtnEnable
            // ignores this call outside edit mode.
            setAddItemBtnEnable(viewModel.mCurrentPageData?.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
            LogUtils.d("页面数据-> 当前页面 mCurrentPageData = ${viewModel.mCurrentPageData}")
            // 更新视图
            indicatorAdapter.refresh(position)
        }
    }

    // 获取当前页面的数据
    private fun getCurrentPageData(position: Int): Bg1PageBean? {
        // Returns null when there is no plan or no page list, and the callers treat null as a page
        // that is not a data page.
        val value = viewModel.bg1PagePlanInfoBean.value ?: return null
        val pageList = value.pageList ?: return null
        // Keeps the pages that are switched on, plus page types the device always displays
        // whatever their switch state. For example, with pages [A on, B off, C off and always
        // displayed], the list becomes [A, C], and position 1 maps to C.
        val filter = pageList.filter {
            it.switchStatus ||
                    (Bg1PageConfigUtil.getAlwaysDisplayPageTypeList(
                        viewModel.deviceName,
                        viewModel.bleManagerHandler
                    )
                        .contains(it.pageType))
        }
        // The pager position is used directly as an index, so a position outside the filtered list
        // throws IndexOutOfBoundsException.
        return filter[position]
    }

    // 载入底部指示器
    internal fun initBottomIndicator(fragmentList: List<Fragment>) {
        binding.rvBottomIndicator.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // The indicator data is just the index of each fragment, so three fragments give [0,
            // 1, 2].
            indicatorAdapter.setNewData(
                fragmentList.mapIndexed { index, _ ->
                    index
                }.toMutableList()
            )
            // A tap scrolls the pager smoothly to that index, which fires onPageSelected, and that
            // in turn refreshes the indicator.
            indicatorAdapter.setOnItemClickListener { adapter, view, position ->
                binding.viewPager.setCurrentItem(position, true)
            }
            adapter = indicatorAdapter
        }
    }

    // 载入ViewPager
    internal fun initViewPager(fragmentList: List<Fragment>) {
        binding.viewPager.apply {
            adapter = Bg1PagerAdapter(this@Bg1PageSettingActivity, fragmentList)
            // Restores the last selected page after a new adapter is set, without animation.
            setCurrentItem(mCurrentPositionInVP, false)
            // 注册滑动事件
            unregisterOnPageChangeCallback(onPageChangeCallback)
            registerOnPageChangeCallback(onPageChangeCallback)
        }
    }

    internal fun updateUIBasedOnEditState(isEdit: Boolean) {
        // Returns without changing any view until a plan has been loaded.
        val value = viewModel.bg1PagePlanInfoBean.value ?: return
        //  1. 控制设计模式相关按钮的变化
        binding.rlPlan.visibility = if (isEdit) View.GONE else View.VISIBLE
        //  4. 排序页面按钮
        binding.llSortPage.visibility = if (isEdit) View.VISIBLE else View.GONE
        //  5. 编辑按钮
        binding.llPreviewMode.visibility = if (isEdit) View.GONE else View.VISIBLE
        //  6. 创建副本
        binding.llEditMode.visibility = if (isEdit) View.VISIBLE else View.GONE

        // 2. 计划名
        val planName = value.planName
        LogUtils.d("页面数据-> 更新UI isEdit = $isEdit, isCurrentDevicePlan = ${value.isCurrentDevicePlan}")

        if (isEdit) {
            // (1) 编辑模式下，并且是 通用 / 当前
            if (value.isCurrentDevicePlan != true) {
                binding.btnApplyOrSave.text = getString(R.string.save)
            } else {
                binding.btnApplyOrSave.text = getString(R.string.application)
            }

            binding.tvTitleName.text = planName
            //  3. 下划线样式
            binding.viewUnderscore.visibility = if (value.isCurrentDevicePlan != true) View.VISIBLE else View.GONE
        } else {
            // (2) 预览模式下，并且是 当前
            if (value.isCurrentDevicePlan == true) {
                binding.btnResetDefaultOrApply.text = getString(R.string.reset_default)
            } else {
                binding.btnResetDefaultOrApply.text = getString(R.string.application)
            }
            // With no handler or no ride model, the name is an empty string, which is then looked
            // up in the map like any other name.
            val modeName = viewModel.bleManagerHandler?.let {
                it.rideModel?.modeName
            } ?: ""
            // 显示模式
            LogUtils.d("页面数据-> 更新UI modeName = $modeName")
            // A mode name found in pageModeNameMap is shown through its string resource, and any
            // other name is shown as it is.
            binding.tvTitleName.text =
                Bg1PageConfigUtil.pageModeNameMap[modeName]?.let {
                    // 如果模式图中有映射处理
                    getString(it)
                } ?: modeName
            //  3. 无下划线样式
            binding.viewUnderscore.visibility = View.GONE
        }

        // Re-applies the add-field button state for the current page, because entering edit mode
        // does not fire onPageSelected.
        val pageType = viewModel.mCurrentPageData?.pageType
        setAddItemBtnEnable(pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
    }

    private fun setTitleName() {
        // Sets a fixed starting title, which updateUIBasedOnEditState later replaces with the plan
        // name or ride mode name.
        binding.tvTitleName.text = "公路骑行"
    }

    private fun observeData() {
        // 载入编辑模式状态
        lifecycleScope.launchWhenCreated {
            // Each of the three collectors runs in its own coroutine, so a collector that never
            // completes does not block the others.
            viewModel.isEdit.collect(EditStateCollector(this@Bg1PageSettingActivity))
        }

        // 观察当前方案
        lifecycleScope.launchWhenCreated {
            viewModel.bg1PagePlanInfoBean.collect {
                // The emitted value is not used; observePlanInfo gets only the activity.
                observePlanInfo(this@Bg1PageSettingActivity)
            }
        }

        // 观察方案列表 -> 主要用于获取方案数量
        lifecycleScope.launchWhenCreated {
            viewModel.bg1PagePlanInfoBeanList.collect {
                observePlanList(this@Bg1PageSettingActivity)
            }
        }

    }

    fun setAddItemBtnEnable(isEnable: Boolean) {
        // Outside edit mode the call is ignored, so the button keeps its current enabled state.
        if (viewModel.isEdit.value != true) return
        binding.btnAddItem.isEnabled = isEnable
    }

}
