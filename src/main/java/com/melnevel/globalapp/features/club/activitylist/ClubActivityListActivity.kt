/*
 * Shows a paged list of club activities in a pull-to-refresh RecyclerView. A refresh sets the view
 * model's page to 1 and replaces the adapter data. A load-more appends the next page, and only
 * advances the page when a full page of 10 arrives. Both fetches go through the refresh layout's
 * listeners, so getData only triggers an auto refresh. Returning with RESULT_OK from the create or
 * detail screen reloads the list, and the back key or title-bar back reports RESULT_OK to this
 * screen's caller.
 */
package com.melnevel.globalapp.features.club.activitylist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityClubActivityListBinding
import com.melnevel.globalapp.databinding.CommonNoNetworkViewBinding
import com.melnevel.globalapp.databinding.EmptyActivityViewBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.features.club.create_activity.ui.CreateActivityActivity
import com.melnevel.globalapp.features.club.detaliclub.DetailClubActivity
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ClubActivityListActivity : BaseTitleBarActivity<ClubActivityListViewModel>() {

    private val binding: ActivityClubActivityListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityClubActivityListBinding.inflate(layoutInflater)
    }
    private val mAdapter: ClubActivityListAdapter by lazy(LazyThreadSafetyMode.NONE) { ClubActivityListAdapter() }
    /**
     * The no-network view's reload button calls getData, so a retry reloads the whole list from
     * page 1.
     */
    private val noNetworkViewBinding: CommonNoNetworkViewBinding by lazy {
        CommonNoNetworkViewBinding.inflate(layoutInflater).also { binding ->
            binding.btnReload.setOnClickListener {
                getData()
            }
        }
    }
    private val emptyViewBinding: EmptyActivityViewBinding by lazy {
        EmptyActivityViewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The function icon is passed only when the IS_CAPTAIN extra is true. A missing extra
        // counts as false, so no icon is passed.
        initTitle(
            binding.include,
            titleStr = getString(R.string.activity_updates),
            funcImgResID = if (intent.getBooleanExtra(IS_CAPTAIN, false)) R.mipmap.device_add else null
        )
        initRecyclerView()
        initRefreshLayout()
        // This runs after initRefreshLayout because autoRefresh only loads data once the refresh
        // listener is set.
        getData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Checking repeatCount == 0 means a held back key finishes only once. Returning true
        // consumes the event, so the superclass handler is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun backClick() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
        super.backClick()
    }

    override fun functionClick() {
        activityLauncher.launch(CreateActivityActivity.getIntent(this))
    }

    override fun initViewModel(): ClubActivityListViewModel {
        return viewModels<ClubActivityListViewModel>().value
    }

    private fun getData() {
        binding.refreshLayout.autoRefresh()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // A position whose item is null opens nothing. Otherwise the detail screen opens through
        // activityLauncher, so a RESULT_OK from it reloads the list.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                val intent = Intent(this, DetailClubActivity::class.java)
                intent.putExtra("intent_extra_club_detail_id", it.id)
                activityLauncher.launch(intent)
            }
        }
    }

    private fun initRefreshLayout() {
        val refreshLayout = binding.refreshLayout
        val header = MaterialHeader(this)
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.black))
        refreshLayout.setRefreshHeader(header)
        refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                // The page is reset before fetching. After a successful first page it becomes 2,
                // so the next load-more requests page 2.
                viewModel.page = 1
                viewModel.getClubActivityList()
                    .catch {
                        // Any error in the fetch shows the no-network view. onCompletion still
                        // runs, so the refresh spinner stops.
                        mAdapter.setEmptyView(noNetworkViewBinding.root)
                    }
                    .onCompletion { refreshLayout.finishRefresh() }
                    .collect {
                        mAdapter.setNewData(it)
                        viewModel.page += 1
                        // The page is still incremented when the list is null or empty. In that
                        // case the empty view is shown.
                        if (it.isNullOrEmpty())
                            mAdapter.setEmptyView(emptyViewBinding.root)
                    }
            }
        }
        refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                viewModel.getClubActivityList()
                    .catch {
                        // On error the page is left unchanged, so the next load-more asks for the
                        // same page again.
                        refreshLayout.finishLoadMore()
                    }
                    .onCompletion {
                        refreshLayout.finishRefresh()
                    }
                    .collect {
                        it?.let { list ->
                            mAdapter.addData(list)
                        }
                        // A page shorter than 10 items means there is nothing more to load
                        if (it.isNullOrEmpty() || it.size < 10) {
                            // For example, a page of 7 items ends paging and keeps the page
                            // number. A page of exactly 10 increments it and allows another
                            // load-more.
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            viewModel.page += 1
                            refreshLayout.finishLoadMore()
                        }
                    }
            }
        }
    }

    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * activity starts, which the result API requires. A RESULT_OK from a launched screen reloads
     * the list from page 1.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                getData()
            }
        }
    companion object {
        /**
         * Puts the captain flag into the launch intent, which onCreate reads to decide whether to
         * pass the add icon.
         */
        fun start(activity: Activity, isCaptain: Boolean) {
            val intent = Intent(activity, ClubActivityListActivity::class.java)
            intent.putExtra(IS_CAPTAIN, isCaptain)
            activity.startActivity(intent)
        }

        const val IS_CAPTAIN = "is_captain"
    }
}
