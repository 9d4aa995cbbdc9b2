/*
 * Shows the community feed as a paged RecyclerView list inside a SmartRefreshLayout, and opens the
 * screens for post details, publishing, sharing, privacy and profiles. onViewCreated sets up the
 * layout and the list, starts observers, then loads the first page through onRefresh. Paging state
 * lives in viewModel.homeCommunityVmHelper: resetPage must come before the first fetch, and
 * nextPage follows each page that is shown. The adapter's data list is the shared state that the
 * result launchers and the empty or no-network layout read and change. Bottom-sheet menus are
 * built in Compose from MenuItem and PrivateStateItem rows.
 */
package com.melnevel.globalapp.main.fragment.home

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.decoration.VerticalSpaceItemDecoration
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.community.DynamicType
import com.melnevel.globalapp.features.community.detail.CommunityNewsDetailsActivity
import com.melnevel.globalapp.features.community.push.CommunityPushActivity
import com.melnevel.globalapp.features.community.usecase.CommunityNewsShareUseCase
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.main.adapter.HomeDynamicListAdapter
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.ui.dialog.CommonBottomDialog
import com.melnevel.ui.theme.AppTheme
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeCommunityFragment : Fragment() {

    companion object {
        fun newInstance() = HomeCommunityFragment()
    }

    /**
     * Assigned only in onCreateView; every view getter below reads it, so any access before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View

    /**
     * Scoped to the host activity, so the page counter in homeCommunityVmHelper is shared with the
     * activity and outlives this fragment's view.
     */
    internal val viewModel by activityViewModels<MainPageViewModel>()

    /**
     * Created once per fragment instance and kept when the view is recreated, so a new
     * RecyclerView is given the same adapter and the same data list.
     */
    internal val dynamicListAdapter: HomeDynamicListAdapter by lazy {
        HomeDynamicListAdapter()
    }

    /**
     * Resolved from rootView on each access, so it must not be touched before onCreateView has
     * run.
     */
    internal val refreshLayout: SmartRefreshLayout
        get() = rootView.findViewById(R.id.refreshLayout)

    /**
     * Like refreshLayout, these getters call findViewById on every access instead of caching the
     * view.
     */
    private val rvCommunityList: RecyclerView
        get() = rootView.findViewById(R.id.rvCommunityList)

    private val llNoContent: LinearLayout
        get() = rootView.findViewById(R.id.llNoContent)

    private val ivNoContent: ImageView
        get() = rootView.findViewById(R.id.ivNoContent)

    private val tvNoContent: TextView
        get() = rootView.findViewById(R.id.tvNoContent)

    /**
     * 社区新鲜事分享相关
     */
    private val communityNewsShareUseCase: CommunityNewsShareUseCase by lazy {
        // Built lazily on first use, which needs an attached fragment; the cast throws
        // ClassCastException if the host activity is not a BaseActivity.
        CommunityNewsShareUseCase(requireActivity() as BaseActivity<*>)
    }


    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * they are field initializers; a RESULT_OK from publishing reloads the feed from the first
     * page.
     */
    private val publishDynamicLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                onRefresh()
            }
        }
    }
    /**
     * Applies the details screen's result to the matching loaded row, so the list reflects the
     * change without a reload.
     */
    private val dynamicDetailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Each missing extra falls back to false, an empty id or zero, and a missing Intent
            // gives the same defaults through the elvis operators.
            val isDelete = it.data?.getBooleanExtra("isDelete", false) ?: false
            val id = it.data?.getStringExtra("id") ?: ""
            val privacy = it.data?.getIntExtra("privacy", 0) ?: 0
            val likeTimes = it.data?.getIntExtra("likeTimes", 0) ?: 0
            val likeStatus = it.data?.getIntExtra("likeStatus", 0) ?: 0
            LogUtils.d("动态详情返回数据：isDelete=$isDelete, id=$id, privacy=$privacy, likeTimes=$likeTimes, likeStatus=$likeStatus")
            // 更新-> 匹配id 移除或更新数据
            val position = dynamicListAdapter.findPositionById(id)
            // The post is not among the loaded items, so there is no row to change.
            if (position == -1) {
                return@registerForActivityResult
            }
            if (isDelete) {
                // Removing a row may empty the list, so the empty-state check must run afterwards.
                dynamicListAdapter.removeItem(position)
                checkSetEmptyLayout()
            } else {
                // getOrNull guards against a position past the end; the fields are written onto
                // the same item object, and updateItem then refreshes that row.
                dynamicListAdapter.getDataList().getOrNull(position)?.let {
                    it.privacy = privacy
                    it.likeTimes = likeTimes.toLong()
                    it.likeStatus = likeStatus
                    dynamicListAdapter.updateItem(position, it)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_home_community, container, false).also {
            this.rootView = it
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    suspend fun onRefresh() {
        LogUtils.d("onRefresh-> HomeCommunityFragment ${isAdded}")
        if (!isAdded) return
        // Load-more is re-enabled first, since an earlier empty page may have switched it off.
        refreshLayout.setEnableLoadMore(true)
        viewModel.homeCommunityVmHelper.resetPage()
        viewModel.homeCommunityVmHelper.getHomeCommunityData().catch {
            LogUtils.e("获取首页社区数据失败")
            it.toastErrorMessage()
            // Only shows anything when no items are loaded; items already on screen stay visible.
            showNoNetworkLayout()
        }.collect {
            dynamicListAdapter.setNewData(it)
            // Advances the page after the first page arrives, so the next load-more asks for the
            // following page.
            viewModel.homeCommunityVmHelper.nextPage()
            rvCommunityList.smoothScrollToPosition(0)
            checkSetEmptyLayout()
            // An empty page turns load-more off; for example, an account with no posts gets no
            // footer loading.
            refreshLayout.setEnableLoadMore(it.isNotEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout and the list are set up before the first load, because onRefresh uses both;
        // the load runs in the fragment's scope, not the view's.
        initSmartRefreshLayout()
        initRecyclerView()
        observeData()
        lifecycleScope.launch {
            onRefresh()
        }
    }

    /**
     * Hides the empty view right away when items exist; otherwise it shows the empty image and
     * text 500 ms later, and the list is checked only once, before the delay.
     */
    internal fun checkSetEmptyLayout() {
        lifecycleScope.launch {
            if (dynamicListAdapter.getDataList().isNotEmpty()) {
                llNoContent.visibility = View.GONE
            } else {
                delay(500)
                llNoContent.visibility = View.VISIBLE
                ivNoContent.setImageResource(R.mipmap.no_content2)
                tvNoContent.text = "暂无动态"
            }
        }
    }

    private fun initSmartRefreshLayout() {
        // Pull-to-refresh is off, so reloads happen only through onRefresh, which runs on view
        // creation and after a successful publish.
        refreshLayout.setEnableRefresh(false)

        refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                loadMoreCommunity()
            }
        }
    }

    private fun initRecyclerView() {
        rvCommunityList.layoutManager = LinearLayoutManager(context).apply {
            initialPrefetchItemCount = 5.coerceAtLeast(5)
        }
        rvCommunityList.adapter = dynamicListAdapter
        // Keeps up to 20 off-screen holders bound, so scrolling back does not rebind them, before
        // they move to the pool.
        rvCommunityList.setItemViewCacheSize(20)

        // 按 viewType 限制缓存数量
        val pool = RecyclerView.RecycledViewPool().apply {
            // View type 0 keeps at most 3 recycled holders and view type 1 keeps at most 10.
            setMaxRecycledViews(0, 3)
            setMaxRecycledViews(1, 10)
        }
        rvCommunityList.setRecycledViewPool(pool)

        // 自定义分隔线，8dp垂直间距
        val space = (8 * requireContext().resources.displayMetrics.density).toInt()
        rvCommunityList.addItemDecoration(VerticalSpaceItemDecoration(space))

        // The click is tracked before the null checks, so it is recorded even when the id or
        // publisher is missing; the details screen is opened through dynamicDetailsLauncher so its
        // result updates this row.
        dynamicListAdapter.onItemClick = setOnItemClick@{ item ->
            // to 动态详情
            EventTracker.trackEvent(EventConstants.HOME_MOMENTS_CLICK)
            val dynamicId = item.id ?: return@setOnItemClick
            val publisherId = item.memberId ?: return@setOnItemClick
            dynamicDetailsLauncher.launch(CommunityNewsDetailsActivity.getIntent(requireContext(), dynamicId, publisherId))
        }

        // The current state is liked when likeStatus is 1; a null likeTimes aborts before any
        // request or tracking.
        dynamicListAdapter.onLikeClick = setOnLikeClick@{ item, position ->
            val dynamicId = item.id ?: return@setOnLikeClick
            val publisherId = item.memberId ?: return@setOnLikeClick
            val isLike = item.likeStatus == 1
            val likeTimes = item.likeTimes ?: return@setOnLikeClick
            lifecycleScope.launch {
                likeDynamic(item, isLike, likeTimes, position, dynamicId, publisherId)
            }
            EventTracker.trackEvent(EventConstants.HOME_MOMENTS_LIKE_CLICK)
        }

        // Shares by post id, passing along the item's isPrivate flag.
        dynamicListAdapter.onShareClick = setOnShareClick@{ item, position ->
            val id = item.id ?: return@setOnShareClick
            communityNewsShareUseCase.showShareDialog(id, item.isPrivate)
            EventTracker.trackEvent(EventConstants.HOME_MOMENTS_SHARE_CLICK)
        }

        // A missing type does nothing; WELCOME posts get the menu without the privacy item,
        // SPORTS_RECORD posts get the full menu, and other types only log.
        dynamicListAdapter.onMoreClick = setOnMoreClick@{ item, position ->
            val type = item.type ?: return@setOnMoreClick
            when (DynamicType.fromType(type)) {
                DynamicType.WELCOME -> showPopupMenu(showPrivateStateItem = false, dynamicListBean = item, position = position)
                DynamicType.SPORTS_RECORD -> showPopupMenu(dynamicListBean = item, position = position)
                else -> LogUtils.d("未知类型")
            }
        }

        dynamicListAdapter.onAvatarClick = setOnAvatarClick@{ item ->
            val it = item.memberId ?: return@setOnAvatarClick
            PersonalCenterActivity.jump(requireActivity(), it)
        }
    }


    /**
     * Builds a HomeCommunityDataLoader for this fragment and invokes it.
     */
    private suspend fun loadMoreCommunity() = HomeCommunityDataLoader(this)()

    /**
     * Builds a LikeDynamicAction from the tapped item, its state and position, and invokes it
     * within the calling coroutine.
     */
    private suspend fun likeDynamic(
        item: DynamicListBean, isLike: Boolean, likeTimes: Long, position: Int, dynamicId: String, publisherId: Int
    ) = LikeDynamicAction(item, isLike, likeTimes, this, position, dynamicId, publisherId)()

    /** Friend notes changed elsewhere are shown in the loaded items. */
    private suspend fun observeCommunityState() = FriendNoteUpdateCollector(this)()

    private fun observeData() {
        // Launched in the view's lifecycle scope, so collection also ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on every
            // start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCommunityState()
            }
        }
    }

    /**
     * 显示无网络布局
     */
    private fun showNoNetworkLayout() {
        // The no-network view appears only when nothing is loaded, so a failed reload does not
        // hide items already shown.
        if (dynamicListAdapter.getDataList().isEmpty()) {
            llNoContent.visibility = View.VISIBLE
            ivNoContent.setImageResource(R.mipmap.ic_empty_data_2)
            tvNoContent.text = requireActivity().getString(R.string.no_network)
        }
    }

    /**
     * 显示弹出菜单
     * @param showPrivateStateItem 是否显示隐私状态选项
     */
    private fun showPopupMenu(showPrivateStateItem: Boolean = true, dynamicListBean: DynamicListBean, position: Int) {
        // The dialog handle passed to the block is handed to PopupMenuContent together with the
        // item and its row position.
        CommonBottomDialog.show(childFragmentManager) {
            PopupMenuContent(showPrivateStateItem, this@HomeCommunityFragment, it, dynamicListBean, position).Content()
        }
    }

    internal fun showPrivateStateDialog(dynamicListBean: DynamicListBean, position: Int) {
        CommonBottomDialog.show(childFragmentManager) {
            // Wraps the privacy dialog in AppTheme with false, which the popup menu dialog does
            // not do.
            AppTheme(false) {
                PrivateStateDialogContent(this@HomeCommunityFragment, dynamicListBean, it, position).Content()
            }
        }
    }

    /**
     * A full-width 48 dp menu row that runs onClick at most once per 800 ms; for example, taps at
     * 1000, 1500 and 1800 ms fire at 1000 and 1800 only, and the first tap always fires because
     * lastClickTime starts at 0.
     */
    @Composable
    internal fun MenuItem(imgResId: Int, text: String, onClick: () -> Unit) {
        // 防重复点击，间隔800ms
        var lastClickTime by remember { mutableStateOf(0L) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 800) {
                        lastClickTime = currentTime
                        onClick()
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(imgResId),
                contentDescription = "private_state",
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    @Composable
    internal fun PrivateStateItem(selected: Boolean, title: String, describe: String, onClick: () -> Unit) {
        // 防重复点击，间隔800ms
        var lastClickTime by remember { mutableStateOf(0L) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 800) {
                        lastClickTime = currentTime
                        onClick()
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                )
                Text(
                    text = describe,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            RadioButton(
                selected = selected,
                onClick = { onClick() },
                modifier = Modifier.size(24.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.primary,
                    unselectedColor = Color(0xFFBDBDBD)
                )
            )
        }
    }

    /**
     * Opens the publish screen only while the fragment is added; a RESULT_OK on return reloads the
     * feed through publishDynamicLauncher.
     */
    fun publishDynamic() {
        if (!isAdded) return
        publishDynamicLauncher.launch(CommunityPushActivity.getIntent(requireContext()))
    }
}
