/*
 * Scans for nearby Bluetooth devices and lists them so the user can choose one to repair. On
 * creation the activity checks or requests the scan and connect permissions, then collects scanner
 * results into a Compose state map keyed by device address. Each change to that map redraws the
 * list, which is sorted by signal strength. Tapping a row either opens the repair tool straight
 * away or, for names that WatchConstant.isCWWatch accepts, first connects and reads device
 * information to check for recovery mode. The view model's isRequesting flag is set to true for
 * the duration of that tap handling.
 */
package com.melnevel.globalapp.more.tool.activity

import android.Manifest
import android.app.Activity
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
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
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.config.WatchConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.sacn.BluetoothScanner
import com.melnevel.globalapp.util.sacn.ScanResultBean
import kotlinx.coroutines.launch

/**
 * 扫描设备界面
 */
class ScanToRepairActivity: BaseActivity<ScanToRepairViewModel>() {

    /**
     * Launches this screen from any activity; no extras are passed, because the screen finds its
     * devices by scanning.
     */
    companion object{
        fun start(activity: Activity){
            activity.startActivity(Intent(activity,ScanToRepairActivity::class.java))
        }
    }

    /**
     * Belongs to this activity alone, and both scan paths below use it with the same period and
     * filters.
     */
    val bluetoothScanner = BluetoothScanner()
    /**
     * Keyed by Bluetooth address, so repeat results for one device replace its entry instead of
     * adding rows; being snapshot state, every write recomposes the list.
     */
    val deviceInformationMap = mutableStateMapOf<String, ScanResultBean>()
    /**
     * Takes the lazily created view model from the activity's viewModels delegate and hands it to
     * BaseActivity, which exposes it as viewModel.
     */
    override fun initViewModel(): ScanToRepairViewModel {
        return viewModels<ScanToRepairViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scanning starts before the UI is set, and results that arrive early are already in the
        // state map when the list first composes.
        startScan()
        val composeView = ComposeView(this)
        composeView.setContent {
            QiWuTheme {
                ScanToRepairScreenScaffold()
            }
        }
        setContentView(composeView)
    }

