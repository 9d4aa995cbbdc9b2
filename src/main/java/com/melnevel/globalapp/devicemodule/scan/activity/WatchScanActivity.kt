/*
 * Runs the watch Bluetooth search screen. On create it copies optional search filters from the
 * launching intent into the view model, calls CreekManager autoConnect with 0, starts a scan and
 * sets a Compose UI; on destroy it calls autoConnect with 1 and stops the scan. The Compose tree
 * has a title bar with help and rescan actions, a swipe-to-refresh result list and a bottom panel
 * that starts QR pairing after the camera permission is granted. showPinBox asks the view model to
 * pop a PIN box on the watch, then opens a Flutter PIN page whose callback submits the entered
 * code, or opens the repair tool when the watch is in recovery mode.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.model.ScanDeviceModel
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.scan.ConnectBottomDialog
import com.melnevel.globalapp.devicemodule.scan.QrScanConnectHelper
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.WatchScanViewModel
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.watch.RecoveryModeException
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.uic.compose.CommonRedButton
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WatchScanActivity : BaseActivity<WatchScanViewModel>() {

    override fun initViewModel(): WatchScanViewModel = viewModels<WatchScanViewModel>().value
    /**
     * Dialog dismissed by showPinBox once the PIN box request returns or fails; the safe calls
     * make a null value a no-op.
     */
    var currConnectDialog: ConnectBottomDialog? = null

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Filters are added before the first startScan call below, so they are already in the view
        // model when that call runs; an intent without the extra (as from start()) leaves the list
        // unchanged.
        val searchFilters: ArrayList<String>? = intent.getStringArrayListExtra(INTENT_EXTRA_SEARCH_FILTERS)
        if (searchFilters != null) {
            viewModel.searchFilters.addAll(searchFilters)
        }
        // Paired with autoConnect(1) in onDestroy, so the value 0 applies only while this screen
        // exists.
        CreekManager.sInstance.autoConnect(0)
        viewModel.startScan()
        val composeView = ComposeView(this).apply {
            setContent {
                QiWuTheme {
                    WatchScanScreenScaffold()
                }
            }
        }
        setContentView(composeView)
    }
    override fun onDestroy() {
        // Restores autoConnect and stops scanning before the base class tears down, in the reverse
        // order of onCreate.
        CreekManager.sInstance.autoConnect(1)
        viewModel.stopScan()
        super.onDestroy()
    }

    @Composable
    fun WatchScanScreenScaffold() {
        val bgColor = colorResource(id = R.color.new_gray)
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(bgColor),
            topBar = {
                TitleBar()
            },
            content = {
                Content(values = it)
            }
        )
    }

    @Composable
    private fun TitleBar() {
        TopAppBar(
            title = {
                Text(
                    getString(R.string.searching_device),
                    style = typography.subtitle1
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = { finish() },
                    content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                )
            },
            actions = {
                IconButton(
                    onClick = WatchScanTitleBarAction(this@WatchScanActivity),
                    content = { Icon(painterResource(id = R.drawable.ic_qa), contentDescription = null, tint = Color.Gray) }
                )
                IconButton(
                    onClick = { viewModel.startScan() },
                    content = { Icon(Icons.Filled.Refresh, contentDescription = null) }
                )
            },
            backgroundColor = Color.White,
            contentColor = colorResource(id = R.color.color_242328),
            elevation = 0.5.dp
        )
    }

    @Composable
    private fun Content(values: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(values)
        ) {
            // rememberSwipeRefreshState writes its argument into the remembered state on each
            // recomposition, so the refresh indicator follows viewModel.isScanning as read at that
            // time.
            val swipeRefreshState = rememberSwipeRefreshState(viewModel.isScanning)
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = { viewModel.startScan() },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 84.dp)
            ) {
                LazyColumn(
                    modifier = Modifier
                        .background(colorResource(R.color.new_gray))
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The builder object is invoked with this LazyListScope, and that call
                    // supplies the result rows.
                    ScanResultsListBuilder(this@WatchScanActivity)(this)
                }
            }
            // Drawn after the SwipeRefresh in the same Box and aligned to the bottom, so it sits
            // on top of the list.
            Column(
                modifier = Modifier
                    .background(Color(0xFFFFFFFF))
                    .padding(horizontal = 16.dp)
                    .align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(4.dp))
                CommonRedButton(
                    onClick = { scanQRCode() },
                    text = getString(R.string.scan_qrcode_pair),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = getString(R.string.search_dev_prompts),
                    color = Color(0xFF494949),
                    fontSize = 10.sp
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    private fun scanQRCode() {
        // The QR flow starts only from onGranted; a denial shows a toast and nothing else.
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    EventTracker.trackEvent(
                        EventConstants.MY_SCAN_CLICK,
                        EventProperties(scanPosition = "lw系列搜索页")
                    )
                    // The scan helper gets this activity's lifecycleScope, so work it launches
                    // there is cancelled when the activity is destroyed.
                    QrScanConnectHelper().run {
                        this.startQrScan(this@WatchScanActivity, viewModel, lifecycleScope, "watch_scan")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // The base onDenied call runs before the toast, which asks the user to enable
                    // the permission.
                    getString(R.string.warn_enable_permission).toast()
                }
            })
    }

    /**
     * 发送手表连接状态给flutter
     */
    fun sendWatchConnectSateToFlutter(deviceName: String, state: Boolean) {
        // Flutter receives a map with two keys: deviceName as given and state as the boolean.
        val map = HashMap<String, Any>()
        map["deviceName"] = deviceName
        map["state"] = state
        FlutterBoost.instance().sendEventToFlutter("watchConnectStateEvent", map)
    }

    fun showPinBox(item: ScanDeviceModel) {
        lifecycleScope.launch {
            // isRequesting stays true for the whole request and is reset to false on the success,
            // failure and recovery paths; a cancellation is rethrown before any reset.
            viewModel.isRequesting.postValue(true)
            try {
                // A missing device id or name is passed as an empty string, not null.
                val pinBoxResult = (viewModel.popWatchPinCodeBox(item.device?.id ?: "", item.device?.name ?: ""))
                currConnectDialog?.dismiss()
                // A null result and a false first element both take the failure branch.
                if (pinBoxResult?.first == true) {
                    LogUtils.d("弹出Pin码框成功")
                    viewModel.isRequesting.postValue(false)
                    // The whole Triple is forwarded, so the later submit step has the handler and
                    // scanned device from this request.
                    jumpToFlutterPinCodePage(pinBoxResult)
                } else {
                    LogUtils.d("弹出Pin码框失败")
                    viewModel.isRequesting.postValue(false)
                    val reasonStr = getString(R.string.watch_reconnect_fail_reason_android)
                        .replace("[]", item.device?.name ?: "")
                    showPromptDialog(
                        content = reasonStr,
                        positiveButtonResId = R.string.off,
                        isCancelable = false
                    )
                }
            } catch (e: Throwable) {
                // RecoveryModeException opens the repair tool and closes this screen; other
                // errors close the connect dialog and show the failure prompt.
                if (e is RecoveryModeException) {
                    LogUtils.d("手表是恢复模式 需要修复")
                    viewModel.isRequesting.postValue(false)
                    // Passes true and the device id to the repair tool, then finishes this screen
                    // so the user returns past it.
                    UpdateRepairToolActivity.start(
                        this@WatchScanActivity,
                        true,
                        item.device?.id ?: "",
                        item.device?.name?.replace("\\(.*\\)".toRegex(), "") ?: ""
                    )
                    finish()
                } else {
                    // Rethrowing keeps coroutine cancellation working when lifecycleScope is
                    // cancelled; only other errors reach the failure prompt.
                    if (e is CancellationException) throw e
                    LogUtils.d("弹出Pin码框失败")
                    currConnectDialog?.dismiss()
                    viewModel.isRequesting.postValue(false)
                    val reasonStr = getString(R.string.watch_reconnect_fail_reason_android)
                        .replace("[]", item.device?.name ?: "")
                    showPromptDialog(
                        content = reasonStr,
                        positiveButtonResId = R.string.off,
                        isCancelable = false
                    )
                }
            }
        }
    }

    /**
     * 跳转到flutter的PIN码页面，并提交输入的PIN码
     */
    private fun jumpToFlutterPinCodePage(showPinResult: Triple<Boolean, DeviceBleManagerHandler, ScannedDevice>) {
        val map = HashMap<String, Any>()
        // Opens the Flutter page with an empty argument map; the entered PIN comes back through
        // the callback set below.
        IgpPlugin.sInstance.jumpToFlutterPage(
            this@WatchScanActivity,
            "watch_pin_code_page",
            map
        )
        // The callback is stored on the IgpPlugin singleton, so it holds the activity only weakly
        // and checks isDestroyed before using it; a destroyed or collected activity drops the PIN.
        val activityRef = WeakReference(this@WatchScanActivity)
        // Assignment replaces any callback from an earlier call, so only the latest PIN page
        // result is handled.
        IgpPlugin.sInstance.watchPinCodeResult = {
            LogUtils.d("收到输入的Pin码 = $it")
            val activity = activityRef.get()
            if (activity != null && !activity.isDestroyed) {
                // MainScope runs the submit on the main thread in a scope separate from
                // lifecycleScope, so activity destruction does not cancel this coroutine.
                MainScope().launch {
                    WatchScanPinCodeSubmit(it, activity, showPinResult).invoke()
                }
            }
        }
    }

    /**
     * Opens the given URL in the simple web activity with the help title, no action bar and back
     * navigation on; the settings object travels as the "settings" extra.
     */
    fun toWeb(url: String) {
        val inIntent = WebFrameSettings()
        LogUtils.d("搜索帮助URL = $url")
        inIntent.url = url
        inIntent.title = getString(R.string.common_problem_help)

        inIntent.isNoActionBar = true
        inIntent.isBackEnable = true
        val mIntent = Intent(this, WebFrameActivitySimple::class.java)
        mIntent.putExtra("settings", inIntent)
        startActivity(mIntent)
    }

    /**
     * The default values show one sample row when no arguments are given; callers in this file
     * pass real scan data through the same parameters.
     */
    @Composable
    fun DeviceItem(
        deviceName: String = "iGS620",
        nickName: String? = "nick name",
        rssi: Int = -67,
        onClick: () -> (Unit)
    ) {
        // Chooses a signal icon from RSSI in dBm: -50 or -55 gives the 100 icon, -60 (the range
        // -65 to -56) gives the 75 icon, and -70 gives the 50 icon.
        val rssiLevel = when {
            rssi >= -55 -> R.mipmap.icon_signal_strength_100
            rssi in -65 until -55 -> R.mipmap.icon_signal_strength_75
            rssi < -65 -> R.mipmap.icon_signal_strength_50
            else -> R.mipmap.icon_signal_strength_25
        }
        Box(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .clickable { onClick.invoke() }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = deviceName,
                    color = Color(0xFF242328),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                // A null, empty or whitespace-only nickname leaves just the device name in the
                // column.
                if (!nickName.isNullOrBlank()) {
                    Text(text = nickName, style = MaterialTheme.typography.caption)
                }
            }
            Box(modifier = Modifier.padding(end = 16.dp).align(Alignment.CenterEnd)) {
                Image(
                    painterResource(id = rssiLevel),
                    contentDescription = "signal strength",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }

    companion object {

        /**
         * Launches the screen with no filter extra, so onCreate adds no search filters.
         */
        fun start(activity: BaseActivity<*>) {
            activity.startActivity(Intent(activity, WatchScanActivity::class.java))
        }

        private const val INTENT_EXTRA_SEARCH_FILTERS = "intent_extra_search_filters"
        /**
         * The vararg becomes an ArrayList under the same key onCreate reads; calling it with no
         * filters stores an empty list, which adds nothing.
         */
        fun getInIntent(activity: BaseActivity<*>, vararg searchFilters: String): Intent {
            return Intent(activity, WatchScanActivity::class.java).apply {
                putStringArrayListExtra(INTENT_EXTRA_SEARCH_FILTERS, arrayListOf(*searchFilters))
            }
        }
    }
}
