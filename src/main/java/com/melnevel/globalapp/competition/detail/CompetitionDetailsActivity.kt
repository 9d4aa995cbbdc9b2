/*
 * Shows one competition challenge, opened through start() with its id and an optional marketing
 * bean. onCreate stores the id in the view model and builds two tabs (detail web page and
 * leaderboard), then getData() fetches the competition and fills the header, status, countdown,
 * top-user card and buttons. getData() stores the result in viewModel.activityInfo, which the
 * follow, join and share handlers read later, so those buttons do nothing until a load succeeds.
 * Results from the profile and group-picker screens come back through one launcher and trigger a
 * reload. When a marketing bean was passed, the time spent on the screen is reported in onDestroy.
 */
package com.melnevel.globalapp.competition.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.competition.join_challenge.JoinChallengeActivity
import com.melnevel.globalapp.core.CollectMarketingActivitiesRequestBean
import com.melnevel.globalapp.core.CompetitionsActivityGroupBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.databinding.ActivityCompetitionDetailsBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.dialog.ShareWeChatOrMoreDialog
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * 比赛挑战详情
 */
class CompetitionDetailsActivity : BaseTitleBarActivity<CompetitionDetailsViewModel>() {

    /**
     * Holds the intent extra keys that start() writes and onCreate reads back, so both sides must
     * use the same constants.
     */
    companion object {
        private const val COMPETITION_ID = "competition_id"
        private const val COLLECT_MARKETING_ACTIVITIES_REQUEST_BEAN = "collect_marketing_activities_request_bean"

        /**
         * The marketing bean is only added when non-null, so getSerializableExtra later returns
         * null for ordinary entries and dwell-time tracking stays off.
         */
        fun start(
            activity: Activity,
            competitionId: String,
            collectMarketingActivitiesBean: CollectMarketingActivitiesRequestBean? = null
        ) {
            val intent = Intent(activity, CompetitionDetailsActivity::class.java)
            intent.putExtra(COMPETITION_ID, competitionId)
            if (collectMarketingActivitiesBean != null) {
                intent.putExtra(COLLECT_MARKETING_ACTIVITIES_REQUEST_BEAN, collectMarketingActivitiesBean)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Stays 0 unless a marketing bean was passed, and is only read in onDestroy under that same
     * condition.
     */
    private var startTime: Long = 0
    private val binding by lazy { ActivityCompetitionDetailsBinding.inflate(layoutInflater) }
    /**
     * Both fragments are created with the activity so getData() can push the detail URL straight
     * into the first one.
     */
    private val competitionDetailInfoFragment = CompetitionDetailInfoFragment.newInstance()
    private val competitionLeaderboardFragment = CompetitionLeaderboardFragment.newInstance()
    /**
     * The order must match the titles in initViewpager: index 0 is event details, index 1 is the
     * leaderboard that setCurrentTab(1) selects.
     */
    private val fragmentList = arrayListOf<Fragment>(competitionDetailInfoFragment, competitionLeaderboardFragment)
    /**
     * Registered as a field initializer so the launcher exists before the activity starts. It is
     * shared by the profile screen and the group picker, and each reply is told apart only by
     * which extras it carries.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // There are no request codes
        if (result.data != null && result.resultCode == RESULT_OK) {
            // Only the group picker sets back_data_group_id; a reply from the profile screen
            // leaves it null and skips the join prompt.
            val groupId = result.data?.getStringExtra("back_data_group_id")
            val joined = result.data?.getBooleanExtra("back_data", false) ?: false
            if (joined && groupId != null) {
                promptJoinSuccessfully(groupId)
            }
            // 点个人详细时回调是否关注了该用户。如果是，刷新该页面数据
            val isClickFollow = result.data?.getBooleanExtra("back_data_is_click_follow", false)
            LogUtils.d("个人资料  $isClickFollow")
            // isClickFollow is a nullable Boolean, so a missing extra (null) counts as false.
            if (isClickFollow == true) {
                getData()
            }
        }
    }

    private var collectMarketingActivitiesBean: CollectMarketingActivitiesRequestBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must be set before getData(); a missing id makes getData() and the join button return
        // silently.
        viewModel.competitionId = intent.getStringExtra(COMPETITION_ID)
        // Cast to a nullable type, so entries without the extra yield null rather than throwing.
        collectMarketingActivitiesBean = intent.getSerializableExtra(
            COLLECT_MARKETING_ACTIVITIES_REQUEST_BEAN
        ) as CollectMarketingActivitiesRequestBean?
        EventTracker.trackEvent(
            EventConstants.COMPETITIONS_VIEW,
            EventProperties(competitionId = viewModel.competitionId)
        )
        // Dwell timing starts here only for marketing entries; other entries never report.
        if (collectMarketingActivitiesBean != null) {
            startTime = System.currentTimeMillis()
        }
        // The title starts blank and is filled with activityInfo.title once the data arrives.
        initTitle(binding.include, titleStr = "")
        initView()
        initListener()
        initViewpager()
        getData()
    }

    private fun initListener() {
        // Opens the profile through the shared launcher so that following the user there triggers
        // a reload on return.
        binding.llTopUser.setOnClickListener {
            viewModel.activityInfo?.competitionsActivityUserInfo?.let {
                val intent = PersonalCenterActivity.getIntent(this, it.memberId)
                if (intent != null) {
                    activityResultLauncher.launch(intent)
                }
            }
        }
        // An isAttention of 0 follows the user; 1, 2 or any other value unfollows. Afterwards
        // refreshFollowStatusUi re-reads isAttention from activityInfo, so the label only changes
        // if the view model's calls update that field.
        binding.tvIsFollow.setOnClickListener {
            val competitionsActivityUserInfo =
                viewModel.activityInfo?.competitionsActivityUserInfo ?: return@setOnClickListener
            lifecycleScope.launch {
                competitionsActivityUserInfo.apply {
                    if (isAttention == 0) {
                        viewModel.addFollowing(memberId)
                    } else {
                        viewModel.cancelFollowing(memberId)
                    }
                }
                refreshFollowStatusUi()
            }
        }
        binding.tvInviteFriends.setOnClickListener {
            // In the CN build the share dialog with WeChat options is shown; elsewhere the link
            // goes straight to the system share sheet.
            if (Util.isCN()) {
                EventTracker.trackEvent(
                    EventConstants.COMPETITIONS_SHARE_CLICK,
                    EventProperties(competitionId = viewModel.competitionId)
                )
                showShareDialog()
            } else {
                shareCompetitionToMore()
            }
        }
        binding.tvJoinTheChallenge.setOnClickListener {
            // Requires a loaded id and a non-empty group list. A single group is joined directly;
            // several groups open the picker screen.
            val competitionId = viewModel.competitionId ?: return@setOnClickListener
            viewModel.activityInfo?.competitionsActivityGroup?.apply {
                if (isEmpty()) {
                    return@setOnClickListener
                }
                LogUtils.d("---groupBeanList = $this")
                if (size == 1) {
                    lifecycleScope.launch {
                        val groupId = first().competitionsActivityGroupId
                        val joinResult = viewModel.joinChallenge(
                            competitionId = competitionId,
                            groupId = groupId
                        )
                        joinResult.onSuccess {
                            promptJoinSuccessfully(groupId)
                        }
                        // Only an HTTP 403 shows feedback: its error body is parsed as
                        // NewCommonResponse and its message is toasted. A parse failure is
                        // swallowed by runCatching, and other failures show nothing.
                        val exception = joinResult.exceptionOrNull()
                        if (exception is HttpException && exception.code() == 403) {
                            runCatching {
                                val er: NewCommonResponse = Gson().fromJson(
                                    exception.response()?.errorBody()?.string(),
                                    NewCommonResponse::class.java
                                )
                                val message: String = er.message
                                toast(message)
                            }
                        }
                    }
                } else {
                    // The picker's result returns through activityResultLauncher, which calls
                    // promptJoinSuccessfully with the chosen group id.
                    viewModel.competitionId?.let { id ->
                        activityResultLauncher.launch(
                            JoinChallengeActivity.getIntent(
                                context = this@CompetitionDetailsActivity,
                                competitionId = id,
                                groupList = this as ArrayList<CompetitionsActivityGroupBean>
                            )
                        )
                    }
                }
            }
        }
    }

    private fun initViewpager() {
        // The title order must match fragmentList, or the tabs will be labelled with the wrong
        // pages.
        val mTitles = listOf(
            resources.getString(R.string.event_details),
            resources.getString(R.string.leaderboard)
        ).toTypedArray()
        binding.tabLayout.setViewPager(
            binding.viewPager,
            mTitles,
            this,
            fragmentList
        )
    }

    private fun initView() {
    }

    /**
     * Returns null on any failure. Both WeChat share paths then stop without any message to the
     * user.
     */
    private suspend fun getShareUrl(): String? {
        return runCatching {
            val service = NewApiService.create()
            // 2: share type of a competition
            service.getShareUrlScheme(
                2,
                viewModel.competitionId
            ).data
        }.getOrNull()
    }

    /**
     * Reloads the whole page. It is called from onCreate, from the reload button, after a
     * successful join and after a follow made on the profile screen.
     */
    private fun getData() {
        // Hides the content and shows an error panel whose button calls getData() again.
        fun promptErrorNetwork() {
            binding.llContent.visibility = View.INVISIBLE
            binding.flNoData.visibility = View.VISIBLE
            binding.flNoData.setContent {
                ErrorWithButtonItem(
                    getString(R.string.poor_network),
                    getString(R.string.reload_content),
                    R.mipmap.ic_no_network
                ) {
                    getData()
                }
            }
        }
        lifecycleScope.launch {
            val competitionId = viewModel.competitionId ?: return@launch
            val getCompetitionInfoResponse = viewModel.getCompetitionsActivityInfo(competitionId)
            getCompetitionInfoResponse.onSuccess {
                binding.llContent.visibility = View.VISIBLE
                binding.flNoData.visibility = View.GONE
                val activityInfo = it
                LogUtils.d("--activityInfo = $activityInfo")
                // Stored before the UI is updated so that the click handlers see the fresh data.
                viewModel.activityInfo = activityInfo
                binding.include.tvTitle.text = activityInfo.title
                activityInfo.imageUrl.also { it ->
                    binding.ivActivityImg.load(it)
                }

                val isInApplyTime = activityInfo.isInApplyTime
                // A non-null group member id counts as already joined. In that case the
                // leaderboard tab (1) is selected and the join button is hidden.
                val canJoin = activityInfo.competitionsActivityGroupMemberId != null
                binding.tabLayout.setCurrentTab(
                    if (canJoin) {
                        1
                    } else {
                        0
                    },
                    false
                )
                binding.tvInviteFriends.setBackgroundResource(
                    if (canJoin || !isInApplyTime) {
                        R.drawable.shape_ff3c1f_8dp
                    } else {
                        R.drawable.shape_o_ff3c1f_w_1dp_8dp
                    }
                )
                binding.tvInviteFriends.setTextColor(
                    ContextCompat.getColor(
                        this@CompetitionDetailsActivity,
                        if (canJoin || !isInApplyTime) {
                            R.color.white
                        } else {
                            R.color.colorPrimary
                        }
                    )
                )
                binding.tvJoinTheChallenge.visibility = if (canJoin || !isInApplyTime) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                binding.tvActivityStatus.visibility = View.VISIBLE
                binding.tvActivityStatus.let {
                    // A status other than 0, 1 or 2 leaves the badge visible with its layout text
                    // and background.
                    when (activityInfo.status) {
                        0 -> {
                            it.setBackgroundResource(R.drawable.shape_de3b78ff_left_bottom_8dp)
                            it.text = getString(R.string.not_started)
                        }
                        1 -> {
                            it.setBackgroundResource(R.drawable.shape_de18ba37_left_bottom_8dp)
                            it.text = getString(R.string.ongoing)
                        }
                        2 -> {
                            it.setBackgroundResource(R.drawable.shape_de242328_left_bottom_8dp)
                            it.text = getString(R.string.finished)
                        }
                    }
                }

                // The string resource holds a "[]" placeholder; a null count shows as 0.
                binding.tvNumberOfParticipants.text = getString(R.string.people_participated)
                    .replace("[]", (activityInfo.currentNumber ?: 0).toString())
                // Only status 1 (ongoing) shows a real count. For example, 3 gives the days-left
                // text with 3, and 0 gives "ends today". A negative count or any other status
                // shows "--". A null count becomes 0, so an ongoing competition with no count
                // reads as ending today.
                binding.tvTimeRemaining.text = (activityInfo.remainingDay ?: 0).let {
                    when (activityInfo.status) {
                        1 -> {
                            when {
                                it == 0 -> {
                                    getString(R.string.ends_today)
                                }
                                it > 0 -> {
                                    getString(R.string.how_many_days_are_left)
                                        .replace("[]", it.toString())
                                }
                                else -> {
                                    getString(R.string.how_many_days_are_left)
                                        .replace("[]", "--")
                                }
                            }
                        }
                        else -> {
                            getString(R.string.how_many_days_are_left)
                                .replace("[]", "--")
                        }
                    }
                }

                val competitionsActivityUserInfo = activityInfo.competitionsActivityUserInfo
                if (competitionsActivityUserInfo == null) {
                    binding.llTopUser.visibility = View.GONE
                } else {
                    binding.llTopUser.visibility = View.VISIBLE
                    binding.ivAvatar.load(competitionsActivityUserInfo.avatar)
                    binding.tvName.text = competitionsActivityUserInfo.nickName ?: ""
                    // formatDistance returns a (value, unit) pair that is joined to the label.
                    // Then every ".00" in the text is removed, so "12.00" plus a unit becomes "12"
                    // plus the unit.
                    val resultFormatDistance = CommonUtils.formatDistance(competitionsActivityUserInfo.totalDistance ?: 0.0)
                    binding.tvTotalMileage.text = (getString(R.string.total_mileage) + ": ${resultFormatDistance.first}${resultFormatDistance.second}")
                        .replace(".00", "")
                    binding.tvIsFollow.visibility = View.VISIBLE
                    refreshFollowStatusUi()
                }

                // The detail page is only loaded when a URL is present; otherwise the first tab
                // keeps whatever it showed before.
                activityInfo.competitionsDetailsUrl?.let { url ->
                    competitionDetailInfoFragment.webViewLoadUrl(url)
                }
                LogUtils.d("activityInfo.competitionsDetailsUrl = ${activityInfo.competitionsDetailsUrl}")
            }
            // Any failure, including a parse error surfaced by the view model, replaces the
            // content with the retry panel.
            getCompetitionInfoResponse.onFailure {
                LogUtils.e("请求数据失败 获取竞赛详情 err = $it")
                promptErrorNetwork()
            }
        }
    }

    /**
     * Share type 2 is the competition type, as in getShareUrl. isRequesting is set to true before
     * the request and back to false on both outcomes, and the returned text goes into a plain-text
     * system chooser.
     */
    private fun shareCompetitionToMore() {
        viewModel.isRequesting.postValue(true)
        lifecycleScope.launch {
            runCatching {
                val service = NewApiService.create()
                service.getShareUrlScheme(
                    2,
                    viewModel.competitionId
                ).data
            }.apply {
                onSuccess {
                    viewModel.isRequesting.postValue(false)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, it)
                    startActivity(Intent.createChooser(intent, getString(R.string.share)))
                }
                onFailure {
                    toast(getString(R.string.network_anomalies_please_try_again_later))
                    viewModel.isRequesting.postValue(false)
                }
            }
        }
    }

    /**
     * Moments uses shareType 2 and chat friends use 1. Each closes the dialog first, fetches the
     * URL, then needs activityInfo, with "竞赛挑战" as the title when none is set.
     */
    private fun showShareDialog() {
        val dialog = ShareWeChatOrMoreDialog.newInstance()
        dialog.onClickShareToMoments = {
            dialog.dismiss()
            lifecycleScope.launch {
                val shareUrl = getShareUrl() ?: return@launch
                val payload = viewModel.activityInfo ?: return@launch
                ShareUtil.shareWebToWeChat(
                    context = this@CompetitionDetailsActivity,
                    shareType = 2,
                    shareTitle = payload.title ?: "竞赛挑战",
                    shareText = payload.desc ?: "",
                    shareImageUrl = null,
                    shareUrl = shareUrl
                )
            }
        }
        dialog.onClickShareToWeChatFriend = {
            dialog.dismiss()
            lifecycleScope.launch {
                val shareUrl = getShareUrl() ?: return@launch
                val payload = viewModel.activityInfo ?: return@launch
                ShareUtil.shareWebToWeChat(
                    context = this@CompetitionDetailsActivity,
                    shareType = 1,
                    shareTitle = payload.title ?: "竞赛挑战",
                    shareText = payload.desc ?: "",
                    shareImageUrl = null,
                    shareUrl = shareUrl
                )
            }
        }
        // The "more" option reuses the chooser path, including its progress flag and failure
        // toast.
        dialog.onClickShareToMore = {
            dialog.dismiss()
            shareCompetitionToMore()
        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Switches to the leaderboard and hides the join button at once, then reloads so the rest of
     * the page catches up with the server.
     */
    private fun promptJoinSuccessfully(groupId: String) {
        toast(getString(R.string.join_successfully))
        binding.tabLayout.setCurrentTab(1, false)
        binding.tvJoinTheChallenge.visibility = View.GONE
        getData()
    }

    /**
     * A null or unknown isAttention leaves the button's text and background unchanged.
     */
    private fun refreshFollowStatusUi() {
        // 1表示已关注  0表示未关注  2表示互相关注
        when(viewModel.activityInfo?.competitionsActivityUserInfo?.isAttention) {
            0 -> {
                binding.tvIsFollow.text = getString(R.string.follow)
                binding.tvIsFollow.setBackgroundResource(R.drawable.shape_ff3c1f_4dp)
            }
            1 -> {
                binding.tvIsFollow.text = getString(R.string.followed)
                binding.tvIsFollow.setBackgroundResource(R.drawable.shape_d9d9d9_4dp)
            }
            2 -> {
                binding.tvIsFollow.text = getString(R.string.mutual_concern)
                binding.tvIsFollow.setBackgroundResource(R.drawable.shape_d9d9d9_4dp)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The report is sent only for marketing entries. The dwell time is whole seconds, so
        // 65,400 ms becomes 65.
        if (collectMarketingActivitiesBean != null) {
            val stayTime = System.currentTimeMillis() - startTime
            collectMarketingActivitiesBean?.apply {
                UserBehaviorReportUtil.reportMarketingActivitiesClickEvent(
                    source = appType,
                    column = sourceType,
                    marketingId = id,
                    alias = appOpeCode,
                    type = pateForm,
                    dwellTime = (stayTime / 1000).toInt()
                )
            }
        }
    }

    override fun isFinishOnBluetoothError(): Boolean = false
    /**
     * The view model is scoped to this activity, so it survives configuration changes while the
     * activity is recreated.
     */
    override fun initViewModel(): CompetitionDetailsViewModel = ViewModelProvider(this).get(
        CompetitionDetailsViewModel::class.java)
}
