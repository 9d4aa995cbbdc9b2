/*
 * Builds the "My" profile screen hosted by MainActivity: it fills a view binding with the user's
 * avatar, nickname, follow counts, unread-message badge and annual distance, and wires each row to
 * another activity or a Flutter page. The view model comes from the host activity in onCreate, so
 * every later step assumes the host is a MainActivity. onCreateView sets the static parts, a
 * Compose network banner, the LiveData observers and the click listeners. Each resume and each
 * pull-to-refresh go through freshView, which requests the data again. While the view is resumed,
 * onViewCreated also checks for a user level upgrade and can show a level-up dialog.
 */
package com.melnevel.globalapp.main.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.BarUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.web.MonthlyRideRankingWebActivity
import com.melnevel.globalapp.competition.my_activities.MyActivitiesActivity
import com.melnevel.globalapp.config.FunctionConfig
import com.melnevel.globalapp.databinding.SettingFragment2Binding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.features.my.equipment.MyEquipmentActivity
import com.melnevel.globalapp.features.training.GlobalCustomTrainingPlanHomeActivity
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.friends.list.FriendsActivity
import com.melnevel.globalapp.laboratory.LaboratoryActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.more.accountsetting.AccountSettingActivity
import com.melnevel.globalapp.more.aftersales.AfterSalesActivity
import com.melnevel.globalapp.more.thirdpartyapp.ThirdPartyAppActivity
import com.melnevel.globalapp.notice.activity.MessageActivity
import com.melnevel.globalapp.segment.list.SegmentListActivity
import com.melnevel.globalapp.uic.compose.NetworkStatusItem
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity
import com.melnevel.globalapp.userlevel.LevelUpDialog
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.data_collection.event.CommonAddEventUtils
import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SettingFragment : Fragment() {
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainPageViewModel
    /**
     * Inflated on first access, in onCreateView, using the fragment's layoutInflater; every later
     * access returns the same binding and root view.
     */
    private val binding: SettingFragment2Binding by lazy { SettingFragment2Binding.inflate(layoutInflater) }

    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        viewModel = (activity as MainActivity).initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        binding.vStatusBar.layoutParams.height = BarUtils.getStatusBarHeight()
        binding.tvThirdPartApps.text = "Strava, Komoot, Training Peaks"
        // Recomposes whenever the BaseViewModel.networkStatus LiveData changes. TimeOut, Unknown
        // and NotConnect each show a banner with their own message. Any other value, including
        // null before the first value arrives, shows nothing. Tapping a banner posts Connected,
        // which hides it on the next composition.
        binding.networkStatusView.setContent {
            when (BaseViewModel.networkStatus.observeAsState().value) {
                NetworkStatus.TimeOut -> {
                    NetworkStatusItem(
                        statusName = getString(R.string.poor_network),
                        onClick = { BaseViewModel.networkStatus.postValue(NetworkStatus.Connected) }
                    )
                }

                NetworkStatus.Unknown -> {
                    NetworkStatusItem(
                        statusName = getString(R.string.server_maintenance),
                        onClick = { BaseViewModel.networkStatus.postValue(NetworkStatus.Connected) }
                    )
                }

                NetworkStatus.NotConnect -> {
                    NetworkStatusItem(
                        statusName = getString(R.string.the_current_network_is_unstable),
                        onClick = { BaseViewModel.networkStatus.postValue(NetworkStatus.Connected) }
                    )
                }

                else -> {}

            }
        }
        observerData()
        initListener()
        // rlMyStage is shown or hidden according to FunctionConfig.showSegmentEntrance(), and the
        // check runs in a coroutine on the fragment's lifecycle scope.
        lifecycleScope.launch {
            binding.rlMyStage.visibility =
                if (FunctionConfig.instance.showSegmentEntrance()) View.VISIBLE else View.GONE
        }
        // Only non-global builds reveal rlMyActivities; otherwise it keeps the visibility set in
        // the layout.
        if (!Util.isGlobal()) {
            binding.rlMyActivities.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // The block restarts each time the view reaches RESUMED and is cancelled when the view
            // drops below that state, so the upgrade check runs again on every resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.checkUserLevelUpgrade()
                viewModel.userLevelUpgradeState.collect {
                    if (it.bCanLevel) {
                        // The state is reset before the dialog is created; the dialog receives the
                        // consecutive level value carried by the emitted state.
                        viewModel.resetUserLevelUpgradeState()
                        val instance = LevelUpDialog.newInstance(it.iConsecutiveULevel)
                        instance.show(
                            requireActivity().supportFragmentManager,
                            "level up dialog"
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // freshView touches binding views and viewLifecycleOwner, so the refresh is skipped when
        // the fragment has no view.
        if (view != null) {
            freshView()
        }
    }

    private fun freshView() {
        getUnreadMessageCount()
        lifecycleScope.launch {
            // The spinner stays on while getUserInformation suspends, which lasts until its flow
            // finishes collecting.
            binding.settingSwipeLayout.isRefreshing = true
            getUserInformation()
            binding.settingSwipeLayout.isRefreshing = false
        }

        // The red dot is shown only when follower equals 1; a null result or any other value hides
        // it.
        viewModel.getIsHaveNewFollower((activity as MainActivity).getUidEncrypted())
            .observe(viewLifecycleOwner) {
                LogUtils.d("旧版我的-> getIsHaveNewFollower: $it")
                binding.newFollowerRedDot.visibility =
                    if (it?.follower == 1) View.VISIBLE else View.GONE
            }
        getAnnualMileage()
    }

    private fun getAnnualMileage() {
        lifecycleScope.launch() {
            // Errors from the flow are swallowed, so the mileage text keeps whatever it showed
            // before.
            viewModel.getAnnualMileage().catch {

            }.collect {
                if (it.isSuccess) {
                    val data = it.getOrNull()
                    data?.let {
                        // The result value is cast to Double; any other type throws
                        // ClassCastException.
                        val dataStr = data as Double
                        LogUtils.d("旧版我的-> annualMileage: $dataStr")
                        binding.tvAnnualMileage.run {
                            text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                dataStr,
                                (activity as MainActivity).mUnitTypeLength
                            ).toString()
                            typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                        }
                        // 0.00 is passed only to get the unit label matching the host activity's
                        // length unit.
                        binding.tvDistUnit.text = ValueUnitConverter.getUnitDistanceKm(
                            0.00,
                            (activity as MainActivity).mUnitTypeLength
                        )
                    }
                }
            }
        }
    }

    private fun getUnreadMessageCount() {
        lifecycleScope.launch {
            viewModel.fetchMessage().catch {
                LogUtils.d("fetchMessage: $it")
            }.collect {

                LogUtils.d("旧版我的-> fetchMessage: $it")
                // A count of 0 hides the badge. Counts below 100 are padded with spaces, for
                // example 5 becomes " 5 ". A count of 100 or more shows "99+".
                if (it == 0) {
                    binding.ringBellNumberText.visibility = View.GONE
                } else {
                    binding.ringBellNumberText.visibility = View.VISIBLE
                    binding.ringBellNumberText.text = if (it < 100) " $it " else "99+"
                }
            }
        }

    }

    private suspend fun getUserInformation() {
        // Being suspend, this returns only after the flow completes, and freshView relies on that
        // to turn the spinner off afterwards.
        viewModel.getUserInformation().catch { }.collect {
            if (it.isSuccess) {
                val data = it.getOrNull()
                LogUtils.d("旧版我的-> userInformation: $data")
                data?.let {
                    // The gender icon is set only inside the avatar branch. sex equal to 1 shows
                    // the male icon and any other value shows the female icon.
                    data.avatar?.let { avatarUrl ->
                        Picasso.get().load(avatarUrl).into(binding.cvAvatar)
                        binding.ivFullAvatar.run {
                            Coil.imageLoader(context).enqueue(ImageRequest.Builder(context)
                                .data(avatarUrl)
                                .target(this)
                                .build())
                        }
                        binding.ivGender.setImageResource(if (data.sex == 1) R.mipmap.icon_male else R.mipmap.icon_female)
                    }
                    data.nickName?.let {
                        binding.tvNickname.text = data.nickName
                    }
                    // The user number comes from the host activity's mUserIdentity, not from the
                    // response.
                    binding.tvNumberingValue.text = (context as MainActivity).mUserIdentity.userId.toString()
                    binding.followNumberTextView.run {
                        text = data.attention.toString()
                        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                    }
                    binding.followedNumberTextView.run {
                        text = data.fans.toString()
                        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                    }
                }

            }
        }
    }


    private fun initListener() {
        binding.settingSwipeLayout.setOnRefreshListener {
            freshView()
        }
        // Only in CN builds is the switch-to-new entry shown; tapping it asks the host to swap
        // fragments and records an ABTEST event with value 2.
        if (Util.isCN()) {
            binding.tvSwitchToNew.isVisible = true
            binding.tvSwitchToNew.setOnClickListener {
                (requireActivity() as? MainActivity)?.switchToNewMyFragment()
                CommonAddEventUtils.addEvent(
                    CommonAddEventUtils.EventNameEnum.ABTEST,
                    2
                )
            }
        }
        binding.messageLayout.setOnClickListener {
            val intent = Intent(activity, MessageActivity::class.java)
            // The message screen receives the encrypted user id under the "memberId" key.
            intent.putExtra("memberId", (activity as MainActivity).userIdentity.userIdEncrypted)
            startActivity(intent)
        }
        binding.userInformationLayout.setOnClickListener {
            UserInfoActivity.jump(context as Activity, false)
        }
        binding.followLayout.setOnClickListener {
            // followLayout opens FriendsActivity with 0 and followerLayout opens it with 1.
            FriendsActivity.jump(requireContext(), 0)
        }
        binding.followerLayout.setOnClickListener {
            FriendsActivity.jump(requireContext(), 1)
        }
        binding.rlRidingRank.setOnClickListener {
            MonthlyRideRankingWebActivity.start(requireActivity())
        }
        binding.rlMyHealthData.setOnClickListener {
            // Flutter pages are opened by route name with an empty argument map; activity?.let
            // skips the jump if the fragment is detached.
            val routePath = "mine_health_data_page"
            val argument = HashMap<String, Any>()
            activity?.let { IgpPlugin.sInstance.jumpToFlutterPage(it, routePath, argument) }
        }
        binding.rlMyTrainingData.setOnClickListener {
            val routePath = "mine_training_data_page"
            val argument = HashMap<String, Any>()
            activity?.let { IgpPlugin.sInstance.jumpToFlutterPage(it, routePath, argument) }
        }
        binding.rlRoadBook.setOnClickListener {
            RoadBookListActivity.jump(requireActivity(), isJumpToMinePage = true)
        }
        binding.rlMyWorkout.setOnClickListener {
            WorkoutActivity.start(requireActivity(), 1, getString(R.string.my_training_course),Util.isGlobal())
        }
        // The custom training plan row is made visible and clickable only in global builds.
        if (Util.isGlobal()) {
            binding.rlCustomTrainingPlan.visibility = View.VISIBLE
            binding.rlCustomTrainingPlan.setOnClickListener {
                GlobalCustomTrainingPlanHomeActivity.start(requireActivity())
            }
        }
        binding.rlMyActivities.setOnClickListener {
            startActivity(Intent(requireActivity(), MyActivitiesActivity::class.java))
        }
        binding.rlEquipment.setOnClickListener {
            MyEquipmentActivity.start(requireActivity())
        }
        binding.rlMyStage.setOnClickListener {
            SegmentListActivity.start(requireActivity(), true)
            // Opening the segment list also records a segment event with code 4.
            SegmentAddEvent.instance.addEvent(4)
        }

        binding.llAuthorize.setOnClickListener {
            startActivity(Intent(requireContext(), ThirdPartyAppActivity::class.java))
        }

        binding.rlAfterSale.setOnClickListener {
            startActivity(Intent(requireContext(), AfterSalesActivity::class.java))
        }
        // The version label is the localized "version" string followed directly by the app's
        // version name.
        binding.tvVersion.text =
            getString(R.string.version) + Util.getVersionName(requireContext())
        binding.rlAccountSetting.setOnClickListener {
            // All countries can enter the account setting page
            startActivity(Intent(requireContext(), AccountSettingActivity::class.java))
        }
        // The laboratory row is visible only in non-global builds.
        binding.rlLaboratory.isVisible = !Util.isGlobal()
        binding.rlLaboratory.setOnClickListener {
            startActivity(Intent(requireContext(), LaboratoryActivity::class.java))
        }

    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed; true shows the row and false hides it.
     */
    private fun observerData() {
        viewModel.isShowMyHealthData.observe(viewLifecycleOwner) {
            binding.rlMyHealthData.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.isShowMyTrainingData.observe(viewLifecycleOwner) {
            binding.rlMyTrainingData.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
