/*
 * Shows a club's home screen and a note-name editing screen as two Compose destinations inside one
 * NavHost, with what they display read from ClubHomeViewModel. HomePage enables its menu rows only
 * for club members, adds three extra rows for captains, and shows a join button for non-members
 * whose label and enabled state follow isUnderReviewState. onCreate first subscribes to
 * SaveDraftEvent on the RxBus, then starts collecting isClubNewActivity for CLUB_ID, and only then
 * sets the content; onDestroy removes the RxBus subscription. Clicks are handled by separate
 * callable objects built with this activity, and join turns a joinClub result into the review
 * state or a toast.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.features.club.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.SaveDraftEvent
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.CustomEditHintDel
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * The base class is generic over the view model type; initViewModel supplies the instance that the
 * composables and handlers below read as viewModel.
 */
class ClubHomeActivity : BaseActivity<ClubHomeViewModel>() {
    companion object {
        /**
         * A fixed club identifier passed both to isClubNewActivity in onCreate and to joinClub in
         * join.
         */
        const val CLUB_ID: String = "0259E7C7-8283-BDBB-9A63-3A0465081885"
        /**
         * Route of the NavHost start destination set in onCreate.
         */
        private const val HOME_PAGE = "home_page"
        private const val MODIFY_NOTE_NAME_PAGE = "modify_note_name_page"
        /**
         * Uses a plain intent with no extras, so everything this screen shows comes from the view
         * model and its flows.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ClubHomeActivity::class.java))
        }
    }

    /**
     * Reading value on the lazy viewModels delegate creates or fetches the activity-scoped view
     * model as soon as the base class calls this.
     */
    override fun initViewModel(): ClubHomeViewModel = viewModels<ClubHomeViewModel>().value

    /**
     * Registered in a property initializer so it exists before the activity is started, which
     * registerForActivityResult requires. Only RESULT_OK results reach ClubNewActivityObserver.
     * Cancelled or other results are dropped.
     */
    internal val clubHomeActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        com.melnevel.globalapp.common.LogUtils.d("ClubHomeActivity activity result back  = ${it.resultCode}")
        if (it.resultCode == RESULT_OK){
            // Launched in lifecycleScope, so the observer's work is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {
             // The observer is constructed with the activity and then invoked with the
             // CoroutineScope of this launched block.
             ClubNewActivityObserver(this@ClubHomeActivity)(this)
            }

        }
    }

    /**
     * A full-width 48 dp button with 16 dp side padding and 40 dp of space below it; enabled is
     * passed through as the button's enable flag.
     */
    @Composable
    private fun BottomButton(text: String, enabled: Boolean, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CommonRedButton(
                onClick,
                text,
                TextStyle(color = Color(0xFFFFFFFF), fontSize = 16.sp, fontWeight = FontWeight.Medium),
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(), enable = enabled
            )

            Spacer(modifier = Modifier.height(40.dp))
        }
    }

    /**
     * Example: a non-member who is not a captain sees three disabled rows, no quit icon and an
     * enabled join button; once isUnderReviewState is true, the button reads reviewing and is
     * disabled, so the join request cannot be sent again from here.
     */
    @Composable
    internal fun HomePage(controller: NavController) {
        QiWuTheme {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                IGSTitleBar(
                    text = stringResource(R.string.club),
                    startRes = if (viewModel.isJoinedClub) R.mipmap.icon_quit else null,
                    onStartClick = ExitClubPrompt(this@ClubHomeActivity),
                    onEndClick = BackClick(this@ClubHomeActivity),
                )

                Item(stringResource(R.string.member_rank), viewModel.isJoinedClub, onClick = RankingClick(this@ClubHomeActivity))
                // The red dot follows isClubNewActivity, which the collector started in onCreate
                // updates.
                Item(stringResource(R.string.activity_updates), viewModel.isJoinedClub, onClick = ActivityListClick(this@ClubHomeActivity), isShowDot = viewModel.isClubNewActivity)
                Item(stringResource(R.string.set_notename), viewModel.isJoinedClub, onClick = ModifyNoteNameClick(this@ClubHomeActivity, controller))
                if (viewModel.isCaptain) {
                    Item(stringResource(R.string.team_manage), viewModel.isJoinedClub, onClick = TeamManagementClick(this@ClubHomeActivity))
                    // The third positional argument is showRightText, so the draft tag appears
                    // while showDraftState is true; the RxBus subscription sets that flag.
                    Item(stringResource(R.string.publish_activity), viewModel.isJoinedClub, viewModel.showDraftState, onClick = CreateActivityClick(this@ClubHomeActivity))
                    Item(stringResource(R.string.admission_application), viewModel.isJoinedClub, onClick = JoinTeamClick(this@ClubHomeActivity))
                }
                // The weighted spacer takes up all leftover height, which pins the join button to
                // the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                if (!viewModel.isJoinedClub) {
                    BottomButton(stringResource(if (viewModel.isUnderReviewState) R.string.reviewing else R.string.join_club), !viewModel.isUnderReviewState, onClick = JoinClick(this@ClubHomeActivity))
                }
            }
        }
    }

    @Composable
    private fun Item(title: String, enable: Boolean, showRightText: Boolean = false, onClick: () -> Unit, isShowDot: Boolean = false) {
        // Each row remembers its own last click time, so the debounce applies per row; because it
        // starts at 0, the first click always passes.
        var lastClickTime by remember { mutableStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        // Disabled rows draw both the title and the arrow at half alpha, in addition to turning
        // off the clickable.
        val iconAlpha: Float = if (enable) 1f else 0.5F
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(id = R.color.white))
                .clickable(interactionSource = interactionSource,
                    indication = rememberRipple(color = colorResource(id = R.color.text_pressed)),
                    enabled = enable,
                    onClick = {
                        // ignore repeated clicks within 800 ms
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime >= 800) {
                            // Example: clicks at 1000, 1500 and 1800 ms run the first, skip the
                            // second (500 ms gap) and run the third (800 ms after the last
                            // accepted click).
                            lastClickTime = currentTime
                            onClick()
                        }
                    },
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    color = colorResource(id = R.color.color_242328).copy(alpha = iconAlpha),
                    fontSize = 14.sp,
                    text = title,
                )
                Spacer(modifier = Modifier.width(4.dp))
                if (isShowDot) {
                    Image(
                        modifier = Modifier.size(6.dp),
                        painter = painterResource(id = R.mipmap.dot5),
                        contentDescription = "",
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }

            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // The draft badge text comes from getString on the activity rather than
                // stringResource.
                if (showRightText) {
                    Text(
                        modifier = Modifier
                            .background(colorResource(id = R.color.color_f9f9f9), RoundedCornerShape(4.dp))
                            .padding(horizontal = 8.dp, vertical = 3.5.dp),
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.color_7c7c7e),
                        text = getString(R.string.draft),
                    )
                }
                Image(
                    painter = painterResource(id = R.mipmap.icon_enter), contentDescription = "enter", alpha = iconAlpha
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

    /**
     * Editing page reached through the NavController; the title bar's start action pops back to
     * the previous destination.
     */
    @Composable
    internal fun ModifyNoteNamePage(controller: NavController) {
        QiWuTheme {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                IGSTitleBar(
                    text = getString(R.string.set_notename),
                    onStartClick = PopBackClick(controller),
                )
                Spacer(modifier = Modifier.height(24.dp))
                // NoteNameChangeHandler is the change callback, which receives the
                // edits.
                CustomEditHintDel(viewModel.noteNameState,
                    NoteNameChangeHandler(this@ClubHomeActivity),
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(48.dp)
                        .background(Color(0xFFFFFFFF), RoundedCornerShape(4.dp))
                        .border(1.dp, Color(0xFF242328), RoundedCornerShape(4.dp))
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    getString(R.string.set_notename)
                )
                Spacer(modifier = Modifier.height(48.dp))
                // Done stays disabled while the note name is blank, so an empty or whitespace-only
                // value such as "   " cannot be submitted.
                BottomButton(getString(R.string.done), !viewModel.noteNameState.isBlank(), onClick = ModifyNoteNameAction(this@ClubHomeActivity, controller))
            }
        }
    }

    /**
     * Must be called from a coroutine; password defaults to null and is passed to joinClub
     * unchanged. Each emitted pair is handled in turn, so a flow that emits several results gets a
     * state change or a toast for each one.
     */
    suspend fun join(password: String? = null) {
        viewModel.joinClub(CLUB_ID, password).collect {
            val (success, message) = it
            if (success) {
                // Setting this switches HomePage's bottom button to the disabled reviewing label.
                viewModel.isUnderReviewState = true
            } else {
                // Falls back to the generic request_failed text when the failure carries no
                // message.
                toast(message?: getString(R.string.request_failed))
            }
        }
    }
    //接受草稿箱是否有数据
    private var saveDraftSubscription: Disposable? = null
    private fun registerRxBus() { //接受草稿箱是否有数据
        // The safe call leaves the subscription null if toObservable returns null. Each event
        // overwrites showDraftState with its isSave value, so the last event wins.
        saveDraftSubscription = RxBus.default.toObservable(SaveDraftEvent::class.java)?.subscribe {
            viewModel.showDraftState = it.isSave
        }
    }
    /**
     * Counterpart of registerRxBus; onDestroy calls it before the activity is torn down.
     */
    private  fun removeRxBus(){
        RxSubscriptions.remove(saveDraftSubscription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before setContent, so draft events that arrive while the first frame is being
        // built still update showDraftState.
        registerRxBus()
        lifecycleScope.launch {
            // The ClubNewActivityCollector handles each emission; because it runs in
            // lifecycleScope, the collection ends with the activity.
            viewModel.isClubNewActivity(CLUB_ID).collect (ClubNewActivityCollector(this@ClubHomeActivity))
        }

        setContent {

            val controller = rememberNavController()
            // startDestination must be a route that ClubNavGraph registers, or NavHost fails
            // to build the graph.
            NavHost(
                navController = controller,
                startDestination = HOME_PAGE
            ) {
                // Builds the navigation graph with the activity and controller, then invokes it on
                // the NavHost builder receiver to register the destinations.
                ClubNavGraph(this@ClubHomeActivity, controller)(this)
            }

        }
    }

    /**
     * Returns false, so this activity does not use the base class's finish-on-Bluetooth-error
     * option.
     */
    override fun isFinishOnBluetoothError() = false
    override fun onDestroy() {
        // The subscription is removed before super.onDestroy, while the view model it writes to is
        // still available.
        removeRxBus()
        super.onDestroy()
    }

}
