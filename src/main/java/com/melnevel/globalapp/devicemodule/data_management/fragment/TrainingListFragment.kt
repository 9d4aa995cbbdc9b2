/*
 * Shows the device's training list from the view model shared with the host activity. Users can
 * pull to refresh, load further pages, select items in edit mode, and open a workout's details
 * once the server confirms it exists. A long-press menu offers use and delete. The list, adapter,
 * edit and sync flags, and the isRequesting LiveData all live in DataManagementViewModel.
 * onCreateView must set the lateinit binding before onViewCreated wires up the recycler, the
 * refresh layout and the observer.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.commonui.menu.FloatMenu
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.FragmentTrainingListBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.launch

/**
 * @Description: 训练列表
 */
class TrainingListFragment : Fragment() {
    companion object {
        fun newInstance(): TrainingListFragment {
            return TrainingListFragment()
        }
    }

    private lateinit var binding: FragmentTrainingListBinding


    /**
     * Scoped to the activity through ViewModelProvider(activity), so other screens of the same
     * activity share this list and these flags; it is null if no activity is attached when first
     * read.
     */
    private val viewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(
                DataManagementViewModel::class.java
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentTrainingListBinding>(
            inflater, R.layout.fragment_training_list, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
        initRefreshLayout()
        liveDataObserver()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = viewModel?.trainingListAdapter
        viewModel?.trainingListAdapter?.setOnItemClickListener { adapter, view, position ->
            val training: DeviceTrainingInfo =
                viewModel?.trainingListAdapter?.getItem(position) ?: return@setOnItemClickListener
            // In edit mode a tap toggles selection instead of opening details, with at most 20
            // items selected: at 20, tapping an unselected item changes nothing, while tapping a
            // selected one drops the count to 19.
            if (viewModel!!.isEditStatus) {
                //同步期间不可选中
                if (viewModel!!.isSynchronizingActivity) {
                    return@setOnItemClickListener
                }
                // Counts selections before the toggle and indexes trainingLists by adapter
                // position, so both must hold items in the same order.
                var i = viewModel!!.trainingLists!!.filter { it.isSelected }.size
                if (viewModel!!.trainingLists?.get(position)?.isSelected == true) {
                    viewModel!!.trainingLists?.get(position)?.isSelected = false
                    i--
                } else if (i < 20) {
                    i++
                    viewModel!!.trainingLists?.get(position)?.isSelected = true
                }
                viewModel!!.trainingListAdapter?.notifyItemChanged(position)
                // Publishes the updated selection count; postValue delivers it asynchronously on
                // the main thread.
                viewModel!!.trainingSelectedNumChangeLiveData?.postValue(i)
                return@setOnItemClickListener
            }

            // Outside edit mode the workout is looked up on the server by fileId, and only the
            // absence of an exception counts as success, since the returned data is not read.
            viewModel?.isRequesting?.postValue(true)
            lifecycleScope.launch {
                runCatching {
                    val response = NewApiService.getInstance()
                        .getCustomWorkoutInfoSuspend(training.fileId.toLong())
                    response.data as CustomWorkoutInfo?
                }.onSuccess {
                    viewModel?.isRequesting?.postValue(false)
                    // Opens the detail screen with the same fileId; isRequesting is cleared on
                    // both paths before any navigation or dialog.
                    WorkoutDetailActivity.jump(requireActivity(), training.fileId.toLong(), true)
                }.onFailure {
                    viewModel?.isRequesting?.postValue(false)
                    // Any exception, including a network failure, is reported as the file being
                    // absent from the web.
                    promptNoThisFile(getString(R.string.no_this_file_in_web))
                }
            }
        }

        // Returning true consumes the long press so no click follows it.
        viewModel?.trainingListAdapter?.setOnItemLongClickListener { adapter, view, position ->
            showPop(position)
            true
        }
    }

    private fun initRefreshLayout() {
        //设置 Header 为 MaterialHeader
        binding.refreshLayout.apply {
            val header = MaterialHeader(context).apply {
                setColorSchemeColors(ContextCompat.getColor(context, R.color.black))
            }
            setRefreshHeader(header)
            // Load-more is enabled only when the device's paging info has a WORKOUTS entry that
            // supports paging; missing info leaves it disabled.
            val pagingInformationWorkout = viewModel?.pbDeviceInfo?.pagingInformationList?.firstOrNull {
                it.function == DeviceInformation.PagingInformation.Function.WORKOUTS
            }
            setEnableLoadMore(pagingInformationWorkout?.isSupportPaging ?: false)
            setOnRefreshListener {
                lifecycleScope.launch {
                    // While syncing, the refresh spinner is closed at once with zero delay and no
                    // read is made.
                    if (viewModel?.isSynchronizingActivity == true) {
                        finishRefresh(0)
                        return@launch
                    }
                    // readWorkoutList suspends until the reload ends, so the empty-state check
                    // below sees the new list.
                    viewModel?.readWorkoutList()
                    finishRefresh()
                    showNoDataLayout()
                }
            }
            setOnLoadMoreListener {
                lifecycleScope.launch {
                    if (viewModel?.isSynchronizingActivity == true) {
                        finishLoadMore(0)
                        return@launch
                    }
                    // Passing true reads the next page, and a NotData status shows a "no more
                    // data" toast.
                    val status = viewModel?.readWorkoutList(true)
                    finishLoadMore()
                    if (status == DataManagementViewModel.LoadDataStatus.NotData) {
                        Toast.makeText(
                            activity,
                            R.string.list_no_more_data,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

    }

    private fun liveDataObserver() {
        // Tied to viewLifecycleOwner so it stops when the view is destroyed; both Finish and
        // DataTransError refresh the empty-state layout, and every other status is ignored.
        viewModel?.currBleManagerHandler?.firstAutoGetTrainingListStatusLiveData?.observe(viewLifecycleOwner) { status ->
            LogUtils.d("firstAutoGetTrainingListStatusLiveData 训练列表页liveData--  首次自动获取训练列表 ${status.name}")
            when (status) {
                TransmissionStatus.Finish, TransmissionStatus.DataTransError -> {//首次同步完成，检测是否为空，若为空，则提示导航械无数据
                    showNoDataLayout()
                }
                else -> {}
            }
        }
    }

    /**
     * A single-button dialog; the negative id is 0 because that button is hidden, and nothing is
     * shown if the host is not a BaseActivity.
     */
    private fun promptNoThisFile(msg: String) {
        (activity as? BaseActivity<*>)?.showPromptDialog(
            content = msg, positiveButtonResId = R.string.ok,
            negativeButtonResId = 0,
            isShowNegativeButton = false
        )
    }

    /**
     * The confirmation cannot be dismissed by cancelling; confirming deletes the single workout
     * through the list-based call.
     */
    private fun showDeletePromptDialog(singleWorkout: DeviceTrainingInfo) {
        (activity as? BaseActivity<*>)?.showPromptDialog(
            content = getString(R.string.cannot_recover_after_deletion), positiveButtonResId = R.string.yes,
            negativeButtonResId = R.string.no,
            isShowNegativeButton = true,
            isCancelable = false,
            onConfirm = {
                lifecycleScope.launch {
                    // CommandError is only logged, and finally clears isRequesting whether or not
                    // the delete succeeded.
                    try {
                        viewModel?.isRequesting?.postValue(true)
                        viewModel?.deleteWorkout(listOf(singleWorkout))
                    } catch (ex: CommandError) {
                        LogUtils.d("CommandError = $ex")
                    } finally {
                        viewModel?.isRequesting?.postValue(false)
                    }
                }
            }
        )
    }

    //根据是否获取到数据来动态显示是否需要显示无数据提示布局
    private fun showNoDataLayout() {//获取同步完成 或者 数据为空调用，设置无数据页面显示
        // A null view model or list counts as not empty, so the recycler stays visible.
        val isEmpty = viewModel?.trainingLists?.isEmpty() ?: false
        if (isEmpty) {
            binding.flNoData.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.flNoData.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun showPop(position: Int) {
        // The menu is not shown during a sync, matching the click and refresh guards.
        if (viewModel?.isSynchronizingActivity == true) {
            return
        }
        val intervalNode: DeviceTrainingInfo =
            viewModel?.trainingListAdapter?.getItem(position) ?: return

        val menu = FloatMenu(requireActivity())
        menu.items(
            getString(R.string.use),
            getString(R.string.delete)
        )
        // Menu items are told apart by comparing their text with the resource strings.
        menu.setOnItemClickListener { view, index, item ->
            if (item == getString(R.string.use)) {
                lifecycleScope.launch {
                    // Only CommandError is caught here; other exceptions propagate out of the
                    // coroutine.
                    try {
                        viewModel?.useWorkout(intervalNode)
                    } catch (ex: CommandError) {
                        LogUtils.d("CommandError = $ex")
                    } finally {
                        viewModel?.isRequesting?.postValue(false)
                    }
                }
            } else if (item == getString(R.string.delete)) {
                showDeletePromptDialog(intervalNode)
            }
        }
        // The cast assumes the host is DataManagementActivity and uses its point as the menu
        // anchor.
        menu.show((requireActivity() as DataManagementActivity).point)
    }
}
