/*
 * Searches segments by keyword within the list chosen by the caller's source type. Until a search
 * runs, it shows a saved keyword history. A search starts from the keyboard's search action or a
 * tap on a history chip. Either way, the text is written into the box, the history panel is
 * hidden, the keyword moves to the front of the history, and loadData collects a paging flow from
 * SegmentListViewModel into SegmentListAdapter. The adapter's load states switch between the list,
 * a no-data page offering segment creation and a network-error page with reload. Delete, remove
 * and collect callbacks from the adapter go through the view model and then reload. The RxBus
 * subscription made in onCreate is disposed in onDestroy.
 */
package com.melnevel.globalapp.segment.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.event.SegmentCreateDataEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.databinding.ActivitySegmentSearchBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.devicemodule.route_planning.adapter.SegmentListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.segment.list.SegmentListViewModel
import com.melnevel.globalapp.segment.usecase.CreateSegmentUseCase
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.SoftKeyboardUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

//赛段查找
class SegmentSearchActivity : BaseActivity<SegmentListViewModel>(), OnRoutePlanAndSegmentListListener {
    companion object {

        const val SOURCE_TYPE = "SOURCE_TYPE"

        /**
         * @param:sourceType type==0 推荐赛段 type==1 我的赛段 type==2 收藏赛段
         */
        @JvmStatic
        fun jump(packageContext: Context, sourceType: Int) {
            // The source type travels as a plain Int extra under SOURCE_TYPE, and onCreate reads
            // it back with 0 as the default.
            val intent = Intent(packageContext, SegmentSearchActivity::class.java)
            intent.putExtra(SOURCE_TYPE, sourceType)
            packageContext.startActivity(intent)
        }

        enum class SourceType {
            Recommend,
            Mine,
            Collected
        }
    }

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView, so no view access may happen before
     * that call.
     */
    private lateinit var binding: ActivitySegmentSearchBinding

    /**
     * 1 marks the adapter as the user's own segments and 2 as collected ones; the value is also
     * passed to getSegmentFindList on every load.
     */
    private var sourceType: Int = 0

