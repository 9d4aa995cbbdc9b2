/*
 * Shows the device tab as a Compose screen inside a fragment. It waits for the app-wide device
 * service, collects that service's list of BLE handlers, and draws one of three layouts: an
 * add-device card when the list is empty, one full card for a single device, or a grid of up to
 * four half cards. It also draws an add button and an optional banner. Card taps open device
 * details. Reconnect taps go through onReconnectClick, which checks location services, then
 * Bluetooth, then runtime permissions before handing over to a reconnect action. viewModel is cast
 * lazily from the host MainActivity, so the fragment must be attached to that activity before it
 * is first read.
 */
package com.melnevel.globalapp.main.fragment.device

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.CollectMarketingActivitiesRequestBean
import com.melnevel.globalapp.core.HomeBannerResponse
import com.melnevel.globalapp.core.SlideshowBean
import com.melnevel.globalapp.devicemodule.mydevice.DeviceMainCard
import com.melnevel.globalapp.devicemodule.mydevice.HalfDeviceCard
import com.melnevel.globalapp.devicemodule.mydevice.devicedetails.DeviceDetailsActivity
import com.melnevel.globalapp.devicemodule.mydevice.moredevice.MoreDeviceActivity
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceCategoryActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.Banner
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import com.melnevel.globalapp.util.helper.SkinChangeHelper
import com.melnevel.globalapp.util.sacn.BluetoothScanner
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.data.Data

class DeviceFragment : Fragment() {
    /**
     * The cast runs on first read and throws if the fragment is detached or hosted by any activity
     * other than MainActivity.
     */
    val viewModel by lazy { (activity as MainActivity).initViewModel() }
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must come from a single
     * thread, normally the main thread.
     */
    internal val bluetoothScanner by lazy(LazyThreadSafetyMode.NONE) { BluetoothScanner() }
    
    @Composable
    private fun ADBanner(
        bannerList: List<SlideshowBean>, 
        onBannerClick: (SlideshowBean) -> Unit = {}
    ) {
        // Returning before any Spacer is emitted means an empty slide list takes no vertical space
        // at all.
        if (bannerList.isEmpty()) {
            return
        }
        
        // The banner keeps a width to height ratio of 2.925 to 1, so a 360dp wide slot is about
        // 123dp tall. It autoplays only when there is more than one slide, and item clicks map the
        // clicked index back to its SlideshowBean.
        Spacer(modifier = Modifier.height(12.dp))
        
        // Banner component
        Banner(
            bannerList,
            { bannerList[it].image },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.925f)
                .padding(start = 12.dp, end = 12.dp),
            contentScale = ContentScale.FillBounds,
            pointColor = colorResource(id = R.color.white),
            play = bannerList.size > 1,
            itemClick = { onBannerClick(bannerList[it]) },
            isLoop = true
        )
        
