/*
 * Shows the device's stored activities, routes and workouts as tabbed pages, and lets the user
 * sync pending activity files or batch-delete selected items. Pages and tab titles are built from
 * the function types the device reports. The selected tab's title in currTabName decides which
 * list and adapter edit mode, deletion and exit act on. Edit mode is shared state, made of
 * viewModel.isEditStatus plus each adapter's isEdit flag; enterEditMode turns it on and back turns
 * it off and clears selections. checkButtonStatus recomputes button enablement from each item's
 * fileStatus whenever the device handler reports a list or item change.
 */
package com.melnevel.globalapp.devicemodule.data_management

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityDataManagementNewBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.data_management.adapter.DataManagementFragmentPageAdapter
import com.melnevel.globalapp.devicemodule.data_management.fragment.ActivityListFragment
import com.melnevel.globalapp.devicemodule.data_management.fragment.RoutePlanListFragment
import com.melnevel.globalapp.devicemodule.data_management.fragment.TrainingListFragment
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.util.UserBehaviorReportUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DataManagementActivity : BaseActivity<DataManagementViewModel>() {
    /**
     * Title of the selected page, set in onPageSelected and compared against string resources.
     * While it is null or matches no title, the edit and delete branches do nothing list-specific.
     */
    var currTabName: String? = null
    override fun initViewModel(): DataManagementViewModel = ViewModelProvider(this)[DataManagementViewModel::class.java]

    private val binding by lazy {
        ActivityDataManagementNewBinding.inflate(layoutInflater)
    }

    override fun isFinishOnBluetoothError() = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Falls back to an empty device name when there is no handler or no device info.
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: "",3)
        liveDataObserver()
        initClickListener()
        initViewPager()
        // The block waits until the activity is resumed, so the pages are attached first. It then
        // keeps isRequesting true for 800 ms before enterEditMode reads the list sizes for the
        // max-count label.
        lifecycleScope.launchWhenResumed {
            val isEnterDelete = intent.getBooleanExtra(IS_ENTER_DELETE_MODE, false)
            if (isEnterDelete) {
                viewModel.isRequesting.postValue(true)
                delay(800)
                enterEditMode()
                viewModel.isRequesting.postValue(false)
            }
        }
    }

    private fun initClickListener() {
        binding.llSync.setOnClickListener { //同步
            lifecycleScope.launch {
                // Sync presses are ignored while items are being selected for deletion.
                if (viewModel.isEditStatus) {
                    return@launch
                }
                // An empty list also returns here, because all() is true on an empty collection. A
                // null list continues, because null == true is false.
                if (viewModel.activityLists?.all { it.fileStatus == ActivityFileStatus.Uploading } == true) {
                    return@launch
                }
                // Both flags are nullable; a null list gives null, which the == true checks below
                // treat as false.
                val canCancelSync = viewModel.activityLists?.any { it.fileStatus == ActivityFileStatus.Waiting }
                val canSync = viewModel.activityLists?.any { it.fileStatus == ActivityFileStatus.NotStart }
                LogUtils.d("-------- canCancelSync = $canCancelSync   canSync =$canSync")
                if (viewModel.isWifiSyncingActivity()) {
                    ToastUtils.showShort(getString(R.string.wifi_is_syning))
                    return@launch
                }
                // Cancelling wins over starting. For example, statuses [Uploading, Waiting,
                // NotStart] call stopSyncActivity, and the NotStart file is not queued by this
                // press.
                if (canCancelSync == true) {   //取消后续同步
                    LogUtils.d("--------取消后续同步")
                    viewModel.stopSyncActivity()
                } else if (canSync == true && !viewModel.isSynchronizingActivity) {  //处于正常模式时，上传所有的未上传的数据
                    LogUtils.d("--------处于正常模式时，上传所有的未上传的数据")
                    // Only NotStart files are sent; orEmpty turns a null filter result into an
                    // empty list.
                    val notStartActivityList = viewModel.activityLists?.filter { it.fileStatus == ActivityFileStatus.NotStart }
                    viewModel.syncNotUploadedActivityFitFile(notStartActivityList.orEmpty())
                }
            }
        }
        // The same button toggles: outside edit mode it enters edit mode, inside edit mode it
        // deletes the selection.
        binding.llEdit.setOnClickListener { //编辑
            if (viewModel.isEditStatus) {
                clickBatchDeletion()
            } else {
                enterEditMode()
            }
        }
        binding.llBack.setOnClickListener {
            back()
        }
    }

    /**
     * While the handler syncs, the sync button stays enabled only as a cancel button when Waiting
     * items remain, and edit is disabled. Otherwise sync is enabled if any item is NotStart, and
     * edit is always enabled. Example: not syncing with statuses [Uploaded, NotStart] gives sync
     * enabled and edit enabled.
     */
    fun checkButtonStatus() {
        LogUtils.d("checkButtonStatus--  -------")
        if (viewModel.currBleManagerHandler?.isSynchronizingActivity == true) {
            val waitingCount = viewModel.activityLists?.count {
                it.fileStatus == ActivityFileStatus.Waiting
            } ?: 0
            if (waitingCount > 0) {
                binding.ivSyncStatus.isEnabled = true
                binding.llSync.isEnabled = true
                binding.ivSyncStatus.setImageResource(R.drawable.bg_cancel_sync)
            } else {
                binding.ivSyncStatus.setImageResource(R.drawable.bg_sync_activity)
                binding.ivSyncStatus.isEnabled = false
                binding.llSync.isEnabled = false
            }
            binding.ivEditStatus.isEnabled = false
            binding.llEdit.isEnabled = false
        } else {
            val notReady = viewModel.activityLists?.count {
                it.fileStatus == ActivityFileStatus.NotStart
            } ?: 0
            val canSync = notReady > 0
            binding.ivSyncStatus.setImageResource(R.drawable.bg_sync_activity)
            LogUtils.d("checkButtonStatus-- ${viewModel.activityLists?.map { it.fileStatus }}")
            if (canSync) {
                LogUtils.d("checkButtonStatus-- 同步完成了 还有未同步的")
                binding.ivSyncStatus.isEnabled = true
                binding.llSync.isEnabled = true
            } else {
                LogUtils.d("checkButtonStatus-- 全部同步完成了 一键同步按钮禁止")
                binding.ivSyncStatus.isEnabled = false
                binding.llSync.isEnabled = false
            }
            binding.ivEditStatus.isEnabled = true
            binding.llEdit.isEnabled = true
        }

    }

    /**
     * The max label is the current list size capped at 20: 35 items show "20", 7 show "7", and a
     * null list shows "0". Setting isEdit on the adapter and then doing a full notify redraws
     * every row in edit mode. isEditStatus is set even when no tab matches.
     */
    private fun enterEditMode() {
        toEditStatus()
        viewModel.isEditStatus = true
        if (currTabName == getString(R.string.activity1)) {
            binding.tvSelectedNumber.text = "0"
            binding.tvMaxNum.text = minOf(viewModel.activityLists?.size ?: 0, 20).toString()
            viewModel.adapter.isEdit = true
            viewModel.adapter.notifyDataSetChanged()
        } else if (currTabName == getString(R.string.line_navigation)) {
            binding.tvSelectedNumber.text = "0"
            binding.tvMaxNum.text = minOf(viewModel.routeLists?.size ?: 0, 20).toString()
            viewModel.routePlanListAdapter.isEdit = true
            viewModel.routePlanListAdapter.notifyDataSetChanged()
        } else if (currTabName == getString(R.string.training)) {
            binding.tvSelectedNumber.text = "0"
            binding.tvMaxNum.text = minOf(viewModel.trainingLists?.size ?: 0, 20).toString()
            viewModel.trainingListAdapter.isEdit = true
            viewModel.trainingListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Activities are identified for deletion by the localTime of each selected item. On success,
     * back() leaves edit mode. Only the activity branch shows a toast on failure.
     */
    private fun clickBatchDeletion() {
        if (currTabName == getString(R.string.activity1)) {
            val activityLocalTimes = viewModel.activityLists?.filter { it.isSelected }?.map { it.activity.localTime }
            LogUtils.d("编辑状态------- 删除活动  $activityLocalTimes")
            if (!activityLocalTimes.isNullOrEmpty()) {
                showDeletePromptDialog {
                    lifecycleScope.launch {
                        val isSuccess = viewModel.deleteActivityFitFile(activityLocalTimes)
                        if (isSuccess) {
                            back()
                        } else {
                            getString(R.string.delete_failed_pls_try_again).toast()
                        }
                    }
                }
            }
        } else if (currTabName == getString(R.string.line_navigation)) {
            //routeId.routeType
            val deleteIds = viewModel.routeLists?.filter { it.isSelected }?.map { "${it.routeId}.${it.routeType}" }
            // Returns early if routeLists is null. The selected route objects themselves are
            // passed to deletion, while deleteIds only serves as the emptiness check.
            val deleteAll = viewModel.routeLists?.filter { it.isSelected }?: return

            if (!deleteIds.isNullOrEmpty()) {
                showDeletePromptDialog {
                    lifecycleScope.launch {
                        val isSuccess = viewModel.deleteRoutePlanFile(deleteAll)
                        if (isSuccess) {
                            back()
                        }
                    }
                }
            }
        } else if (currTabName == getString(R.string.training)) {
            // The selected workout items are passed directly to deleteWorkout.
            val deleteIds = viewModel.trainingLists?.filter { it.isSelected }
            if (!deleteIds.isNullOrEmpty()) {
                showDeletePromptDialog {
                    lifecycleScope.launch {
                        val isSuccess = viewModel.deleteWorkout(deleteIds)
                        if (isSuccess) {
                            back()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each selection-count observer ignores updates outside edit mode. The delete icon is enabled
     * only while the count is above zero, and the max label is recomputed with the same cap of 20
     * as enterEditMode.
     */
    private fun liveDataObserver() {
        viewModel.activitySelectedNumChangeLiveData.observe(this) {
            if (!viewModel.isEditStatus) {
                return@observe
            }
            binding.tvSelectedNumber.text = "$it"
            binding.ivEditStatus.isEnabled = it > 0
            binding.tvMaxNum.text = (if (viewModel.activityLists!!.size < 20) viewModel.activityLists!!.size.toString() else "20")
        }
        viewModel.routePlanSelectedNumChangeLiveData.observe(this) {
            if (!viewModel.isEditStatus) {
                return@observe
            }
            binding.tvSelectedNumber.text = "$it"
            binding.ivEditStatus.isEnabled = it > 0
            binding.tvMaxNum.text = (if (viewModel.routeLists!!.size < 20) viewModel.routeLists!!.size.toString() else "20")
        }
        viewModel.trainingSelectedNumChangeLiveData.observe(this) {
            if (!viewModel.isEditStatus) {
                return@observe
            }
            binding.tvSelectedNumber.text = "$it"
            binding.ivEditStatus.isEnabled = it > 0
            binding.tvMaxNum.text = (if (viewModel.trainingLists!!.size < 20) viewModel.trainingLists!!.size.toString() else "20")
        }
        // Sets the initial button state before any handler emission. If there is no handler, the
        // two observers below are never registered, so the state is set only here and by later
        // explicit calls.
        checkButtonStatus()
        viewModel.currBleManagerHandler?.firstAutoGetActivityListStatusLiveData?.observe(this){
            LogUtils.d("首次自动获取list  -------$it")
            checkButtonStatus()
        }
        viewModel.currBleManagerHandler?.itemChangeLiveData?.observe(this){
            LogUtils.d("item 改变监听  -------")
            checkButtonStatus()
        }
    }

    /**
     * Restores the normal toolbar and enables both icons regardless of file statuses. Only
     * checkButtonStatus applies the status-based rules.
     */
    private fun removeEditStatus() {
        binding.ivBack.setImageResource(R.mipmap.icon_back_black_common)
        binding.tvTitle.text = getString(R.string.data_management)
        binding.ivEditStatus.setImageResource(R.drawable.bg_edit_activity_list)
        binding.ivEditStatus.isEnabled = true
        binding.ivSyncStatus.setImageResource(R.drawable.bg_sync_activity)
        binding.ivSyncStatus.isEnabled = true
        binding.tab.tabView.visibility = View.VISIBLE
        binding.viewPager.isUserInputEnabled = true
        binding.llSelectedNumber.visibility = View.GONE
    }

    /**
     * Hides the tabs and disables swiping, so currTabName cannot change while items are selected.
     * The title falls back to the activity title when no page has been selected yet.
     */
    private fun toEditStatus() {
        binding.ivBack.setImageResource(R.mipmap.icon_close_black)
        binding.tvTitle.text = currTabName?:getString(R.string.activity1)
        binding.ivEditStatus.setImageResource(R.drawable.bg_del_selected_activity)
        binding.ivEditStatus.isEnabled = false
        binding.ivSyncStatus.setImageResource(R.drawable.bg_sync_activity)
        binding.ivSyncStatus.isEnabled = false
        binding.tab.tabView.visibility = View.GONE
        binding.viewPager.isUserInputEnabled = false
        binding.llSelectedNumber.visibility = View.VISIBLE
    }

    /**
     * Raw screen coordinates of the most recent ACTION_DOWN, written in dispatchTouchEvent.
     */
    val point = Point()

    /**
     * In edit mode, clears every selection in the current tab's list, resets the flags and redraws
     * the list. Outside edit mode, closes the screen.
     */
    fun back() {
        if (viewModel.isEditStatus) {
            removeEditStatus()
            if (currTabName == getString(R.string.activity1)) {
                viewModel.activityLists?.forEach {
                    it.isSelected = false
                }
                viewModel.isEditStatus = false
                viewModel.adapter.isEdit = false
                viewModel.adapter.notifyDataSetChanged()
            } else if (currTabName == getString(R.string.line_navigation)) {
                viewModel.routeLists?.forEach {
                    it.isSelected = false
                }
                viewModel.isEditStatus = false
                viewModel.routePlanListAdapter.isEdit = false
                viewModel.routePlanListAdapter.notifyDataSetChanged()
            } else if (currTabName == getString(R.string.training)) {
                viewModel.trainingLists?.forEach {
                    it.isSelected = false
                }
                viewModel.isEditStatus = false
                viewModel.trainingListAdapter.isEdit = false
                viewModel.trainingListAdapter.notifyDataSetChanged()
            }
        } else {
            finish()
        }
    }

    /**
     * Records the touch position before the event is dispatched, so it is stored even when a child
     * view consumes the touch.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            point.x = motionEvent.rawX.toInt()
            point.y = motionEvent.rawY.toInt()
        }
        return super.dispatchTouchEvent(motionEvent)

    }

    /**
     * Titles and fragments are appended in the same order, so lists[i] names fragmentList[i]. With
     * no device info or none of the three function types, the pager has no pages.
     */
    private fun initViewPager() {
        val fragmentList = mutableListOf<Fragment>()
        val titleIds: MutableList<String> = mutableListOf()

        viewModel.pbDeviceInfo?.functionTypeListList?.let { functionTypeListList ->
            if (functionTypeListList.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_ACTIVITIES_FUNCTION)) {
                titleIds.add(getString(R.string.activity1))
                val fragment = ActivityListFragment.newInstance()
                fragmentList.add(fragment)
            }
            if (functionTypeListList.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_ROUTES_FUNCTION)) {
                titleIds.add(getString(R.string.line_navigation))
                val fragment = RoutePlanListFragment.newInstance()
                fragmentList.add(fragment)
            }
            if (functionTypeListList.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_WORKOUTS_FUNCTION)) {
                titleIds.add(getString(R.string.training))
                val fragment = TrainingListFragment.newInstance()
                fragmentList.add(fragment)
            }
        }


        val pageAdapter = DataManagementFragmentPageAdapter(this, fragmentList)
        val viewPager = binding.viewPager
        viewPager.adapter = pageAdapter
        val lists = titleIds.toTypedArray()
        // Each tab gets a custom view built from its title, whose indicator child is toggled on
        // page changes.
        val tabLayoutMediator = TabLayoutMediator(binding.tab.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.customView = getTabView(lists[position])
        }
        tabLayoutMediator.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(tabSelectPosition: Int) {
                LogUtils.d("tabSelectPosition = $tabSelectPosition  name = ${lists[tabSelectPosition]}")
                currTabName = lists[tabSelectPosition]
                // The sync button is shown only on the activities page.
                binding.llSync.visibility = if (lists[tabSelectPosition] == getString(R.string.activity1)) View.VISIBLE else View.GONE
                // Shows the indicator only on the selected tab; the ?. chain skips any index
                // without a tab or custom view.
                val lastIndex = lists.size
                for (i in 0..lastIndex) {
                    val tab = binding.tab.tabLayout.getTabAt(i)
                    val indicator = tab?.customView?.findViewById<View>(R.id.indicator)
                    indicator?.visibility = if (i == tabSelectPosition) View.VISIBLE else View.GONE
                }
            }
        })

        // Opens the first page without a scroll animation.
        viewPager.setCurrentItem(0, false)
    }

    /**
     * The back key goes through back(), so it first leaves edit mode instead of closing the
     * screen. The match uses event?.keyCode rather than the keyCode parameter.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?) = when (event?.keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            back()
            true
        }

        else -> super.onKeyDown(keyCode, event)
    }

    /**
     * The callback runs only when the user confirms; declining leaves the selection and edit mode
     * unchanged.
     */
    private fun showDeletePromptDialog(deleteCallBack: () -> Unit) {
        LogUtils.d("showDeletePromptDialog-----")
        showPromptDialog(
            content = getString(R.string.cannot_recover_after_deletion),
            positiveButtonResId = R.string.yes,
            negativeButtonResId = R.string.no,
            onConfirm = { deleteCallBack() }
        )
    }

    companion object {
        private const val IS_ENTER_DELETE_MODE = "is_enter_delete_mode"

        /**
         * The flag is read in onCreate to open the screen directly in delete mode; it defaults to
         * false.
         */
        fun start(activity: Context, isEnterDeleteMode: Boolean = false) {
            Intent(activity, DataManagementActivity::class.java).apply {
                putExtra(IS_ENTER_DELETE_MODE, isEnterDeleteMode)
            }.apply {
                activity.startActivity(this)
            }
        }


    }


}
