/*
 * Shows the detail screen for one community post and reports what happened to it when the screen
 * closes. On creation it records a view event and copies the post id and optional owner member id
 * from the intent into the shared view model. It then starts the detail, overview and user-info
 * requests and sets the Compose content. Both back navigation and deletion end in doBack, which
 * returns the id, privacy and like counts as the activity result. The small public methods near
 * the end wrap helper action classes around this activity, so the content and dialogs can reach
 * the view model and navigation through it.
 */
package com.melnevel.globalapp.features.community.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.community.usecase.CommunityNewsShareUseCase
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.ui.dialog.CommonBottomDialog
import com.melnevel.ui.theme.AppTheme
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CommunityNewsDetailsActivity : BaseActivity<CommunityNewsDetailsViewModel>() {

    /**
     * Built lazily, so it is only created on first use, after the activity exists.
     */
    val communityNewsShareUseCase by lazy {
        CommunityNewsShareUseCase(this)
    }

    override fun initViewModel(): CommunityNewsDetailsViewModel {
        val viewModel: CommunityNewsDetailsViewModel by viewModels()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        EventTracker.trackEvent(EventConstants.MOMENTS_DETAILS_VIEW)
        // The id must be set before initData, because every request there reads viewModel.id; a
        // missing extra leaves it empty.
        viewModel.id = intent.getStringExtra(INTENT_EXTRA_COMMUNITY_DETAIL_ID) ?: ""
        // -1 marks an absent extra, since getIntent only adds the member id when it is non-null.
        // For example, start(ctx, "a", null) adds no extra, the read returns -1, and the field
        // becomes null. A real member id of -1 would also become null.
        viewModel.dynamicOwnerMemberId =
            intent.getIntExtra(INTENT_EXTRA_COMMUNITY_MEMBER_ID, -1).takeIf { it != -1 }
        initData()
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    LogUtils.d(" handleOnBackPressed: ==== ")
                    val params = HashMap<String, Any>()
                    // Flutter is only notified when likeTimes is above zero; with 0 it skips the
                    // event and goes straight to doBack.
                    if (viewModel.likeTimes > 0) {
                        params["likeTimes"] = viewModel.likeTimes
                        params["likeStatus"] = viewModel.likeStatus
                        params["id"] = viewModel.id
                        FlutterBoost.instance().sendEventToFlutter(
                            "refresh_personal_page_dynamics_event",
                            params
                        )
                    }

                    // false marks an ordinary return rather than a deletion.
                    doBack(false)
                }
            },
        )
        setContent {
            val detailClubInfo1 = viewModel.detailClubInfo
            // Keyed on alias and nickName, so the note state is rebuilt when the loaded info
            // changes. Alias wins over nickName, and the result is empty when both are null; with
            // alias null and nickName "Ann" it starts as "Ann".
            val targetUserNote = remember(
                detailClubInfo1?.alias,
                detailClubInfo1?.nickName,
            ) {
                mutableStateOf(
                    detailClubInfo1?.alias ?: detailClubInfo1?.nickName ?: "",
                )
            }
            val friendNoteUpdateEvent =
                SyncFriendNoteUseCase.friendNoteUpdateEvent.collectAsState(null)
            // collectAsState starts at null, and the effect restarts each time a new note-update
            // value arrives. It can then overwrite targetUserNote.
            LaunchedEffect(friendNoteUpdateEvent.value) {
                FriendNoteNameUpdater(friendNoteUpdateEvent, this@CommunityNewsDetailsActivity, targetUserNote).update()
            }
            AppTheme {
                CommunityNewsDetailsContent(this@CommunityNewsDetailsActivity, targetUserNote)()
            }
        }
    }

    fun doBack(isDelete: Boolean) {
        val bundle = Bundle()
        val intent = Intent()
        bundle.putBoolean("isDelete", isDelete) //false :详情返回，true:删除
        bundle.putString("id", viewModel.id)
        // Privacy falls back to 0 when the detail has not loaded.
        bundle.putInt("privacy", viewModel.detailClubInfo?.privacy ?: 0)
        bundle.putInt("likeTimes", viewModel.likeTimes)
        bundle.putInt("likeStatus", viewModel.likeStatus)
        intent.putExtras(bundle)
        LogUtils.d(
            " 详情返回 isDelete == $isDelete  id == ${viewModel.id} privacy == ${viewModel.detailClubInfo?.privacy ?: 0} likeTimes == ${viewModel.likeTimes} likeStatus == ${viewModel.likeStatus}"
        )

        // Only callers that launched this screen for a result see these extras; start() uses plain
        // startActivity.
        setResult(Activity.RESULT_OK, intent)
        finish()

    }


    private fun initData() {
        // onStart sets the requesting flag before the request runs. catch handles upstream errors.
        // onCompletion runs on success or failure and receives the cause. collectLatest cancels an
        // unfinished collector block when a newer value arrives.
        lifecycleScope.launch {
            viewModel.getCommunityDetailInfo(
                id = viewModel.id,
                memberId = viewModel.dynamicOwnerMemberId
            ).onStart {
                viewModel.isRequesting.postValue(true)
            }.catch {
                LoadDetailErrorHandler(this@CommunityNewsDetailsActivity)(this, it)
            }.onCompletion {
                LoadDetailCompletionHandler(this@CommunityNewsDetailsActivity)(this, it)
            }.collectLatest {
                DetailInfoCollector(this@CommunityNewsDetailsActivity)(it)
            }
        }
        // Runs right after the first coroutine is launched, without waiting for the detail to
        // load.
        viewModel.queryOverViewByMomentsId(viewModel.id)
        lifecycleScope.launch {
            // A separate coroutine, so a failure here does not stop the detail load.
            viewModel.getUserInformation().catch {
                UserInfoCatchHandler()(this, it)
            }.collect {
                UserInfoCollector.emit(it)
            }
        }

    }


    /**
     * Each dialog gets onDismiss, so its content can close the sheet itself.
     */
    fun showCommunityPrivateDialog() {
        CommonBottomDialog.show(supportFragmentManager) { onDismiss ->
            AppTheme {
                CommunityPrivateDialogContent(onDismiss, this@CommunityNewsDetailsActivity)
            }
        }
    }

    fun showLikeDialog() {
        CommonBottomDialog.show(supportFragmentManager) { onDismiss ->
            AppTheme {
                LikeDialogContent(
                    activity = this@CommunityNewsDetailsActivity,
                    onDismiss = onDismiss
                )
            }
        }
    }

    fun showPopDialog() {
        CommonBottomDialog.show(supportFragmentManager) { onDismiss ->
            AppTheme {
                ShowPopDialogContent(onDismiss, this@CommunityNewsDetailsActivity).Content()
            }
        }
    }

    // The handlers the detail content hands to its cards, title bar and bottom sheet
    fun backClick(): () -> Unit = BackPressAction(this)

    @Composable
    fun titleContent() = CommunityNewsTitleBarContent(this).Content()

    fun sportsRecordsAction1(): () -> Unit = OpenPersonalCenterAction(this)

    fun sportsRecordsAction2(): () -> Unit = OpenSportsDetailAction(this)

    fun achievementSegmentClick(): (String?) -> Unit = OpenSegmentDetailAction(this)

    fun personalBestClick(): () -> Unit = OpenSportsDetailWithoutTrackAction(this)

    fun likedListClick() = showLikeDialog()

    /**
     * Holds the last like-click time across calls, starting at 0.
     */
    private val lastLikeClickTime = Ref.LongRef()

    /**
     * The same holder is passed on every click, so the throttle compares against the time kept
     * from earlier clicks with the 800 interval.
     */
    fun likeCountClick() = ThrottledLikeToggle(800, lastLikeClickTime, this)()

    /**
     * Does nothing when showPrivacy is false.
     */
    fun doPopClick(showPrivacy: Boolean) {
        if (showPrivacy) showCommunityPrivateDialog()
    }

    /**
     * Deletion waits for the prompt; ConfirmDeleteAction runs only on confirm.
     */
    fun doDelete() = showPromptDialog(content = "确认删除吗？", onConfirm = ConfirmDeleteAction(this))

    companion object {
        const val INTENT_EXTRA_COMMUNITY_DETAIL_ID = "intent_extra_community_detail_id"
        const val INTENT_EXTRA_COMMUNITY_MEMBER_ID = "intent_extra_community_member_id"

        // The member extra is added only when memberId is non-null, matching the -1 check in
        // onCreate.
        fun getIntent(context: Context, id: String, memberId: Int?) =
            Intent(context, CommunityNewsDetailsActivity::class.java).apply {
                putExtra(INTENT_EXTRA_COMMUNITY_DETAIL_ID, id)
                memberId?.let {
                    putExtra(INTENT_EXTRA_COMMUNITY_MEMBER_ID, it)
                }
            }

        fun start(context: Context, id: String, memberId: Int?) {
            context.startActivity(getIntent(context, id, memberId))
        }
    }


}
