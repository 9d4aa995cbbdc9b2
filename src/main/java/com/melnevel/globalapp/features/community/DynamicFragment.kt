/*
 * Shows a paged community feed in Compose and handles what the user does to each entry.
 * ContentBody collects paged items from the activity-scoped DynamicViewModel, along with its
 * deleted-item and modified-item states. It picks an empty, no-network or list view from the
 * refresh load state and wraps the list in SwipeRefresh. Card clicks arrive at onItemClick,
 * onLikeClick and onMoreClick. onItemClick remembers the item and opens the detail screen, and
 * that screen's result later deletes or updates the entry through the view model. The more menu
 * opens bottom dialogs for privacy, sharing and deletion, and these call back into the view model.
 */
package com.melnevel.globalapp.features.community

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.features.community.detail.CommunityNewsDetailsActivity
import com.melnevel.globalapp.features.community.usecase.CommunityNewsShareUseCase
import com.melnevel.ui.dialog.CommonBottomDialog
import com.melnevel.ui.layout.EmptyDataLayout
import com.melnevel.ui.layout.NoNetworkLayout
import com.melnevel.ui.theme.AppTheme
import kotlinx.coroutines.launch

class DynamicFragment : Fragment() {

    /**
     * Scoped to the host activity, so the same DynamicViewModel instance is shared with other
     * fragments of that activity and survives this fragment being recreated.
     */
    internal val viewModel: DynamicViewModel by activityViewModels()

    /**
     * Lazy so requireActivity is only called on first use, after the fragment is attached; the
     * host activity must be a BaseActivity for the cast to succeed.
     */
    internal val communityNewsShareUseCase by lazy {
        CommunityNewsShareUseCase(requireActivity() as BaseActivity<*>)
    }

