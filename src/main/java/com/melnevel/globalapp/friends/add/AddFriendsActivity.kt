/*
 * Runs the add-friends flow as two Compose screens in one NavHost: a start page with "interested"
 * and "recommended" user lists, and a search page with search history and paged results. All list
 * data, loading flags, input text and the network-error flag live in the activity-scoped view
 * model, and the composables only read them and call its methods. The search history is a classic
 * RecyclerView layout embedded through AndroidView; its binding is kept in a field and rebuilt
 * each time the view enters composition. Screens launched through myActivityLauncher report back
 * to the callback, which reloads the list chosen by clickType. Follow buttons keep their own
 * saveable status and send follow or unfollow requests on lifecycleScope.
 */
package com.melnevel.globalapp.friends.add

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.compose.foundation.clickable
import androidx.navigation.compose.rememberNavController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import coil.compose.AsyncImage
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.RecommendUser
import com.melnevel.globalapp.core.SearchedUser
import com.melnevel.globalapp.databinding.SearchHistoryLayoutBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.IGSDivider
import com.melnevel.globalapp.uic.compose.IGSSearchBar
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.SearchBarPreview
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.SoftKeyboardUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class AddFriendsActivity : UIBaseActivity<AddFriendsViewModel>() {

    /**
     * Tells the result callback which list to reload. It starts at -1, which matches neither
     * constant, so a result arriving before it is set reloads nothing.
     */
    internal var clickType = -1

    /**
     * Null until initSearchHistoryRecyclerView inflates it. Each build of the history view
     * replaces it with a new binding, so it always points at the newest history layout.
     */
    internal var searchHistoryBinding: SearchHistoryLayoutBinding? = null

    /**
     * Holds the collector that keeps the history title row in step with the adapter. It is
     * cancelled and replaced on each rebuild so that only one collector runs.
     */
    private var searchHistoryJob: Job? = null

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. The result code and intent are ignored, so any return from the
     * launched screen, including a cancel, triggers the reload.
     */
    internal val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            when (clickType) {
                CLICK_INTERESTED_USER -> {
                    // Passes false, while the reload button on the start page calls this method
                    // with its default argument.
                    viewModel.getInterestedUsers(false)
                }
                CLICK_RECOMMENDED_USER -> {
                    viewModel.getRecommendUsers()
                }
                else -> {}
            }
        }

    /**
     * Start page. The network-error flag is checked before isLoading, so a failed load shows the
     * reload item even while the loading flag is still set.
     */
    @Composable
    fun AddUsersPage(isLoading: Boolean) {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.new_gray))
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title = getString(R.string.add_friend)
            // The end action closes the whole activity, not just this route.
            IGSTitleBar(endClickFun = {
                finish()
            }, centerText = title
            )
            // This bar takes no text input here. A tap only calls navigateToSearch on the view
            // model.
            SearchBarPreview(getString(R.string.search_for_friend_id_or_name)) {
                viewModel.navigateToSearch()
            }
            if (viewModel.networkError) {
                ErrorWithButtonItem(buttonTitle = getString(R.string.reload_content), icon = R.mipmap.ic_no_network) {
                    with (viewModel) {
                        // The reload button requests both lists again, however many of them
                        // failed.
                        getInterestedUsers()
                        getRecommendUsers()
                    }
                }
            } else {
                if (isLoading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(alignment = Alignment.Center),
                            color = colorResource(id = R.color.colorPrimary)
                        )
                    }
                } else {
                    // Each part hides itself when its list is null or empty, so with no data only
                    // the title bar and search bar remain.
                    InterestedUsersPart()

                    Spacer(modifier = Modifier.height(8.dp))

                    RecommendUsersPart()
                }
            }
        }
    }

    /**
     * Search page. It reads the loading flag, the paged results and the input text from the view
     * model and draws the bar, the history, then the results or a spinner.
     */
    @Composable
    fun SearchUsersPage(
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    ) {
        with(viewModel) {
            // Collected as Compose state, so each change of the flag recomposes this page and
            // switches between the spinner and the list.
            val isLoading by isSearchLoading.collectAsState()

            val currentIsLoading by isSearchLoading.collectAsState()

            val searchedUsers by searchUsers.collectAsState()

            // Keyed on inputText, so it is rebuilt on every edit. It is true only for empty text:
            // typing "a" removes the history view, and deleting back to "" brings it back.
            val isShowSearchHistoryLayout by remember(inputText) {
                derivedStateOf { viewModel.inputText.isEmpty() }
            }

            // Keyed on lifecycleOwner. The observer is attached once per owner and removed in
            // onDispose, both when the page leaves composition and when the owner changes.
            DisposableEffect(key1 = lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_PAUSE -> {
                            //进入后台，隐藏键盘
                            SoftKeyboardUtil.hideSoftKeyboard(this@AddFriendsActivity)
                        }
                        // Searched users are cleared only if the observer is still attached when
                        // the owner is destroyed. Leaving the search route first disposes it and
                        // skips this.
                        Lifecycle.Event.ON_DESTROY -> {
                            clearSearchedUsers()
                        }
                        else -> {}
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            // Restarts on each change of inputText and tells the view model whether history should
            // show. An empty field means show=true.
            LaunchedEffect(key1 = inputText) {
                LogUtils.d("viewModel.inputText = ${viewModel.inputText}")
                viewModel.isVisibleSearchHistoryLayout(show = viewModel.inputText.isEmpty())
            }

            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.new_gray))
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The bar is controlled: it shows inputText and sends every edit to setInputText,
                // so the view model holds the only copy of the text.
                IGSSearchBar(searchHint = stringResource(id = R.string.search_for_friend_id_or_name),
                    keyWorld = inputText,
                    onKeyWorldChange = {
                        viewModel.setInputText(it)
                    },
                    onSearch = {
                        if (it.isNotEmpty() && it.isNotBlank()) {
                            isVisibleSearchHistoryLayout(show = false)
                            addSearchHistory(it)
                        }
                        searchUsers(it)
                        SoftKeyboardUtil.hideSoftKeyboard(this@AddFriendsActivity)
                    },
                    onBack = {
                        onBackPressed()
                    }, onClear = {
                    viewModel.clearSearchedUsers()
                }
                )
                // History and results share this column, so while the history view is present it
                // fills the space above the result area.
                if (isShowSearchHistoryLayout) {
                    SearchHistoryView()
                }
                LogUtils.e("SearchUsersPage isLoading = $isLoading")
                // The spinner replaces the results list while loading, and the list is rebuilt
                // once loading ends.
                if (isLoading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(alignment = Alignment.Center),
                            color = colorResource(id = R.color.colorPrimary)
                        )
                    }
                } else {
                    SearchedList(searchedUsers = searchedUsers)
                }
                // On this page a network error shows as a dialog rather than the reload item. Both
                // confirm and dismiss clear the flag, and that removes the dialog.
                if (viewModel.networkError) {
                    AlertDialog(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .padding(top = 20.dp)
                            .padding(horizontal = 0.dp),
                        onDismissRequest = {
                            viewModel.setNetworkError(false)
                        },
                        confirmButton = {
                            TextButton(onClick = {
                                viewModel.setNetworkError(false)
                            }) {
                                Text(text = getString(R.string.confirm), color = colorResource(id = R.color.colorPrimary))
                            }
                        },
                        text = {
                            Text(
                                text = getString(
                                    networkDescription(
                                        BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect
                                    )
                                )
                            )
                        },
                        properties = DialogProperties(usePlatformDefaultWidth = false)
                    )
                }
            }
        }
    }

    /**
     * The factory runs only when the view enters composition. It builds a fresh binding each time
     * the history is shown again. The update block is empty, so recompositions never touch the
     * view. Its contents change only through the adapter and the collector.
     */
    @Composable
    fun SearchHistoryView() {
        AndroidView(
            factory = {
                LogUtils.d("AndroidView -- factory")
                initSearchHistoryRecyclerView()
                searchHistoryBinding!!.root
            },
            update = {

            }, modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * The flow is passed in rather than built here. collectAsLazyPagingItems keeps one collection
     * per flow instance and starts a new one only when searchUsers emits a different flow.
     */
    @SuppressLint("FlowOperatorInvokedInComposition")
    @Composable
    fun SearchedList(
        searchedUsers: Flow<PagingData<SearchedUser>>
    ) {
        val items = searchedUsers.collectAsLazyPagingItems()
        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.new_gray))
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            // Each row opens the rider's profile (SearchedListContent).
            SearchedListContent(items, this@AddFriendsActivity)(this)
        }
    }

    /**
     * Shows nothing when the list is null or empty. Otherwise a white block with rounded bottom
     * corners holds a title and a horizontal row of cards.
     */
    @Composable
    fun InterestedUsersPart() {
        val interestedUsers by viewModel.interestedUsers.collectAsState()
        if (!interestedUsers.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 8.dp,
                            bottomStart = 8.dp
                        )
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IGSDivider()
                Text(
                    text = stringResource(id = R.string.you_might_be_interested),
                    fontWeight = FontWeight.Medium,
                    color = colorResource(id = R.color.data_field_color_black),
                    fontSize = 16.sp,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 13.5.dp,
                        bottom = 13.5.dp
                    )
                )
                LazyRow(
                    modifier = Modifier.padding(bottom = 16.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp, 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Cards are 132dp wide with 12dp gaps and 16dp side padding, so the row
                    // scrolls sideways once the cards no longer fit.
                    itemsIndexed(interestedUsers.orEmpty()) { index, item ->
                        InterestedUserItem(item = item)
                    }
                }
            }
        }
    }

    /**
     * Card for one interested user. It shows the avatar, the nickname and a follow button, and a
     * click on the card runs the handler from InterestedUserItemOpenProfile.
     */
    @Composable
    fun InterestedUserItem(item: RecommendUser) {
        Card(
            modifier = Modifier.width(132.dp).clickable(onClick = InterestedUserItemOpenProfile(this, item)),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.White,
            border = BorderStroke(0.5.dp, colorResource(id = R.color.color_d9d9d9)),
            elevation = 0.dp
        ) {
            MaterialTheme {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(top = 15.dp, end = 15.dp)
                ) {
                    // Until the avatar loads, or when it is missing, the default friend icon is
                    // drawn in the 40dp circle.
                    AsyncImage(model = item.avatar,
                        contentDescription = "user_icon",
                        modifier = Modifier
                            .size(40.dp, 40.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(id = R.mipmap.ic_friend_default_icon_2)
                    )

                    // The nickname is capped at 64dp and one line, so a long name ends in an
                    // ellipsis instead of widening the card.
                    Text(
                        item.nickName,
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.color_999999),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .width(64.dp)
                    )

                    IGSDivider(modifier = Modifier.padding(top = 8.dp))

                    // The user's eachFollowed value becomes the button's starting status, so it
                    // picks the label shown in FollowButton.
                    FollowButton(userId = item.memberId, isAttention = item.eachFollowed)
                }
            }
        }
    }

    /**
     * Shows nothing when the recommended list is null or empty. Otherwise a header with a refresh
     * button sits above a vertical list that fills the remaining height.
     */
    @Composable
    fun RecommendUsersPart() {
        val recommendUsers by viewModel.recommendUsers.collectAsState()
        if (!recommendUsers.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .background(
                        colorResource(id = R.color.new_gray), RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 13.5.dp, bottom = 0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(id = R.string.suggestion_friend),
                        fontWeight = FontWeight.Medium,
                        color = colorResource(id = R.color.data_field_color_black),
                        fontSize = 16.sp,
                        modifier = Modifier.align(Alignment.CenterStart)
                    )
                    // The exchange button asks the view model for a new batch of recommended
                    // users, and the list redraws when its state changes.
                    Button(
                        onClick = {
                            viewModel.getRecommendUsers()
                        },
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .width(60.dp)
                            .height(24.dp),
                        elevation = null,
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.common_bg_color)),
                        contentPadding = PaddingValues(horizontal = 1.dp, vertical = 0.dp)
                    ) {
                        Text(
                            stringResource(id = R.string.exchange),
                            fontSize = 12.sp,
                            color = colorResource(id = R.color.white),
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }

                // An empty white box 13.5dp tall. It balances the header's top padding, since the
                // header Box has no bottom padding.
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .height(13.5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) { }

                // The divider starts 16dp in to line up with the header text.
                IGSDivider(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp
                    )
                )

                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Each row shows the distance ridden and opens the rider's profile (RecommendUsersListContent).
                    RecommendUsersListContent(mutableStateOf(recommendUsers.orEmpty()), this@AddFriendsActivity)(this)
                }
            }
        }
    }

    /**
     * Local follow toggle. A status of 1 shows the followed label and 2 shows the mutual label. 0
     * and any other value show the follow label and the pressed colour. The status is seeded from
     * isAttention and seeded again whenever userId or isAttention changes.
     */
    @Composable
    fun FollowButton(userId: Int, isAttention: Int = 0) {
        // Local holder that exists only to destructure the four looks of the button from one when
        // expression.
        data class ButtonState(
            val backgroundColor: Color,
            val text: String,
            val textColor: Color,
            val hasBorder: Boolean
        )

        LogUtils.e("SearchedFollowButton userId = $userId , isAttention = $isAttention")
        // Saveable and keyed on userId and isAttention. A local change survives configuration
        // changes, but new input values for either key reset it.
        val statusState = rememberSaveable(userId, isAttention) {
            mutableStateOf(isAttention)
        }
        var status by statusState
        // Shared with the Button so that the pressed look in the follow branches can read the
        // press state.
        val source = remember { MutableInteractionSource() }

        val (backgroundColor, text, textColor, hasBorder) = when (status) {
            0 -> {
                ButtonState(
                    backgroundColor = if (source.collectIsPressedAsState().value) colorResource(id = R.color.color_primary_button_pressed) else colorResource(
                        id = R.color.colorPrimary
                    ),
                    text = stringResource(id = R.string.follow),
                    textColor = colorResource(id = R.color.white),
                    hasBorder = false
                )
            }
            1 -> {
                ButtonState(
                    backgroundColor = colorResource(id = R.color.white),
                    text = stringResource(id = R.string.followed),
                    textColor = colorResource(id = R.color.color_7c7c7e),
                    hasBorder = true
                )
            }
            2 -> {
                ButtonState(
                    backgroundColor = colorResource(id = R.color.white),
                    text = stringResource(id = R.string.mutual_concern),
                    textColor = colorResource(id = R.color.color_7c7c7e),
                    hasBorder = true
                )
            }
            else -> {
                ButtonState(
                    backgroundColor = if (source.collectIsPressedAsState().value) colorResource(id = R.color.color_primary_button_pressed) else colorResource(
                        id = R.color.colorPrimary
                    ),
                    text = stringResource(id = R.string.follow),
                    textColor = colorResource(id = R.color.white),
                    hasBorder = false
                )
            }
        }
        // A click follows (0) or stops following (1 or 2) through the backend; the status follows
        // the answer. Any other value shows the follow label but stays unchanged.
        Button(onClick = {
            when (status) {
                0 -> {
                    // Runs on the activity's lifecycleScope, so it is dropped once the activity is
                    // destroyed.
                    lifecycleScope.launch {
                        // The state object itself is passed in, not just the current status. The
                        // request code gets the same State that drives this button's look.
                        addFollowing(this@AddFriendsActivity, userId, statusState)
                    }
                }
                // A click only reads status and launches the request; nothing here changes status
                // first. A second tap before status changes therefore starts a second request.
                1, 2 -> {
                    lifecycleScope.launch {
                        delFollowing(this@AddFriendsActivity, userId, statusState)
                    }
                }
                else -> {}
            }
        },
            interactionSource = source,
            elevation = null,
            shape = RoundedCornerShape(4.dp),
            border = if (hasBorder) BorderStroke(
                0.5.dp,
                colorResource(id = R.color.black_alpha_6)
            ) else null,
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
            contentPadding = PaddingValues(1.dp, 0.dp),
            modifier = Modifier
                .width(96.dp)
                .height(32.dp)
        ) {
            Text(text = text, color = textColor)
        }
    }

    /**
     * Scoped to the activity through ViewModelProvider(this). The same instance serves both routes
     * and survives configuration changes.
     */
    override fun initViewModel(): AddFriendsViewModel {
        return ViewModelProvider(this)[AddFriendsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied from the local cache before setContent, so the value is already set when the
        // first load calls run.
        viewModel.individuationRecommend =
            LocalCacheManager.getInstance().individuationRecommendStatus
        setContent {
            val navController = rememberNavController()
            // Keyed on the nav controller, so the observer starts once per controller and is
            // cancelled when the content leaves composition.
            LaunchedEffect(navController) {
                observeSearchResultNavigation(this@AddFriendsActivity, navController)
            }
            // These loads sit directly in the content body rather than in an effect. They run when
            // this body first composes, including again after the activity is recreated.
            with(viewModel) {
                getInterestedUsers()
                getRecommendUsers()
            }
            // The app opens on the add-users route, and the builder from NavHostRoutes defines the
            // destinations.
            NavHost(navController = navController, startDestination = ROUTE_ADD_USERS, builder = NavHostRoutes(this@AddFriendsActivity))
        }
    }

    companion object {
        const val ROUTE_ADD_USERS = "AddUsers"

        const val ROUTE_SEARCH_USERS = "SearchUsers"

        /**
         * Matched in myActivityLauncher's callback to reload the interested-users list.
         */
        const val CLICK_INTERESTED_USER = 1

        /**
         * Matched in myActivityLauncher's callback to reload the recommended-users list.
         */
        const val CLICK_RECOMMENDED_USER = 2
    }

    /**
     * Builds a fresh history layout and wires it to the view model's adapter. Each call overwrites
     * searchHistoryBinding and restarts the title-row collector.
     */
    private fun initSearchHistoryRecyclerView() {
        searchHistoryBinding = SearchHistoryLayoutBinding.inflate(layoutInflater)
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            // A wrapping row lays the history labels out like tags, moving to a new line when the
            // width runs out.
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        searchHistoryBinding?.rvSearchHistory?.layoutManager = flexboxLayoutManager
        searchHistoryBinding?.rvSearchHistory?.adapter = viewModel.getRoadBookSearchHistoryAdapter()

        // Cached history reaches the adapter only through the success branch. Otherwise the
        // adapter keeps whatever data it already holds.
        LocalCacheManager.getInstance().addFriendSearchHistory.onSuccess {
            viewModel.getRoadBookSearchHistoryAdapter()
                .setNewData(it)
        }

        viewModel.isVisibleSearchHistoryLayout(show = true)

        viewModel.getRoadBookSearchHistoryAdapter().setOnItemChildClickListener { _, view, position ->
            val data = viewModel.getRoadBookSearchHistoryAdapter().getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ivDelete -> {
                    LogUtils.d("删除$data")
                    viewModel.deleteSearchHistory(position)
                    // The title row is checked again after every single delete, so removing the
                    // last entry hides it at once.
                    isVisibleSearchTitleOrDeleteAllIcon(searchHistoryBinding!!)
                }
                R.id.tvLabel -> {
                    LogUtils.d("点击$data")
                    // A history tap follows the same steps as a typed search, but skips the blank
                    // check, because stored entries came through that check.
                    viewModel.setInputText(data)
                    viewModel.isVisibleSearchHistoryLayout(show = false)
                    viewModel.addSearchHistory(data)
                    viewModel.searchUsers(data)
                    SoftKeyboardUtil.hideSoftKeyboard(this@AddFriendsActivity)
                }
                else -> {}
            }
        }

        // The dialog clears all history only when the positive button is pressed. Cancel leaves it
        // untouched.
        searchHistoryBinding!!.ivDeleteAllHistory.setOnClickListener {
            MaterialDialog(this).show {
                message(R.string.sure_delete_all_search)
                negativeButton(R.string.cancel)
                positiveButton(R.string.confirm) {
                    viewModel.clearSearchHistory()
                }
            }
        }

        // Each build of the history view replaces the previous collector on lifecycleScope, which
        // lives until the activity is destroyed. The emitted value is ignored; every emission just
        // recomputes the title row from the adapter data.
        searchHistoryJob?.cancel()
        searchHistoryJob = lifecycleScope.launch {
            viewModel.showSearchHistoryLayout.collect {
                searchHistoryBinding?.let { binding ->
                    isVisibleSearchTitleOrDeleteAllIcon(binding)
                }
            }
        }
    }

    /**
     * Hides the history title row when the adapter holds no entries and shows it otherwise. For
     * example, deleting the only entry leaves 0 items, so the row becomes GONE. Only this row's
     * visibility is set here.
     */
    internal fun isVisibleSearchTitleOrDeleteAllIcon(searchHistoryBinding: SearchHistoryLayoutBinding) {
        searchHistoryBinding.llSearchHistoryTitle.visibility =
            if (viewModel.getRoadBookSearchHistoryAdapter().data.isEmpty() == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
