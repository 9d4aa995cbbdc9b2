/*
 * Hosts the Flutter page "card_my_home_page" in a FlutterBoost fragment and turns taps sent from
 * that page into native navigation. When the view is created, a listener for
 * "native_card_my_page_event" is registered. It reads an integer "type" from each event and starts
 * the matching activity or Flutter route. onDestroyView removes that listener again. A
 * phone-binding check also starts with the view and may show a prompt. QR scanning goes through a
 * camera permission flow before it hands off to QrScanConnectHelper with the activity-scoped view
 * model. onCreateView detaches any other top container from the engine before this one builds its
 * view.
 */
package com.melnevel.globalapp.main.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.idlefish.flutterboost.containers.FlutterContainerManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.AboutUsActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.common.web.HelpAndFeedbackWebActivity
import com.melnevel.globalapp.common.web.MonthlyRideRankingWebActivity
import com.melnevel.globalapp.competition.my_activities.MyActivitiesActivity
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity
import com.melnevel.globalapp.devicemodule.scan.QrScanConnectHelper
import com.melnevel.globalapp.features.community.DynamicActivity
import com.melnevel.globalapp.features.my.ToolsActivity
import com.melnevel.globalapp.features.my.equipment.AddOrEditBikeActivity
import com.melnevel.globalapp.features.my.equipment.MyEquipmentActivity
import com.melnevel.globalapp.features.my.settings.SettingsActivity
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.friends.list.FriendsActivity
import com.melnevel.globalapp.laboratory.LaboratoryActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.more.thirdpartyapp.ThirdPartyAppActivity
import com.melnevel.globalapp.personal.FlutterPersonalCenterActivity
import com.melnevel.globalapp.segment.list.SegmentListActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.data_collection.event.CommonAddEventUtils
import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent
import kotlinx.coroutines.launch

class MyFragment : FlutterBoostFragment() {
    /**
     * Handle returned by addEventListener, kept so removeFlutterBoostEvent can unregister the
     * listener; null until initFlutterBoostEvent runs.
     */
    private var listenerRemover: ListenerRemover? = null

    /**
     * Resolves the MainPageViewModel scoped to the hosting MainActivity, so it is shared with that
     * activity. The value is null when the host is not a MainActivity. Because it is lazy, the
     * first access fixes the value for this fragment instance, null included.
     */
    private val viewModel: MainPageViewModel? by lazy {
        val mainActivity  = activity as? MainActivity
        mainActivity?.let {
            ViewModelProvider(it)[MainPageViewModel::class.java]
        }
    }