    /**
     * Set by onItemClick and read when the detail screen returns, to know which feed entry the
     * result refers to; while it is null, a non-delete result updates nothing.
     */
    private var currentDynamicItem: DynamicListBean? = null

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires; any result code other than RESULT_OK is ignored.
     */
    private val dynamicDetailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Missing extras fall back to defaults: isDelete false, id "", and 0 for privacy,
            // likeTimes and likeStatus. For example, data with isDelete=true and id="42" leads to
            // deleteDynamic("42").
            val isDelete = result.data?.getBooleanExtra("isDelete", false) ?: false
            val id = result.data?.getStringExtra("id") ?: ""
            val privacy = result.data?.getIntExtra("privacy", 0) ?: 0
            val likeTimes = result.data?.getIntExtra("likeTimes", 0) ?: 0
            val likeStatus = result.data?.getIntExtra("likeStatus", 0) ?: 0
            LogUtils.d("动态详情返回数据：isDelete=$isDelete, id=$id, privacy=$privacy, likeTimes=$likeTimes, likeStatus=$likeStatus")
            // Deletion uses the id from the result rather than currentDynamicItem, while an update
            // passes both the remembered item and the returned values, with likeTimes widened to
            // Long.
            if (isDelete) {
                viewModel.deleteDynamic(id)
            } else {
                currentDynamicItem?.let {
                    viewModel.updateDynamic(it, id, privacy, likeTimes.toLong(), likeStatus)
                }
            }
        }
    }

    companion object {
        fun newInstance(): DynamicFragment = DynamicFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose, hosted in a ComposeView created with the fragment's context.
        return ComposeView(requireContext()).apply {
            setContent {
                DynamicFragmentContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Wraps the screen in AppTheme and a Scaffold with status-bar padding; the Scaffold's content
     * padding is forwarded to ContentBody so the list is not drawn under the top bar.
     */
    @Composable
    fun DynamicFragmentContent() {
        AppTheme {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background)
                    .statusBarsPadding(),
                topBar = {
                    IGPRecyclerViewTopAppBar(title = "动态")
                },
                content = { paddingValues ->
                    ContentBody(paddingValues)
                }
            )
        }
    }

    @Composable
    fun ContentBody(paddingValues: PaddingValues) {
        // The deleted and modified states are collected separately from the paged data, so entries
        // can be hidden or patched without reloading pages.
        val pagedItems = viewModel.pagedItems.collectAsLazyPagingItems()
        val deletedItems by viewModel.deletedItems.collectAsState()
        val modifiedItems by viewModel.modifiedItems.collectAsState()

        LogUtils.d("获取动态列表-> ${pagedItems.loadState.refresh}")

        // Loading and NotLoading only log and fall through to the list. An Error with items
        // already loaded also falls through, so previously loaded entries stay visible.
        when (val refreshState = pagedItems.loadState.refresh) {
            is LoadState.Loading -> {
                LogUtils.d("refresh-> LoadState---Loading count: ${pagedItems.itemCount}")
            }

            is LoadState.Error -> {
                LogUtils.d("refresh-> LoadState---Error ${refreshState.error}, count: ${pagedItems.itemCount}")
                // This branch does not return, so the SwipeRefresh below is still composed after
                // the empty layout.
                if (refreshState.error is NoDataError && pagedItems.itemCount == 0) {
                    EmptyDataLayout(
                        modifier = Modifier.fillMaxSize(),
                        text = "暂无动态",
                        iconResId = R.mipmap.no_content2
                    )
                } else if (pagedItems.itemCount == 0) {
                    NoNetworkLayout(
                        modifier = Modifier.fillMaxSize(),
                        text = stringResource(R.string.no_network),
                        iconResId = R.mipmap.ic_empty_data_2,
                        retryText = "重试",
                        onRetryClick = {
                            pagedItems.retry()
                        }
                    )
                    // Returning here leaves only the no-network layout on screen; retry asks
                    // Paging to repeat the failed load.
                    return
                }
            }

            is LoadState.NotLoading -> {
                LogUtils.d("refresh-> LoadState---NotLoading count: ${pagedItems.itemCount}")
            }
        }

        // isRefreshing follows Paging's refresh state rather than a local flag, so the indicator
        // stops on its own once the refresh ends in success or error.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = pagedItems.loadState.refresh is LoadState.Loading),
            onRefresh = DynamicFragmentRefresh(pagedItems, this@DynamicFragment),
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The feed list: ContentBodyLambda hands each card's clicks to this fragment.
            ContentBodyLambda(
                pagedItems, rememberUpdatedState(deletedItems), rememberUpdatedState(modifiedItems),
                this@DynamicFragment
            )()
        }
    }

    /**
     * If id or memberId is null, nothing is launched and currentDynamicItem keeps its previous
     * value. The item is recorded after launch, which works because the result callback only runs
     * later.
     */
    internal fun onItemClick(item: DynamicListBean) {
        val id = item.id ?: return
        val memberId = item.memberId ?: return
        val intent = CommunityNewsDetailsActivity.getIntent(requireContext(), id, memberId)
        dynamicDetailsLauncher.launch(intent)
        currentDynamicItem = item
    }

    /**
     * toggleLike runs in the fragment's lifecycleScope, so the coroutine is cancelled when the
     * fragment is destroyed.
     */
    internal fun onLikeClick(item: DynamicListBean) {
        lifecycleScope.launch {
            toggleLike(item)
        }
    }

    /**
     * Privacy codes passed to the view model are 0 for public and 1 for private. Menu deletion
     * goes through requestDeleteDynamic, whereas a deletion reported by the detail screen goes
     * through deleteDynamic.
     */
    internal fun onMoreClick(showPrivateStateItem: Boolean, item: DynamicListBean) {
        showPopupMenu(
            showPrivateStateItem = showPrivateStateItem,
            dynamicListBean = item,
            onPublicClick = {
                viewModel.setCommunityPrivacyStatus(0, item)
            },
            onPrivateClick = {
                viewModel.setCommunityPrivacyStatus(1, item)
            },
            onDeleteClick = {
                viewModel.requestDeleteDynamic(item)
            }
        )
    }

    /**
     * Builds the more menu as a bottom dialog on childFragmentManager. The privacy row opens a
     * second dialog without dismissing this one. The delete row calls onDeleteClick directly and
     * does not invoke onDismiss.
     */
    private fun showPopupMenu(
        showPrivateStateItem: Boolean,
        dynamicListBean: DynamicListBean,
        onPublicClick: () -> Unit = {},
        onPrivateClick: () -> Unit = {},
        onDeleteClick: () -> Unit = {}
    ) {
        CommonBottomDialog.show(
            fragmentManager = childFragmentManager,
        ) { onDismiss ->
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Only callers passing showPrivateStateItem=true get the privacy row.
                if (showPrivateStateItem) {
                    MenuItem(R.drawable.ic_private_state, "私密设置") {
                        showPrivateStateDialog(dynamicListBean, onPublicClick, onPrivateClick)
                    }
                }
                // Read here in composable scope because the onClick lambda below is not composable
                // and cannot read LocalContext itself.
                val context = LocalContext.current
                MenuItem(
                    imgResId = R.drawable.ic_share_file,
                    text = "分享",
                    onClick = {
                        if (communityNewsShareUseCase.isInstalledWxApp(context)) {
                            onDismiss.invoke()
                            communityNewsShareUseCase.shareFile2Wx(dynamicListBean)
                        } else {
                            communityNewsShareUseCase.shareFile(dynamicListBean)
                        }
                    }
                )
                MenuItem(R.drawable.ic_delete, "删除", onDeleteClick)

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    /**
     * Shown on childFragmentManager like the menu, so it can appear above an open menu dialog;
     * each choice runs its callback and then dismisses only this dialog.
     */
    internal fun showPrivateStateDialog(
        dynamicListBean: DynamicListBean,
        onPublicClick: () -> Unit = {},
        onPrivateClick: () -> Unit = {},
    ) {
        CommonBottomDialog.show(
            fragmentManager = childFragmentManager,
        ) { onDismiss ->
            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Starts at the item's current privacy each time the dialog opens. Selection 1
                    // runs onPublicClick and 2 runs onPrivateClick, and each tap dismisses the dialog
                    // afterwards.
                    var selectedItem by remember { mutableIntStateOf(if (dynamicListBean.isPrivate) 2 else 1) }
                    PrivateStateItem(
                        selected = selectedItem == 1,
                        title = "公开",
                        describe = "动态可在社区被所有用户查看",
                        onClick = {
                            selectedItem = 1
                            onPublicClick.invoke()
                            onDismiss.invoke()
                        }
                    )
                    PrivateStateItem(
                        selected = selectedItem == 2,
                        title = "私密",
                        describe = "动态可在社区被所有用户查看",
                        onClick = {
                            selectedItem = 2
                            onPrivateClick.invoke()
                            onDismiss.invoke()
                        }
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }

    @Composable
    internal fun MenuItem(imgResId: Int, text: String, onClick: () -> Unit) {
        // Each MenuItem keeps its own lastClickTime. Because it starts at 0, the first click
        // always passes, since the current epoch time is far beyond 800 ms.
        var lastClickTime by remember { mutableStateOf(0L) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = {
                        // Ignore clicks that follow the previous one within 800 ms
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 800) {
                            // Updated only for accepted clicks, so the window counts from the last
                            // accepted click. For example, an accepted click at 1000 ms means a
                            // tap at 1500 ms is dropped and a tap at 1900 ms (900 ≥ 800) runs.
                            lastClickTime = now
                            onClick.invoke()
                        }
                    }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = imgResId),
                contentDescription = "private_state",
                modifier = Modifier
                    .size(20.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * One privacy option row: title and description on the left and a radio button on the right.
     * The radio button calls onClick directly, without the 800 ms check the row applies.
     */
    @Composable
    internal fun PrivateStateItem(
        selected: Boolean,
        title: String, describe: String, onClick: () -> Unit,
    ) {
        // Each option has its own lastClickTime, so tapping the public option and then the private
        // option in quick succession runs both callbacks.
        var lastClickTime by remember { mutableStateOf(0L) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = {
                        // Ignore clicks that follow the previous one within 800 ms
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 800) {
                            lastClickTime = now
                            onClick.invoke()
                        }
                    }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the text column all the width the radio button does not take,
            // keeping the button at the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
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

            // The radio button's state comes only from the selected argument, which
            // showPrivateStateDialog derives from its remembered selectedItem.
            RadioButton(
                selected = selected,
                onClick = { onClick.invoke() },
                modifier = Modifier.size(24.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.primary,
                    unselectedColor = Color(0xFFBDBDBD)
                )
            )
        }
    }
}
