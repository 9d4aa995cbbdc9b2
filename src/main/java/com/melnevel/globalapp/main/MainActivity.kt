package com.melnevel.globalapp.main

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface.BOLD
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.V3ActivityMainBinding
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.main.fragment.ClubFragment
import com.melnevel.globalapp.main.fragment.HomeFragment
import com.melnevel.globalapp.main.fragment.MyActivityListFragment
import com.melnevel.globalapp.main.fragment.SettingFragment
import com.melnevel.globalapp.main.fragment.SportsFragment
import com.melnevel.globalapp.main.fragment.device.DeviceFragment
import com.melnevel.globalapp.main.fragment.home.HomeNewFragment
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.location.CommonLocationUtil
import kotlinx.coroutines.launch

class MainActivity : UIBaseActivity<MainPageViewModel>() {

    companion object {
        const val SCENE = "Scene"
        const val INTENT_EXTRA_TO_DEVICE = "toDevice"
        const val INTENT_EXTRA_TO_ACTIVITY = "toActivity"
        const val INTENT_EXTRA_TO_CLUB = "toClubTeam"
        /**
         * Read once when the class is loaded, so the tab layout does not follow later changes to
         * the region check.
         */
        private val isCNBottomTab = Util.isCN()
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var uid: Int = 0
    private var exitTime: Long = 0
    private lateinit var activeFragment: Fragment
    private var lastFragment: Int = 0
    private var personalInfoChangesDialog: MaterialDialog? = null

    private val binding: V3ActivityMainBinding by lazy {
        V3ActivityMainBinding.inflate(layoutInflater)
    }

    private val userIdentity: UserIdentity by lazy {
        viewModel.mUserIdentity
    }

    private var uidEncrypted: String = ""

    private val oldMyFragment: SettingFragment by lazy(LazyThreadSafetyMode.NONE) { SettingFragment.newInstance() }

    private val newMyFragment: MyFragment by lazy(LazyThreadSafetyMode.NONE) { MyFragment() }

    /**
     * Not thread-safe, so this list must be read only from the main thread. The choice between the
     * old and new "my" page is made once, on first access, and the list holds five tabs in the CN
     * layout and four otherwise.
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
                    if (viewModel.isOldMyFragmentEnable()) {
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

    private val commonLocationUtil: CommonLocationUtil by lazy {
        CommonLocationUtil(this)
    }

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the activity is started.
     */
    private val sportsDetailActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { showPraiseDialog(it) }

    private val blueToothValueReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent throws here. A missing state extra is treated as STATE_OFF.
            val state = intent!!.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
            LogUtils.d("BT_STATE = $state")
            // Only STATE_ON starts a reconnect, but every state, intermediate ones included, is
            // published to bleStatus.
            when (state) {
                BluetoothAdapter.STATE_ON -> {
                    LogUtils.d("-开启蓝牙 重连所有设备")
                    lifecycleScope.launch { reconnectAllDevices(this@MainActivity) }
                }
            }
            viewModel.bleStatus.value = state
        }
    }

    private val enableBluetooth =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            LogUtils.d("打开蓝牙意图 -- ${it.resultCode}")
            // The toast and the location check follow only an OK result; the toast reports the
            // adapter's actual state rather than trusting the result code.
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

    private val enableGps =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            LogUtils.d("打开定位意图 -- ${it.resultCode}  ${it.data}")
            // The location settings screen does not report success through its result code, so
            // success is judged by whether GPS is now enabled; a cancelled return with GPS still
            // off shows nothing.
            if (it.resultCode == RESULT_CANCELED && LocationUtil.isGpsEnabled()) {
                Toast.makeText(this, R.string.open_gps_success, Toast.LENGTH_SHORT)
                    .show()
                updateUserLocation()
            }
        }

    private val point: Point = Point()
    private fun checkBluetooth(isMainActivityOnCreate: Boolean = false) {
        BluetoothUtil.getDefaultAdapter(this)?.apply {
            if (!isEnabled) {
                viewModel.bleStatus.value = BluetoothAdapter.STATE_OFF
                // From Android 12 the enable request needs BLUETOOTH_CONNECT, so the permission is
                // requested first and the system prompt is launched only after it is granted.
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
                                // The explanatory dialog appears only when the permission is
                                // permanently denied; an ordinary denial is just logged.
                                if (never) {
                                    val indexList = mutableListOf<Pair<Int, Int>>()
                                    val builder = StringBuilder()
                                    builder.append("1." + getString(R.string.click_the_open_button_enter_permissions_page) + "\n")
                                    indexList.add(
                                        Pair(
                                            builder.indexOf("“"),
                                            builder.lastIndexOf("”") + 1
                                        )
                                    )
                                    val searchLen = builder.length
                                    if (permissions.contains(Manifest.permission.BLUETOOTH_SCAN) ||
                                        permissions.contains(Manifest.permission.BLUETOOTH_CONNECT)
                                    ) {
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
                                    val ssbuilder = SpannableString(builder)
                                    // A missing quote makes indexOf return -1, giving a range such
                                    // as (-1, 0) that setSpan rejects; each span sits in its own
                                    // runCatching, so a bad range is skipped and the others are
                                    // still applied.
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
                                            XXPermissions.startPermissionActivity(
                                                this@MainActivity,
                                                permissions
                                            )
                                        }
                                    }
                                }
                            }

                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // Nothing happens unless every requested permission was granted.
                                if (all) {
                                    // Fall back to a prompt when the enable request cannot be launched
                                    runCatching { enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) }.onFailure {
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
                // state is the adapter's own state, not STATE_ON by assumption.
                viewModel.bleStatus.value = state
                // On first creation the location check waits until location permission is granted
                if (XXPermissions.isGranted(
                        this@MainActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) || !isMainActivityOnCreate
                ) {
                    LogUtils.d("主页获取定位信息 主页获取定位？= $isMainActivityOnCreate")
                    checkGps()
                }
            }
        } ?: kotlin.run {
            viewModel.bleStatus.value = BluetoothAdapter.STATE_OFF
            Toast.makeText(this, R.string.not_support_bluetooth, Toast.LENGTH_SHORT).show()
            checkGps()
        }
    }

    private fun checkGps() {
        if (!LocationUtil.isGpsEnabled()) {
            val builder =
                SpannableString(getString(R.string.add_device_need_enable_the_location_function))
            // Both spans share one runCatching, so if the first range is invalid the second is not
            // applied either. With a single quoted phrase both spans cover the same range.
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

    private fun disconnectMqttService() {
        // The MQTT connection is used only in the CN build, so there is nothing to disconnect
        // elsewhere.
        if (Util.isCN()) {
            getMqttHelper().disconnect()
        }
    }
}
