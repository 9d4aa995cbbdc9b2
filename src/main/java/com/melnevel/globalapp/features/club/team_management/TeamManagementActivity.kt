/*
 * Shows a club's member list in a pull-to-refresh list with paging, and lets the user act on
 * individual members. The caller passes a club position through an intent extra, which is stored
 * on the view model before the first load. Loading always goes through the refresh layout. A
 * refresh resets the page to 1, replaces the list and moves the page forward. A load-more appends
 * rows and moves the page forward only when a full page of 10 arrives. Member actions call the
 * view model, set isRequesting around the request, and then reload the whole list.
 */
package com.melnevel.globalapp.features.club.team_management

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityTeamManagementBinding
import com.melnevel.globalapp.databinding.CommonEmptyViewBinding
import com.melnevel.globalapp.databinding.CommonNoNetworkViewBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TeamManagementActivity : BaseTitleBarActivity<TeamManagementViewModel>() {
    companion object {
        fun start(activity: Activity, clubPosition: Int) {
            activity.startActivity(Intent(activity, TeamManagementActivity::class.java).apply {
                putExtra(INTENT_EXTRA_CLUB_POSITION, clubPosition)
            })
        }

        private const val INTENT_EXTRA_CLUB_POSITION = "intent_extra_club_position"
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTeamManagementBinding.inflate(layoutInflater) }
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { TeamManagementAdapter() }
    /**
     * Inflated only on first use; its reload button calls getData, which runs a full refresh
     * rather than a load-more.
     */
    private val noNetworkViewBinding by lazy {
        CommonNoNetworkViewBinding.inflate(layoutInflater).apply {
            btnReload.setOnClickListener { getData() }
        }
    }
    private val emptyViewBinding by lazy { CommonEmptyViewBinding.inflate(layoutInflater) }

    override fun initViewModel(): TeamManagementViewModel = viewModels<TeamManagementViewModel>().value
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The value is -1 when the launching intent carries no club position extra.
        viewModel.clubPosition = intent.getIntExtra(INTENT_EXTRA_CLUB_POSITION, -1)

        initTitle(binding.include, titleStr = "队员管理")
        initActionCallBack()
        initRecyclerView()
        initRefreshLayout()
        getData()
    }

    /** 操作回调 */
    private fun initActionCallBack() {
        // Types 0 and 1 go straight to the request; type 2 (kick out) waits for the user to
        // confirm in a dialog; any other type is ignored.
        mAdapter.actionCallBack = { type, id ->
            when (type) {
                0 -> {
                    clubMemberManage(0, id)
                }

                1 -> {
                    clubMemberManage(1, id)
                }

                2 -> {
                    showPromptDialog(
                        content = getString(R.string.kick_out_tips),
                        onConfirm = { clubMemberManage(2, id) })
                }
            }
        }
    }

    /** 初始化 RecyclerView */
    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }

    /** 初始化 RefreshLayout */
    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            setRefreshHeader(MaterialHeader(this@TeamManagementActivity).apply {
                setColorSchemeColors(ContextCompat.getColor(this@TeamManagementActivity, R.color.black))
            })
            setOnRefreshListener {
                lifecycleScope.launch {
                    // The current page is saved so that a failed refresh can restore it, leaving
                    // later load-more calls on the page they had reached.
                    val previousPage = viewModel.page
                    viewModel.page = 1
                    viewModel.getClubMemberList().catch {
                        viewModel.page = previousPage
                        mAdapter.setEmptyView(noNetworkViewBinding.root)
                    }.onCompletion {
                        // Runs on success and on failure alike, so the refresh header never stays
                        // spinning.
                        finishRefresh()
                    }.collect {
                        mAdapter.setNewData(it)
                        // The refresh fetched page 1, so page becomes 2 and the next load-more
                        // asks for the second page.
                        viewModel.page++
                        if (it.isNullOrEmpty()) {
                            mAdapter.setEmptyView(emptyViewBinding.root)
                        }
                    }
                }
            }

            setOnLoadMoreListener {
                lifecycleScope.launch {
                    // On failure the page is left unchanged, so the next load-more asks for the
                    // same page again.
                    viewModel.getClubMemberList().catch {
                        binding.refreshLayout.finishLoadMore()
                    }.onCompletion {
                        binding.refreshLayout.finishRefresh()
                    }.collect {
                        if (it != null) mAdapter.addData(it)
                        // Fewer than 10 items means the last page was reached
                        if (it != null && it.size >= 10) {
                            viewModel.page++
                            binding.refreshLayout.finishLoadMore()
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
        }
    }

    private fun clubMemberManage(type: Int, id: String) {
        lifecycleScope.launch {
            viewModel.clubMemberManage(type, id).onStart {
                viewModel.isRequesting.postValue(true)
            }.catch {
                // Errors are only logged here; onCompletion still clears the flag and reloads the
                // list.
                LogUtils.d(" ===== " + it.message)
            }.onCompletion {
                viewModel.isRequesting.postValue(false)
                // Runs after success or failure, so the list is always reloaded from page 1 and
                // shows the server's current state.
                getData()
            }.collectLatest {
                LogUtils.d(" result " + it)
            }
        }
    }

    private fun getData() {
        // autoRefresh fires the refresh listener set up in initRefreshLayout, so every load uses
        // its page-reset path.
        binding.refreshLayout.autoRefresh()
    }
}
