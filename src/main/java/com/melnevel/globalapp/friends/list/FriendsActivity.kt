/*
 * Shows a two-page friends screen built with Compose: page 0 lists followed users and page 1 lists
 * followers, each as a swipe-to-refresh paging list. jump passes the start page as an intent
 * extra. onCreate reads it, copies it into viewModel.currentPage and uses it as the pager's first
 * page, while friend notes load alongside. Each row comes from UserItem, which pairs a name and
 * distance text with FollowButton, whose look depends on the page and the item's status. When an
 * activity started through myActivityLauncher returns, the list for the page recorded in
 * viewModel.currentPage is reloaded.
 */
package com.melnevel.globalapp.friends.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import com.melnevel.globalapp.uic.compose.RowAvatarButtonItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FriendsActivity : UIBaseActivity<FriendsActivityViewModel>() {

    /**
     * Start page read from the intent in onCreate; it is 0 when the extra is absent.
     */
    private var currentIndex = 0
    var requestingUserId = -1

    // Reloads the data of the page that is currently shown once the started activity returns
    val myActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val currentPage = viewModel.currentPage
        // Any page other than 0 or 1 triggers no reload. The reload runs in lifecycleScope, so it
        // is cancelled if the activity is destroyed.
        when (currentPage) {
            0 -> lifecycleScope.launch { reloadFollowList(this@FriendsActivity) }
            1 -> lifecycleScope.launch { reloadFollowerList(this@FriendsActivity) }
        }
    }

    /**
     * Scoped to this activity, so the same view model instance is returned across configuration
     * changes.
     */
    override fun initViewModel(): FriendsActivityViewModel {
        return ViewModelProvider(this).get(FriendsActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentIndex = intent.getIntExtra(INDEX_ARG, 0)
        // Launched and not awaited, so the content below is set without waiting for the notes.
        lifecycleScope.launch {
            viewModel.loadFriendNotes()
        }

        setContent {
            LogUtils.e("currentIndex = $currentIndex")
            // Seeds the view model with the start page, so the result launcher reloads the
            // matching list.
            viewModel.currentPage = currentIndex
            var state = rememberPagerState(currentIndex)
            val scope = rememberCoroutineScope()
            // Tab titles by index: 0 is followed and 1 is follower. These are the same page
            // numbers the launcher and FollowButton test.
            val list = arrayListOf(getString(R.string.followed), getString(R.string.follower))
            MaterialTheme {
                FriendsScreenContent(this, state, list, scope).Content()
            }
        }

    }


    /**
     * Draws a 96x32 dp follow button. A null item shows a shimmer placeholder, and an item shows
     * either the button or a spinner while requestFollow is true. For example, page 0 with status
     * 1 is mutual: white background, grey text, 0.5 dp border and the mutual text. Page 1 with
     * status 0 shows the follow text on the primary colour, darkened while pressed.
     */
    @Composable
    fun FollowButton(item: FollowingItem? = null, currPageIndex: Int) {
        item?.let {
            LogUtils.e("FollowButton item = $it , currentPage = $currPageIndex")
        }
        // Remembered per call site and handed to FollowButtonClick; while true, the spinner
        // replaces the button.
        val requestFollow = remember { mutableStateOf(false) }
        val interactionSource = remember { MutableInteractionSource() }
        // Pressed state only changes the colour when the item is not mutual, because isMutual is
        // checked first.
        val isPress by interactionSource.collectIsPressedAsState()
        val status = item?.status
        val isMutual = ((currPageIndex == 0 || currPageIndex == 1) && status == 1) // status 1 ==互相关注
        val buttonColor = when {
            isMutual -> colorResource(R.color.white)
            isPress -> colorResource(R.color.color_primary_button_pressed)
            else -> colorResource(R.color.colorPrimary)
        }
        // Mutual wins over the page. Otherwise page 1 offers follow, and every other page,
        // including 0, shows followed.
        val text = when {
            isMutual -> stringResource(R.string.mutual_concern)
            currPageIndex == 1 -> stringResource(R.string.follow)
            else -> stringResource(R.string.followed)
        }
        val textColor = when {
            isMutual -> colorResource(R.color.color_7c7c7e)
            else -> colorResource(R.color.white)
        }

        Box(
            modifier = Modifier
                .width(96.dp)
                .height(32.dp)
                .placeholder(
                    visible = item == null, highlight = PlaceholderHighlight.shimmer()
                ),
            contentAlignment = Alignment.Center
        ) {
            if (item != null) {
                if (requestFollow.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = colorResource(R.color.colorPrimary)
                    )
                } else {
                    // onClick calls FollowButtonClick with these arguments and invokes the result
                    // straight away on each tap. It gets the same interactionSource that feeds
                    // isPress.
                    Button(
                        onClick = {
                            FollowButtonClick(currPageIndex, this@FriendsActivity, item, requestFollow)()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        interactionSource = interactionSource,
                        elevation = null,
                        shape = RoundedCornerShape(4.dp),
                        border = if (isMutual) BorderStroke(0.5.dp, colorResource(R.color.black_alpha_6))
                        else null,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = buttonColor
                        ),
                        contentPadding = PaddingValues(horizontal = 1.dp)
                    ) {
                        FollowButtonText(text, textColor)
                    }
                }
            }

        }

    }

    /**
     * Turns the paging flow into lazy items and wraps the follower content in pull-to-refresh.
     */
    @Composable
    fun FollowersList(friendsListFlow: Flow<PagingData<FollowingItem>>) {
        val dataList = friendsListFlow.collectAsLazyPagingItems()
        // Starts as not refreshing and is never set here; FollowersListSwipeContent receives it
        // along with the items.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
        // A pull calls the Paging refresh, which reloads the list from its first page.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { dataList.refresh() },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            FollowersListSwipeContent(swipeRefreshState, dataList, this@FriendsActivity)()
        }
    }

    /**
     * Same wiring as FollowersList, but the following content is passed the state and items
     * without a trailing invocation.
     */
    @Composable
    fun FollowingList(friendsListFlow: Flow<PagingData<FollowingItem>>) {
        val dataList = friendsListFlow.collectAsLazyPagingItems()
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { dataList.refresh() },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            FollowingListContent(swipeRefreshState, dataList, this@FriendsActivity)
        }
    }

    @Composable
    fun UserItem(item: FollowingItem? = null, currPageIndex: Int) {
        // Prefers alias, then nickName, then an empty string. It is re-created when either field
        // changes, which drops any note applied earlier.
        val name = remember(item?.alias, item?.nickName) { mutableStateOf(item?.alias ?: item?.nickName ?: "") }
        // Starts as null until the shared event flow emits.
        val noteUpdateEvent = SyncFriendNoteUseCase.friendNoteUpdateEvent.collectAsState(null)
        // Re-runs on each new event value, including the first null. applyFriendNoteUpdate gets
        // the state holder, not the value, so it can overwrite name for this item.
        LaunchedEffect(noteUpdateEvent.value) {
            applyFriendNoteUpdate(noteUpdateEvent, item, name)
        }
        val avatar = item?.avatar
        val gender = item?.gender
        // Null when item is null. Otherwise it is the odo label, then the whole-number distance in
        // mUnitTypeLength, then getUnitDistanceKm's text for 0.0 in the same unit type.
        val desc = item?.let { stringResource(R.string.odo) + ValueUnitConverter.getDistanceKmInteger(it.rideDistance, mUnitTypeLength) + ValueUnitConverter.getUnitDistanceKm(0.0, mUnitTypeLength) }

        // FollowButton fills the button slot, and tapping the row invokes the
        // OpenPersonalCenterAction built for this item.
        RowAvatarButtonItem(avatar, gender, name.value, desc, { FollowButton(item, currPageIndex) }) {
            OpenPersonalCenterAction(item, this@FriendsActivity)()
        }
    }


    companion object {

        private const val INDEX_ARG = "index"

        /**
         * Starts FriendsActivity on the given page. 0 opens followed and 1 opens follower; any
         * other value reaches the pager and viewModel.currentPage unchanged.
         */
        fun jump(context: Context, currentIndex: Int) {
            val intent = Intent(context, FriendsActivity::class.java)
            intent.putExtra(INDEX_ARG, currentIndex)
            context.startActivity(intent)
        }

    }


}