    /**
     * Launched in lifecycleScope, so the request is cancelled with the fragment's lifecycle.
     * runCatching turns any network or parsing exception into a failed result that is silently
     * ignored. The result is true when tel is null or empty, which includes a null body or null
     * data.
     */
    private fun checkBindPhone() {
        lifecycleScope.launch {
            val result = runCatching {
                val response = NewApiService.getInstance().getAccountBindInfo()
                val bindInfo = response.body()
                val tel = bindInfo?.data?.tel
                tel.isNullOrEmpty()
            }
            if (result.isSuccess) {
                val isEmpty = result.getOrNull()
                // Example: a null body gives isEmpty == true, so the prompt appears if the cached
                // flag is also true. Confirm and cancel both call saveBindPhoneDialogShowFlag, and
                // nothing is shown when the host is not a MainActivity.
                if (isEmpty == true && LocalCacheManager.getInstance().bindPhoneDialogShowFlag) {
                    (activity as? MainActivity)?.showPromptDialog(
                        content = "为了您在iGPSPORT平台的账号数据安全,请尽快绑定手机号码,绑定方式为“我的-设置-账号管理-账号绑定”",
                        positiveButtonStr = "前往",
                        onConfirm = {
                            LocalCacheManager.getInstance().saveBindPhoneDialogShowFlag()
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    AccountBindingActivity::class.java
                                )
                            )
                        },
                        onCancel = {
                            LocalCacheManager.getInstance().saveBindPhoneDialogShowFlag()
                        },
                    )
                }
            }
        }
    }

    /**
     * Called from onViewCreated, and the listener is undone in onDestroyView through the stored
     * handle.
     */
    private fun initFlutterBoostEvent() {
        LogUtils.d("MyFragment-> initFlutterBoostEvent $listenerRemover")
        listenerRemover = FlutterBoost.instance().addEventListener(
            "native_card_my_page_event"
        ) { s, map ->
            LogUtils.d("my_page_event $s $map")
            // A missing key, or a value that is not an Int, yields null. No branch below matches
            // null, so the event is ignored.
            val tag: Int? = map["type"] as? Int
            // Each branch compares against a CardMyPageEventEnum value, and unmatched codes fall
            // through with no action.
            when (tag) {
                CardMyPageEventEnum.Setting.value -> {
                    SettingsActivity.start(requireActivity())
                }

                CardMyPageEventEnum.ScanQRCode.value -> {
                    scanQRCode()
                }

                CardMyPageEventEnum.ToUserInfo.value -> {
                    FlutterPersonalCenterActivity.start(
                        requireActivity(),
                        UserIdentity().userId.toString()
                    )
                }

                CardMyPageEventEnum.Attention.value -> {
                    // Attention and Fans open the same FriendsActivity and differ only in the
                    // second argument: 0 here, 1 for Fans.
                    FriendsActivity.jump(requireContext(), 0)
                }

                CardMyPageEventEnum.Fans.value -> {
                    FriendsActivity.jump(requireContext(), 1)
                }

                // Handled by MainActivity itself; nothing happens if the host is some other
                // activity.
                CardMyPageEventEnum.SportRecord.value -> {
                    (requireActivity() as? MainActivity)?.onJumpToMyActivityPage()
                }

                CardMyPageEventEnum.UpdateList.value -> {
                    DynamicActivity.start(requireActivity())
                }

                CardMyPageEventEnum.RideRank.value -> {
                    MonthlyRideRankingWebActivity.start(requireActivity())
                }

                CardMyPageEventEnum.Challenge.value -> {
                    startActivity(Intent(requireActivity(), MyActivitiesActivity::class.java))
                }

                CardMyPageEventEnum.MyRoad.value -> {
                    RoadBookListActivity.jump(requireActivity(), false, true)
                }

                CardMyPageEventEnum.MyTraining.value -> {
                    // Opens a Flutter route by name through IgpPlugin with an empty parameter map.
                    IgpPlugin.sInstance.jumpToFlutterPage(
                        requireActivity(),
                        "my_plans_and_my_course_list_page",
                        mutableMapOf<String, Any>()
                    )
                }

                CardMyPageEventEnum.MyStage.value -> {
                    SegmentListActivity.start(requireActivity(), true)
                    // Records segment event code 4 after the segment list is started.
                    SegmentAddEvent.instance.addEvent(4)
                }

                CardMyPageEventEnum.AddBicycle.value -> {
                    AddOrEditBikeActivity.start(requireActivity(), true)
                }

                CardMyPageEventEnum.MyEquip.value -> {
                    MyEquipmentActivity.start(requireActivity())
                }

                CardMyPageEventEnum.Third.value -> {
                    startActivity(Intent(requireContext(), ThirdPartyAppActivity::class.java))
                }

                CardMyPageEventEnum.HelpAndFeedback.value -> {
                    HelpAndFeedbackWebActivity.start(
                        requireActivity(),
                        Constants.HELP_AND_FEEDBACK_URL_CN,
                        getString(R.string.help_and_feedback)
                    )
                }

                CardMyPageEventEnum.Lab.value -> {
                    startActivity(Intent(requireContext(), LaboratoryActivity::class.java))
                }

                CardMyPageEventEnum.Tool.value -> {
                    ToolsActivity.start(requireActivity())
                }

                CardMyPageEventEnum.Privacy.value -> {
                    openWebPage(getString(R.string.privacy_policy), Constants.PRIVACY_POLICY_URL)
                }

                CardMyPageEventEnum.AboutUs.value -> {
                    startActivity(Intent(requireContext(), AboutUsActivity::class.java))
                }

                CardMyPageEventEnum.MineHealth.value -> {

                }

                // Asks MainActivity to swap this fragment for the other "my" fragment and logs an
                // ABTEST event with value 1.
                CardMyPageEventEnum.SwitchToOld.value -> {
                    (requireActivity() as? MainActivity)?.switchToOldMyFragment()
                    CommonAddEventUtils.addEvent(CommonAddEventUtils.EventNameEnum.ABTEST, 1)
                }
            }
        }
    }

    /**
     * Packs the title and url into a WebFrameSettings with the action bar hidden, then passes it
     * under the "settings" extra. Only the Privacy branch uses it.
     */
    private fun openWebPage(title: String, url: String) {
        val webPageSettings = WebFrameSettings()
        webPageSettings.url = url
        webPageSettings.title = title
        webPageSettings.isNoActionBar = true

        val exploreWebPageIntent = Intent(requireContext(), WebFrameActivitySimple::class.java)
        exploreWebPageIntent.putExtra("settings", webPageSettings)
        startActivity(exploreWebPageIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("MyFragment-> onDestroy this = $this")
    }

    /**
     * Does nothing when no listener was ever registered.
     */
    private fun removeFlutterBoostEvent() {
        listenerRemover?.let {
            it.remove()
        }
    }

    /**
     * With camera permission already granted, scanning starts at once. Otherwise a rationale
     * dialog is shown first, and its confirmation triggers the XXPermissions request.
     */
    private fun scanQRCode() {
        if (!XXPermissions.isGranted(requireActivity(), Manifest.permission.CAMERA)) {
            val message =
                getString(R.string.camera_permission_intro) + "\n" + getString(R.string.qr_code_scan_permission)
            CommonUtils.showPermissionDialogDesc(message, requireActivity()) {
                XXPermissions.with(requireActivity())
                    .permission(Manifest.permission.CAMERA)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            LogUtils.d("scanQRCode-> onGranted all: $all")
                            // Only a full grant starts scanning; a partial grant just logs.
                            if (all) {
                                startQrScan()
                            }
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            LogUtils.d("scanQRCode-> onDenied doNotAskAgain: $doNotAskAgain")
                            // When the user has chosen not to be asked again, the dialog offers
                            // the system permission settings for the denied permissions. This
                            // needs the host to be a BaseActivity; otherwise nothing is shown.
                            if (doNotAskAgain) {
                                (activity as? BaseActivity<*>)?.showPromptDialog(
                                    content = getString(R.string.warn_enable_permission),
                                    onConfirm = {
                                        XXPermissions.startPermissionActivity(
                                            this@MyFragment,
                                            permissions
                                        )
                                    },
                                )
                            }
                        }
                    })
            }
        } else {
            startQrScan()
        }
    }

    /**
     * Returns before tracking or scanning when no view model is available. The "my" argument is
     * passed to QrScanConnectHelper as the calling page's tag.
     */
    fun startQrScan() {
        val apply = viewModel ?: return
        EventTracker.trackEvent(
            EventConstants.MY_SCAN_CLICK,
            EventProperties(pageSource = "我的页面")
        )
        QrScanConnectHelper().startQrScan(
            requireActivity(),
            apply,
            lifecycleScope,
            "my"
        )
    }

    /**
     * Registers the event listener first, then starts the bind-phone check. Both run again each
     * time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d("MyFragment-> onViewCreated savedInstanceState = $savedInstanceState")
        initFlutterBoostEvent()
        checkBindPhone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.d("MyFragment-> onDestroyView")
        removeFlutterBoostEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("MyFragment-> onCreate savedInstanceState: $savedInstanceState, this = $this")
    }

    /**
     * FlutterBoost fragments share one engine. If another container is on top, it is detached
     * before the superclass creates this view, so this fragment can attach. The check skips the
     * case where the top container is already this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val top = FlutterContainerManager.instance().topContainer
        LogUtils.d("FlutterFragment-> onCreateView top: $top, this: $this")
        top?.let {
            if (it != this) {
                LogUtils.d("FlutterFragment-> onCreateView detachFromEngineIfNeeded")
                it.detachFromEngineIfNeeded()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Overriding with an empty body stops the superclass from changing the system UI overlays when
     * this container is shown.
     */
    override fun onUpdateSystemUiOverlays() {
        // Do nothing.
    }

    companion object {
        /**
         * Creates a [MyFragment].
         */

        fun newInstance(): MyFragment {
            val fragment = MyFragment()
            val args = Bundle()
            // FlutterBoostFragment reads the "url" argument as the name of the Flutter page to
            // display, here the "my" home card page.
            args.putString("url", "card_my_home_page")
            fragment.arguments = args
            return fragment
        }
    }
}
