/*
 * MainActivity is the home screen. It hosts the bottom-tab fragments, runs the Bluetooth, location
 * and permission prompts, and routes incoming intent extras to other screens. onCreate builds the
 * tab list from a region flag, wires the bottom bar to switchFragment, starts the checkBluetooth →
 * checkGps → updateUserLocation → doUpdateUserLocation → doUpdateLocation chain, and fires the
 * startup network tasks in lifecycleScope. onNewIntent runs most of the same jump handlers again.
 * switchFragment keeps lastFragment, activeFragment and the page analytics in step. onResume
 * reconnects BLE devices, and onDestroy unregisters the Bluetooth receiver and disconnects MQTT.
 */
package com.melnevel.globalapp.main

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.Typeface.BOLD
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.core.mqtt.MQTTHelper
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.Event
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.extensions.trackPageEnd
import com.melnevel.globalapp.analytics.extensions.trackPageStart
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.helper.firebase.FirebaseCloudMessagingHelper
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.core.DefaultConfig
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.V3ActivityMainBinding
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity
import com.melnevel.globalapp.devicemodule.service.ConnectHelper
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.watch.WatchUtil
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.dialog.NewFeaturesAreOnlineDialog
import com.melnevel.globalapp.dialog.utils.MaterialDialogUtils
import com.melnevel.globalapp.features.club2.clubteamdetail.ClubTeamDetailActivity
import com.melnevel.globalapp.features.club2.deatilClub.ClubDetailActivity
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import com.melnevel.globalapp.features.onlinesports.sportslist.SportsListActivity
import com.melnevel.globalapp.features.yearreport.YearReport2024WebActivity
import com.melnevel.globalapp.flutter.FlutterInitUtil
import com.melnevel.globalapp.main.fragment.ClubFragment
import com.melnevel.globalapp.main.fragment.HomeFragment
import com.melnevel.globalapp.main.fragment.MyActivityListFragment
import com.melnevel.globalapp.main.fragment.MyFragment
import com.melnevel.globalapp.main.fragment.SettingFragment
import com.melnevel.globalapp.main.fragment.SportsFragment
import com.melnevel.globalapp.main.fragment.device.DeviceFragment
import com.melnevel.globalapp.main.fragment.home.HomeNewFragment
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.more.thirdpartyapp.ThirdPartyAppActivity
import com.melnevel.globalapp.notice.activity.MessageActivity
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.GetUrlByTypeUtil
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.ReverseGeocodingUtils
import com.melnevel.globalapp.util.SchemeHelper
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.helper.SkinChangeHelper
import com.melnevel.globalapp.util.location.CommonLocationBean
import com.melnevel.globalapp.util.location.CommonLocationUtil
import com.melnevel.globalapp.util.location.OnLocationListener
import com.melnevel.igpsportandroid.wxapi.WXEntryActivity
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.melnevel.globalapp.main.updateUserLocationToServer as userLocationToServerTask
import com.melnevel.globalapp.main.getAllArea as loadAllArea
import com.melnevel.globalapp.main.initAmapKey as initAmapKeyRequest

/**
 * The view model comes from initViewModel. Its userIdentity, igpDeviceService, bleStatus and
 * dialog flags are the shared state that the methods below read and write.
 */
class MainActivity : UIBaseActivity<MainPageViewModel>() {

    companion object {
        /**
         * The value "Scene" is also read as a literal in showPraiseDialog, so the two must stay
         * equal.
         */
        const val SCENE = "Scene"
        /**
         * The values "toDevice", "toActivity" and "toClubTeam" are read as literals in
         * jumpToDevicePage, jumpToActivityPage and jumpToClubPage. showGroupTrackDialog reads
         * INTENT_EXTRA_GROUP_TRACK through the constant.
         */
        const val INTENT_EXTRA_TO_DEVICE = "toDevice"
        const val INTENT_EXTRA_TO_ACTIVITY = "toActivity"
        const val INTENT_EXTRA_TO_CLUB = "toClubTeam"
        const val INTENT_EXTRA_GROUP_TRACK = "groupTrack"
        /**
         * This is computed once when the companion is first used. It picks the five-tab or
         * four-tab layout and the menu resource. Other region checks in the class call Util.isCN()
         * each time.
         */
        private val isCNBottomTab = Util.isCN()
        /**
         * The intent has no extras, so none of the jump handlers in onCreate do anything for this
         * launch.
         */
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Copied from userIdentity in init and published to the application-wide userID field.
     */
    private var uid: Int = 0

    /**
     * Time in ms of the last back press that showed the exit toast. A value of 0 makes the first
     * press always show the toast.
     */
    private var exitTime: Long = 0

    /**
     * First set in initBottomNavigationView, then replaced on each switchFragment. onResume,
     * onPause and trackPageEnd read it, so initBottomNavigationView must run before them, which
     * onCreate ensures.
     */
    private lateinit var activeFragment: Fragment

    /**
     * Index into fragmentArray of the tab now shown. It starts at 0 to match the tab added by
     * initBottomNavigationView, is saved in onSaveInstanceState and is restored in onCreate.
     */
    private var lastFragment: Int = 0

    /**
     * 用户修改重要资料对话框
     */
    private var personalInfoChangesDialog: MaterialDialog? = null

    /**
     * Lazy, but first touched in onCreate before setContentView, so every later use refers to the
     * inflated content view.
     */
    private val binding: V3ActivityMainBinding by lazy {
        V3ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Read from the view model on first use. init, initMqttService and getUserInformation all go
     * through this same instance.
     */
    val userIdentity: UserIdentity by lazy {
        viewModel.mUserIdentity
    }

    /**
     * Set in init from userIdentity and changed only through setUidEncrypted.
     */
    private var uidEncrypted: String = ""

    /**
     * Both "my" fragments are kept as fields so switchToNewMyFragment and switchToOldMyFragment
     * can hide one and show the other without making new instances. NONE locking works because
     * they are only touched on the main thread.
     */
    private val oldMyFragment: SettingFragment by lazy(LazyThreadSafetyMode.NONE) { SettingFragment.newInstance() }   //旧我的界面

    private val newMyFragment: MyFragment by lazy(LazyThreadSafetyMode.NONE) { MyFragment() }  //新我的界面

    /**
     * The index order must match the indexes used in the bottom bar listener. The CN list is 0
     * home, 1 club, 2 sports, 3 device, 4 my. The other list is 0 home, 1 activity list, 2 device,
     * 3 settings. Slot 4 is mutable because the old/new "my" switch replaces it.
     */
    private val fragmentArray: MutableList<Fragment> by lazy(LazyThreadSafetyMode.NONE) {
        if (isCNBottomTab) {
            mutableListOf<Fragment>().apply {
                add(HomeNewFragment.newInstance())
                add(ClubFragment.newInstance())
                add(SportsFragment.newInstance())
                add(DeviceFragment.newInstance())
                //增加旧版
                add(
                    if (viewModel.isOldMyFragmentEnable) {
                        oldMyFragment
                    } else {
                        newMyFragment
                    }
                )
            }
        } else {
            mutableListOf<Fragment>().apply {
                add(HomeFragment.newInstance())
                add(MyActivityListFragment.newInstance())
                add(DeviceFragment.newInstance())
                add(SettingFragment.newInstance())
            }
        }
    }

    /**
     * Created on the first location request. onDestroy calls destroy on it, which creates it then
     * if no request ever ran.
     */
    private val commonLocationUtil: CommonLocationUtil by lazy {
        CommonLocationUtil(this)
    }

    /**
     * AndroidX requires registerForActivityResult to be called before the activity is started, so
     * launchers are field initializers. Every result from the sports detail screen goes to
     * showPraiseDialog.
     */
    private val sportsDetailActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { showPraiseDialog(it) }

    /**
     * Registered in onCreate for adapter state changes and unregistered in onDestroy, so it only
     * reacts while this activity exists.
     */
    private val blueToothValueReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // If the extra is missing, the state defaults to STATE_OFF. A null intent makes the !!
            // throw.
            val state = intent!!.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
            LogUtils.d("BT_STATE = $state")
            when (state) {
                // Only the fully-on state starts a reconnect. Transitional states such as turning
                // on or off only reach bleStatus below.
                BluetoothAdapter.STATE_ON -> {
                    LogUtils.d("-开启蓝牙 重连所有设备")
                    lifecycleScope.launch { reconnectAllDeviceAfterReceive() }
                }
            }
            // Every received state is pushed to bleStatus, so observers see off, turning on, on
            // and turning off in the order the broadcasts arrive.
            viewModel.bleStatus.value = state
        }
    }

