/*
 * Runs a three-tab screen for BSC100 page layouts: tab 0 holds custom plans, tab 1 the current
 * pages and tab 2 recommended plans, each shown by the fragment at that index of fragmentArray.
 * lastTabPosition records the shown tab and steers which list the edit, sort, copy and save paths
 * touch. All page data lives in the view model's LiveData lists; the activity changes those lists
 * in place and then posts the same list again so observers refresh. Edit mode is kept in two
 * places, viewModel.isEditStatus and the title bar set by refreshTitleBarEditStatus, and the
 * callers here update both. Applying a plan builds Config.page_msg messages and sends them through
 * requestWritePageList.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import com.melnevel.globalapp.databinding.ActivityPageSettingBsc100Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.BSC100GeneralPageAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.BSC100CurrentPageFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.BSC100CustomPageFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.BSC100RecommendPageFragment
import com.melnevel.globalapp.devicemodule.pagesetting.model.BSC100PageSettingViewModel
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * The override methods below implement OnBSC100PageModuleListener and are the entry points for
 * adding, copying, renaming, saving and applying plans.
 */
class BSC100PageSettingActivity : BaseActivity<BSC100PageSettingViewModel>(),
    OnBSC100PageModuleListener {

    /**
     * Null until the sort dialog is first opened; a new adapter replaces it each time that dialog
     * opens.
     */
    private var generalPageAdapter: BSC100GeneralPageAdapter? = null
    private lateinit var binding: ActivityPageSettingBsc100Binding

    /**
     * Index order must match the tab numbers used everywhere: 0 custom, 1 current, 2 recommend.
     * Each fragment is created once per activity instance and then only hidden or shown.
     */
    private val fragmentArray = arrayOf<Fragment>(
        BSC100CustomPageFragment.newInstance(),
        BSC100CurrentPageFragment.newInstance(),
        BSC100RecommendPageFragment.newInstance()
    )

    /**
     * Starts at 1, so the Current tab is the first one shown. Only switchFragment changes it after
     * start-up.
     */
    private var lastTabPosition = 1

    override fun initViewModel(): BSC100PageSettingViewModel {
        // Scoped to this activity, so the lists survive a configuration change.
        return ViewModelProvider(this).get(BSC100PageSettingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_page_setting_bsc100)

        binding.llBack.setOnClickListener {
            // Leaving while edit mode is on asks for confirmation first, because unsaved changes
            // are lost on finish.
            if (viewModel.isEditStatus.value == true) {
                MaterialDialog(this).show {
                    message(R.string.page_configuration_not_saved)
                    cornerRadius(12f)
                    positiveButton(R.string.ok) {
                        this@BSC100PageSettingActivity.finish()
                    }
                    negativeButton(R.string.cancel)
                    onShow {
                        getActionButton(WhichButton.POSITIVE).updateTextColor(
                            ContextCompat.getColor(
                                this@BSC100PageSettingActivity,
                                R.color.color_494A4E
                            )
                        )
                        getActionButton(WhichButton.NEGATIVE).updateTextColor(
                            ContextCompat.getColor(
                                this@BSC100PageSettingActivity,
                                R.color.colorPrimary
                            )
                        )
                    }
                }
            } else {
                finish()
            }
        }

        // Highlights the Current tab to match the fragment added at the end of onCreate.
        refreshCurrentTab(lastTabPosition)

        binding.tvCustom.setOnClickListener {
            // Each tab handler returns early when its tab is already shown, which skips a
            // transaction that would hide and show the same fragment.
            if (lastTabPosition == 0) {
                return@setOnClickListener
            }
            refreshCurrentTab(0)
            switchFragment(0)

            // Edit is offered on the custom tab only when at least one custom plan exists, always
            // on Current, and never on Recommend.
            binding.llEdit.visibility =
                if (viewModel.customPagePlanList.value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding.tvCurrent.setOnClickListener {
            if (lastTabPosition == 1) {
                return@setOnClickListener
            }
            refreshCurrentTab(1)
            switchFragment(1)

            binding.llEdit.visibility = View.VISIBLE
        }

        binding.tvRecommend.setOnClickListener {
            if (lastTabPosition == 2) {
                return@setOnClickListener
            }
            refreshCurrentTab(2)
            switchFragment(2)

            binding.llEdit.visibility = View.GONE
        }

        binding.llEdit.setOnClickListener {
            // Entering edit mode sets isEditStatus on every data field of the pages being edited.
            // On tab 0 those are the pages of the selected custom plan; on tab 1 they are the
            // current pages.
            refreshTitleBarEditStatus(true)
            when (lastTabPosition) {
                0 -> {
                    viewModel.customPagePlanList.value?.first { it.isSelected }?.pageList?.forEach {
                        for (dataField in it.dataFieldList) {
                            dataField.isEditStatus = true
                        }
                    }

                    // postValue delivers on the main thread later, so observers see the flag after
                    // this click handler returns.
                    viewModel.isEditStatus.postValue(true)

                }

                1 -> {
                    viewModel.currentPageList.value?.forEach {
                        for (dataField in it.dataFieldList) {
                            dataField.isEditStatus = true
                        }
                    }

                    viewModel.isEditStatus.postValue(true)
                }
                else -> {
                }
            }
        }

        binding.llSort.setOnClickListener {
            showPageSettingDialog()
        }

        // Only the starting fragment is added here. The other tabs are added lazily by
        // switchFragment the first time they are selected. Fragments restored after a recreation
        // are removed first, as the screen starts again on this array's Current tab.
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.fragments.forEach { remove(it) }
            add(binding.container.id, fragmentArray[lastTabPosition])
            show(fragmentArray[lastTabPosition])
            commit()
        }
    }

    /**
     * Page position recorded when a drag starts; -1 means no drag has started yet, and
     * onItemDragEnd then skips the repost.
     */
    private var startPosition = -1

    /**
     * Opens a bottom dialog that reuses the page-setting layout with its height, map and
     * heart-rate rows hidden and lists the pages being edited with drag-to-reorder. The adapter
     * receives the view model's own list object, and each drag end posts that list's holder again.
     */
    private fun showPageSettingDialog() {
        val dialog = Dialog(this@BSC100PageSettingActivity, R.style.BottomDialog)
        val inflater = LayoutInflater.from(this@BSC100PageSettingActivity)
        val view = inflater.inflate(R.layout.fragment_page_setting, null)
        val rlHeight: RelativeLayout = view.findViewById(R.id.rl_height)
        val rlMap: RelativeLayout = view.findViewById(R.id.rl_map)
        val rlHrInterval: RelativeLayout = view.findViewById(R.id.rl_hr_interval)
        val rvPages = view.findViewById<RecyclerView>(R.id.rv_pages)

        rlHeight.visibility = View.GONE
        rlMap.visibility = View.GONE
        rlHrInterval.visibility = View.GONE

        // Tab 0 edits the selected custom plan's pages; any other tab edits the current page list.
        val pageList: MutableList<BSC100PageBean>? = if (lastTabPosition == 0) {
            viewModel.customPagePlanList.value?.first { it.isSelected }?.pageList
        } else {
            viewModel.currentPageList.value
        }

        // When no list is available, the dialog still opens but the RecyclerView has no adapter.
        pageList?.let {
            rvPages.layoutManager = LinearLayoutManager(rvPages.context)

            generalPageAdapter = BSC100GeneralPageAdapter(
                this@BSC100PageSettingActivity,
                pageList
            )
            //生成item拖动的回调
            val mCallback = ItemDragAndSwipeCallback(generalPageAdapter)
            //辅助类，用于拖动及扫动事件
            val itemTouchHelper = ItemTouchHelper(mCallback)

            itemTouchHelper.attachToRecyclerView(rvPages)

            //开启拖动
            generalPageAdapter?.enableDragItem(itemTouchHelper)
            generalPageAdapter?.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    startPosition = pos
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder,
                    from: Int,
                    target: RecyclerView.ViewHolder,
                    to: Int
                ) {
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    if (startPosition == -1) return
                    if (lastTabPosition == 0) {
                        // Posting the unchanged reference is enough to make LiveData notify
                        // observers of the new order.
                        viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
                    } else {
                        viewModel.currentPageList.postValue(viewModel.currentPageList.value)
                    }
                }
            })
            rvPages.adapter = generalPageAdapter
        }

        dialog.setContentView(view)
        val dialogWindow = dialog.window
        // The view has layout params here because setContentView has attached it. Setting the
        // width to the screen width makes the bottom sheet span the whole display.
        val lp = view.layoutParams
        lp.width = resources.displayMetrics.widthPixels
        view.layoutParams = lp

        if (null != dialogWindow) {
            //设置窗口的方向
            dialogWindow.setGravity(Gravity.BOTTOM) //设置窗口进入和退出的特效
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        dialog.show()
    }

    /**
     * Asks for a plan name and calls onConfirm only when no custom or recommended plan already has
     * that exact title. inputName starts as currentName and follows every text change, so the
     * callback receives what the field last held, or an empty string when inputName is null.
     */
    private fun showSchemeNamingDialog(
        currentName: String? = null,
        onConfirm: ((name: String) -> Unit)? = null
    ) {
        var inputName = currentName

        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_page_scheme_naming)
            .cancelable(true)

        val customView = dialog.getCustomView()

        val tvWarning: TextView = customView.findViewById(R.id.tvWarning)
        val tvConfirm = customView.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm?.setOnClickListener {
            // The comparison is exact and case-sensitive. For example, "Ride" and "ride" count as
            // different names.
            val isExists =
                (viewModel.customPagePlanList.value?.firstOrNull { it.title == inputName } != null || viewModel.recommendPagePlanList.value?.firstOrNull { it.title == inputName } != null)
            if (!isExists) {
                dialog.dismiss()
                onConfirm?.invoke(inputName ?: "")
            } else {
                // A duplicate keeps the dialog open and shows the warning under the field.
                LogUtils.e("already exists")
                tvWarning.text = getString(R.string.this_name_already_exists)
            }
        }

        val tvCancel = customView.findViewById<TextView>(R.id.tvCancel)
        tvCancel?.setOnClickListener {
            dialog.dismiss()
        }

        val etName: ClearableEditText = customView.findViewById(R.id.etName)
        // A prefilled name enables Confirm straight away. Otherwise, Confirm stays in the layout's
        // initial state until the text listener runs.
        if (!currentName.isNullOrEmpty()) {
            etName.setText(currentName)
            tvConfirm?.isEnabled = true
        }
        etName.setOnTextChangedListener {
            // Confirm is enabled only while the listener's count argument is positive.
            tvConfirm?.isEnabled = it > 0
            inputName = etName.text?.toString()
        }
        dialog.show()
    }

    override fun onAddDefaultPageLayout() {
        // Adds a named plan built from a copy of PageConstants.sensorLessPageList. toMutableList
        // copies the list, not the page beans. Every other plan is deselected first, so the new
        // plan is the only selected one. If customPagePlanList is null, nothing is added, but edit
        // mode is still entered.
        showSchemeNamingDialog { schemeName ->
            viewModel.customPagePlanList.value?.forEach {
                it.isSelected = false
            }
            viewModel.customPagePlanList.value?.add(
                BSC100PagePlanInfo(
                    title = schemeName,
                    isSelected = true,
                    pageList = PageConstants.sensorLessPageList.toMutableList()
                )
            )

            viewModel.isEditStatus.postValue(true)
            viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
            refreshTitleBarEditStatus(true)
        }
    }

    override fun onCopy(pageList: MutableList<BSC100PageBean>) {
        // The cap is six custom plans. With five, a copy becomes the sixth; with six, only the
        // prompt is shown.
        if ((viewModel.customPagePlanList.value?.size ?: 0) == 6) {
            val info = getString(R.string.support_up_to_6_schemes)
            showPromptDialog(content = info, positiveButtonResId = R.string.i_know, isShowNegativeButton = false, isCancelable = false)
            return
        }
        showSchemeNamingDialog { schemeName ->
            lifecycleScope.launch {
                // A list not loaded yet is fetched first, because the new plan needs a list to
                // join. A failed fetch shows a network toast and adds nothing.
                if (viewModel.customPagePlanList.value == null) {
                    val isSuccessful = viewModel.getPageLayoutList(1, true);
                    LogUtils.e("isSuccessful  = $isSuccessful , customPagePlanList = ${viewModel.customPagePlanList.value}")
                    if (!isSuccessful) {
                        ToastUtil.show(
                            this@BSC100PageSettingActivity,
                            R.string.network_anomalies_please_try_again_later
                        )
                        return@launch
                    }
                }

                viewModel.customPagePlanList.value?.forEach {
                    it.isSelected = false
                }
                // The new plan holds the passed pageList object itself, not a copy.
                viewModel.customPagePlanList.value?.add(
                    BSC100PagePlanInfo(
                        title = schemeName,
                        isSelected = true,
                        pageList = pageList
                    )
                )

                // The new plan is the only selected one, so this marks exactly its fields as
                // editable.
                viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.forEach {
                    for (dataField in it.dataFieldList) {
                        dataField.isEditStatus = true
                    }
                }

                // Switching happens before refreshTitleBarEditStatus so that the title bar reads
                // lastTabPosition 0 and shows the new plan's name.
                if (lastTabPosition != 0) {
                    refreshCurrentTab(0)
                    switchFragment(0)
                }

                refreshTitleBarEditStatus(true)

                viewModel.isEditStatus.postValue(true)

                viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
            }
        }
    }

    override fun onSave() {
        // Copies the title bar name into the selected plan first, because onRename changes only
        // the title bar text. addOrEditPageLayout then runs, and edit mode is cleared only if it
        // returns true.
        lifecycleScope.launch {
            viewModel.customPagePlanList.value?.first { it.isSelected }?.title =
                binding.tvCurrentPlanName.text.toString()
            val isSaved = viewModel.addOrEditPageLayout()
            if (isSaved) {
                ToastUtil.show(this@BSC100PageSettingActivity, R.string.saved)
                refreshTitleBarEditStatus(false)

                // Clears the per-field edit flags so the fragments draw the saved plan as
                // read-only after the repost.
                viewModel.customPagePlanList.value?.first { it.isSelected }?.pageList?.forEach {
                    for (dataField in it.dataFieldList) {
                        dataField.isEditStatus = false
                    }
                }
                viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
                viewModel.isEditStatus.postValue(false)
            } else {
                // On failure, edit mode and the field flags stay as they were, so the user can try
                // again.
                ToastUtil.show(this@BSC100PageSettingActivity, R.string.save_fail)
            }
        }
    }

    override fun onUse(pageList: MutableList<BSC100PageBean>) {
        // Each page becomes one Config.page_msg carrying its pageIndex and its data field values
        // in list order. For example, a page with fields valued 3, 7 and 1 adds the data 3, 7, 1.
        val bleDataList: MutableList<Config.page_msg> = pageList.map { page ->
            val pageBean = Config.page_msg.newBuilder()
            pageBean.pageIndex = page.pageIndex
            pageBean.addAllData(page.dataFieldList.map { dataField -> dataField.value })
            pageBean.build()
        }.toMutableList()

        // Each call registers a new observer on the returned LiveData, tied to this activity's
        // lifecycle. A null result shows nothing.
        viewModel.requestWritePageList(bleDataList).observe(this) {
            if (it != null) {
                ToastUtil.show(
                    this, if (it) {
                        R.string.application_success
                    } else {
                        R.string.application_failed
                    }
                )

                if (it) {
                    // After applying from another tab, the screen moves to Current and that list
                    // is replaced by a new list holding the same page beans.
                    if (lastTabPosition != 1) {
                        refreshCurrentTab(1)
                        switchFragment(1)
                        viewModel.currentPageList.postValue(pageList.toMutableList())

                    } else {
                        // Applying from Current ends edit mode in the view model, the title bar
                        // and every field flag before the list is posted again.
                        viewModel.isEditStatus.postValue(false)
                        refreshTitleBarEditStatus(false)
                        viewModel.currentPageList.value?.forEach {
                            for (dataField in it.dataFieldList) {
                                dataField.isEditStatus = false
                            }
                        }
                        viewModel.currentPageList.postValue(viewModel.currentPageList.value)
                    }
                }

            }
        }
    }

    /**
     * Hides the shown fragment, adds the target the first time it is used, and shows it.
     * commitAllowingStateLoss lets a switch made from a coroutine or an observer, as in onCopy and
     * onUse, avoid the exception a plain commit throws after state is saved. Callers must call
     * refreshCurrentTab separately to move the tab highlight.
     */
    private fun switchFragment(position: Int) {
        supportFragmentManager
            .beginTransaction()
            .hide(fragmentArray[lastTabPosition])
            .apply {
                if (!fragmentArray[position].isAdded) {
                    add(binding.container.id, fragmentArray[position])
                }
            }
            .show(fragmentArray[position])
            .commitAllowingStateLoss()
        // Updated right after the commit is scheduled, so code that runs next, such as
        // refreshTitleBarEditStatus, already sees the new tab.
        lastTabPosition = position
    }

    private fun refreshCurrentTab(position: Int) {
        // Only tab highlighting changes here; a position outside 0 to 2 leaves every tab as it
        // was.
        when (position) {
            0 -> {
                binding.tvCustom.isSelected = true
                binding.tvCurrent.isSelected = false
                binding.tvRecommend.isSelected = false
            }
            1 -> {
                binding.tvCustom.isSelected = false
                binding.tvCurrent.isSelected = true
                binding.tvRecommend.isSelected = false
            }
            2 -> {
                binding.tvCustom.isSelected = false
                binding.tvCurrent.isSelected = false
                binding.tvRecommend.isSelected = true
            }
        }
    }

    /**
     * Edit mode swaps the tab switcher and Edit button for the plan name and Sort; leaving it
     * swaps them back. The name comes from lastTabPosition: the selected custom plan's title on 0,
     * the fixed current label on 1, and empty text otherwise.
     */
    private fun refreshTitleBarEditStatus(isEdit: Boolean) {
        if (isEdit) {
            binding.llType.visibility = View.GONE
            binding.tvCurrentPlanName.visibility = View.VISIBLE
            LogUtils.e("lastTabPosition = $lastTabPosition")
            binding.tvCurrentPlanName.text = when (lastTabPosition) {
                0 -> {
                    viewModel.customPagePlanList.value?.first { it.isSelected }?.title
                }
                1 -> {
                    getString(R.string.current)
                }
                else -> ""
            }

            binding.llEdit.visibility = View.GONE
            binding.llSort.visibility = View.VISIBLE
        } else {
            binding.llType.visibility = View.VISIBLE
            binding.tvCurrentPlanName.visibility = View.GONE
            binding.llEdit.visibility = View.VISIBLE
            binding.llSort.visibility = View.GONE
        }
    }

    override fun onRename() {
        // Only the title bar text changes here; onSave later copies it into the selected plan's
        // title.
        showSchemeNamingDialog(binding.tvCurrentPlanName.text.toString()) { schemeName ->
            binding.tvCurrentPlanName.text = schemeName
        }
    }

    override fun onRefreshEditButtonVisibility(isVisible: Boolean) {
        LogUtils.e("isVisible = $isVisible")
        // Sets the Edit button's visibility directly, overriding the per-tab rule applied in the
        // tab click handlers until the next tab switch.
        binding.llEdit.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
