/*
 * Lets the user pick a road book from a paged server list, either as a plain list or by keyword
 * search with saved history, and returns the chosen book's fields to the caller through setResult.
 * getIntent packs the preselected id and the mode, and onCreate parses them into the view model
 * and shows either a title bar or a search bar. Every load goes through getData, which triggers
 * the refresh layout: its refresh listener resets page to 1 and replaces the list, and load-more
 * appends to it. The page and mKeyWord fields are shared by all loads. Search history lives in the
 * history adapter's data, holds at most 10 entries, and is written to LocalCacheManager after each
 * change.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.databinding.ActivityChooseRoadBookBinding
import com.melnevel.globalapp.databinding.CommonEmptyViewBinding
import com.melnevel.globalapp.databinding.CommonNoNetworkViewBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookSearchHistoryAdapter
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.dialog.ChooseRoadBookTypeDialog
import com.melnevel.globalapp.features.club.create_activity.adapter.ChooseRoadBookAdapter
import com.melnevel.globalapp.features.club.create_activity.viewmodel.ChooseRoadBookViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.scwang.smartrefresh.header.MaterialHeader
import java.io.Serializable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ChooseRoadBookActivity : BaseTitleBarActivity<ChooseRoadBookViewModel>() {

    companion object {
        /**
         * Result keys read by the caller: id, title, mileage and thumbnail are put as strings, and
         * the two coordinates are put as Serializable.
         */
        const val RESULT_EXTRA_ROAD_BOOK_ID = "result_extra_road_book_id"
        const val RESULT_EXTRA_ROAD_BOOK_TITLE = "result_extra_road_book_title"
        const val RESULT_EXTRA_ROAD_BOOK_MILEAGE = "result_extra_road_book_mileage"
        const val RESULT_EXTRA_ROAD_BOOK_START_NAME = "result_extra_road_book_start_name"
        const val RESULT_EXTRA_ROAD_BOOK_START_LATITUDE = "result_extra_road_book_start_latitude"
        const val RESULT_EXTRA_ROAD_BOOK_START_LONGITUDE = "result_extra_road_book_start_longitude"
        const val RESULT_EXTRA_ROAD_BOOK_THUMBNAIL = "result_extra_road_book_thumbnail"

        /**
         * Private keys, written only by getIntent and read back in onCreate.
         */
        private const val INTENT_EXTRA_SELECTED_ID = "intent_extra_selected_id"
        private const val INTENT_EXTRA_ROAD_BOOK_TYPE = "intent_extra_road_book_type"

        /**
         * The selected id is passed as a string and parsed to an Int in onCreate. The type travels
         * as its enum name so onCreate can restore it with valueOf.
         */
        fun getIntent(
            activity: Activity,
            selectedId: String,
            roadBookType: ChooseRoadBookTypeDialog.RoadBookType,
        ): Intent {
            return Intent(activity, ChooseRoadBookActivity::class.java).apply {
                putExtra(INTENT_EXTRA_SELECTED_ID, selectedId)
                putExtra(INTENT_EXTRA_ROAD_BOOK_TYPE, roadBookType.name)
            }
        }
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityChooseRoadBookBinding.inflate(layoutInflater) }

    // 路书搜索历史 adapter
    private val roadBookSearchHistoryAdapter by lazy(LazyThreadSafetyMode.NONE) { RoadBookSearchHistoryAdapter() }

    // 路书列表 adapter
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { ChooseRoadBookAdapter() }

    /**
     * The next page to request: a successful refresh leaves it at 2, and load-more advances it
     * only after a full page of 10 items.
     */
    private var page: Int = 1   //分页的页码，初始为首页
    /**
     * Keyword sent with every load. It stays empty in list mode and is set by a search submit or a
     * history tap.
     */
    private var mKeyWord: String? = ""

    override fun initViewModel(): ChooseRoadBookViewModel {
        val chooseRoadBookViewModel: ChooseRoadBookViewModel by viewModels()
        return chooseRoadBookViewModel
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    /**
     * The reload button calls getData, so it retries through the same refresh path as a pull-down.
     */
    private val noNetworkViewBinding by lazy {
        CommonNoNetworkViewBinding.inflate(layoutInflater).apply {
            btnReload.setOnClickListener { getData() }
        }
    }

    private val emptyViewBinding by lazy { CommonEmptyViewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding root must be set as content before any of its views are configured below.
        setContentView(binding.root)

        // 解析传值
        intent.getStringExtra(INTENT_EXTRA_SELECTED_ID)?.takeIf { it.isNotBlank() }?.let {
            // runCatching swallows the NumberFormatException from a non-numeric id, leaving
            // viewModel.selectedId unchanged.
            runCatching {
                viewModel.selectedId = it.toInt()
            }
        }
        // valueOf throws on a name that is not a RoadBookType. A missing extra keeps the view
        // model's default type.
        intent.getStringExtra(INTENT_EXTRA_ROAD_BOOK_TYPE)?.let {
            viewModel.routeBookType = ChooseRoadBookTypeDialog.RoadBookType.valueOf(it)
        }


        // 路书搜索
        if (viewModel.routeBookType == ChooseRoadBookTypeDialog.RoadBookType.Search) {

            // Listener
            initListener()

            // Search History View
            initSearchHistoryRecyclerView()
            // History is shown at start. The first result list still loads through getData with
            // the empty keyword.
            isVisibleSearchHistoryLayout(true)

            // Search Bar View
            binding.include.rlTitleBar.visibility = View.GONE
            binding.searchBar.llContainer.visibility = View.VISIBLE
            binding.searchBar.llBack.setOnClickListener { finish() }
            binding.searchBar.etContent.hint = getString(R.string.enter_place_name_id)
            SoftKeyboardUtil.showSoftInputFromWindow(this, binding.searchBar.etContent)
            // A search runs only on the IME search action with non-blank text, so input such as "
            // " is ignored. Returning false leaves the default editor-action handling in place.
            binding.searchBar.etContent.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.searchBar.etContent.text.toString().let {
                        if (it.isNotEmpty() && !it.isBlank()) {
                            // This loads results for the keyword and hides history before the
                            // keyword is moved to the front of the history.
                            isVisibleSearchHistoryLayout(false, it)
                            addSearchHistory(it)
                        }
                    }
                }
                return@setOnEditorActionListener false
            }
            // INVISIBLE hides the filter but keeps its space in the search bar layout.
            binding.searchBar.llFilter.visibility = View.INVISIBLE

        } else {
            // Title View
            binding.include.rlTitleBar.visibility = View.VISIBLE
            binding.searchBar.llContainer.visibility = View.GONE
            binding.llSearchHistory.visibility = View.GONE
            initTitle(binding.include, titleStr = "选择路书")
        }

        // The adapter and refresh listeners must be set before getData, because autoRefresh calls
        // the refresh listener.
        initRecyclerView()
        initRefreshLayout()
        getData()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // Tapping the image or content opens route details. Tapping the status icon returns this
        // book to the caller and closes the screen.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val clubList = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.flImage, R.id.llContent -> PlanningRouteDetailActivity.start(
                    this, clubList.roadId,
                )
                R.id.ivSelectStatus -> {
                    // The result below is always RESULT_OK with the tapped book, whichever way the
                    // toggle went.
                    clubList.isSelected = clubList.isSelected.not()
                    mAdapter.notifyItemChanged(position)
                    // put result to caller activity
                    val intent = Intent()
                    // roadId is sent back as a string, the same form getIntent takes for
                    // selectedId.
                    intent.putExtra(RESULT_EXTRA_ROAD_BOOK_ID, clubList.roadId.toString())
                    intent.putExtra(RESULT_EXTRA_ROAD_BOOK_TITLE, clubList.title)
                    // Distance is formatted with two decimals and a unit chosen by the user's
                    // distance unit setting.
                    intent.putExtra(
                        RESULT_EXTRA_ROAD_BOOK_MILEAGE,
                        ValueUnitConverter
                            .getDistanceKmWithTwoDecimalPlacesAndUnit(
                                clubList.distance,
                                CommonUtils.getUnitType("distance"),
                            ),
                    )
                    val startPlace = clubList.startPlace
                    intent.putExtra(RESULT_EXTRA_ROAD_BOOK_START_NAME, startPlace)
                    val startPosLat = clubList.startPosLat
                    // The cast selects the Serializable overload of putExtra, so a null coordinate
                    // is still stored under the key.
                    intent.putExtra(RESULT_EXTRA_ROAD_BOOK_START_LATITUDE, startPosLat as Serializable?)
                    val startPosLon = clubList.startPosLon
                    intent.putExtra(RESULT_EXTRA_ROAD_BOOK_START_LONGITUDE, startPosLon as Serializable?)
                    // The thumbnail extra is present only when the book has one.
                    clubList.rectangleThumbnail?.let { intent.putExtra(RESULT_EXTRA_ROAD_BOOK_THUMBNAIL, it) }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * listener
     */
    private fun initListener() {
        // Asks for confirmation before wiping all history entries.
        binding.ivDeleteAllHistory.setOnClickListener {
            MaterialDialog(this).apply {
                message(R.string.sure_delete_all_search)
                negativeButton(R.string.cancel)
                positiveButton(R.string.confirm) {
                    deleteAllSearchHistory()
                }
                show()
            }
        }
    }

    /**
     * 初始化刷新控制器
     */
    private fun initRefreshLayout() {
        val refreshLayout = binding.refreshLayout
        refreshLayout.setRefreshHeader(
            MaterialHeader(refreshLayout.context).apply {
                setColorSchemeColors(
                    *intArrayOf(
                        ContextCompat.getColor(
                            this.context, R.color.black,
                        ),
                    ),
                )
            },
        )
        refreshLayout.setOnRefreshListener {
            // The old page is saved so a failed refresh can restore it instead of leaving page at
            // 1.
            lifecycleScope.launch {
                val previousPage = page
                page = 1
                viewModel.getRouteBookList(page, mKeyWord)
                    .catch {
                        page = previousPage
                        // On failure the no-network view becomes the adapter's empty view, and its
                        // reload button starts another refresh.
                        mAdapter.setEmptyView(noNetworkViewBinding.root)
                    }
                    .onCompletion {
                        // onCompletion runs on both success and failure, so the refresh header
                        // always stops.
                        refreshLayout.finishRefresh()
                    }.collect {
                        // Marks the book whose roadId equals the preselected id, so the earlier
                        // choice shows as selected.
                        it.forEach { routeBook ->
                            routeBook.isSelected = routeBook.roadId == viewModel.selectedId
                        }
                        mAdapter.setNewData(it)
                        // After the first page loads, page becomes 2, ready for load-more.
                        page++
                        if (it.isEmpty()) {
                            mAdapter.setEmptyView(emptyViewBinding.root)
                        }
                    }
            }
        }

        // Requests the current page and appends it. Fewer than 10 items means the end: for
        // example, page 2 returning 7 items stops load-more, and page stays 2.
        refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                viewModel.getRouteBookList(page, mKeyWord)
                    .catch { refreshLayout.finishLoadMore() }
                    .onCompletion { }.collect {
                        it.forEach { routeBook ->
                            routeBook.isSelected = routeBook.roadId == viewModel.selectedId
                        }
                        mAdapter.addData(it)
                        if (it.size < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            page++
                            refreshLayout.finishLoadMore()
                        }
                    }
            }
        }
    }

    /**
     * Init Search History RecyclerView
     */
    private fun initSearchHistoryRecyclerView() {
        // Row direction with wrapping lays the history labels out as tags that flow onto new
        // lines.
        binding.rvSearchHistory.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.rvSearchHistory.adapter = roadBookSearchHistoryAdapter

        // Cached history is shown only when the cache read succeeded. Otherwise the history list
        // starts empty.
        val clubRoadBookSearchHistory = LocalCacheManager.getInstance().clubRoadBookSearchHistory
        if (clubRoadBookSearchHistory.isSuccess) {
            val result = clubRoadBookSearchHistory.getOrNull()
            roadBookSearchHistoryAdapter.setNewData(result)
        }

        roadBookSearchHistoryAdapter.setOnItemChildClickListener { _, view, position ->
            val searchHistory = roadBookSearchHistoryAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ivDelete -> {
                    LogUtils.d("删除$searchHistory")
                    deleteSearchHistory(position)
                }
                // A label tap fills the search box, moves the label to the front of history, sets
                // the keyword and reloads from page 1.
                R.id.tvLabel -> {
                    LogUtils.d("点击$searchHistory")
                    binding.searchBar.etContent.setText(searchHistory)
                    addSearchHistory(searchHistory)
                    mKeyWord = searchHistory
                    getData()
                }
            }
        }
    }

    /**
     * 添加一条搜索历史记录
     * @param keyWords search key words.
     */
    private fun addSearchHistory(keyWords: String) {
        // An existing entry is removed first so the keyword moves to the front instead of
        // appearing twice: [a, b, c] plus b gives [b, a, c].
        if (roadBookSearchHistoryAdapter.data.contains(keyWords)) {
            val indexOf = roadBookSearchHistoryAdapter.data.indexOf(keyWords)
            roadBookSearchHistoryAdapter.remove(indexOf)
        }
        roadBookSearchHistoryAdapter.addData(0, keyWords)
        // 保存最新的10条，删除最后一条
        if (roadBookSearchHistoryAdapter.data.size > 10) {
            roadBookSearchHistoryAdapter.remove(roadBookSearchHistoryAdapter.data.lastIndex)
        }
        // The whole list is persisted after every add, so the cache matches what is shown.
        LocalCacheManager.getInstance().saveClubRoadBookSearchHistory(roadBookSearchHistoryAdapter.data)
    }

    private fun refreshTheSearchHistoryCache() {
        LocalCacheManager.getInstance().saveClubRoadBookSearchHistory(roadBookSearchHistoryAdapter.data)
    }

    /**
     * 删除所有的搜索历史记录
     */
    private fun deleteAllSearchHistory() {
        // Setting null data clears the list. The cache is then overwritten with the now-empty
        // data.
        roadBookSearchHistoryAdapter.setNewData(null)
        refreshTheSearchHistoryCache()
        isVisibleSearchTitleOrDeleteAllIcon()
    }

    /**
     * delete a search history
     * @param position position
     */
    private fun deleteSearchHistory(position: Int) {
        // Removes the entry, saves the shortened list, then hides the history title row if nothing
        // is left.
        roadBookSearchHistoryAdapter.remove(position)
        LocalCacheManager.getInstance().saveClubRoadBookSearchHistory(roadBookSearchHistoryAdapter.data)
        isVisibleSearchTitleOrDeleteAllIcon()
    }

    /**
     * 显示搜索记录
     * @param visible Visible or Gone
     */
    private fun isVisibleSearchHistoryLayout(visible: Boolean, keyWords: String? = null) {
        LogUtils.d("isVisibleSearchHistoryLayout = $visible")
        // Showing history only updates the title row. Hiding it also starts a search with the
        // given keyword.
        if (visible) {
            isVisibleSearchTitleOrDeleteAllIcon()
        } else {
            lifecycleScope.launch {
                // The keyword is set before getData because the refresh listener reads mKeyWord.
                mKeyWord = keyWords
                getData()
            }
        }
        binding.llSearchHistory.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 显示 搜索记录 标题 和 搜索记录清除按钮
     */
    private fun isVisibleSearchTitleOrDeleteAllIcon() {
        // The title row is hidden whenever the history list is empty.
        binding.llSearchHistoryTitle.visibility =
            if (roadBookSearchHistoryAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * get data start
     */
    private fun getData() {
        // autoRefresh shows the refresh header and calls the refresh listener, so every reload
        // restarts at page 1 with the current keyword.
        binding.refreshLayout.autoRefresh()
    }
}
