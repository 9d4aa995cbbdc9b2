/*
 * Shows the user's competition activities as a paged list with pull-to-refresh, and opens the
 * details screen for a tapped item. Refresh loads page 1 from the view model's flow and replaces
 * the adapter data. Load-more requests the page held in `page` and appends the result. Both
 * listeners share `page` and the refresh layout's load-more state, and a page of fewer than ten
 * items ends paging. A failed refresh shows a reload view whose button starts a refresh again.
 */
package com.melnevel.globalapp.competition.my_activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.competition.detail.CompetitionDetailsActivity
import com.melnevel.globalapp.databinding.ActivityMyActivitiesBinding
import com.melnevel.globalapp.databinding.CommonNoNetworkViewBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MyActivitiesActivity : BaseTitleBarActivity<MyActivitiesViewModel>() {

    private val binding by lazy { ActivityMyActivitiesBinding.inflate(layoutInflater) }

    private val myActivitiesAdapter by lazy { MyActivitiesAdapter() }

    /**
     * Inflated lazily, only on the first failed refresh; its reload button runs the same refresh
     * path as a pull.
     */
    private val noNetworkViewBinding by lazy {
        CommonNoNetworkViewBinding.inflate(layoutInflater).also {
            it.btnReload.setOnClickListener {
                getData()
            }
        }
    }

    private val empty by lazy {
        LayoutInflater.from(this).inflate(R.layout.common_empty_view, null, false)
    }

    /**
     * Next page number for load-more. A refresh that returns 10 items leaves it at 2, so the first
     * load-more asks for page 2.
     */
    private var page = 1

    /**
     * Fires the refresh listener through the layout, so the first load and the reload button share
     * the pull-to-refresh code and its spinner.
     */
    private fun getData() {
        binding.refreshLayout.autoRefresh()
    }

    override fun isFinishOnBluetoothError() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTitle(binding.include, titleStr = getString(R.string.events_challenges))
        initRecyclerView()
        initRefreshLayout(binding.refreshLayout)
        getData()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = myActivitiesAdapter

        myActivitiesAdapter.setOnItemClickListener { adapter, view, position ->
            val item = myActivitiesAdapter.getItem(position) ?: return@setOnItemClickListener
            CompetitionDetailsActivity.start(this, item.competitionsActivityId)
        }
    }

    private fun initRefreshLayout(refreshLayout: SmartRefreshLayout) {
        val header = MaterialHeader(refreshLayout.context).apply {

            setColorSchemeColors(
                ContextCompat.getColor(
                    context, R.color.black
                )
            )

        }
        refreshLayout.setRefreshHeader(header)
        refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                // On failure, the reload view becomes the adapter's empty view. onCompletion stops
                // the spinner on both success and failure.
                viewModel.getMyActivitiesData(1).catch {
                    myActivitiesAdapter.setEmptyView(noNetworkViewBinding.root)
                }.onCompletion {
                    refreshLayout.finishRefresh()
                }.collect {
                    myActivitiesAdapter.setNewData(it)
                    // Resets `page` to 1 before the size check, so a full page advances it to 2.
                    page = 1
                    // A page shorter than 10 items means there is nothing more to load
                    if (it.size < 10) {
                        refreshLayout.finishRefreshWithNoMoreData()
                        refreshLayout.setEnableLoadMore(false)
                    } else {
                        refreshLayout.setEnableLoadMore(true)
                        page++
                    }
                    if (it.isEmpty()) {
                        myActivitiesAdapter.setEmptyView(empty)
                    }
                }
            }
        }


        refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {

                // On failure only the spinner stops and `page` is left unchanged, so the next
                // load-more requests the same page again.
                viewModel.getMyActivitiesData(page).catch {
                    refreshLayout.finishLoadMore()
                }.collect {
                    myActivitiesAdapter.addData(it)
                    // Advances after every appended page, including a short last one.
                    page++
                    if (it.size < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                }
            }
        }
    }

    override fun initViewModel(): MyActivitiesViewModel {
        return ViewModelProvider(this).get(MyActivitiesViewModel::class.java)
    }
}