    /**
     * Lays out the title bar and the device list, passing the Scaffold's inner padding on so the
     * list is not hidden under the bar.
     */
    @Composable
    fun ScanToRepairScreenScaffold() {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.new_gray)),
            topBar = {
                TitleBar()
            },
        ) { innerPadding ->
            Content(values = innerPadding)
        }
    }

    @Composable
    private fun Content(values: PaddingValues) {
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = values)) {
            LazyColumn(
                modifier = Modifier
                    .background(colorResource(id = R.color.new_gray))
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // Re-sorted on every recomposition from a snapshot of the map, strongest signal
                // first: RSSI values -70, -50, -60 are shown as -50, -60, -70.
                val sortList = deviceInformationMap.values.toList().sortedByDescending { it.scanResult.rssi }
                items(sortList) { item ->
                    DeviceItem(deviceName = item.deviceName, nickName = "", rssi = item.scanResult.rssi, onClick = {
                        lifecycleScope.launch {
                            // Raised before any connection work and lowered on each path that
                            // reaches the end of this coroutine.
                            viewModel.isRequesting.postValue(true)
                            val isCWWatch = WatchConstant.isCWWatch(item.deviceName)
                            // Devices that fail the check skip connection entirely and go to the
                            // repair tool with isCreekWatch false and the raw name.
                            if (!isCWWatch) {
                                UpdateRepairToolActivity.start(
                                    this@ScanToRepairActivity,
                                    isCreekWatch = false,
                                    address = item.scanResult.device.address ?: "",
                                    deviceName = item.deviceName
                                )
                                // Closing this screen cancels lifecycleScope, so the clear below
                                // may not run once finish has taken effect.
                                finish()
                                viewModel.isRequesting.postValue(false)
                                return@launch
                            }
                            val address = item.scanResult.device.address ?: ""
                            // These are suspend calls run one after another. The scan and connect
                            // results are only logged, and a failed connect still goes on to read
                            // information.
                            val scanSuccess = WatchConnectHelper.instance.scanThatDevice(address = address)
                            val isConnect = WatchConnectHelper.instance.connect(null, address)
                            val information = WatchConnectHelper.instance.getDeviceInformation()
                            // A null information object gives null here, which the check below
                            // treats the same as not in recovery mode.
                            val isRecoveryMode = information?.isRecoveryMode_
                            LogUtils.d("scanSuccess = $scanSuccess, isConnect=$isConnect, isRecoveryMode=$isRecoveryMode")
                            if (isRecoveryMode == true) {
                                UpdateRepairToolActivity.start(
                                    this@ScanToRepairActivity,
                                    isCreekWatch = true,
                                    address = item.scanResult.device.address ?: "",
                                    deviceName = item.deviceName.replace(Regex("\\(.*\\)"), "")
                                )
                                finish()
                            } else {
                                // 不是恢复模式 断开连接
                                WatchConnectHelper.instance.disconnect(null)
                            }
                            // Also runs after finish on the recovery path, because finish does not
                            // stop the rest of this block from running.
                            viewModel.isRequesting.postValue(false)
                        }
                    })
                }

            }
        }
    }

    @Composable
    private fun TitleBar() {
        // The title is fixed, and the back arrow only closes the activity, with no extra handling
        // of the running scan.
        TopAppBar(
            title = {
                Text(
                    text = getString(R.string.searching_device),
                    style = typography.subtitle1
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        finish()
                    }
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            backgroundColor = Color.White,
            contentColor = colorResource(R.color.color_242328),
            elevation = 0.5.dp,
        )
    }

    /**
     * Asks for the given permissions and, only when all are granted, starts the same 15 second
     * scan that startScan runs when permissions are already held.
     */
    private fun doScan(permissions: List<String>) {
        XXPermissions.with(this)
            .permission(permissions)
            .request { _, allGranted ->
                if (allGranted) {
                    lifecycleScope.launch {
                        // The collect writes each emitted result into the state map, keyed by
                        // address, using an empty name when the device reports none.
                        bluetoothScanner.startScan(scanPeriodMillis = 15000L, searchFilters = listOf("_U", "LW"))
                            .collect { item ->
                                deviceInformationMap[item.device.address] = ScanResultBean(scanResult = item, deviceName = item.device.name ?: "")
                            }
                    }.invokeOnCompletion { error ->
                        if (error != null) {
                            // The handler receives a CancellationException when the activity's
                            // scope is cancelled, so leaving the screen during a scan is also
                            // logged here as a failure.
                            LogUtils.e("BluetoothScanner Scan failed with error $error")
                        } else {
                            LogUtils.d("BluetoothScanner Scan completed successfully")
                        }
                    }
                } else {
                    // With any permission refused, no scan starts and the list stays empty.
                    LogUtils.d("ScanToRepairActivity not allGranted")
                }
            }
    }

    /**
     * 开始扫描
     */
    private fun startScan() {
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are checked and requested here.
        val permissions = listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

        // 判断是否已经授予了蓝牙连接权限
        if (!XXPermissions.isGranted(this, permissions)) {
            // In this region an explanation dialog is shown first, and the permission request
            // happens in its callback; elsewhere the request is made at once.
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc(
                    content = "蓝牙连接权限说明：\n" +
                            "用于连接蓝牙设备。",
                    ctx = this
                ) {
                    // 申请蓝牙连接权限
                    doScan(permissions = permissions)
                }
            } else {
                // 申请蓝牙连接权限
                doScan(permissions = permissions)
            }
        } else {
            // Permissions are already granted, so the scan starts without a request; this block
            // must stay in step with the one in doScan.
            lifecycleScope.launch {
                bluetoothScanner.startScan(scanPeriodMillis = 15000L, searchFilters = listOf("_U", "LW"))
                    .collect { item ->
                        deviceInformationMap[item.device.address] = ScanResultBean(scanResult = item, deviceName = item.device.name ?: "")
                    }
            }.invokeOnCompletion { error ->
                if (error != null) {
                    LogUtils.e("BluetoothScanner Scan failed with error $error")
                } else {
                    LogUtils.d("BluetoothScanner Scan completed successfully")
                }
            }
        }
    }

    /**
     * Returns false to the BaseActivity hook with this name, so a Bluetooth error does not close
     * this screen.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }
    @Composable
    fun DeviceItem(
        deviceName: String = "iGS620",
        nickName: String?  = "nick name",
        rssi: Int = -67,
        onClick: () -> Unit,
    ) {
        // Maps RSSI in dBm to a bar icon: -50 picks the full icon, -60 picks 75, and -70 picks 50.
        val icon = when {
            rssi >= -55 -> R.mipmap.icon_signal_strength_100
            rssi >= -65 -> R.mipmap.icon_signal_strength_75
            rssi < -65  -> R.mipmap.icon_signal_strength_50
            else        -> R.mipmap.icon_signal_strength_25
        }
        // The whole 56 dp row is the click target, so tapping anywhere on it runs the connect or
        // open logic.
        Box(
            Modifier
                .height(56.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .clickable(onClick = onClick)
            ) {
            // The device name and the optional nickname are stacked and vertically centred at the
            // row's start.
            Column(Modifier
                .fillMaxHeight()
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                , verticalArrangement = Arrangement.Center) {
                Text(
                    text = deviceName,
                    color = Color(0xFF242328),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                // The list passes an empty nickname, so rows built there show only the device
                // name.
                if (!nickName.isNullOrBlank()) {
                    Text(
                        text = nickName,
                        style = MaterialTheme.typography.caption
                    )
                }

            }

            // The signal icon sits at the row's end, 16 dp in from the edge.
            Box(Modifier
                .padding(end = 16.dp)
                .align(Alignment.CenterEnd)) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "signal strength",
                    modifier = Modifier.size(24.dp)
                )
            }

        }
    }

}