    /**
     * Assigned in onCreate before its load-state listener is added; loadData and the bus callback
     * rely on it being set by then.
     */
    lateinit var mAdapter: SegmentListAdapter
    /**
     * Created without synchronization on first access, which is fine because every use here runs
     * on the main thread.
     */
    private val segmentSearchHistoryAdapter: SegmentSearchHistoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SegmentSearchHistoryAdapter()
    }

    /**
     * Kept so onDestroy can dispose the bus subscription and stop callbacks after the activity is
     * gone.
     */
    private var segmentCreateDisposable: Disposable? = null

    // 刷新赛段
    private fun registerExBusEvent() {
        // Events arrive on the main thread and reload the list only when refreshList is false;
        // with an empty search box, loadData just shows a toast.
        segmentCreateDisposable = RxBus.default.toObservable(SegmentCreateDataEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { event: SegmentCreateDataEvent ->
                if (event.refreshList.not()) loadData()
            }
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no bus event can reach loadData on a destroyed
        // activity.
        segmentCreateDisposable?.dispose()
        segmentCreateDisposable = null
        super.onDestroy()
    }

    /**
     * Keeps the history most-recent-first, with no duplicates and at most 10 entries, and persists
     * it after each change. Example: with [a, b, c], adding c finds index 2, removes it and
     * inserts it at 0, giving [c, a, b]. A keyword already at index 0 leaves the order unchanged.
     */
    private fun addSearchHistory(keyWords: String) {
        if (segmentSearchHistoryAdapter.data.contains(keyWords)) {
            val indexOf = segmentSearchHistoryAdapter.data.indexOf(keyWords)
            if (indexOf > 0) {
                segmentSearchHistoryAdapter.remove(indexOf)
                segmentSearchHistoryAdapter.addData(0, keyWords)
            }
        } else {
            segmentSearchHistoryAdapter.addData(0, keyWords)
        }

        // At most one entry is added per call, so one removal from the end brings an 11-entry list
        // back to 10.
        if (segmentSearchHistoryAdapter.data.size > 10) {
            segmentSearchHistoryAdapter.remove(segmentSearchHistoryAdapter.data.lastIndex)
        }

        LocalCacheManager.getInstance()
            .saveSegmentSearchHistory(segmentSearchHistoryAdapter.data.filterNotNull())
    }

    /**
     * Clearing with null empties the adapter, an empty list is written to the cache, and the title
     * row hides.
     */
    private fun deleteAllSearchHistory() {
        segmentSearchHistoryAdapter.setNewData(null)
        refreshTheSearchHistoryCache()
        isVisibleSearchTitleOrDeleteAllIcon()
    }

    /**
     * The index is the adapter position from the chip's child click.
     */
    private fun deleteSearchHistory(index: Int) {
        segmentSearchHistoryAdapter.remove(index)
        LocalCacheManager.getInstance()
            .saveSegmentSearchHistory(segmentSearchHistoryAdapter.data.filterNotNull())
        isVisibleSearchTitleOrDeleteAllIcon()
    }

    /**
     * Both branches call the same deleteSegment. The "remove" flag only changes the prompt and
     * toast text, and any other flag is treated as a delete. The LiveData is observed with this
     * activity as owner, and only a true result reloads the list.
     */
    override fun onDeleteOrRemoveSegment(id: String, flag: String) {
        if (flag == "remove") {
            showPromptDialog(
                content = getString(R.string.cancel_the_stage_collection_after_removal),
                onConfirm = {
                    this@SegmentSearchActivity.viewModel.deleteSegment(id)
                        .observe(this@SegmentSearchActivity) { isDelete ->
                            if (isDelete == true) {
                                Toast.makeText(
                                    this@SegmentSearchActivity,
                                    getString(R.string.remove_successful),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Reloads with the current keyword so the removed segment drops
                                // out of the results.
                                loadData()
                            }
                        }
                }
            )
        } else {
            showPromptDialog(
                content = getString(R.string.sure_delete),
                onConfirm = {
                    this@SegmentSearchActivity.viewModel.deleteSegment(id)
                        .observe(this@SegmentSearchActivity) { isDelete ->
                            if (isDelete == true) {
                                Toast.makeText(
                                    this@SegmentSearchActivity,
                                    getString(R.string.del_success),
                                    Toast.LENGTH_SHORT
                                ).show()
                                loadData()
                            }
                        }
                }
            )
        }
    }

    override fun onCollectSegment(
        bean: SegmentMemberActionOperationRequestBean,
        isCollectedPage: Boolean
    ) {
        // Runs in lifecycleScope, so it is cancelled with the activity. A reload follows only on
        // the collected page, where changing collection state should change the list.
        lifecycleScope.launch {
            viewModel.segmentUserBehaviorAction(bean)
            if (isCollectedPage) loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerExBusEvent()

        // A missing extra gives 0, so the adapter is flagged as neither own nor collected.
        sourceType = intent.getIntExtra(SOURCE_TYPE, 0)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_segment_search)

        initListener()
        initSearchHistoryRecyclerView()
        // The history panel is shown at start, and the title row depends on whether the cached
        // history is empty.
        isVisibleSearchHistoryLayout(true)

        binding.searchBar.apply {
            // 返回
            llBack.setOnClickListener {
                finish()
            }
            etContent.hint = getString(R.string.search_for_stage_nameid)
            // INVISIBLE hides the filter but keeps its space in the bar, unlike GONE.
            llFilter.visibility = View.INVISIBLE
        }

        binding.searchBar.etContent.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The history returns only when the box becomes empty; other edits leave the
                    // current panel as it is.
                    if (s != null && s.isEmpty()) {
                        isVisibleSearchHistoryLayout(true, s.toString())
                    }
                }
            })
            // Opens the keyboard so the user can type at once.
            SoftKeyboardUtil.showSoftInputFromWindow(this@SegmentSearchActivity, this)
        }

        binding.searchBar.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = binding.searchBar.etContent.text.toString()
                // Text made only of whitespace is rejected here, though loadData itself checks
                // only for emptiness.
                if (text.isNotEmpty() && !text.isBlank()) {
                    isVisibleSearchHistoryLayout(false, text)
                    addSearchHistory(text)
                }
            }
            // Returning false leaves the action unconsumed, so default editor handling can still
            // run.
            false
        }
        binding.rvData.apply {
            mAdapter = SegmentListAdapter(
                this@SegmentSearchActivity,
                this@SegmentSearchActivity,
                mUnitTypeLength,
                mUnitTypeHeight,
                sourceType == 1,// 是否是我的赛段
                sourceType == 2// 是否是收藏赛段
            )
            // A tap on a result opens its detail page by segment id.
            mAdapter.itemClickListener = { segmentId: String -> jump(segmentId) }
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        mAdapter.addLoadStateListener { combinedLoadStates ->
            //根据加载的结果 显示不同的布局
            val refresh = combinedLoadStates.refresh
            // A finished refresh hides both overlays and restores the list's opacity, which
            // showNoDataPage sets to 0.
            if (refresh is LoadState.NotLoading) {
                LogUtils.e("LoadState---NotLoading")
                binding.flNetworkError.visibility = View.GONE
                binding.noDataLayout.visibility = View.GONE
                binding.rvData.alpha = 1f
            } else if (combinedLoadStates.refresh is LoadState.Loading) {
                LogUtils.e("LoadState---Loading")
            } else if (combinedLoadStates.append is LoadState.Error || combinedLoadStates.refresh is LoadState.Error) {
                LogUtils.e("LoadState---Error")
                when {
                    // 无数据
                    (combinedLoadStates.refresh as LoadState.Error).error is NoDataError && combinedLoadStates.refresh is LoadState.Error -> {
                        showNoDataPage()
                    }
                    else -> {
                        showNoDataPage(false)
                    }
                }
            }
        }
    }

    /**
     * Both pages are drawn in the same compose host, flNetworkError. The list is hidden by alpha
     * rather than visibility, so its layout stays in place.
     */
    private fun showNoDataPage(isNoData: Boolean = true) {
        binding.flNetworkError.run {
            setContent {
                if (isNoData) {
                    ErrorWithButtonItem(
                        content = getString(R.string.no_stage_yet),
                        buttonText = getString(R.string.create_a_stage),
                        drawableId = R.mipmap.icon_bg_no_search_content
                    ) {
                        LogUtils.e("Create button clicked")
                        // The create flow runs in lifecycleScope with this activity and its view
                        // model.
                        lifecycleScope.launch {
                            //创建赛段入口
                            CreateSegmentUseCase(this@SegmentSearchActivity, viewModel).execute()
                        }
                    }
                } else {
                    ErrorWithButtonItem(
                        content = getString(R.string.poor_network),
                        buttonText = getString(R.string.reload_content),
                        drawableId = R.mipmap.ic_no_network
                    ) {
                        loadData()
                    }
                }
            }
            visibility = View.VISIBLE
            binding.rvData.alpha = 0f
        }
    }

    override fun initViewModel(): SegmentListViewModel {
        return viewModels<SegmentListViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isListenForTouchEvent(): Boolean {
        return false
    }

    private fun initListener() {
        binding.ivDeleteAllHistory.setOnClickListener {
            // Only the positive button clears the history; cancel just dismisses the dialog.
            MaterialDialog(this).show {
                message(R.string.sure_delete_all_search)
                negativeButton(R.string.cancel)
                positiveButton(R.string.confirm) { deleteAllSearchHistory() }
            }
        }
    }

    private fun initSearchHistoryRecyclerView() {
        // Row direction with wrapping lays the keyword chips out left to right, continuing on new
        // lines.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        binding.rvSearchHistory.layoutManager = layoutManager
        binding.rvSearchHistory.adapter = segmentSearchHistoryAdapter
        // Cached keywords become a mutable list, so later adds and removals can change the
        // adapter's data in place.
        LocalCacheManager.getInstance().segmentSearchHistory.onSuccess {
            segmentSearchHistoryAdapter.setNewData(it.toMutableList<String?>())
        }

        segmentSearchHistoryAdapter.setOnItemChildClickListener { _, view, position ->
            val item = segmentSearchHistoryAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ivDelete -> {
                    LogUtils.d("删除$item")
                    deleteSearchHistory(position)
                }
                // Tapping a chip searches for it and moves it to the front of the history.
                R.id.tvLabel -> {
                    LogUtils.d("点击$item")
                    binding.searchBar.etContent.setText(item)
                    isVisibleSearchHistoryLayout(false, item)
                    addSearchHistory(item)
                }
                else -> {
                    // nothing
                }
            }
        }
    }

    private fun refreshTheSearchHistoryCache() {
        LocalCacheManager.getInstance().saveSegmentSearchHistory(segmentSearchHistoryAdapter.data.filterNotNull())
    }

    /**
     * True shows the history and updates its title row. False writes keyWords into the box and
     * loads results inside a coroutine. The panel's visibility is set in both cases.
     */
    private fun isVisibleSearchHistoryLayout(isVisible: Boolean, keyWords: String? = null) {
        LogUtils.d("isVisibleSearchHistoryLayout = $isVisible")
        if (isVisible) {
            //隐藏下面列表，显示Search History
            isVisibleSearchTitleOrDeleteAllIcon()
        } else {
            //显示下面列表，隐藏Search History
            lifecycleScope.launch {
                binding.searchBar.etContent.setText(keyWords)
                loadData()
            }
        }
        binding.llSearchHistory.isVisible = isVisible
    }

    /**
     * The keyword is read when the coroutine runs, not when loadData is called. Each emitted
     * PagingData replaces the adapter's contents through submitData.
     */
    private fun loadData() {
        lifecycleScope.launch {
            val kw = binding.searchBar.etContent.text.toString()
            if (kw.isEmpty()) {
                toast(getString(R.string.please_input_key))
                return@launch
            }
            closeKeyboard(binding.searchBar.etContent)
            viewModel.getSegmentFindList(sourceType, kw).collect {
                mAdapter.submitData(it)
            }
        }
    }

    /**
     * The title row, which holds the delete-all icon, is hidden while the history is empty.
     */
    private fun isVisibleSearchTitleOrDeleteAllIcon() {
        binding.llSearchHistoryTitle.isGone = segmentSearchHistoryAdapter.data.isEmpty()
    }

    /**
     * Opens the detail page for the given segment id.
     */
    private fun jump(id: String) {
        SegmentDetailActivity.jump(this, id)
    }
}
