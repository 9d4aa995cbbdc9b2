/*
 * Shows a paged, pull-to-refresh list of common problems for one type id, narrowed by a search
 * key. Callers open it with start, and onCreate copies the title and type id from the intent into
 * the title bar and the view model. Typing keeps the view model's search key current. Both the
 * initial display and the keyboard search action go through autoRefresh, whose listener resets the
 * page to 1 and replaces the list, while load-more appends the next page. A page shorter than 10
 * items stops further paging, and tapping an item opens its url in a web view.
 */
package com.melnevel.globalapp.activity.common_problem

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.common_problem.bean.CommonProblemBean
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.web.CommonWebViewActivity
import com.melnevel.globalapp.databinding.ActivityMoreProblemBinding
import com.melnevel.globalapp.databinding.CommonEmptyViewBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MoreProblemActivity : BaseActivity<MoreProblemViewModel>() {

    companion object {
        private const val INTENT_EXTRA_TYPE_ID = "intent_extra_type_id"
        private const val INTENT_EXTRA_TITLE = "intent_extra_title"
        /**
         * Title and typeId travel as intent extras that onCreate reads back under the same keys.
         */
        fun start(activity: Activity, title: String, typeId: String) {
            val intent = Intent(activity, MoreProblemActivity::class.java).apply {
                putExtra(INTENT_EXTRA_TITLE, title)
                putExtra(INTENT_EXTRA_TYPE_ID, typeId)
            }

            activity.startActivity(intent)
        }
    }

    override fun initViewModel(): MoreProblemViewModel {
        return viewModels<MoreProblemViewModel>().value
    }

    private val binding: ActivityMoreProblemBinding by lazy {
        ActivityMoreProblemBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Inflated once, on first use, so addEmptyView and removeEmptyView always check and move the
     * same view instance.
     */
    private val emptyViewBinding: CommonEmptyViewBinding by lazy {
        CommonEmptyViewBinding.inflate(layoutInflater).apply {
            ivImage.setImageResource(R.mipmap.icon_bg_no_search_content)
            tvText.text = getString(R.string.no_search_results)
        }
    }

    public override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra becomes an empty string rather than null before it reaches the view
        // model.
        val typeId = intent.getStringExtra(INTENT_EXTRA_TYPE_ID) ?: ""
        viewModel.typeId = typeId
        binding.titleBar.tvTitle.text = intent.getStringExtra(INTENT_EXTRA_TITLE) ?: ""
        binding.searchBar.tvCancel.visibility = View.GONE
        initListener()
        initRecyclerView()
        initRefreshLayout()
        // Fires the refresh listener installed just above, so initRefreshLayout must run before
        // this call or the first load never happens.
        binding.refreshLayout.autoRefresh()
    }

    private fun initListener() {
        binding.titleBar.llBack.setOnClickListener {
            finish()
        }
        binding.searchBar.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Stores the raw, untrimmed text on every edit, so the next refresh or load-more
                // already sees the latest key.
                viewModel.searchKey = s.toString()
            }
        })
        // Returning true consumes only the search action; any other IME action falls through to
        // default handling.
        binding.searchBar.etContent.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    onSearchClick()
                    true
                }

                else -> {
                    false
                }
            }
        }
    }


    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this@MoreProblemActivity)
        binding.recyclerView.adapter = viewModel.problemAdapter
        // The click position indexes viewModel.dataList directly and is cast to CommonProblemBean;
        // an item without helpListBean or url does nothing.
        viewModel.problemAdapter.onContentItemClickListener = { position ->
            (viewModel.dataList[position] as CommonProblemBean).helpListBean?.apply {
                url?.let {
                    CommonWebViewActivity.start(this@MoreProblemActivity, it, title, id)
                }
            }
        }
    }

    private fun initRefreshLayout() {
        val refreshLayout = binding.refreshLayout
        val header = MaterialHeader(this)
        header.setColorSchemeColors(
            ContextCompat.getColor(
                this, R.color.black
            )
        )
        refreshLayout.setRefreshHeader(header)
        refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                // Paging restarts from page 1 so the fetched list replaces, rather than extends,
                // the current one.
                viewModel.page = 1
                // On failure only the header is closed; the current list and empty view stay as
                // they were.
                viewModel.getSearchList().catch {
                    LogUtils.e("catch = ${it.stackTraceToString()}")
                    refreshLayout.finishRefresh()
                }.collectLatest {
                    viewModel.setNewData(it)
                    // Ten items is treated as a full page. For example, 7 results end paging with
                    // page left at 1, while 10 results move page to 2 so the next load-more asks
                    // for page 2.
                    if (it.size < 10) {
                        refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        viewModel.page++
                        refreshLayout.finishRefresh()
                    }
                    // Only a refresh result decides the empty view; load-more never adds or
                    // removes it.
                    if (it.isEmpty()) {
                        addEmptyView()
                    } else {
                        removeEmptyView()
                    }
                }
            }
        }
        refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                // Page is not reset here, so this reuses the page number advanced by the last full
                // page.
                viewModel.getSearchList().catch {
                    LogUtils.e("catch = ${it.stackTraceToString()}")
                    refreshLayout.finishLoadMore()
                }.collectLatest {
                    viewModel.addData(it)
                    if (it.size < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        viewModel.page++
                        refreshLayout.finishLoadMore()
                    }
                }
            }
        }
    }

    /**
     * 搜索点击事件
     */
    private fun onSearchClick() {
        val searchContent = binding.searchBar.etContent.text.toString().trim { it <= ' ' }
        SoftKeyboardUtil.hideSoftKeyboard(this, binding.searchBar.etContent)
        binding.searchBar.etContent.clearFocus()
        // The search reruns through the refresh listener, which relies on the searchKey already
        // synced by the text watcher.
        binding.refreshLayout.autoRefresh()
    }


    fun addEmptyView() {
        // A parent check keeps the view from being added twice, since addView rejects a child that
        // already has a parent.
        if (emptyViewBinding.root.parent == null) {
            binding.flContent.addView(emptyViewBinding.root)
        }
    }

    fun removeEmptyView() {
        // allViews also walks descendants, so removal happens only when the view is actually
        // present.
        if (binding.flContent.allViews.contains(emptyViewBinding.root)) {
            binding.flContent.removeView(emptyViewBinding.root)
        }
    }

    /**
     * 跳转web 详情
     *
     */
    private fun toWeb(url: String) {
        // Builds WebFrameSettings with a fixed title and back enabled, passes it to
        // WebFrameActivitySimple under the "settings" extra, and shows the loading dialog only
        // while the intent is built.
        lifecycleScope.launch {
            loadingDialog.show()
            val webFrameSettings = WebFrameSettings()
            LogUtils.d("常见问题详情URL = $url")
            webFrameSettings.url = url
            webFrameSettings.title = getString(R.string.problem_details)
            webFrameSettings.isNoActionBar = true
            webFrameSettings.isBackEnable = true
            val intent = Intent(this@MoreProblemActivity, WebFrameActivitySimple::class.java)
            intent.putExtra("settings", webFrameSettings)
            loadingDialog.dismiss()
            startActivity(intent)
        }
    }
}
