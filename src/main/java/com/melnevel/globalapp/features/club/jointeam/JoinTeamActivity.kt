/*
 * Shows the club's pending join applications in a pull-to-refresh list and lets the user approve
 * or reject each one. Every reload goes through the refresh layout: onCreate, the reload button
 * and a finished review all call getData, whose refresh listener resets the view model's page to 1
 * and replaces the list. Load-more appends further pages using the same page counter. A review
 * request sets the view model's isRequesting flag for its duration and reloads the list when it
 * ends, whether it succeeded or failed.
 */
package com.melnevel.globalapp.features.club.jointeam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityJoinTeamBinding
import com.melnevel.globalapp.databinding.CommonEmptyViewBinding
import com.melnevel.globalapp.databinding.CommonNoNetworkViewBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class JoinTeamActivity : BaseTitleBarActivity<JoinTeamViewModel>() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityJoinTeamBinding.inflate(layoutInflater) }

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { JoinTeamAdapter() }

    /**
     * Inflated only the first time a refresh fails; its reload button starts a fresh page-1
     * refresh.
     */
    private val noNetworkViewBinding by lazy {
        CommonNoNetworkViewBinding.inflate(layoutInflater).apply {
            btnReload.setOnClickListener {
                getData()
            }
        }
    }

    private val emptyViewBinding by lazy {
        CommonEmptyViewBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, JoinTeamActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun initViewModel(): JoinTeamViewModel {
        return viewModels<JoinTeamViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTitle(
            binding.include,
            titleStr = getString(R.string.admission_application),
            funcImgResID = 0
        )
        initRecyclerView()

        initRefreshLayout()

        getData()
    }

    internal fun getData() {
        // autoRefresh triggers the refresh listener set in initRefreshLayout, so each reload takes
        // the same page-reset path as a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 列表初始化：同意/拒绝申请
     */
    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // Clicks on rows whose item is null are ignored; agree sends true and refuse sends false,
        // each with the row's id as the member id.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.agree -> joinClubReview(true, item.id)
                R.id.refuse -> joinClubReview(false, item.id)
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            val theMaterialHead = MaterialHeader(this@JoinTeamActivity).apply {
                setColorSchemeColors(ContextCompat.getColor(context, R.color.black))
            }
            setRefreshHeader(theMaterialHead)


            setOnRefreshListener {
                //异步:使用lifecycleScope
                lifecycleScope.launch {
                    // The old page is kept so a failed refresh can restore it; if page was 3 and
                    // the request fails, page returns to 3 and the next load-more asks for page 3
                    // again.
                    val previousPage = viewModel.page
                    viewModel.page = 1
                    viewModel.getClubJoiningApplication()
                        .catch {
                            viewModel.page = previousPage
                            mAdapter.setEmptyView(noNetworkViewBinding.root)
                        }
                        .onCompletion { finishRefresh() }
                        .collect { list ->
                            mAdapter.setNewData(list)
                            // After page 1 loads, page becomes 2, so the next load-more fetches
                            // page 2.
                            viewModel.page++
                            if (list.isNullOrEmpty()) {
                                // A null or empty first page shows the empty view instead of the
                                // no-network view.
                                mAdapter.setEmptyView(emptyViewBinding.root)
                            }
                        }
                }
            }

            setOnLoadMoreListener {
                lifecycleScope.launch {
                    // Load-more uses the current page without resetting it; on failure the page is
                    // not advanced, so a retry requests the same page.
                    viewModel.getClubJoiningApplication()
                        .catch { finishLoadMore() }
                        .onCompletion { finishRefresh() }
                        .collect { list ->
                            if (list != null) {
                                mAdapter.addData(list)
                            }

                            // A page with fewer than 10 items counts as the last; 7 items stops
                            // loading without advancing the page, while exactly 10 advances it.
                            if (list == null || list.size < 10) {
                                finishLoadMoreWithNoMoreData()
                            } else {
                                viewModel.page++
                                finishLoadMore()
                            }
                        }
                }
            }
        }


    }


    private fun joinClubReview(status: Boolean, memberId: String) {
        lifecycleScope.launch {
            // onCompletion runs after both success and failure, so the flag is always cleared and
            // the list always reloaded; failures are logged and shown as a toast.
            viewModel.joinClubReview(status, memberId)
                .onStart {
                    viewModel.isRequesting.postValue(true)
                }
                .catch {
                    LogUtils.d("加入俱乐部审核-> catch $it")
                    it.toastErrorMessage(true)
                }
                .onCompletion {
                    viewModel.isRequesting.postValue(false)
                    getData()
                }
                .collectLatest { result ->
                    LogUtils.d("加入俱乐部审核-> result $result")
                }
        }
    }
}