        Spacer(modifier = Modifier.height(16.dp))
    }
    
    @Composable
    private fun AddDevice(onAddDeviceClick: () -> Unit = {}) {
        // Remembered across recompositions and starting at 0, so the first click always passes the
        // check below.
        var lastClickTime by remember { mutableStateOf(0L) }
        // Passing a remembered source with a null indication makes the whole card clickable with
        // no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Ignore repeated clicks within 800 ms
                    val now = System.currentTimeMillis()
                    // Example: a click at t=1000 fires and stores 1000. A click at t=1500 (500 ms
                    // later) is dropped and the stored time stays 1000. A click at t=1801 fires
                    // again.
                    if (now - lastClickTime > 800) {
                        lastClickTime = now
                        onAddDeviceClick()
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // Background image
            Image(
                painter = painterResource(id = R.mipmap.bg_add_device),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.925f)
                    .background(
                        color = colorResource(id = R.color.white),
                        shape = RoundedCornerShape(16.dp)
                    )
            )
            
            // Add device content
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Box centers its content, so this icon and label stack sits over the middle of
                // the background image.
                Image(
                    painter = painterResource(id = R.mipmap.ic_add_device_black),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(id = R.string.add_device),
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 12.sp
                )
            }
        }
    }
    
    @Composable
    private fun DeviceList(bleManagerHandlerList: List<DeviceBleManagerHandler>) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the first four handlers are shown, two per row. parentIndex is the chunk
            // itself, not a number. Five handlers give [[a,b],[c,d]]; three give [[a,b],[c]].
            // chunked never yields an empty chunk, so first() cannot fail.
            bleManagerHandlerList.take(4).chunked(2).forEachIndexed { index, parentIndex ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // First device card
                    HalfDeviceCard(
                        modifier = Modifier.weight(1f),
                        handler = parentIndex.first(),
                        lifecycle = lifecycle,
                        onReconnectClick = { onReconnectClick(it) },
                        onDeviceClick = {
                            it.deviceInfo?.address?.let { address ->
                                DeviceDetailsActivity.start(requireActivity(), address)
                            }
                        }
                    )
                    
                    // Both cards use weight(1f), and this 12dp gap sits between the two halves.
                    Spacer(modifier = Modifier.width(12.dp))
                    
                    // Second device card (if exists)
                    val secondIndex = parentIndex.getOrNull(1)
                    
                    // secondIndex is null when the last row holds only one device, and
                    // HalfDeviceCard is called with that null handler.
                    HalfDeviceCard(
                        modifier = Modifier.weight(1f),
                        handler = secondIndex,
                        lifecycle = lifecycle,
                        onReconnectClick = { onReconnectClick(it) },
                        onDeviceClick = {
                            it.deviceInfo?.address?.let { address ->
                                DeviceDetailsActivity.start(requireActivity(), address)
                            }
                        }
                    )
                }
                
                // The gap goes only between rows, never after the last one. Three devices give two
                // rows and one spacer.
                if (index != bleManagerHandlerList.take(4).chunked(2).lastIndex) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
    
    @Composable
    internal fun DeviceScreen() {
        LogUtils.e("DeviceScreen-> ${MelnevelApp.igpDeviceService}")
        // Collecting the state flow recomposes this screen when the service appears. Until then
        // nothing is drawn.
        val igpDeviceService2 by MelnevelApp.igpDeviceServiceStateFlow.collectAsState()
        if (igpDeviceService2 == null) {
            LogUtils.e("DeviceScreen-> igpDeviceService2 == null")
            return
        }
        
        // The plain property is read again because it is what the rest of the screen uses. If it
        // is still null, the screen stays empty.
        val igpDeviceService = MelnevelApp.igpDeviceService
        igpDeviceService ?: return
        
        // Get device list, and again each time a device is bound or removed
        val bleManagerHandlerList by produceState(
            initialValue = emptyList<DeviceBleManagerHandler>()
        ) {
            // The current handlers are seeded first, then LiveData updates are followed. toList
            // copies each list, so later changes to the source collection do not change the state
            // on screen. The coroutine is cancelled when DeviceScreen leaves composition.
            value = igpDeviceService.allBleManagerHandler.toList()
            igpDeviceService.bleManagerHandlerListLiveData.asFlow().collect { value = it.toList() }
        }
        LogUtils.d("DeviceFragment bleManagerHandlerList = ${bleManagerHandlerList.size}")
        
        // The header background is emitted first, so the Column below is drawn on top of it.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Header background
            SkinChangeHelper.instance.DeviceSkinHeaderBg()
            
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Status bar spacer
                Spacer(modifier = Modifier.height(getStatusBarHeight()))
                
                // Top toolbar
                DeviceTopBar(
                    bleManagerHandlerList,
                    onMoreDeviceClick = {
                        MoreDeviceActivity.start(requireActivity())
                    }
                )
                
                Spacer(modifier = Modifier.height(8.dp))
                
                // Main content
                MyDeviceList(
                    bleManagerHandlerList = bleManagerHandlerList,
                    onAddDeviceClick = { toAddDevice(bleManagerHandlerList.size) },
                )
                
                // 绑定设备
                if (bleManagerHandlerList.isNotEmpty()) {
                    // The extra button appears only when devices exist. An empty list shows the
                    // large AddDevice card instead, so exactly one add entry point is visible
                    // either way.
                    Spacer(modifier = Modifier.height(12.dp))
                    
                    CommonRoundButton(
                        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                        text = stringResource(R.string.add_device),
                        imageResourceId = R.mipmap.ic_add_white,
                        onClick = { toAddDevice(bleManagerHandlerList.size) }
                    )
                }
                
                // The MutableState object itself is handed to loadHomeBanner. Any value written
                // into it recomposes the banner section below.
                val bannerInfoState = remember { mutableStateOf<HomeBannerResponse?>(null) }
                val bannerInfo by bannerInfoState
                // LaunchedEffect(Unit) runs once each time this enters composition. The inner
                // launch uses the fragment's lifecycleScope, so the load is tied to the fragment
                // lifecycle and is not cancelled when the composable leaves.
                LaunchedEffect(Unit) {
                    lifecycleScope.launch {
                        loadHomeBanner(bannerInfoState)
                    }
                }
                
                // Display Banner conditionally based on the state
                bannerInfo?.run {
                    // A banner needs isShow plus a non-null, non-empty slideshow. The emptyList()
                    // fallback below only satisfies the nullable type.
                    if (this.isShow && this.slideshow?.isNotEmpty() == true) {
                        ADBanner(
                            bannerList = this.slideshow ?: emptyList(),
                            onBannerClick = { banner ->
                                if (banner.content.isNotEmpty()) {
                                    // Slides with empty content are ignored completely: no event
                                    // is tracked and no page is opened.
                                    EventTracker.trackEvent(EventConstants.BANNER_CLICK, EventProperties(bannerAdvertisementId = banner.id, pageSource = "Device"))
                                    (requireActivity() as? MainActivity)?.openWebPage(
                                        title = "",
                                        url = banner.content,
                                        needReportBrowsingTime = true,
                                        collectMarketingActivitiesRequestBean = CollectMarketingActivitiesRequestBean(2, 2, banner.id, banner.code, 6)
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
    
    @Composable
    private fun MyDeviceList(
        bleManagerHandlerList: List<DeviceBleManagerHandler>,
        onAddDeviceClick: () -> Unit = {},
    ) {

        // Zero handlers show AddDevice, exactly one shows DeviceMainCard, and two or more go to
        // the four-card DeviceList grid.
        if (bleManagerHandlerList.isEmpty()) {
            AddDevice(onAddDeviceClick = onAddDeviceClick)
        } else if (bleManagerHandlerList.size == 1) {
            val handler = bleManagerHandlerList.first()
            // deviceInfo is read directly from the handler during composition. The name and
            // main-device flag further down come from deviceInfoLiveData and so follow live
            // updates.
            val deviceInfo = handler.deviceInfo
            val watchDevice = handler.isWatchDevice
            // Holds isAccessory. It is null when deviceInfo is null, and the == true check below
            // then treats it as false.
            val needUpdateFirmware = deviceInfo?.isAccessory
            val deviceConnectStatusLiveData = handler.deviceConnectStatusLiveData.observeAsState()
            // Both DeviceReady and Bonded count as ready for a battery refresh.
            val isReady = deviceConnectStatusLiveData.value == ConnectStatus.DeviceReady || deviceConnectStatusLiveData.value == ConnectStatus.Bonded
            val syncState = handler.watchManagerHelper.getSyncState().observeAsState()
            val firmwareNeedUpdate = handler.firmwareNeedUpdate.observeAsState()
            val scope = rememberCoroutineScope()
            val batteryLevelState = handler.getBatteryLevelUseCase.batteryLevel.collectAsState()
            val batterInt = remember { mutableStateOf(0) }
            // The collected battery level is copied into batterInt, because the accessory branch
            // below may overwrite it with 0.
            LaunchedEffect(batteryLevelState.value) { batterInt.value = batteryLevelState.value }
            // Keyed on the connection status, so the effect reruns on every status change. It
            // refreshes only when ready, and an unfinished refresh is cancelled if the status
            // changes again.
            LaunchedEffect(deviceConnectStatusLiveData.value) { if (isReady) updateBattery(handler) }
            if (needUpdateFirmware == true) {
                val batteryLiveDate = handler.manager?.batteryLiveDate
                // When the manager or its LiveData is missing, a remembered state holding null is
                // used instead, so the effect below still runs once.
                val value = batteryLiveDate?.observeAsState() ?: remember { mutableStateOf<Data?>(null) }
                LaunchedEffect(value.value) {
                    // 帽子、心率带、牙刷等等取不到电量就设置为0 显示"未知"
                    batterInt.value = 0
                }
            } else if (watchDevice) {  // "是否为手表设备"
                // For watches, the battery is refreshed each time the sync state changes.
                LaunchedEffect(syncState.value) {
                    updateBattery(handler)
                }
            }
            LogUtils.d("DeviceFragment MyDeviceList 电量 batterInt = ${batterInt.value}")
            val deviceInfoLiveData = handler.deviceInfoLiveData.observeAsState()
            // A null or blank nickname falls back to deviceName. An empty name is used only when
            // both are missing.
            val deviceName = deviceInfoLiveData.value?.deviceNickname?.let { if (it.isBlank()) deviceInfoLiveData.value?.deviceName else it } ?: deviceInfoLiveData.value?.deviceName ?: ""
            // Falls back to an empty type name, an empty icon URL, generation 4, non-main and not
            // updatable when the sources are null.
            DeviceMainCard(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                deviceName = deviceName,
                deviceType = deviceInfo?.getDeviceTypeName() ?: "",
                connectState = deviceConnectStatusLiveData.value ?: ConnectStatus.Unknown,
                batteryLevel = batterInt.value,
                deviceIconUrl = deviceInfo?.bigImageUrl ?: "",
                generation = deviceInfo?.generation ?: 4,
                isMainDevice = deviceInfoLiveData.value?.isMainDevice ?: false,
                isFirmwareUpdatable = firmwareNeedUpdate.value ?: false,
                onReconnectClick = ReconnectClick(handler, this),
                onDeviceClick = {
                    deviceInfo?.address?.let { address ->
                        DeviceDetailsActivity.start(requireActivity(), address)
                    }
                }
            )
        } else {
            DeviceList(bleManagerHandlerList)
        }
    }
    
    private fun checkBluetoothPermission(onGranted: () -> Unit, onDenied: (() -> Unit)? = null) {
        // SDK 31 and above also require BLUETOOTH_CONNECT and BLUETOOTH_SCAN. Both location
        // permissions are always included.
        val permissionList = if (Build.VERSION.SDK_INT >= 31)
            listOf(Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)  // 安卓12及以上
        else listOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
        
        // When the fragment is detached, the function returns silently and neither callback runs.
        val myActivity = activity ?: return
        val context: Context = myActivity
        val isGranted = XXPermissions.isGranted(context, permissionList)
        
        if (!isGranted) {
            // In this region an explanation dialog is shown first, and the real request runs only
            // from that dialog's callback.
            if (Util.isCN()) {
                val desc = "定位、蓝牙权限说明：\n连接蓝牙设备。"
                CommonUtils.showPermissionDialogDesc(desc, context) {
                    doCheckBluetoothPermission(myActivity, permissionList, onGranted, onDenied)
                }
            } else {
                doCheckBluetoothPermission(myActivity, permissionList, onGranted, onDenied)
            }
        } else {
            // Already granted: onGranted runs synchronously, with no dialog and no request.
            onGranted()
        }
    }
    
    private fun doCheckBluetoothPermission(myActivity: FragmentActivity, permissions: List<String>, onGranted: () -> Unit, onDenied: (() -> Unit)?) {
        // Both callbacks are wrapped so they are skipped if the activity has been destroyed by the
        // time the permission result arrives.
        XXPermissions.with(myActivity)
            .permission(permissions)
            .request(DeviceFragmentPermissionCallback({ if (!myActivity.isDestroyed) onGranted() }, this, { if (!myActivity.isDestroyed) onDenied?.invoke() }, myActivity))
    }
    
    internal fun enterRepairTool(deviceBleManagerHandler: DeviceBleManagerHandler) {
        // The three outcomes are: no adapter shows a toast, a disabled adapter shows a message
        // dialog, and an enabled adapter opens the repair tool.
        val bluetoothAdapter = BluetoothUtil.getDefaultAdapter(context)
        if (bluetoothAdapter == null) {
            Toast.makeText(context, R.string.not_support_bluetooth, Toast.LENGTH_SHORT).show()
            return
        }
        if (!bluetoothAdapter.isEnabled) {
            val bluetoothDialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(R.string.app_want_to_open_bluetooth)
                .setPositiveButton(R.string.ok) { dialog, id -> dialog.dismiss() }
                .setNegativeButton(R.string.cancel) { dialog, id -> dialog.dismiss() }
                .create()
            bluetoothDialog.show()
        } else {
            val intent = Intent(activity, UpdateRepairToolActivity::class.java)
            // The extra "devName" is null when deviceInfo is missing.
            intent.putExtra("devName", deviceBleManagerHandler.deviceInfo?.deviceName)
            startActivity(intent)
        }
    }

    internal fun onReconnectClick(indexedBleManagerHandler: DeviceBleManagerHandler) {
        // The checks run in order: location services, Bluetooth, permissions. Each failure posts
        // DeviceDisconnected, logs the step, reports connectLog and stops, so the card does not
        // stay in a connecting state.
        ConnectDataCollection.addLog(indexedBleManagerHandler, ConnectStepName.ClickToConnect, "start")  // 点击设备卡片去连接
        if (!LocationUtil.isGpsEnabled()) {
            // postValue delivers on the main thread later, so observers see the change after this
            // call returns.
            indexedBleManagerHandler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceDisconnected)
            val originalString = getString(R.string.add_device_need_enable_the_location_function)
            val spannable = SpannableString(originalString)
            // Bold the quoted parts of the message
            try {
                // Each span runs from an opening quote through its closing quote; the +1 makes the
                // closing quote included. With one quoted pair, both spans cover the same range.
                // If a quote is missing, indexOf gives -1, setSpan throws, and the catch leaves
                // the text unbolded.
                spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.indexOf("“"), spannable.indexOf("”") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.lastIndexOf("“"), spannable.lastIndexOf("”") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (ignore: Throwable) {
            }
            MaterialDialog(requireContext()).show { 
                title(R.string.location_feature_not_turned_on)
                message(text = spannable)
                cornerRadius(5f)
                positiveButton(R.string.to_turn_on, click = DeviceFragmentOpenGpsSettings)
            }
            ConnectDataCollection.addLog(indexedBleManagerHandler, ConnectStepName.IsGpsEnabled, "失败 手机定位已关闭")
            ConnectDataCollection.reportConnectData(indexedBleManagerHandler.connectLog)
            return
        } else {
            ConnectDataCollection.addLog(indexedBleManagerHandler, ConnectStepName.IsGpsEnabled, "成功 手机定位已开启")
        }
        // Bluetooth is checked only after location services passed, and it uses the application
        // context.
        if (!BluetoothUtil.checkBluetoothValid(Utils.getApp())) {
            indexedBleManagerHandler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceDisconnected)
            ConnectDataCollection.addLog(indexedBleManagerHandler, ConnectStepName.IsBluetoothTurnedOn, "未开启蓝牙")
            ConnectDataCollection.reportConnectData(indexedBleManagerHandler.connectLog)
            val mActivity = this.activity as MainActivity?
            mActivity?.checkBluetoothOrGpsNotEnable()
            return
        } else {
            ConnectDataCollection.addLog(indexedBleManagerHandler, ConnectStepName.IsBluetoothTurnedOn, "已开启蓝牙")
        }
        // A denial posts DeviceDisconnected before running ReconnectNoPermissionAction, mirroring
        // the other failure paths.
        checkBluetoothPermission(onGranted = ReconnectClickAction(indexedBleManagerHandler, this), onDenied = {
            indexedBleManagerHandler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceDisconnected)
            ReconnectNoPermissionAction(indexedBleManagerHandler).invoke()
        })
    }

    internal fun promptDeviceIsDfuMode(deviceBleManagerHandler: DeviceBleManagerHandler) {
        LogUtils.d("promptDeviceIsDfuMode deviceImageUrl = ${deviceBleManagerHandler.deviceInfo?.dfuImageUrl}")
        val dialog = ConnectDeviceBottomDialog.newInstance(4, deviceBleManagerHandler.deviceInfo?.deviceName ?: "", deviceBleManagerHandler.deviceInfo?.deviceNickname, deviceBleManagerHandler.deviceInfo?.dfuImageUrl)
        // Every Listener method is forwarded to DfuModeDeviceListener except onClickCancel, which
        // is overridden here.
        dialog.listener = object : ConnectDeviceBottomDialog.Listener by DfuModeDeviceListener(this, dialog, deviceBleManagerHandler) {
            override fun onClickCancel(dialog: ConnectDeviceBottomDialog) {
                // Closing the sheet sets the status to DeviceDisconnected.
                deviceBleManagerHandler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceDisconnected)
                dialog.dismiss()
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    internal fun reconnectDevice(indexedBleManagerHandler: DeviceBleManagerHandler) {
        // The lambda runs only on failure. Every failure code is logged, but only -100 shows the
        // dialog below.
        indexedBleManagerHandler.reconnectDeviceAfterDeviceDisconnected { failStatus ->
            LogUtils.d("设备界面点击重新连接 失败 failStatus=$failStatus")
            if (failStatus == -100) {
                MaterialDialog(this.requireContext()).show {
                    title(R.string.prompt)
                    message(R.string.turn_on_bluetooth_to_remove_device)
                    positiveButton(R.string.turn_on)
                    negativeButton(R.string.cancel)
                    positiveButton(click = BluetoothGpsCheckAction(this@DeviceFragment))
                }
            }
        }
    }

    private fun toAddDevice(size: Int) {
        // Ten or more bound devices stop the flow with a toast. For example, size 10 is rejected
        // and size 9 continues.
        if (size >= 10) {
            ToastUtil.show(this.requireContext(), R.string.devices_exceeds_limit)
            return
        }
        val mActivity = this.activity as MainActivity?
        if (mActivity != null) {
            // A true result from the activity's Bluetooth or GPS check stops the flow before any
            // event is tracked.
            if (mActivity.checkBluetoothOrGpsNotEnable()) {
                return
            }
            // The click is tracked before the permission outcome is known, so it also counts
            // attempts that are later denied.
            EventTracker.trackEvent(EventConstants.DEVICE_ADD_DEVICE_CLICK)
            // Uses the activity's permission check, not this fragment's checkBluetoothPermission.
            mActivity.checkBluetoothPermission({
                DeviceCategoryActivity.jump(requireContext())
            })
        }
    }

    companion object {
        fun newInstance(): DeviceFragment {
            return DeviceFragment()
        }

        /**
         * Suspends until the use case's refresh returns. Callers run it inside LaunchedEffect, so
         * it is cancelled along with that effect.
         */
        suspend fun updateBattery(handler: DeviceBleManagerHandler) {
            handler.getBatteryLevelUseCase.refreshBatteryLevel()
        }
    }

    @Composable
    fun DeviceTopBar(
        bleManagerHandlerList: List<DeviceBleManagerHandler>,
        onMoreDeviceClick: () -> Unit = {},
    ) {
        // The menu action appears only when devices exist. The transparent background and zero
        // elevation let the header background show through.
        TopAppBar(
            title = {},
            actions = {
                if (bleManagerHandlerList.isNotEmpty()) {
                    IconButton(onClick = onMoreDeviceClick) {
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }
            },
            backgroundColor = androidx.compose.ui.graphics.Color.Transparent,
            elevation = 0.dp
        )
    }

    /**
     * BarUtils reports pixels, which are converted to dp for Compose. For example, 72px at density
     * 3.0 gives about 24dp.
     */
    fun getStatusBarHeight(): Dp {
        val statusBarHeight: Int = BarUtils.getStatusBarHeight()
        return SizeUtils.px2dp(statusBarHeight.toFloat()).dp
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each onCreateView builds a new ComposeView, so remembered Compose state starts fresh
        // whenever the fragment's view is recreated.
        return ComposeView(requireContext()).apply {
            setContent {
                QiWuTheme {
                    DeviceScreen()
                }
            }
        }
    }
}
