/*
 * Shows the route plans read from the connected device and lets the user open, use, delete or
 * multi-select them. The adapter, the route list and the loading and selection flags all live in
 * the activity-scoped DataManagementViewModel, so this fragment mostly wires views to that shared
 * state. onCreateView inflates the binding, then onViewCreated sets up the list, the refresh
 * layout and the transfer-status observer. A tap either toggles selection in edit mode or checks
 * that the route still exists before opening its detail screen. Pull-to-refresh, load-more and the
 * long-press menu all do nothing while an activity sync is running.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.commonui.menu.FloatMenu
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentRoutePlanListBinding
import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.launch

/**
 * description : 路书列表
 */
class RoutePlanListFragment : Fragment() {

    companion object {
        fun newInstance() = RoutePlanListFragment()
    }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRoutePlanListBinding
    /**
     * Scoped to the host activity, so sibling fragments share this instance; lazy also caches a
     * null result if first read while detached.
     */
    private val viewModel by lazy {
        activity?.let { ViewModelProvider(it)[DataManagementViewModel::class.java] }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = viewModel?.routePlanListAdapter
        viewModel?.routePlanListAdapter?.setOnItemClickListener { _, _, position ->
            viewModel?.routePlanListAdapter?.getItem(position)?.let { item ->
                if (viewModel?.isEditStatus == true) {
                    // During a sync, taps in edit mode are ignored so the selection cannot change
                    // mid-transfer.
                    if (viewModel?.isSynchronizingActivity == true) {
                        return@setOnItemClickListener
                    }
                    // Counted before toggling; the !! throws if the view model or its routeLists
                    // is null.
                    val selectCount = viewModel?.routeLists?.count { it.isSelected }!!
                    val isSelected = viewModel!!.routeLists?.get(position)?.isSelected == true
                    if (isSelected) {
                        viewModel!!.routeLists?.get(position)?.isSelected = false
                    } else {
                        // At most 20 routes can be selected: with 20 already chosen, tapping an
                        // unselected row leaves it unselected, yet the row is still refreshed and
                        // the count 20 is posted again.
                        if (selectCount < 20) {
                            viewModel!!.routeLists?.get(position)?.isSelected = true
                        }
                    }
                    viewModel!!.routePlanListAdapter.notifyItemChanged(position)
                    // Recounted after the toggle so observers always receive the current number of
                    // selected routes.
                    viewModel?.routePlanSelectedNumChangeLiveData?.postValue(viewModel!!.routeLists!!.count { it.isSelected })

                    return@setOnItemClickListener
                }

                val routeId = item.routeId.toInt()
                lifecycleScope.launch {
                    viewModel?.isRequesting?.postValue(true)
                    // The lambda receives a message to show in a one-button dialog and clears the
                    // loading flag there, because no detail screen will open on that path.
                    val routeExists = viewModel?.checkExistRoutes(routeId, 1) {
                        viewModel?.isRequesting?.postValue(false)
                        (requireActivity() as DataManagementActivity).showPromptDialog(
                            content = it,
                            positiveButtonResId = R.string.i_know,
                            isShowNegativeButton = false,
                        )
                    }
                    // The loading flag is cleared again for any non-null result; only a true
                    // result opens the detail screen.
                    routeExists?.let {
                        viewModel?.isRequesting?.postValue(false)
                        if (it) {
                            LogUtils.d("进入路书详情---- b")
                            PlanningRouteDetailActivity.start(requireActivity(), routeId)
                        }
                    }
                }
            }
        }
        viewModel?.routePlanListAdapter?.setOnItemLongClickListener { _, _, position ->
            viewModel?.routePlanListAdapter?.getItem(position)?.let {
                // Routes marked as in use get no menu, but the long press is still consumed below.
                if (!it.isUsing) {
                    showPop(position)
                }
            }
            // Returning true consumes the long press so it is not also handled as a click.
            true
        }

    }