    /**
     * Handles the result of the system enable-Bluetooth prompt. Only RESULT_OK continues to the
     * GPS check; a refusal ends the chain here.
     */
    private val enableBluetooth =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            LogUtils.d("打开蓝牙意图 -- ${it.resultCode}")
            if (it.resultCode == RESULT_OK) {
                Toast.makeText(
                    this,
                    if (BluetoothUtil.checkBluetoothValid(this)) {
                        getString(R.string.open_bluetooth_success)
                    } else {
                        getString(R.string.open_bluetooth_fail)
                    },
                    Toast.LENGTH_SHORT
                ).show()
                checkGps()
            }
        }

    /**
     * Handles the return from the location settings screen. The GPS state, not the intent data,
     * decides whether to go on.
     */
    private val enableGps =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            LogUtils.d("打开定位意图 -- ${it.resultCode}  ${it.data}")
            // The condition accepts only RESULT_CANCELED with GPS now on. Any other pairing does
            // nothing, and the user stays without a location update.
            if (it.resultCode == RESULT_CANCELED && LocationUtil.isGpsEnabled()) {
                Toast.makeText(this, R.string.open_gps_success, Toast.LENGTH_SHORT)
                    .show()
                updateUserLocation()
            }
        }

    /** 用户点击的坐标 */
    private val point: Point = Point()

    /**
     * Start of the device-readiness chain. When the adapter is on, it goes on to checkGps. When it
     * is off, it asks to enable it, and the enableBluetooth launcher then resumes the chain.
     * isMainActivityOnCreate is true only when called from judgingAuthorization.
     */
    private fun checkBluetooth(isMainActivityOnCreate: Boolean = false) {
        // A null adapter means the device has no Bluetooth, and the run block at the end handles
        // it.
        BluetoothUtil.getDefaultAdapter(this)?.apply {
            if (!isEnabled) {
                viewModel.bleStatus.value = BluetoothAdapter.STATE_OFF
                // From Android 12, the enable request needs the BLUETOOTH_CONNECT runtime
                // permission, so it is requested first. Older versions launch the system prompt
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    XXPermissions.with(this@MainActivity)
                        .permission(Manifest.permission.BLUETOOTH_CONNECT)
                        .request(object : OnPermissionCallback {
                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                super.onDenied(permissions, never)
                                permissions.forEach {
                                    LogUtils.d(
                                        "检查BLUETOOTH_CONNECT权限 onDenied----- $it  never = $never"
                                    )
                                }
                                // The guide dialog is built only when the denial is permanent. An
                                // ordinary denial just logs.
                                if (never) {
                                    // indexList holds [start, end) ranges of quoted phrases to
                                    // make bold, with +1 so the closing quote is included. For a
                                    // line such as "1.Tap “Open”\n", the opening quote is at index
                                    // 6 and the closing quote at 11, giving the pair (6, 12).
                                    val indexList = mutableListOf<Pair<Int, Int>>()
                                    val builder = StringBuilder()
                                    builder.append("1." + getString(R.string.click_the_open_button_enter_permissions_page) + "\n")
                                    indexList.add(
                                        Pair(
                                            builder.indexOf("“"),
                                            builder.lastIndexOf("”") + 1
                                        )
                                    )
                                    // Where the second line will start, so that the first-quote
                                    // search in that line skips the quotes of line one.
                                    val searchLen = builder.length
                                    if (permissions.contains(Manifest.permission.BLUETOOTH_SCAN) ||
                                        permissions.contains(Manifest.permission.BLUETOOTH_CONNECT)
                                    ) {
                                        // The first pair added here is the first quoted phrase of
                                        // line two. The second pair uses lastIndexOf and so finds
                                        // the last quoted phrase, which also lies in line two
                                        // because it was appended last. If line two has only one
                                        // quoted phrase, both pairs are the same range.
                                        runCatching {
                                            builder.append("2." + getString(R.string.find_nearby_devices_click_allow) + "\n")
                                            //需要开启我的"搜索附近设备"权限
                                            indexList.add(
                                                Pair(
                                                    builder.indexOf("“", searchLen),
                                                    builder.indexOf("”", searchLen) + 1
                                                )
                                            )
                                            //搜索附近设备栏目中开启“搜索附近设备”权限
                                            indexList.add(
                                                Pair(
                                                    builder.lastIndexOf("“"),
                                                    builder.lastIndexOf("”") + 1
                                                )
                                            )
                                            val len = builder.length
                                        }
                                    }
                                    // If a quote is missing, indexOf gives -1. setSpan then
                                    // throws, the runCatching swallows it, and only that range
                                    // stays plain while the others are still bolded.
                                    val ssbuilder = SpannableString(builder)
                                    indexList.forEach { pair ->
                                        runCatching {
                                            LogUtils.d("---------- first=${pair.first}, second= ${pair.second}")
                                            ssbuilder.setSpan(
                                                StyleSpan(BOLD),
                                                pair.first,
                                                pair.second,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                    }
                                    LogUtils.d("检查定位权限 提示--： $builder")
                                    MaterialDialog(this@MainActivity).show {
                                        title(R.string.connecting_device_needs_open_permissions)
                                        message(text = ssbuilder)
                                        cornerRadius(5f)
                                        positiveButton(R.string.to_turn_on) {
                                            // Opens the app's permission settings for the denied
                                            // permissions. Nothing re-checks when the user comes
                                            // back.
                                            XXPermissions.startPermissionActivity(
                                                this@MainActivity,
                                                permissions
                                            )
                                        }
                                    }
                                }
                            }

                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // With only some permissions granted, neither the enable request
                                // nor the fallback dialog is shown.
                                if (all) {
                                    // Fall back to a prompt when the enable request cannot be launched
                                    runCatching { enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) }.onFailure {
                                        // The fallback only informs the user. It does not retry
                                        // the enable request or continue to checkGps.
                                        MaterialDialog(this@MainActivity).show {
                                            title(R.string.prompt)
                                            message(R.string.app_want_to_open_bluetooth)
                                            positiveButton(R.string.i_know) { dialog ->
                                                dialog.dismiss()
                                            }
                                        }
                                    }
                                }
                            }
                        })
                } else {
                    enableBluetooth.launch(
                        Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE
                        )
                    )
                }
            } else {
                // The adapter is already on, so bleStatus gets the adapter's current state and the
                // chain goes straight to location.
                viewModel.bleStatus.value = state
                // On first creation the location check waits until location permission is granted
                if (XXPermissions.isGranted(
                        this@MainActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) || !isMainActivityOnCreate
                ) {
                    // With the default isMainActivityOnCreate = false, the condition is always
                    // true and checkGps runs. On first creation it runs only if a location
                    // permission is already granted.
                    LogUtils.d("主页获取定位信息 主页获取定位？= $isMainActivityOnCreate")
                    checkGps()
                }
            }
        } ?: kotlin.run {
            // Without an adapter the chain still goes on to location, so location data is gathered
            // even on devices without Bluetooth.
            viewModel.bleStatus.value = BluetoothAdapter.STATE_OFF
            Toast.makeText(this, R.string.not_support_bluetooth, Toast.LENGTH_SHORT).show()
            checkGps()
        }
    }

    /**
     * When GPS is off, shows a dialog whose button opens location settings through enableGps,
     * which resumes with updateUserLocation. When GPS is on, it moves straight to
     * updateUserLocation.
     */
    private fun checkGps() {
        if (!LocationUtil.isGpsEnabled()) {
            val builder =
                SpannableString(getString(R.string.add_device_need_enable_the_location_function))
            // Bolds the first and last quoted phrases of the message. Both spans share one
            // runCatching, so if the first index is -1, the second span is skipped too.
            runCatching {
                builder.setSpan(
                    StyleSpan(BOLD),
                    builder.indexOf("“"),
                    builder.indexOf("”") + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    StyleSpan(BOLD),
                    builder.lastIndexOf("“"),
                    builder.lastIndexOf("”") + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            MaterialDialog(this).show {
                title(R.string.location_feature_not_turned_on)
                message(text = builder)
                cornerRadius(5f)
                positiveButton(R.string.to_turn_on) { dialog ->
                    dialog.dismiss()
                    enableGps.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
        } else {
            updateUserLocation()
        }
    }

    /**
     * Only the CN build connects in initMqttService, so only the CN build disconnects here.
     */
    private fun disconnectMqttService() {
        if (Util.isCN()) {
            getMqttHelper().disconnect()
        }
    }

    /**
     * Shared permission flow for checkBluetoothPermission. When all permissions are granted, it
     * fetches location first if none is cached, then runs onGranted in lifecycleScope. Any denial,
     * permanent or not, shows the numbered guide dialog and then calls onDenied.
     */
    private fun doCheck(permission: MutableList<String>, onGranted: () -> Unit, onDenied: (() -> Unit)? = null) {
        XXPermissions.with(this).permission(permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                permissions.forEach { permission ->
                    LogUtils.d("检查蓝牙权限 已同意的权限 $permission")
                }
                if (all) {
                    if (LocalCacheManager.getInstance()
                            .isNotObtainedUserLocation
                    ) {
                        // Location is requested before onGranted starts, so both can be running at
                        // the same time.
                        doUpdateLocation()
                    }
                    // Launching in lifecycleScope ties onGranted to the activity lifecycle, so it
                    // is cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        onGranted.invoke()
                    }
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                permissions.forEach { permission ->
                    LogUtils.d("检查蓝牙权限 onDenied----- $permission  never = $never")
                }
                var index = 1
                val indexList = mutableListOf<Pair<Int, Int>>()
                val showStr = StringBuilder()
                showStr.append("${index++}.${getString(R.string.click_the_open_button_enter_permissions_page)}\n")
                indexList.add(Pair(showStr.indexOf("“"), showStr.lastIndexOf("”") + 1))
                var startIndex = showStr.length
                // Each permission group adds one line and two bold ranges. For example, a denied
                // scan plus coarse plus fine location gives lines numbered 1 to 4 and seven
                // ranges.
                if ((permissions.contains(Manifest.permission.BLUETOOTH_SCAN)) || (permissions.contains(Manifest.permission.BLUETOOTH_CONNECT))) {
                    try {
                        showStr.append("${index++}.${getString(R.string.find_nearby_devices_click_allow)}\n")
                        indexList.add(Pair(showStr.indexOf("“", startIndex), showStr.indexOf("”", startIndex) + 1))
                        indexList.add(Pair(showStr.lastIndexOf("“"), showStr.lastIndexOf("”") + 1))
                        startIndex = showStr.length
                    } catch (throwable: Throwable) {
                    }
                }
                // Coarse and fine location get separate lines, so a user who granted only
                // approximate location is also told to turn on precise location.
                if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    try {
                        showStr.append("${index++}.${getString(R.string.find_location_information_click_allow)}\n")
                        indexList.add(Pair(showStr.indexOf("“", startIndex), showStr.indexOf("”", startIndex) + 1))
                        indexList.add(Pair(showStr.lastIndexOf("“"), showStr.lastIndexOf("”") + 1))
                        startIndex = showStr.length
                    } catch (throwable: Throwable) {
                    }
                }
                if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    try {
                        showStr.append("${index++}.${getString(R.string.select_urn_on_exact_location)}\n")
                        indexList.add(Pair(showStr.indexOf("“", startIndex), showStr.indexOf("”", startIndex) + 1))
                        indexList.add(Pair(showStr.lastIndexOf("“"), showStr.lastIndexOf("”") + 1))
                    } catch (throwable: Throwable) {
                    }
                }
                val spannableString = SpannableString(showStr)

                // A -1 index from a missing quote makes setSpan throw. The empty catch then skips
                // that range only.
                indexList.forEach {
                    try {
                        LogUtils.d("---------- first=${it.first}, second= ${it.second}")
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (throwable: Throwable) {
                    }
                }
                LogUtils.d("检查蓝牙权限 提示--： $showStr")
                MaterialDialog(this@MainActivity).show {
                    title(res = R.string.connecting_device_needs_open_permissions)
                    message(null, spannableString)
                    cornerRadius(5f)
                    positiveButton(res = R.string.to_turn_on, click = {
                        XXPermissions.startPermissionActivity(this@MainActivity, permissions)
                    })
                }
                // onDenied runs right after the dialog is shown, without waiting for the user's
                // choice.
                onDenied?.invoke()
            }
        })
    }

    /**
     * Shows the account-merge dialog, then requests location updates. On success the latitude and
     * longitude are stored as strings, the city as text and the altitude as an integer, all in
     * LocalCacheManager. Failures are only logged.
     */
    private fun doUpdateLocation() {
        mergeAccount()
        commonLocationUtil.requestLocationUpdates(object : OnLocationListener {

            override fun onLocationFailure(msg: String) {
                LogUtils.d("获取定位--> 首页 失败 $msg")
            }

            override fun onLocationSuccess(location: CommonLocationBean) {
                LogUtils.d("获取定位--> 首页 成功  = ${location.longitude},${location.latitude}")

                // 保存位置信息到本地缓存
                val latitude = location.latitude
                val longitude = location.longitude
                // Values are stored with Double.toString, so readers must parse them back as
                // decimal strings.
                LocalCacheManager.getInstance().saveUserLat(latitude.toString())
                LocalCacheManager.getInstance().saveUserLng(longitude.toString())

                // In CN the city comes straight from the location result. Elsewhere it comes from
                // a reverse-geocoding callback, so the city may be saved after the altitude below.
                if (Util.isCN()) {
                    LocalCacheManager.getInstance().saveUserCity(location.city)
                } else {
                    // 非国内时通过反向地理编码获取城市信息
                    ReverseGeocodingUtils().reverseGeocodeCity(this@MainActivity, latitude, longitude) { city ->
                        LocalCacheManager.getInstance().saveUserCity(city)
                    }
                }

                // toInt truncates toward zero: 12.9 becomes 12 and -3.7 becomes -3.
                LocalCacheManager.getInstance().saveUserAltitude(location.altitude.toInt())
            }
        })
    }

    /**
     * Location-only version of doCheck. Full grant fetches the location. Any denial first records
     * the refusal in the cache, and only a permanent denial shows the guide dialog.
     */
    private fun doUpdateUserLocation(permission: MutableList<String>) {
        XXPermissions.with(this).permission(permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    doUpdateLocation()
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)

                // 记录位置权限被拒绝
                LocalCacheManager.getInstance().saveUserDeniedLocationPermission(true)

                permissions.forEach { permission ->
                    LogUtils.d("检查定位权限 onDenied----- $permission  never = $never")
                }
                // Unlike doCheck, a non-permanent refusal shows no dialog here. The refusal flag
                // is still saved above.
                if (never) {
                    var index = 1
                    val indexList = mutableListOf<Pair<Int, Int>>()
                    val showStr = StringBuilder()
                    showStr.append("${index++}.${getString(R.string.click_the_open_button_enter_permissions_page)}\n")
                    indexList.add(Pair(showStr.indexOf("“"), showStr.lastIndexOf("”") + 1))
                    var startIndex = showStr.length
                    // Only location lines follow the first step, since this request never includes
                    // Bluetooth permissions.
                    if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        try {
                            showStr.append("${index++}.${getString(R.string.find_location_information_click_allow)}\n")
                            indexList.add(Pair(showStr.indexOf("“", startIndex), showStr.indexOf("”", startIndex) + 1))
                            indexList.add(Pair(showStr.lastIndexOf("“"), showStr.lastIndexOf("”") + 1))
                            startIndex = showStr.length
                        } catch (throwable: Throwable) {
                        }
                    }
                    if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        try {
                            showStr.append("${index++}.${getString(R.string.select_urn_on_exact_location)}\n")
                            indexList.add(Pair(showStr.indexOf("“", startIndex), showStr.indexOf("”", startIndex) + 1))
                            indexList.add(Pair(showStr.lastIndexOf("“"), showStr.lastIndexOf("”") + 1))
                        } catch (throwable: Throwable) {
                        }
                    }

                    val spannableString = SpannableString(showStr)


                    indexList.forEach {
                        try {
                            LogUtils.d("---------- first=${it.first}, second= ${it.second}")
                            spannableString.setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (throwable: Throwable) {
                        }
                    }
                    LogUtils.d("检查定位权限 提示--： $showStr")
                    MaterialDialog(this@MainActivity).show {
                        title(res = R.string.connecting_device_needs_open_permissions)
                        message(null, spannableString)
                        cornerRadius(5f)
                        positiveButton(res = R.string.to_turn_on, click = {
                            XXPermissions.startPermissionActivity(this@MainActivity, permissions)
                        })
                    }
                }
            }
        })
    }

    /**
     * A second back press within 2000 ms exits. Example: a press at t=10000 shows the toast and
     * sets exitTime=10000. A press at 11500 (gap 1500) exits. A press at 12500 instead (gap 2500)
     * shows the toast again and resets exitTime.
     */
    private fun exitApp() {
        if(System.currentTimeMillis() - exitTime > 2000){
            Toast.makeText(this, R.string.press_again_to_exit_the_program, Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis()
        }else{
            LogUtils.i("exitApp")
            AppUtils.exitApp()
        }
    }

    /**
     * Calls the top-level getAllArea through its import alias. Inside this class an unqualified
     * getAllArea() would resolve to this member and call itself.
     */
    private fun getAllArea() {
        lifecycleScope.launch {
            loadAllArea()
        }
    }

    /**
     * Fetches the latest version info and, when an update is due and not ignored, shows the
     * Compose update overlay through updateView. Any exception is caught by runCatching and
     * logged.
     */
    private fun getAppVerInfo() {
        lifecycleScope.launch {

            runCatching {
                val apiService = NewApiService.getInstance()
                val apiInfo = apiService.getAppNewVersionInfo()
                // 当前应用版本号
                val curVerCode = 28051300
                val info = apiInfo.data
                if (info != null) {
                    // && binds tighter than ||, so this is (newer && promptWay == 1) || promptWay
                    // == 2. Examples: promptWay 2 with an older verCode gives true. promptWay 1
                    // with an equal verCode gives false. Any other promptWay gives false.
                    val versionUpdate = (info.verCode > curVerCode) && info.promptWay == 1 || (info.promptWay == 2)

                    if (versionUpdate) {
                        val isForceUpdate = info.promptWay == 2
                        // A version the user chose to ignore is skipped only for optional updates;
                        // a forced update (promptWay 2) always shows.
                        if (LocalCacheManager.getInstance().getIgnoreVer(info.verCode) && !isForceUpdate) {
                            // runCatching is inline, so return@launch leaves the coroutine
                            // directly and the onSuccess log below does not run.
                            return@launch
                        }

                        // "#" in the server log becomes a line break, and a null log becomes
                        // empty. The two action objects are passed as the ignore and upgrade
                        // callbacks of updateView.
                        updateView(isForceUpdate, (info.log ?: "").replace("#", "\n"), SaveIgnoredVersionAction(info), UpdateAction(this@MainActivity, UpdateAppAction(info, this@MainActivity)))
                    }
                }
            }.onSuccess {
                LogUtils.d("检测APP 版本更新 onSuccess")
            }.onFailure {
                LogUtils.d("检测APP 版本更新 onFailure " + it.stackTraceToString())
            }

        }
    }

    /**
     * 获取默认配置
     */
    private fun getDefaultConfig() {
        // A null URL leaves userIdentity.defaultConfig as it was.
        lifecycleScope.launch {
            GetUrlByTypeUtil.getUrl(GetUrlByTypeUtil.AGPS)?.let {
                LogUtils.d("agpsToken received")
                userIdentity.defaultConfig = DefaultConfig(it)
            }
        }
    }

    /**
     * 获取设备token
     */
    private fun getFcmToken() {
        // The helper is created per call and given this activity as context.
        val firebaseCloudMessagingHelper = FirebaseCloudMessagingHelper()
        firebaseCloudMessagingHelper.getFcmToken(this)
    }

    /**
     * The MQTT client ID joins the app name, the current user ID and the first two characters of
     * the device UUID. For user 123 and a UUID starting "ab", it ends in "-123-ab". A null UUID
     * puts the text "null" into the ID. userId is read on every call.
     */
    private fun getMqttHelper(): MQTTHelper {
        return MQTTHelper.getInstance(
            Utils.getApp(),
            com.melnevel.globalapp.common.Constants.MQTT_SERVER_URI,
            "app-android-${MelnevelApp.appName}-${viewModel.mUserIdentity.userId}-${
                CommonUtils.getDeviceUUID()?.take(2)
            }"
        )
    }

    /**
     * Called from outside this class with the activity. A failed request is logged and nothing is
     * written. A success stores response.data in sysSettingVer2 on a UserIdentity().
     */
    internal suspend fun getSysSetting() {
        runCatching {
            NewApiService.getInstance().getSystemSetting()
        }.onSuccess { response ->
            UserIdentity().sysSettingVer2 = response.data
            LogUtils.d("主页-> 获取系统设置 成功")
        }.onFailure { e ->
            LogUtils.d("主页-> 获取系统设置 失败 ${e.stackTraceToString()}")
        }
    }

    /**
     * Uses a raw Retrofit Response. Only a successful response with non-null data updates userId,
     * userIdEncrypted and userInformation. A failed status is ignored silently, and exceptions are
     * logged.
     */
    internal suspend fun getUserInformation() {
        try {
            val service = NewApiService.create()
            val response = service.getUserInformation()
            if (response.isSuccessful) {
                response.body()?.data?.let {
                    LogUtils.d("主页-> 获取用户信息 成功 $it")

                    userIdentity.userId = it.memberId
                    userIdentity.userIdEncrypted = it.strMemberId
                    userIdentity.userInformation = it
                }
            }
        } catch (e: Exception) {
            LogUtils.d("主页-> 获取用户信息 失败 ${e.stackTraceToString()}")
            e.printStackTrace()

        }
    }

    /**
     * 获取 推送 消息
     */
    private fun handleNotification(intent: Intent?) {
        // Only a push intent with a "url" extra and jumpType "0" is handled. It opens the message
        // screen in the app and marks the message read in the background. Other jump types do
        // nothing here.
        if (intent == null) return
        val url: String? = intent.getStringExtra("url")
        if (url != null) {
            val jumpType = intent.getStringExtra("jumpType")
            if (jumpType == "0") {  // 0应用内打开
                val title = intent.getStringExtra("title")
                val systemInformationId = intent.getStringExtra("systemInformationId")
                MessageActivity.jump(this, true, url, title ?: "")
                lifecycleScope.launch { updatePushMessageReadQuietly(systemInformationId) }
            }
        }
    }

    /**
     * 沉浸式状态栏
     */
    private fun immersiveStatusBar() {
        //设置 状态栏字体颜色
        StateAppBar.translucentStatusBar(this, true);
        StatusBarUtils.setStatusTextColor(true, this)
    }

    private fun init() {
        // These IDs are read once, when onCreate runs. loadUserInformation in onCreate may update
        // userIdentity later, and that does not refresh uid; uidEncrypted changes only through
        // setUidEncrypted.
        uid = userIdentity.userId
        MelnevelApp.userID = uid
        uidEncrypted = userIdentity.userIdEncrypted

        LogUtils.d("init: uid = $uid , uidEncrypted = $uidEncrypted , lastLoginType = ${userIdentity.lastLoginType}")
    }

    /**
     * 作用：获取key
     */
    private fun initAmapKey() {
        // The import alias reaches the top-level initAmapKey. Without it the unqualified call
        // would resolve to this member.
        lifecycleScope.launch {
            initAmapKeyRequest()
        }
    }

    /**
     * 底部导航栏
     */
    private fun initBottomNavigationView() {
        // Builds the first tab and the bottom bar. It must run before switchFragment, which relies
        // on activeFragment and on fragmentArray[lastFragment] being added.
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        activeFragment = fragmentArray[0]
        //如果重复初始化需要先清理
        val mFragmentList = supportFragmentManager.fragments
        // After a process recreation the FragmentManager brings back old fragment instances, which
        // differ from the new ones in fragmentArray. They are removed so the container only holds
        // instances this activity tracks.
        if (mFragmentList.isNotEmpty()) {
            val ft = supportFragmentManager.beginTransaction()
            for (itemFragment in mFragmentList) {
                ft.remove(itemFragment)
            }
            ft.commit()
        }

        // Tab 0 is added and shown. Other tabs are added lazily by switchFragment the first time
        // they are selected.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                activeFragment!!
            )
            .show(activeFragment!!)
            .commit()
        activeFragment!!.trackPageStart()

        val bottomView: BottomNavigationView = binding.mainBottomNavigationView
        if (isCNBottomTab) {
            bottomView.menu.clear()
            bottomView.inflateMenu(R.menu.menu_main_navigation_cn)
            SkinChangeHelper.instance.bottomTabIconChange(bottomView)
            SkinChangeHelper.instance.ivSportBigIconChange(binding.ivSportBig)
        } else {
            bottomView.menu.clear()
            bottomView.inflateMenu(R.menu.menu_main_navigation)
        }
        // A null tint list makes the bar draw the menu icons in their own colours instead of
        // tinting them.
        bottomView.itemIconTintList = null
        // Menu IDs map to the fragmentArray indexes listed at the field. Only the CN layout sends
        // click events. Returning true lets the bar mark the item as selected.
        bottomView.setOnItemSelectedListener { item: MenuItem ->
            if (isCNBottomTab) {

                when (item.itemId) {
                    R.id.item_home -> {
                        switchFragment(0)
                        EventTracker.trackEvent(
                            EventConstants.HOME_CLICK
                        )
                    }
                    R.id.item_club -> {
                        switchFragment(1)
                        EventTracker.trackEvent(
                            EventConstants.CLUB_CLICK
                        )
                    }

                    R.id.item_sport -> {
                        switchFragment(2)
                        EventTracker.trackEvent(
                            EventConstants.SPORTS_CLICK
                        )
                    }

                    R.id.item_device -> {
                        switchFragment(3)
                        EventTracker.trackEvent(
                            EventConstants.DEVICE_CLICK
                        )
                    }
                    R.id.item_more -> {
                        switchFragment(4)
                        EventTracker.trackEvent(
                            EventConstants.MY_CLICK
                        )
                    }
                    else -> {}
                }
            } else {

                when (item.itemId) {
                    R.id.item_home -> switchFragment(0)
                    R.id.item_activity -> switchFragment(1)
                    R.id.item_device -> switchFragment(2)
                    R.id.item_more -> switchFragment(3)
                    else -> {
                    }
                }
            }
            true
        }
    }

    /**
     * CN only. Subscribes to the user hub topics for this user, sets the password and connects,
     * then runs task compensation. For user 123 the first topic is "userHub/task/123/completed".
     */
    private fun initMqttService() {
        if (Util.isCN()) {
            getMqttHelper().setSubscriptionTopic(
                "userHub/task/${userIdentity.userId}/completed",
                "userHub/level/${userIdentity.userId}/increase",
                "userHub/medal/${userIdentity.userId}/get"
            )
            LogUtils.d("mqttHelper.connectToMqtt() ${getMqttHelper().toString()}")
            getMqttHelper().setPassword()
            getMqttHelper().connectToMqtt()
            lifecycleScope.launch {
                initMqttServiceRequest()
            }
        }
    }

    /**
     * Once the MQTT client is up, task completions the user hub holds for this user are sent again.
     */
    private suspend fun initMqttServiceRequest() {
        runTaskCompensation()
    }

    /**
     * Starts the readiness chain with the on-create flag, so location is checked now only if a
     * location permission is already granted.
     */
    private fun judgingAuthorization() {
        LogUtils.e("judgingAuthorization 1111")
        checkBluetooth(true)
    }

    private fun jumpToActivityPage(intent: Intent?) {
        if (intent == null) return
        // The literal equals INTENT_EXTRA_TO_ACTIVITY.
        if (intent.getBooleanExtra("toActivity", false)) {  //跳转至 我的活动列表
            onJumpToMyActivityPage()
        }
    }

    /**
     * 广告跳转
     */
    private fun jumpToAdsActivity(intent: Intent?) {
        // Handles an advertisement link in the "AdsLinkUrl" extra. Year-report links open the
        // report web screen with no action bar, and any other link goes to openWebPage.
        if (intent == null) return
        val url = intent.getStringExtra("AdsLinkUrl")
        if (url == null) {
            return
        }
        if (url.contains("year2024/report/")) {
            val intentExting = WebFrameSettings()
            // The member ID is appended with "&", so the link is expected to carry a query
            // already. For example "…/year2024/report/?a=1" becomes
            // "…/year2024/report/?a=1&memberId=123".
            intentExting.url = "$url&memberId=${UserIdentity().userId}"
            intentExting.title = ""
            intentExting.noActionBar = true
            LogUtils.d("年报-> url = ${intentExting.url}")
            YearReport2024WebActivity.start(this, intentExting)
        } else {
            openWebPage("", url, false)
        }
    }

    private fun jumpToBindingPage(intent: Intent?) {
        if (intent == null) return

        // The "type" extra picks the target. Null does nothing, and the two named sources have
        // their own cases. Any other non-null type opens the account binding screen with
        // resultCode and name forwarded.
        when (intent.getStringExtra("type")) {
            null -> {
            }

            "FromThirdPartyPage" -> {
                var thirdPartyIntent = Intent(this, ThirdPartyAppActivity::class.java)
                thirdPartyIntent.putExtra("resultCode", intent.getStringExtra("resultCode"))
                thirdPartyIntent.putExtra("name", intent.getStringExtra("name"))
                startActivity(thirdPartyIntent)
            }

            "FromTPListPage" -> {
                // The workout screen opens whatever the result. Only "Success" adds a toast;
                // "AlreadyBind" and "Fail" add nothing.
                WorkoutActivity.start(this, 2, "TrainingPeaks")   //生成跳转到TrainingPeaks授权界面

                when (intent.getStringExtra("resultCode")) {
                    "Success" -> {

                        getString(R.string.binding_success).toast()
                    }

                    "AlreadyBind" -> {

                    }

                    "Fail" -> {

                    }
                }
            }

            else -> {
                var bindingIntent = Intent(this, AccountBindingActivity::class.java)
                bindingIntent.putExtra("resultCode", intent.getStringExtra("resultCode"))
                bindingIntent.putExtra("name", intent.getStringExtra("name"))
                startActivity(bindingIntent)
            }
        }

    }

    private fun loginDaily() {
        lifecycleScope.launch {
            runLoginDaily()
        }
    }

    /**
     * rideId arrives as a string and is parsed with toInt before the jump. Missing extras return
     * early, as in the two methods below.
     */
    private fun jumpToSportsDetails(intent: Intent?) {
        intent ?: return
        val rideId = intent.getStringExtra("rideId") ?: return
        SportsDetailActivity.jump(this, rideId.toInt())
    }

    private fun jumpToSegmentPage(intent: Intent?) {
        intent ?: return
        val segmentId = intent.getStringExtra("segmentId") ?: return
        SegmentDetailActivity.jump(this, segmentId, null, null)
    }

    private fun jumpToRoadBookListPage(intent: Intent?) {
        intent ?: return
        val routeId = intent.getStringExtra("routeId") ?: return
        // The three flags and the parsed route ID are passed in the order
        // RoadBookListActivity.jump expects.
        RoadBookListActivity.jump(this, false, false, true, routeId.toInt())
    }

    private fun jumpToDevicePage(intent: Intent?) {
        intent ?: return
        // The literal equals INTENT_EXTRA_TO_DEVICE.
        val toDevice = intent.getBooleanExtra("toDevice", false)
        if (toDevice) {
            onJumpToDevicePage()
        }
    }

    /**
     * Looks up the device tab by type, because it sits at index 3 in the CN layout and index 2
     * otherwise. Setting selectedItemId afterwards highlights the bar item; the listener it
     * triggers calls switchFragment with the same index, which returns early.
     */
    private fun onJumpToDevicePage() {
        val deviceIndex = fragmentArray.indexOfFirst { fragment -> fragment is DeviceFragment }
        LogUtils.d("onJumpToDevicePage index = $deviceIndex")
        switchFragment(deviceIndex)
        binding.mainBottomNavigationView.selectedItemId = R.id.item_device
    }

    private fun jumpToClubPage(intent: Intent?){
        intent?:return
        val toClubTeam = intent.getBooleanExtra("toClubTeam", false)
        if (toClubTeam){
            // ClubFragment exists only in the CN layout.
            val clubFragmentIndex = fragmentArray.indexOfFirst { fragment -> fragment is ClubFragment }
            LogUtils.d("jumpToClubPage index = $clubFragmentIndex")
            switchFragment(clubFragmentIndex)
            binding.mainBottomNavigationView.selectedItemId = R.id.item_club
        }
    }

    /**
     * Needs both "clubTeamHome" true and an "id" other than -1. The screen is started from
     * FlutterBoost's current activity, not from this one.
     */
    private fun jumpToClubTeam(intent: Intent?) {
        intent?:return
        val toClubTeam = intent.getBooleanExtra("clubTeamHome", false)
        val clubId = intent.getLongExtra("id", -1)
        if (clubId != -1L && toClubTeam) {
            ClubTeamDetailActivity.start(FlutterBoost.instance().currentActivity(),clubId)
        }
    }

    /**
     * The dialog is shown from lifecycleScope, so it is skipped if the activity is destroyed
     * before the coroutine runs.
     */
    private fun mergeAccount() {
        var email: String? = null
        lifecycleScope.launch {
            MergeAccountDialog(this@MainActivity, Ref.ObjectRef()).show()
        }
    }

    /**
     * A failed request becomes null through getOrNull, so errors and missing data both end
     * silently. Missing functionType and content fall back to 0 and "".
     */
    private fun newFeaturesAreOnline() {
        lifecycleScope.launch {
            val isNewFeatureReleasesResult = runCatching {
                NewApiService.getInstance().isNewFeatureReleases(0, 1)
            }.getOrNull()
            val data = isNewFeatureReleasesResult?.data ?: return@launch
            if (data.isShow) {
                val newFeaturesAreOnlineDialog =
                    NewFeaturesAreOnlineDialog.newInstance(
                        data.newFunction.functionType ?: 0,
                        data.newFunction.jumpType,
                        data.newFunction.content ?: ""
                    )
                newFeaturesAreOnlineDialog.show(supportFragmentManager, "")
            }
        }
    }

    private fun jumpToImportRoute(intent: Intent?) {
        intent?:return
        if ("*/*" == intent.type) {
            val importIntent = Intent(this, RoadBookListActivity::class.java)
            val fileUri = intent.getParcelableExtra<Uri>("fileUri")
            LogUtils.d("导入路书文件-> uri = $fileUri")
            importIntent.putExtra("fileUri", fileUri)
            importIntent.putExtra("isImport", true)
            startActivity(importIntent)
        }
    }

    /**
     * Group track from the laboratory: the create/join group dialog over the device tab.
     */
    private fun showGroupTrackDialog(intent: Intent?) {
        if (intent?.getBooleanExtra(INTENT_EXTRA_GROUP_TRACK, false) == true) {
            // The Compose content added by initGroupTrackDialog shows the dialog while this flag
            // is true; its dismiss callback sets it back to false.
            viewModel.isShowCreateGroupTrackDialog = true
        }
    }

    /**
     * Adds a full-screen ComposeView over the layout. It draws nothing until
     * isShowCreateGroupTrackDialog is true, and then shows the create/join dialog.
     */
    @OptIn(ExperimentalPagerApi::class)
    private fun initGroupTrackDialog() {
        addContentView(ComposeView(this).apply {
            setContent {
                if (viewModel.isShowCreateGroupTrackDialog) {
                    // The manager is read when the dialog composes, and both callbacks use that
                    // value even if the main device changes later.
                    val manager = viewModel.igpDeviceService?.getMainBleManagerHandler()?.manager
                    CreateGroupDialog(
                        rememberPagerState(),
                        onDismissRequest = { viewModel.isShowCreateGroupTrackDialog = false },
                        onCreateGroup = { nickName, interval ->
                            lifecycleScope.launch { createGroupTrack(manager, this@MainActivity, nickName, interval) }
                        },
                        onJoinGroup = { groupId, _ ->
                            lifecycleScope.launch { joinGroupTrack(manager, this@MainActivity, groupId) }
                        })
                }
            }
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Joins the group from the "groupID" extra. It checks, in order, for a main BLE handler,
     * support for the group-track function, and a ready manager. Each failed check shows a toast
     * and stops. onCreate calls this five seconds after start; onNewIntent calls it at once.
     */
    private fun jumpToGroupTrack(intent: Intent?) {
        intent?:return
        val groupID = intent.getStringExtra("groupID")?:return
        if (viewModel.igpDeviceService?.getMainBleManagerHandler() == null){
            Toast.makeText(
                this,
                getString(R.string.connect_first),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val igpDeviceManager = viewModel.igpDeviceService?.getMainBleManagerHandler()?.manager
        // currentDeviceAddress is updated before the compatibility check, so it changes even when
        // the join is refused afterwards.
        viewModel.igpDeviceService?.currentDeviceAddress = viewModel.igpDeviceService?.getMainBleManagerHandler()?.deviceInfo?.address
        val mainBleManagerHandler = viewModel.igpDeviceService?.getMainBleManagerHandler()
        if (mainBleManagerHandler != null && !compatible(DeviceInformation.FunctionType.GROUP_TRACK_MODULE, mainBleManagerHandler)){
            Toast.makeText(
                this,
                getString(R.string.function_not_support),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (null==igpDeviceManager || !igpDeviceManager.isReady){
            Toast.makeText(
                this,
                getString(R.string.connect_first),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        lifecycleScope.launch {
            joinGroupTrack(igpDeviceManager,this@MainActivity, groupID)
        }
    }

    private fun observerLiveData() {
        // On every change of the handler list, observers are removed from all known handlers and
        // added again for the current list, so repeated emissions don't stack observers. The
        // device badge is hidden first; firmwareNeedUpdate then drives it.
        viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.observe(this) {
            LogUtils.d("主页设备变化-> 监听  ${it?.size}")
            // An empty or null list just clears the device badge.
            if (it.isNullOrEmpty()) {
                updateBadge(R.id.item_device, null, false)
                return@observe
            }
            //显示删除文件提示框
            viewModel.igpDeviceService?.allBleManagerHandler?.forEach { handler->
                handler.showActiveFileDeletionPromptBoxLiveData.removeObservers(this)
            }
            //固件更新回调
            viewModel.igpDeviceService?.allBleManagerHandler?.forEach { handler->
                handler.firmwareNeedUpdate.removeObservers(this)
            }
            //订阅
            it.forEach { bleManagerHandler->
                bleManagerHandler.showActiveFileDeletionPromptBoxLiveData.observe(this, FunctionObserver { ActiveFileDeletionPromptShower(bleManagerHandler, this)(it as Boolean) })
                //显示小红点
                updateBadge(R.id.item_device, null, false)
                // The firmware observer gets the current list as well as the flag, and it decides
                // the badge state after the reset above.
                bleManagerHandler.firmwareNeedUpdate.observe(this, FunctionObserver { b -> ItemDeviceBadgeUpdater(this, it)(b as Boolean) })
            }
        }

        //设备用户个人信息
        viewModel.igpDeviceService?.deviceUserDataChangedLiveDate
            ?.observe(this) {
                // Any earlier dialog is dismissed first, so at most one is shown, and a null value
                // only closes it.
                personalInfoChangesDialog?.dismiss()
                if (it != null) {
                    LogUtils.d("changeContent -> $it")
                    val contentStr =
                        getString(R.string.personal_information_change_prompt).replace("[]", it)
                    val color = SpannableString(contentStr)
                    val redSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff3c1f))
                    val startIndex = color.indexOf(it)
                    color.setSpan(redSpan, startIndex, startIndex + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    personalInfoChangesDialog =
                        MaterialDialogUtils().showPersonalInfoChangesDialog(
                            this,
                            R.string.personal_information_change,
                            color,
                            R.string.to_view,
                            R.string.cancel,
                            isShowNegativeButton = false,
                            isCancelable = false,
                            {
                                // The changed item text decides the target screen: the language
                                // item opens the language switch screen with the current app
                                // language code, and any other item opens personal info (its zone
                                // page for changed zones). Either way the change notice is cleared.
                                if (it == "语言") {
                                    LanguageSwitchActivity.jump(this, MelnevelApp.languageCode, true)
                                    ClearUserDataChangedAction(this)()
                                } else {
                                    UserInfoJumpAction(it, this)()
                                }
                                personalInfoChangesDialog?.dismiss()
                            },
                            {
                                personalInfoChangesDialog?.dismiss()
                            })
                }
            }
        lifecycleScope.launch {
            // Collects the device service state for the rest of the activity's life, since
            // lifecycleScope cancels it on destroy.
            MelnevelApp.igpDeviceServiceStateFlow.collect(ExistRepairFileCollector(this@MainActivity))
        }
    }

    /**
     * 首页重连设备，先检查蓝牙、定位状态
     */
    internal suspend fun reconnectAllDevice() {
        // Reconnects only when Bluetooth is valid and GPS is on; otherwise it logs and returns.
        // The Bluetooth permissions are only logged, not checked. onResume calls this after 300
        // ms, and the state receiver calls it through its own helper.
        if (!BluetoothUtil.checkBluetoothValid(this)) {
            LogUtils.d("首页重连设备 main 蓝牙未开启")
            return
        }
        if (!LocationUtil.isGpsEnabled()) {
            LogUtils.d("首页重连设备 main 定位未开启")
            return
        }
        LogUtils.d(
            "首页重连设备 main 权限,${
                XXPermissions.isGranted(
                    this,
                    Permission.BLUETOOTH_CONNECT
                )
            },${
                XXPermissions.isGranted(
                    this,
                    Permission.BLUETOOTH_SCAN
                )
            }"
        )
        // The handler list is passed as a copy. With no service, null is passed.
        ConnectHelper.connectAllDevice(viewModel.igpDeviceService?.allBleManagerHandler?.toMutableList())
    }

    /**
     * Failures have no handler and are dropped. A null notice or null content shows nothing, but a
     * null title is allowed. The dialog cannot be cancelled.
     */
    private fun showAnnouncementDialog() {
        lifecycleScope.launch {
            runCatching {
                NewApiService.getInstance().getNotice().data
            }.onSuccess { noticeEntity ->
                val title = noticeEntity?.title
                if (noticeEntity == null) {
                    return@launch
                }
                val content = noticeEntity.content ?: return@launch
                MaterialDialogUtils().showAnnouncementDialog(
                    this@MainActivity,
                    title,
                    SpannableString(content),
                    isCancelable = false,
                ) {
                }
            }
        }
    }

    private fun showPraiseDialog(activityResult: ActivityResult) {
        // 200 is the code the sports detail screen must return to get the praise check; RESULT_OK
        // does not match. scene is -1 if the extra is missing and null if there is no data.
        if (activityResult.resultCode == 200) {
            val intent = activityResult.data
            val scene = intent?.getIntExtra("Scene", -1)
            lifecycleScope.launch {
                checkAndShowPraiseDialog(scene)
            }
        }
    }

    /**
     * Fragment 切换
     */
    private fun switchFragment(currFragmentIndex: Int) {
        // Selecting the current tab again does nothing, so repeated taps add no analytics.
        if (lastFragment == currFragmentIndex) {
            return
        }
        val fragment = fragmentArray[currFragmentIndex]
        val ft = supportFragmentManager.beginTransaction()
        // The old tab is hidden, the new one is added on its first visit and then shown. Fragments
        // are never removed, so their state survives tab changes.
        ft.hide(fragmentArray[lastFragment])
        if (!fragment.isAdded) {
            ft.add(R.id.container, fragment)
        }
        // commitAllowingStateLoss lets the switch run after onSaveInstanceState without throwing.
        ft.show(fragment).commitAllowingStateLoss()
        lastFragment = currFragmentIndex

        binding.ivSportBig.isVisible = fragment is SportsFragment

        // Page end is tracked before activeFragment is reassigned, so the end event goes to the
        // tab being left. Example in CN: going from 0 to 2 hides home, adds sports if new, shows
        // the big sport icon, ends HOME_VIEW and starts tracking sports.
        trackPageEnd()

        activeFragment = fragment
        fragment.trackPageStart()
    }

    private fun trackPageEnd() {
        // Only the CN tab types have an event. HomeFragment, MyActivityListFragment and
        // SettingFragment give null, so leaving them records no page end.
        val event: Event? = when (activeFragment) {
            is HomeNewFragment -> EventConstants.HOME_VIEW
            is ClubFragment -> EventConstants.CLUB_VIEW
            is SportsFragment -> EventConstants.SPORTS_VIEW
            is DeviceFragment -> EventConstants.DEVICE_VIEW
            is MyFragment -> EventConstants.MY_VIEW
            else -> null
        }
        if (event != null && activeFragment != null) {
            activeFragment!!.trackPageEnd(event)
        }
    }

    /**
     * Updates the badge on a bottom bar item. A null count clears the number, so the badge shows
     * as a plain dot. Hiding removes the badge entirely, so the next call makes a fresh one
     * through getOrCreateBadge.
     */
    internal fun updateBadge(
        menuId: Int,
        @ColorInt
        backgroundColor: Int? = null,
        visible: Boolean = true,
        count: Int? = null
    ) {
        val badgeDrawable = binding.mainBottomNavigationView.getOrCreateBadge(menuId)
        val cornerSize = SizeUtils.dp2px(3f)
        if (backgroundColor != null) {
            badgeDrawable.backgroundColor = backgroundColor
        }
        if (count != null) {
            badgeDrawable.number = count
        } else {
            badgeDrawable.clearNumber()
        }
        badgeDrawable.isVisible = visible
        if (!visible) {
            binding.mainBottomNavigationView.removeBadge(menuId)
        } else {
            // Offsets are 2 dp in pixels. At density 3.0 that is 6 px both ways.
            val offSet = (2 * resources.displayMetrics.density).toInt()
            badgeDrawable.horizontalOffset = offSet
            badgeDrawable.verticalOffset = offSet
        }
    }

    /**
     * 检查定位权限，更新用户位置
     */
    private fun updateUserLocation() {
        // When permissions are missing, the CN build first shows an explanation dialog and runs
        // the request from its callback. When they are granted, the request still goes through
        // doUpdateUserLocation, which reports a full grant and fetches the location.
        if (isFinishing) {
            return
        }
        // 定位权限
        val permissions = mutableListOf(
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION
        )
        if (!XXPermissions.isGranted(this, permissions)) {
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc("定位权限说明：\n用于连接蓝牙设备。",
                    this, operation = {
                        doUpdateUserLocation(permissions)
                    })
            } else {
                doUpdateUserLocation(permissions)
            }
        } else {
            doUpdateUserLocation(permissions)
        }
    }

    private fun updateUserLocationToServer() {
        // The import alias reaches the top-level function, like getAllArea above. The finishing
        // check avoids starting the upload while the activity is closing.
        if (isFinishing) {
            return
        }
        lifecycleScope.launch {
            userLocationToServerTask()
        }
    }

    /**
     * draw update app view use Compose
     * @param isForce is force update
     * @param releaseInfo update description
     * @param ignoreAction ignore update
     * @param upgradeAction immediately upgrade
     */
    private fun updateView(
        isForce: Boolean,
        releaseInfo: String,
        ignoreAction: () -> Unit,
        upgradeAction: () -> Unit
    ) {
        // The overlay stays until the ignore button hides it. The upgrade button leaves it
        // visible.
        val view = binding.updateComposeView
        view.visibility = View.VISIBLE
        view.setContent {
            // The empty clickable on the 40% black scrim consumes taps, so nothing beneath can be
            // touched while the prompt is shown.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickable {},
                contentAlignment = Alignment.Center
            ) { // Background view
                Box(
                    modifier = Modifier
                        .width(312.dp)
                        .background(Color.White, shape = RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    BoxScopeContent(
                        releaseNote = releaseInfo,
                        isForce = isForce,
                        activity = this@MainActivity,
                        view = view,
                        onIgnore = ignoreAction,
                        onUpdate = upgradeAction
                    )
                }
            }
        }
    }

    /**
     * The BoxScope receiver is what lets align() place the two background images at the top
     * corners of the card.
     */
    @Composable
    private fun BoxScope.BoxScopeContent(
        releaseNote: String,
        isForce: Boolean,
        activity: MainActivity,
        view: ComposeView,
        onIgnore: () -> Unit,
        onUpdate: () -> Unit
    ) {
        Image(
            painter = painterResource(id = R.mipmap.update_up_start_bg),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.TopStart)
                .width(100.dp)
                .clip(RoundedCornerShape(8.dp, 0.dp, 0.dp, 0.dp))
        )
        Image(
            painter = painterResource(id = R.mipmap.update_up_end_bg),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(144.dp)
                .height(159.dp)
                .padding(top = 20.dp)

        )
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 44.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(60.dp))
            Text(
                text = activity.getString(R.string.invite_you_to_new_version),
                modifier = Modifier.width(140.dp),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = activity.getString(R.string.change_log),
                color = Color(0xFF494A4E),
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Long release notes are cut at six lines with an ellipsis.
            Text(
                text = releaseNote,
                color = Color(0xFF7C7C7C),
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6
            )
            Spacer(modifier = Modifier.height(26.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A forced update hides the ignore button, so upgrading is the only action left.
                if (!isForce) {
                    Text(
                        text = activity.getString(R.string.neglect),
                        modifier = Modifier.clickable {
                            view.visibility = View.GONE
                            onIgnore()
                        },
                        color = Color(0xFF7C7C7E),
                        fontSize = 15.sp
                    )
                }
                // With SpaceBetween, this spacer keeps the upgrade button at the end of the row
                // even when the ignore button is absent.
                Spacer(modifier = Modifier.width(1.dp))
                Text(
                    text = activity.getString(R.string.upgrade_immediately),
                    modifier = Modifier.clickable {
                        onUpdate()
                    },
                    color = Color(0xFFFF3C1F),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    override fun initViewModel(): MainPageViewModel {
        // The viewModels delegate scopes the view model to this activity, so it survives
        // configuration changes.
        val vm: MainPageViewModel by viewModels()
        return vm
    }

    /**
     * These three overrides tell the base activity not to finish on Bluetooth errors or device
     * timeouts, and to show a loading dialog while requests run.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isShowLoadingDialogOnRequesting(): Boolean {
        return true
    }

    /**
     * Returns true when Bluetooth or GPS is off, and then starts the readiness chain with the
     * default flag, so checkGps is not held back by the location permission.
     */
    fun checkBluetoothOrGpsNotEnable(): Boolean {
        val show =
            !(BluetoothUtil.checkBluetoothValid(this) && LocationUtil.isGpsEnabled())
        if (show) {
            checkBluetooth()
        }
        return show
    }

    /**
     * 检查蓝牙权限
     */
    fun checkBluetoothPermission(onGranted: () -> Unit, onDenied: (() -> Unit)? = null) {
        // From Android 12, Bluetooth connect and scan are requested with the location permissions.
        // Older versions ask for location only.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                mutableListOf(
                    Permission.BLUETOOTH_CONNECT,
                    Permission.BLUETOOTH_SCAN,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                )
            else
                mutableListOf(
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                )

        // Missing permissions go through doCheck, after an explanation dialog in the CN build.
        // When all are granted, the same grant steps as in doCheck run directly.
        if (!XXPermissions.isGranted(this, permission)) {
            if (Util.isCN()) {
                val desc = "\u5b9a\u4f4d\u3001\u84dd\u7259\u6743\u9650\u8bf4\u660e\uff1a\n\u8fde\u63a5\u84dd\u7259\u8bbe\u5907\u3002"
                CommonUtils.showPermissionDialogDesc(desc, this) {
                    doCheck(permission, onGranted, onDenied)
                }
            } else {
                doCheck(permission, onGranted, onDenied)
            }
        } else {
            if (LocalCacheManager.getInstance().isNotObtainedUserLocation) {
                doUpdateLocation()
            }
            lifecycleScope.launch { onGranted() }
        }
    }

    /**
     * Only the press position is recorded. Every event still goes to super, so touch handling is
     * unchanged.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            point.x = motionEvent.rawX.toInt()
            point.y = motionEvent.rawY.toInt()
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * 进入设备页面
     */
    fun enterToDevicePage(devAddress: String?) {
        // The address is only logged; every call goes to the device tab.
        LogUtils.d("enterToDevicePage devAddress = $devAddress")
        onJumpToDevicePage()
    }

    /**
     * The order matters: content view, then MQTT and receiver, then init and the bottom bar, then
     * any saved tab restore, which needs the bar's tab 0 to be in place. After that come
     * observers, the readiness chain, the network tasks and the intent handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        setContentView(view)
        immersiveStatusBar()
        // 微信跳转回来的协议
        if (Util.isCN()) {
            // CN only. Handles links that come back from WeChat, and the listener is cleared in
            // onDestroy. The string must have the expected prefix and contain "jump", and the
            // "page" query parameter picks the target. Parse errors are caught and printed.
            WXEntryActivity.setOnJumpListener { wxActivity, dataString ->
                LogUtils.d("协议-> 微信跳转过来的协议 = $dataString")
                // dataString -> host/?page=momentsShare&id=47&jump=wx
                if (dataString.startsWith("app.example")) {
                    if (dataString.contains("jump")) {
                        try {
                            val uri = Uri.parse(dataString)
                            val paramStr = uri.getQueryParameter("page")
                            LogUtils.d("协议-> 微信跳转过来的协议 page = $paramStr")
                            if (paramStr != null) {
                                when (paramStr) {
                                    // 邀请活动详情界面
                                    "clubActivityDetail" -> {
                                        // A missing or non-numeric clubActivityId shows the
                                        // "message" parameter as a toast, if there is one, and
                                        // stops.
                                        var id = uri.getQueryParameter("clubActivityId")
                                            ?.toLongOrNull()
                                        if (id == null) {
                                            uri.getQueryParameter("message")?.let { message ->
                                                ToastUtils.showLong(message)
                                            }
                                            return@setOnJumpListener
                                        }
                                        ClubDetailActivity.start(wxActivity, id, 0L)
                                    }
                                    // 邀请跳转到动态 momentsShare
                                    "momentsShare" -> SchemeHelper.openDynamicDetailPage(
                                        this@MainActivity, uri
                                    )
                                    // 年报
                                    "yearReport" -> {
                                        SchemeHelper.openYearReportPage(this@MainActivity, uri)
                                    }
                                    // Market活动
                                    "webPage" -> {
                                        SchemeHelper.openMarketWebPage(this@MainActivity, uri)
                                    }
                                    // 竞赛活动详情
                                    "competitionsactivity" -> {
                                        SchemeHelper.openChallengePage(this@MainActivity, uri)
                                    }
                                    else -> {}
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // The Flutter channel is set up from the language string and told about the language at
        // once. It is set up again after the user and system data load below.
        MelnevelApp.mApplication?.apply {
            mIpgFlutterChannel?.init(
                FlutterInitUtil.getFlutterConfigData(
                    this@MainActivity.getString(R.string.accept_language)
                )
            )
        }
        MelnevelApp.mApplication?.apply {
            mIpgFlutterChannel?.languageChange(
                this@MainActivity.getString(R.string.accept_language)
            )
        }
        lifecycleScope.launch {
            // The two loads run in parallel, and the channel is re-initialised only after both
            // finish.
            awaitAll(
                async { loadUserInformation(this@MainActivity) },
                async { sysSettingDeferred(this@MainActivity) })
            MelnevelApp.mApplication?.apply {
                mIpgFlutterChannel?.init(
                    FlutterInitUtil.getFlutterConfigData(
                        this@MainActivity.getString(R.string.accept_language)
                    )
                )
            }
        }
        initMqttService()
        // This action string is the value of BluetoothAdapter.ACTION_STATE_CHANGED.
        val filter = IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")
        registerReceiver(blueToothValueReceiver, filter)
        init()
        initBottomNavigationView()
        // After recreation the saved index replaces tab 0, which initBottomNavigationView just
        // showed. switchFragment hides 0 and shows the saved tab.
        if (savedInstanceState != null) {
            val lastIndex = savedInstanceState.getInt("lastFragment", 0)
            LogUtils.d("主界面回收恢复 ---- 解决重启后，底部导航栏选中项不正确的问题 恢复 $lastIndex")
            switchFragment(lastIndex)
        }
        observerLiveData()
        judgingAuthorization()
        getAppVerInfo()
        //获取全部区域
        getAllArea()
        getDefaultConfig()
        getFcmToken()
        // 每日登录
        loginDaily()
        initAmapKey()
        newFeaturesAreOnline()
        showAnnouncementDialog()
        updateUserLocationToServer()
        lifecycleScope.launch {
            runTaskCompensation()
        }
        LogUtils.e("Mobile info  = " + Build.MANUFACTURER + "/" + Build.BRAND + "/" + Build.MODEL)
        // 进入主界面时直接处理一次intent
        jumpToActivityPage(intent)
        jumpToClubPage(intent)
        jumpToDevicePage(intent)
        initGroupTrackDialog()
        showGroupTrackDialog(intent)
        jumpToImportRoute(intent)
        jumpToBindingPage(intent)
        jumpToRoadBookListPage(intent)
        jumpToSegmentPage(intent)
        jumpToClubTeam(intent)
        handleNotification(intent)
        jumpToAdsActivity(intent)
        // The group join waits five seconds here, while onNewIntent calls it without a delay.
        lifecycleScope.launch {
            delay(5 * 1000)
            jumpToGroupTrack(intent)
        }
        jumpToSportsDetails(intent)
        lifecycleScope.launch {
            // City calibration is skipped while the last update time is non-zero and still within
            // cityTimeGap. For example, an update 10 minutes ago with a one-hour gap skips it.
            if (WatchUtil.cityNameUpdateTime.toInt() != 0
                && System.currentTimeMillis() - WatchUtil.cityNameUpdateTime <= viewModel.cityTimeGap
            ) {
                return@launch
            }
            viewModel.personalCityInformationCalibration().collectLatest {
                it?.let { postChangCity(this@MainActivity, it) }
            }
        }
        // The sync prompt is shown only for a real change outside the same gap. The checkbox
        // handler gets the "no more reminders this month" choice.
        viewModel.changCityLiveData.observe(this) {
            if (it != null
                && it.hasChange
                && (WatchUtil.cityNameUpdateTime.toInt() == 0
                        || System.currentTimeMillis() - WatchUtil.cityNameUpdateTime > viewModel.cityTimeGap)
            ) {
                val dialog = MaterialDialog(this@MainActivity)
                    .title(text = getString(R.string.prompt))
                    .message(
                        text = getString(R.string.detects_recent_changes_in_active_city_information_tips).replace(
                            "[]", it.newCityName
                        )
                    )
                    .negativeButton(text = getString(R.string.cancel)) { dialog ->
                        CityDialogCancelled(dialog)
                    }.positiveButton(text = getString(R.string.synchronization)) { d ->
                        CityDialogConfirmed(this@MainActivity, it)(d)
                    }
                dialog.checkBoxPrompt(text = getString(R.string.no_more_reminders_for_month)) { isCheck ->
                    CityDialogChecked(isCheck)
                }
                dialog.show()
            }
        }
        SyncFriendNoteUseCase.syncFriendNote()
    }

    /**
     * Undoes what onCreate set up: the Bluetooth receiver, the location client, the MQTT
     * connection and the WeChat listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("MainActivity onDestroy")
        unregisterReceiver(blueToothValueReceiver)
        commonLocationUtil.destroy()
        disconnectMqttService()
        if (Util.isCN()) {
            WXEntryActivity.setOnJumpListener(null)
        }
    }

    /**
     * 跳转到活动界面
     */
    fun onJumpToMyActivityPage() {
        // The CN layout has no activity-list tab, so a separate screen is opened instead.
        if (isCNBottomTab) {
            SportsListActivity.start(this)
            return
        }
        val index = fragmentArray.indexOfFirst { it is MyActivityListFragment }
        LogUtils.d("onJumpToMyActivityPage index = $index")
        switchFragment(index)
        binding.mainBottomNavigationView.selectedItemId = R.id.item_activity
    }

    fun onJumpToSportsDetailActivity(rideId: Int, fitId: Long?) {
        // Goes through the launcher so the result comes back to showPraiseDialog.
        sportsDetailActivityLauncher.launch(
            SportsDetailActivity.getIntent(this, rideId, 0, fitId)
        )
    }

    /**
     * Back is always consumed. Only the first down event counts, so holding the key does not exit
     * through its repeats.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.repeatCount == 0) {
                    exitApp()
                }
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles the same extras as onCreate except the ads link, and the group join runs at once
        // here.
        jumpToDevicePage(intent)
        jumpToClubPage(intent)
        jumpToActivityPage(intent)
        jumpToGroupTrack(intent)
        showGroupTrackDialog(intent)
        jumpToImportRoute(intent)
        jumpToBindingPage(intent)
        jumpToRoadBookListPage(intent)
        jumpToSegmentPage(intent)
        handleNotification(intent)
        jumpToClubTeam(intent)
        jumpToSportsDetails(intent)
    }

    override fun onPause() {
        // Page end is tracked when leaving the screen, and onResume starts it again for the same
        // tab.
        super.onPause()
        SkinChangeHelper.instance.setStatusTextColor(this, true)
        trackPageEnd()
    }

    override fun onResume() {
        super.onResume()
        // onResume starts page tracking for the current tab. After 300 ms it reconnects devices,
        // and it has every handler check offline ephemeris.
        activeFragment?.run {
            trackPageStart()
        }
        SkinChangeHelper.instance.setStatusTextColor(this, false)
        lifecycleScope.launch {
            delay(300)
            reconnectAllDevice()
            LogUtils.d("首页重连设备 main onResume")
        }
        lifecycleScope.launch {
            viewModel.igpDeviceService?.run {
                allBleManagerHandler?.apply {
                    forEach {
                        it.checkAndSendOfflineEphemeris()
                    }
                }
            }
        }
        if (Util.isCN() && ConstantConfig.isDebug) {
            LogUtils.d("首页->onResume->mqtt连接状态 = ${getMqttHelper().isConnected()}")
        }
    }

    /**
     * The key "lastFragment" is read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("lastFragment", lastFragment)

    }

    fun setUidEncrypted(uidEncrypted: String) {
        this.uidEncrypted = uidEncrypted
    }

    fun getUidEncrypted(): String = uidEncrypted

    fun showBottomMask(isShow: Boolean, id: Int) {
        // id is used as the mask background and as the navigation bar colour through
        // ContextCompat.getColor, so it must be a colour resource.
        binding.viewMask.setBackgroundResource(id)
        binding.viewMask.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            window.navigationBarColor = ContextCompat.getColor(this, id)
        } else {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        }
        binding.viewMask.isClickable = isShow
    }

    fun showToast(resId: Int) {
        // Posting to the UI thread lets background code call this.
        runOnUiThread {
            ToastUtil.show(this, resId)
        }
    }

    /**
     * Only the CN five-tab list has slot 4. The view model flag is updated so the next
     * fragmentArray build uses this variant. lastFragment and activeFragment are left unchanged.
     */
    fun switchToNewMyFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(oldMyFragment)
        if (!newMyFragment.isAdded) {
            transaction.add(R.id.container, newMyFragment)
        }
        transaction.show(newMyFragment)
        transaction.commit()
        fragmentArray[4] = newMyFragment
        viewModel.isOldMyFragmentEnable = false
    }

    /**
     * Mirror of switchToNewMyFragment: it shows the old fragment, puts it in slot 4 and sets the
     * flag to true.
     */
    fun switchToOldMyFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(newMyFragment)
        if (!oldMyFragment.isAdded) {
            transaction.add(R.id.container, oldMyFragment)
        }
        transaction.show(oldMyFragment)
        transaction.commit()
        fragmentArray[4] = oldMyFragment
        viewModel.isOldMyFragmentEnable = true
    }
}
