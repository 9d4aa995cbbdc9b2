/*
 * Shows the device's activity list in a pull-to-refresh list backed by an adapter and state held
 * in the activity-scoped DataManagementViewModel. When the view is created it wires the auto-sync
 * switch, the sync buttons, the list clicks and the refresh layout, and then observes the first
 * automatic fetch of the list. That fetch status decides whether a refresh animation, the no-data
 * panel or an error panel with a retry label is shown. Refresh, load-more, item clicks and
 * deletion run as coroutines in lifecycleScope, and confirmation prompts go through the hosting
 * BaseActivity.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentActivityListBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.uic.WrapContentLinearLayoutManager
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.coroutines.launch

class ActivityListFragment : Fragment() {

    lateinit var binding: FragmentActivityListBinding
    /**
     * Scoped to the host activity, so fragments of the same activity share one instance and its
     * list and adapter. The lazy value is computed once: if it is first read while the fragment is
     * detached, it stays null.
     */
    val viewModel: DataManagementViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(DataManagementViewModel::class.java) } }

    companion object {
        fun newInstance(): ActivityListFragment {
            return ActivityListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_list, container, false)
        return binding.root
    }

    /**
     * 同步全部：有等待中的活动时取消后续同步，否则上传所有未开始同步的活动
     */
    fun testSyncAll(){

        viewModel!!.apply {

            // A Waiting item takes precedence over a NotStart item. With one Waiting and one
            // NotStart item, sync is stopped and nothing is uploaded. With a null list both flags
            // are null, so nothing happens.
            var canCancelSync = activityLists?.any {activity -> activity.fileStatus == ActivityFileStatus.Waiting}
            val canSync = activityLists?.any {activity -> activity.fileStatus == ActivityFileStatus.NotStart}
            LogUtils.d("-------- canCancelSync = ${canCancelSync}" + "   canSync =${canSync}")
            if (canCancelSync == true){
                LogUtils.d("--------取消后续同步")
                stopSyncActivity()
            }else if (canSync == true){
                // While a sync is already running, NotStart items are left alone rather than
                // queued a second time.
                if (!isSynchronizingActivity){
                    LogUtils.d("--------处于正常模式时，上传所有的未上传的数据")
                    val notStartSyncActivity = activityLists?.filter {activity -> activity.fileStatus == ActivityFileStatus.NotStart }
                    syncNotUploadedActivityFitFile(notStartSyncActivity.orEmpty())
                }
            }

        }

    }

    private fun liveDataObserver(){
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed, while the
        // coroutines launched here live on the fragment's lifecycleScope.
        viewModel?.currBleManagerHandler?.firstAutoGetActivityListStatusLiveData?.observe(viewLifecycleOwner, Observer {
            LogUtils.d("firstAutoGetActivityListStatus 活动列表页liveData--  首次自动获取活动列表 " + it.name)
            when(it) {
                TransmissionStatus.NotStarted, TransmissionStatus.Synchronizing -> {
                    binding.apply {
                        // The state check keeps an ongoing refresh from being restarted;
                        // autoRefreshAnimationOnly only shows the header animation and does not
                        // fire the OnRefreshListener.
                        if (refreshLayout.state != RefreshState.Refreshing){
                            refreshLayout.autoRefreshAnimationOnly()
                        }
                    }
                    lifecycleScope.launch {
                        resetFirstAutoGetStatusAfterDelay(it)
                    }
                }
                TransmissionStatus.Finish -> {
                    lifecycleScope.launch {
                        showNoDataAfterRefreshFinished()
                    }
                }
                TransmissionStatus.DataTransError -> {
                    // When items already exist, a failed fetch just ends the refresh;
                    // showNoDataLayout then hides the error panel and keeps the existing list
                    // visible.
                    if (viewModel?.activityLists?.isNotEmpty() == true){
                        binding.refreshLayout.finishRefresh()
                        showNoDataLayout()
                        return@Observer
                    }

                    lifecycleScope.launch {
                        showCommandErrorAfterDelay()

                    }
                }
                TransmissionStatus.NetworkError -> {

                    if (viewModel?.activityLists?.isNotEmpty() == true){
                        binding.refreshLayout.finishRefresh()
                        showNoDataLayout()
                        return@Observer
                    }

                    lifecycleScope.launch {
                        showNoNetworkAfterDelay()
                    }
                }
                else -> {
                }
            }
        })
    }

    private fun showDeletePromptDialog(singleActivityId: Long) {
        LogUtils.d("showDeletePromptDialog-----2222")
        val defaultDialogLayout =
            (activity as? BaseActivity<*>)
        // If the host is not a BaseActivity, the safe cast gives null and no dialog appears. The
        // dialog cannot be cancelled, so the user must choose yes or no, and only yes starts the
        // deletion.
        defaultDialogLayout?.showPromptDialog(
            content = getString(R.string.cannot_recover_after_deletion),
            positiveButtonResId = R.string.yes,
            negativeButtonResId = R.string.no,
            isShowNegativeButton = true, isCancelable = false,
            onConfirm = {
                lifecycleScope.launch {
                    deleteSingleActivity(singleActivityId)
                }
            }
        )
    }


    /**
     * When isNotFitFile is true, an OK-only dialog is shown and callBack is ignored. Otherwise
     * Retry invokes callBack and Cancel just closes the dialog. Neither dialog can be dismissed by
     * backing out.
     */
    fun promptSyncingActivityError(msg: String, isNotFitFile:Boolean = false, callBack: (()->Unit)? = null) {

        LogUtils.d("showDeletePromptDialog-----333")

        if (isNotFitFile){
            val defaultDialogLayout = (activity as? BaseActivity<*>)
            defaultDialogLayout?.showPromptDialog(content = msg,
                positiveButtonResId = R.string.ok,
                negativeButtonResId = 0, isShowNegativeButton = false, isCancelable = false, onConfirm = {})

        }else{
            val defaultDialogLayout = (activity as? BaseActivity<*>)
            defaultDialogLayout?.showPromptDialog(content = msg,
                positiveButtonResId = R.string.retry,
                negativeButtonResId = R.string.cancel, isShowNegativeButton = true, isCancelable = false, onConfirm = { callBack?.invoke() })
        }

    }

    /**
     * Opens a delete menu for a long-pressed row. This is blocked while activities are syncing, so
     * a file being transferred cannot be deleted from here.
     */
    private fun deleteSingleActivity(position: Int, itemView: View) {
        if (viewModel?.isSynchronizingActivity == true) return

        viewModel?.apply {
            adapter?.getItem(position)?.let { activity ->
                LogUtils.d("--------- onItemLongClick  position = $position")
                val popupMenu = PopupMenu(context, itemView, Gravity.END)
                popupMenu.menuInflater.inflate(R.menu.simple_delete, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { item ->
                    when (item?.itemId) {
                        // The row's activity.localTime is passed on as the id of the activity to
                        // delete.
                        R.id.delete -> showDeletePromptDialog(activity.activity.localTime)
                    }
                    // Returning true marks every menu click as handled, including ids other than
                    // delete.
                    true
                }
                popupMenu.show()
            }
        }

    }

    private fun initRecyclerView() {
        binding.apply {
            recyclerView.apply {
                layoutManager = WrapContentLinearLayoutManager(this@ActivityListFragment.context)
                LogUtils.d("666666 activityLists = ${viewModel?.adapter?.data?.size}")
                // The adapter belongs to the ViewModel, so its data outlives this view and is
                // reattached when the view is recreated.
                adapter = viewModel?.adapter
            }

            viewModel?.apply {
                adapter?.setOnItemClickListener { _, _, position ->
                    adapter?.getItem(position)?.let { activity ->  lifecycleScope.launch {handleActivityItemClick(this@ActivityListFragment, position, activity) }}
                }

                adapter?.setOnItemLongClickListener { _, view, position ->
                    if (isEditStatus) { // 处于编辑状态时
                        // Returning false leaves the long press unconsumed in edit mode, so the
                        // delete menu never opens there.
                        return@setOnItemLongClickListener false
                    } else {
                        deleteSingleActivity(position, view)
                        return@setOnItemLongClickListener true
                    }
                }
            }

        }
    }

    private fun initListener() {
        val handler = viewModel?.igpDeviceService?.bleManagerHandler
        val data = ConstantConfigData(handler)
        //自动同步开关
        binding.switchAutoSync.isChecked = data.isAutoSync()
        // Turning the switch off needs confirmation, while turning it on is saved at once. If the
        // user cancels, setting isChecked back to true fires this listener again with true, which
        // saves true.
        binding.switchAutoSync.setOnCheckedChangeListener { buttonView, isChecked ->
            LogUtils.d("isChecked = $isChecked")
            if (!isChecked) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(getString(R.string.do_you_want_to_cancel_the_sync))
                builder.setMessage(getString(R.string.when_turned_off_the_device_will_not_sync_the_latest_data_to_the_app_when_connected_to_bluetooth))
                builder.setPositiveButton(getString(R.string.sure)) { dialog, which ->
                    data.setAutoSync(isChecked)
                }
                builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                    binding.switchAutoSync.isChecked = true //将状态重新设置为true
                }
                val dialog = builder.create()
                dialog.setCancelable(false) //设置按界面外不可关闭
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                // The dialog buttons only exist once show() has run, so the colour must be set
                // after it.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            } else {
                data.setAutoSync(isChecked)
            }
        }
        binding.apply {
            btnStartSync.setOnClickListener {lifecycleScope.launch {clearActivitiesAndSync() } }
            btnStopSync.setOnClickListener {lifecycleScope.launch {clearActivities() }}
        }
    }

    fun showNoDataLayout() {
        // Only a non-null empty list shows the no-data panel. If the ViewModel or its list is
        // null, the safe calls give null, so the comparison is false and the list is shown
        // instead.
        val showNoData = viewModel?.activityLists?.isNullOrEmpty() == true
        if (showNoData) {
            binding.apply {
                flNoData.visibility = View.VISIBLE
                ivErrorStatus.setImageResource(R.mipmap.icon_bg_no_activity)
                tvTipMsg.text = getString(R.string.no_data)
                tvTipMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_494A4E))
                tvTipMsg.setBackgroundResource(R.color.white)
                // Disabled so the no-data label does not trigger the retry click wired in
                // onViewCreated, unlike the error panels.
                tvTipMsg.isEnabled = false
                recyclerView.visibility = View.GONE
            }
        }

        else{
            binding.apply {
                flNoData.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same panel as showCommandErrorLayout, but with a no-network message in front; the label is
     * enabled so tapping it retries.
     */
    fun showNoNetworkLayout() {
        binding.apply {
            flNoData.visibility = View.VISIBLE
            ivErrorStatus.setImageResource(R.mipmap.ic_no_network)
            tvTipMsg.text = "${getString(R.string.no_network)}, ${getString(R.string.obtain)}"
            tvTipMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            tvTipMsg.setBackgroundResource(R.drawable.shape_ff3c1f_8dp)
            tvTipMsg.isEnabled = true
            recyclerView.visibility = View.GONE
        }
    }

    fun showCommandErrorLayout() {
        binding.apply {
            flNoData.visibility = View.VISIBLE
            ivErrorStatus.setImageResource(R.mipmap.ic_no_network)
            tvTipMsg.text = getString(R.string.obtain)
            tvTipMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            tvTipMsg.setBackgroundResource(R.drawable.shape_ff3c1f_8dp)
            tvTipMsg.isEnabled = true
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * The refresh layout gets its header and listeners before the observer is registered, because
     * the observer starts the refresh animation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initRecyclerView()
        initRefreshLayout()
        //监听第一次自动获取活动信息的的状态
        liveDataObserver()

        binding.apply {
            tvTipMsg.setOnClickListener {
                LogUtils.d("点击重新获取活动  " + refreshLayout.state)
                // Taps during a refresh are ignored; otherwise autoRefresh fires the
                // OnRefreshListener, which reloads the list.
                if (refreshLayout.state == RefreshState.Refreshing) return@setOnClickListener
                refreshLayout.autoRefresh()
            }
        }

    }

    private fun initRefreshLayout() {
        binding.apply {
            //下拉刷新
            refreshLayout.apply {
                isEnabled = true
                // Load-more is enabled only when the device reports paging support for ACTIVITIES;
                // with no device info or no matching entry it stays off.
                val pagingInformation = viewModel?.pbDeviceInfo?.getPagingInformationList()?.firstOrNull { it.function == DeviceInformation.PagingInformation.Function.ACTIVITIES }
                setEnableLoadMore(pagingInformation?.isSupportPaging ?: false)
                val indicator = MaterialHeader(context)
                indicator.setColorSchemeColors(ContextCompat.getColor(indicator.context, R.color.black))
                setRefreshHeader(indicator)

                setOnRefreshListener {
                    // The layout is passed along with the fragment so the ViewModel call can end
                    // the refresh or load-more animation itself.
                    lifecycleScope.launch {refreshActivityList(this@ActivityListFragment, this@apply) }
                }
                setOnLoadMoreListener { lifecycleScope.launch { loadMoreActivityList(this@ActivityListFragment, this@apply) } }
            }
        }
    }

}