    private fun initRefreshLayout() {
        binding.refreshLayout.let {
            it.setRefreshHeader(MaterialHeader(it.context).apply {
                setColorSchemeColors(
                    ContextCompat.getColor(this.context, R.color.black)
                )
            })
            // Load-more is enabled only if the device lists paging support for the ROUTES
            // function; a missing list or entry gives false.
            val isSupportPaging = viewModel?.pbDeviceInfo?.pagingInformationList?.run {
                this.find { info ->
                    info.function == DeviceInformation.PagingInformation.Function.ROUTES
                }?.isSupportPaging
            } ?: false

            it.setEnableLoadMore(isSupportPaging)
            it.setOnRefreshListener { refreshLayout ->
                lifecycleScope.launch {
                    if (viewModel?.isSynchronizingActivity == true) {
                        // Ends the refresh animation immediately without reading from the device
                        // while a sync is in progress.
                        refreshLayout.finishRefresh(0);
                        return@launch
                    }
                    // Re-reads the list from the start; the empty-state view is updated only after
                    // the read and the refresh animation finish.
                    viewModel?.readRoutePlanList()
                    refreshLayout.finishRefresh()
                    showNoDataLayout()
                }
            }
            it.setOnLoadMoreListener { refreshLayout ->
                lifecycleScope.launch {
                    if (viewModel?.isSynchronizingActivity == true) {
                        refreshLayout.finishLoadMore(0);
                        return@launch
                    }
                    // Passing true requests the next page; a NotData status means the device had
                    // nothing more and is reported with a toast.
                    val status = viewModel?.readRoutePlanList(true)
                    refreshLayout.finishLoadMore()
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
        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed,
        // not when the fragment is.
        viewModel?.currBleManagerHandler?.firstAutoGetRoutePlanListStatusLiveData?.observe(
            viewLifecycleOwner
        ) {
            LogUtils.d("firstAutoGetRoutePlanListStatus 线路导航列表页liveData--  首次自动获取线路导航列表 ${it.name}")
            when (it) {
                // Both a finished and a failed first automatic read end loading, so either case
                // refreshes the empty-state view; other statuses are ignored.
                TransmissionStatus.Finish, TransmissionStatus.DataTransError -> {
                    showNoDataLayout()
                }
                else -> {}
            }
        }
    }

    private fun showDeletePromptDialog(singleRoute: DeviceRouteInfo) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.cannot_recover_after_deletion))
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                // Deletion runs only after the user confirms, and passes the single route wrapped
                // in a list.
                lifecycleScope.launch {
                    viewModel?.deleteRoutePlanFile(listOf(singleRoute))
                }
            }
            .create()
            .apply {
                // The dialog buttons only exist once the dialog is shown, so their colors are set
                // after show().
                show()
                getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black_alpha_87
                        )
                    )
            }
    }


    private fun showNoDataLayout() {
        // Only a non-null empty list shows the placeholder; a null list keeps the recycler view
        // visible.
        val show = viewModel?.routeLists?.isEmpty() == true
        if (show) {
            binding.flNoData.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.flNoData.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun showPop(position: Int) {
        // No menu appears while a sync is in progress.
        if (viewModel?.isSynchronizingActivity == true) {
            return
        }
        viewModel?.routePlanListAdapter?.getItem(position)?.let { item ->
            FloatMenu(requireActivity()).apply {
                items(getString(R.string.use), getString(R.string.delete))
                setOnItemClickListener { _, _, text ->
                    if (text == getString(R.string.use)) {
                        lifecycleScope.launch {
                            viewModel?.useRoutePlanFile(item.routeId, item.routeType)
                        }
                        return@setOnItemClickListener
                    }
                    if (text == getString(R.string.delete)) {
                        showDeletePromptDialog(item)
                        return@setOnItemClickListener
                    }
                }
                // Anchored at the point stored on the host activity, so this fragment must be
                // hosted by DataManagementActivity.
                show((requireActivity() as DataManagementActivity).point)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_route_plan_list, container, false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding is already set when these setup steps read it.
        initRecyclerView()
        initRefreshLayout()
        liveDataObserver()
    }


}
