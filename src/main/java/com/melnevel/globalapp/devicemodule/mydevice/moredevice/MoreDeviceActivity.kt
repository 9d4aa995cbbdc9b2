/*
 * Shows the user's Bluetooth devices as a reorderable Compose grid and handles adding,
 * reconnecting and opening each device. The device service's handler LiveData is collected as a
 * flow and sorted. The sorted list feeds DraggableGrid, and each cell is a DeviceCardItem that
 * observes its handler's connect status, battery, watch sync state and firmware flag. Card taps go
 * to the repair tool for accessories, or to a bottom dialog for other devices. A reconnect must
 * pass a location check, a Bluetooth check and a permission request, in that order, before
 * reconnectDevice runs. The location-settings launcher enableGps is registered when the activity
 * is constructed and is shared by both location dialogs.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.mydevice.DeviceHalfMainCard
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceCategoryActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.melnevel.globalapp.uic.compose.draggablegrid.DraggableGrid
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import com.melnevel.globalapp.util.sacn.BluetoothScanner
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.data.Data

/**
 * The screen's view model, taken from BaseActivity as viewModel, supplies the device service, the
 * shake (edit) flag, the tooltip flag and reordering.
 */
class MoreDeviceActivity : BaseActivity<MoreDeviceViewModel>() {
    companion object {
        /**
         * Opens the screen from any activity with a plain explicit intent that carries no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MoreDeviceActivity::class.java))
        }
    }

    /**
     * Builds the view model through ViewModelLazy on the activity's own store and default factory,
     * so it survives configuration changes just as a by viewModels() delegate would.
     */
    override fun initViewModel(): MoreDeviceViewModel =
        ViewModelLazy(MoreDeviceViewModel::class, { viewModelStore },
            { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras }
        ).value

    /**
     * Answers false to BaseActivity's isFinishOnBluetoothError hook; this screen reports Bluetooth
     * problems with its own dialogs and toasts instead.
     */
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Puts the status bar in light mode over the color_f7f7f7 background, so status icons stay
        // readable.
        StateAppBar.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.color_f7f7f7))

        setContent {
            QiWuTheme {
                MoreDeviceSurface(this@MoreDeviceActivity)
            }
        }
    }

    @Composable
    private fun DeviceListContent(
        modifier: Modifier = Modifier,
        list: List<DeviceBleManagerHandler>
    ) {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // Each cell is keyed by the handler's device info, so every handler in the list must
            // return non-null info from getDeviceInfo() here. Drag moves report grid indices to
            // viewModel.moveDevice, and isShake switches the grid between normal and edit mode.
            DraggableGrid(
                modifier = Modifier.fillMaxSize(),
                list = list.map { it.getDeviceInfo()!! },
                onMove = { from, to ->
                    LogUtils.d("onMove from=$from to=$to")
                    viewModel.moveDevice(from, to)
                },
                isShake = viewModel.isShake
            ) { data, isDragging ->
                LogUtils.d("DeviceListContent deviceBleManagerHandler=${data.deviceName} isDragging=$isDragging")
                DeviceCardItem(
                    handler = list.firstOrNull { it.getDeviceInfo() == data },
                    onDeviceClick = { handler ->
                        if (handler.deviceInfo?.isAccessory == true) {
                            enterRepairTool(handler)
                        } else {
                            promptDeviceIsDfuMode(handler)
                        }
                    },
                    onReconnectClick = { handler ->
                        onReconnectClick(handler)
                    }
                )
            }
        }
    }

    @Composable
    internal fun MoreDeviceScreen() {
        // If the view model has no device service yet, the composable returns early and draws
        // nothing at all, not even the title bar.
        val igpDeviceService = viewModel.igpDeviceService ?: return

        // Starts as an empty list. Each LiveData emission is passed through getSortedList before
        // it replaces the state, so the grid and the add-device limit both see the sorted list.
        val bleManagerHandlerList by produceState<List<DeviceBleManagerHandler>>(
            initialValue = emptyList()) {
            igpDeviceService.bleManagerHandlerListLiveData.asFlow().collect { list ->
                this.value = igpDeviceService.getSortedList(list)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 26.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleBar()

            // weight(1f) lets the grid take all height the title bar and button leave free, so the
            // button stays pinned at the bottom.
            DeviceListContent(
                modifier = Modifier.fillMaxWidth().weight(1f),
                bleManagerHandlerList
            )

            // The add button is hidden while the grid is in shake (edit) mode, so devices can't be
            // added mid-reorder.
            if (!viewModel.isShake) {
                CommonRoundButton(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    text = stringResource(id = R.string.add_device),
                    onClick = { toAddDevice(bleManagerHandlerList.size) }
                )
            }
        }
    }

    @Composable
    private fun TitleBar() {
        // Position and size of the back-button box, captured once; the size's height is later used
        // as the tooltip popup's vertical offset.
        val tooltipOffset = remember { mutableStateOf(Offset.Zero) }
        val size = remember { mutableStateOf(IntSize.Zero) }

        TopAppBar(
            title = {
                    Text(text = "我的设备")
            },
            navigationIcon = {
                Row(
                    modifier = Modifier.clickable {
                        // The whole navigation row, icon and spacer included, closes the screen.
                        finish()
                    },
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Box(
                        modifier = Modifier
                            .offset(x = 4.dp, y = 4.dp)
                            .onGloballyPositioned { layoutCoordinates ->
                                // only the first
                                if (size.value == IntSize.Zero) {
                                    // The height saved here places the popup just below the back
                                    // button. Once a non-zero size is stored, later layout passes
                                    // leave both values unchanged.
                                    tooltipOffset.value = layoutCoordinates.positionInParent()
                                    size.value = layoutCoordinates.size
                                }
                            }
                            .padding(8.dp)
                    ) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.page_back
                            ),
                            contentDescription = null
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))
                }

            },
            actions = {
                IconButton(
                    onClick = TitleBarShakeToggle(this@MoreDeviceActivity),
                    content = {
                        TitleBarMoveIcon(this@MoreDeviceActivity)
                    }
                )

                if (viewModel.showTooltip) {
                    // Shown only while viewModel.showTooltip is true. It is anchored to the top
                    // end and pushed down by the measured back-button height; until that box has
                    // been measured, the offset is 0.
                    Popup(
                        alignment = Alignment.TopEnd,
                        offset = IntOffset(0, size.value.height)
                    ) {
                        Box(
                            modifier = Modifier
                                .height(60.5.dp)
                                .background(
                                    color = colorResource(id = R.color.transparency),
                                    shape = RoundedCornerShape(10.dp)
                                )
                                .border(0.5.dp, color = colorResource(id = R.color.white), RoundedCornerShape(10.dp))
                                .padding(14.dp)
                        ) {
                            androidx.compose.material.Text(text = "点击编辑设备组件",
                            fontFamily = FontFamily(Font(R.font.sf_pro_bold)),
                            color = colorResource(id = R.color.color_clours),
                            fontSize = 13.5.sp)
                        }
                    }
                }
            },
            backgroundColor = Color.Transparent,
            contentColor = colorResource(id = R.color.color_242328),
            elevation = 0.dp
        )
    }

    /**
     * Returns true only when Bluetooth is valid and location (GPS) is on. Otherwise it shows one
     * dialog, for Bluetooth first, and returns false. Some callers ignore the result and use it
     * only for the dialog it shows.
     */
    internal fun checkBluetoothOrGpsNotEnable(): Boolean {
        if (!BluetoothUtil.checkBluetoothValid(this)) {
            // The Bluetooth dialog only informs; its button just dismisses it and opens no
            // settings.
            val md = MaterialDialog(this)
            md.title(R.string.prompt)
            md.message(R.string.app_want_to_open_bluetooth)
            md.positiveButton(R.string.i_know) {
                it.dismiss()
            }
            md.show()
            return false
        }

        if (!LocationUtil.isGpsEnabled()) {
            val spannableString = SpannableString(getString(R.string.add_device_need_enable_the_location_function))
            // If the string lacks the curly quotes, indexOf returns -1. The span range then
            // becomes invalid and setSpan throws; runCatching absorbs that, so the dialog still
            // shows with the text unbolded. The first call bolds the first quoted phrase and the
            // second call bolds the last one.
            runCatching {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), spannableString.indexOf("“"), spannableString.indexOf("”") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), spannableString.lastIndexOf("“"), spannableString.lastIndexOf("”") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val md = MaterialDialog(this)
            md.title(R.string.location_feature_not_turned_on)
            md.message(text = spannableString)
            md.cornerRadius(literalDp = 5f)
            md.positiveButton(R.string.to_turn_on) {
                it.dismiss()
                // Goes through the enableGps launcher so that returning from the location settings
                // screen runs its result check.
                enableGps.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            md.show()
            return false
        }

        return true
    }

    private fun checkBluetoothPermission(onGranted: () -> Unit, onDenied: (() -> Unit)? = null) {
        // From Android 12 (API S), scanning and connecting need the runtime BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT permissions, as well as location; older versions request only the two
        // location permissions.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }


        // If everything is already granted, onGranted runs at once with no dialog. When
        // Util.isCN() is true, an explanation dialog comes first and the system request starts
        // only from its callback.
        if (!XXPermissions.isGranted(this, permissions)) {
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc("定位、蓝牙权限说明：\n连接蓝牙设备。", this) {
                    doCheckBluetoothPermission(this, permissions, onGranted, onDenied)
                }
            } else {
                doCheckBluetoothPermission(this, permissions, onGranted, onDenied)
            }
        } else {
            onGranted.invoke()
        }
    }

    private fun doCheckBluetoothPermission(
        myActivity: FragmentActivity,
        permissions: List<String>,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)?
    ) {
        XXPermissions.with(myActivity)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // A partial grant (allGranted false) only shows a toast and invokes neither
                // callback. A caller's onDenied is therefore not run, and a reconnecting card
                // keeps whatever status it had.
                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                    if (!allGranted) {
                        ToastUtil.show(this@MoreDeviceActivity, "请在权限管理中同意蓝牙、定位权限")
                    } else {
                        onGranted.invoke()
                    }
                }

                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                    // On denial, the Bluetooth/GPS check runs again so the user may also see the
                    // relevant settings dialog; after that the caller's onDenied runs.
                    checkBluetoothOrGpsNotEnable()
                    onDenied?.invoke()
                }
            })
    }

    internal fun enterRepairTool(deviceBleManagerHandler: DeviceBleManagerHandler) {
        // Three outcomes: with no adapter, a toast and an early return; with the adapter off, a
        // dialog; with it on, the repair tool opens.
        val mBluetoothAdapter = BluetoothUtil.getDefaultAdapter(this)
        if (mBluetoothAdapter == null) {
            Toast.makeText(
                this,
                R.string.not_support_bluetooth, Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (!mBluetoothAdapter.isEnabled) {
            // Both buttons of this non-cancelable dialog only dismiss it. Bluetooth is not turned
            // on from here, so the user must enable it and tap the card again.
            val alertDialog = AlertDialog.Builder(this)
                .setCancelable(false).setMessage(R.string.app_want_to_open_bluetooth)
                .setPositiveButton(
                    R.string.ok
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
            alertDialog.show()
        } else {
            val intent = Intent(this, UpdateRepairToolActivity::class.java)
            // The tool gets the device name under the "devName" extra. The extra is null if the
            // handler has no device info.
            intent.putExtra("devName", deviceBleManagerHandler.getDeviceInfo()?.deviceName)
            startActivity(intent)
        }
    }

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val enableGps = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        LogUtils.d("打开定位意图 -- ${result.resultCode}  ${result.data}")

        // The toast appears only when the result code is RESULT_CANCELED and location is on when
        // checked again; any other result code shows nothing.
        if (result.resultCode == RESULT_CANCELED && LocationUtil.isGpsEnabled()) {
            Toast.makeText(this, R.string.open_gps_success, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must happen on a single
     * thread, here the main thread.
     */
    internal val bluetoothScanner: BluetoothScanner by lazy(LazyThreadSafetyMode.NONE) {
        BluetoothScanner()
    }

    private fun onReconnectClick(indexedBleManagerHandler: DeviceBleManagerHandler) {
        // Each reconnect attempt records a step log on the handler. Every early exit below adds
        // its failure step, sends the handler's connectLog with reportConnectData, and posts
        // DeviceDisconnected so the card leaves its connecting state.
        ConnectDataCollection.addLog(
            indexedBleManagerHandler, ConnectStepName.ClickToConnect, "start")
        if (!LocationUtil.isGpsEnabled()) {
            // postValue updates the LiveData that DeviceCardItem observes, so the card shows
            // disconnected even though the attempt never started.
            indexedBleManagerHandler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceDisconnected)

            val spannableString = SpannableString(getString(R.string.add_device_need_enable_the_location_function))
            runCatching {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), spannableString.indexOf("“"), spannableString.indexOf("”") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), spannableString.lastIndexOf("“"), spannableString.lastIndexOf("”") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val md = MaterialDialog(this)
            md.title(R.string.location_feature_not_turned_on)
            md.message(text = spannableString)
            md.cornerRadius(literalDp = 5f)
            // As in checkBluetoothOrGpsNotEnable, this button dismisses and opens location
            // settings.
            md.positiveButton(R.string.to_turn_on) {
                it.dismiss()
                enableGps.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            md.show()

            ConnectDataCollection.addLog(
                indexedBleManagerHandler, ConnectStepName.IsGpsEnabled, "失败 手机定位已关闭")
            ConnectDataCollection.reportConnectData(indexedBleManagerHandler.connectLog)
            return
        } else {
            ConnectDataCollection.addLog(
                indexedBleManagerHandler, ConnectStepName.IsGpsEnabled, "成功 手机定位已开启")
        }

        // Bluetooth is checked only after location has passed. Because location is already on, the
        // checkBluetoothOrGpsNotEnable call below shows its Bluetooth dialog when Bluetooth is not
        // valid.
        if (!BluetoothUtil.checkBluetoothValid(Utils.getApp())) {
            indexedBleManagerHandler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceDisconnected)
            ConnectDataCollection.addLog(
                indexedBleManagerHandler, ConnectStepName.IsBluetoothTurnedOn, "未开启蓝牙")
            ConnectDataCollection.reportConnectData(indexedBleManagerHandler.connectLog)
            checkBluetoothOrGpsNotEnable()
            return
        } else {
            ConnectDataCollection.addLog(
                indexedBleManagerHandler, ConnectStepName.IsBluetoothTurnedOn, "已开启蓝牙")
        }



        // Permission is the last gate. A full grant starts the reconnect and a denial marks the
        // card disconnected; a partial grant only shows a toast.
        checkBluetoothPermission(onGranted = {
            reconnectDevice(indexedBleManagerHandler)
        }, onDenied = {
            indexedBleManagerHandler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceDisconnected)
        })
    }

    private fun toAddDevice(size: Int) {
        // At most ten devices. With 9 listed, the user goes on to the permission check; with 10 or
        // more, a toast appears and nothing else happens.
        if (size >= 10) {
            ToastUtil.show(this, R.string.devices_exceeds_limit)
            return
        }
        checkBluetoothPermission(onGranted = {
            DeviceCategoryActivity.jump(this)
        })
    }

    @Composable
    fun DeviceCardItem(
        handler: DeviceBleManagerHandler?,
        onDeviceClick: (DeviceBleManagerHandler) -> Unit = {},
        onReconnectClick: (DeviceBleManagerHandler) -> Unit = {}
    ) {
        // Local helper that refreshes the battery through the handler's use case. It does nothing
        // when the handler is null.
        suspend fun updateBattery(handler: DeviceBleManagerHandler?) {
            handler?.getBatteryLevelUseCase?.refreshBatteryLevel()
        }

        val deviceInfoLiveData = handler?.deviceInfoLiveData
        // With a handler that exposes deviceInfoLiveData, the card follows its updates. Otherwise
        // it remembers a single getDeviceInfo() snapshot taken on first composition, which does
        // not change afterwards.
        val deviceInfo = if (deviceInfoLiveData != null) {
            deviceInfoLiveData.observeAsState().value
        } else {
            remember { mutableStateOf(handler?.getDeviceInfo()) }.value
        }

        // a blank nickname falls back to the device name
        val deviceName = deviceInfo?.deviceNickname?.ifBlank { deviceInfo?.deviceName } ?: ""

        val isWatchDevice = handler?.isWatchDevice() == true

        val isAccessory = deviceInfo?.isAccessory

        // A missing handler or status LiveData falls back to a remembered Unknown status, so the
        // card always has a status to draw.
        val connectStatus = handler?.deviceConnectStatusLiveData?.observeAsState() ?: remember { mutableStateOf<ConnectStatus?>(ConnectStatus.Unknown) }
        // Only DeviceReady and Bonded count as online for the battery refresh.
        val isDeviceOnline =
            connectStatus.value == ConnectStatus.DeviceReady || connectStatus.value == ConnectStatus.Bonded

        val syncStateLiveData = handler?.watchManagerHelper?.getSyncState()?.observeAsState()
        // Without a watch helper, the sync state defaults to NotStarted, so the watch battery
        // refresh below never fires.
        val syncState = syncStateLiveData ?: remember { mutableStateOf<TransmissionStatus?>(TransmissionStatus.NotStarted) }

        val firmwareNeedUpdateL = handler?.firmwareNeedUpdate?.observeAsState()
        val firmwareNeedUpdate  = firmwareNeedUpdateL ?: remember { mutableStateOf(false) }

        // Battery level flow from the use case. When there is no handler or use case, it falls
        // back to 0.
        val batterySlot = handler?.getBatteryLevelUseCase?.batteryLevel?.collectAsState()
        val batterySlotInt = batterySlot ?: remember { mutableStateOf(0) }
        // Displayed level, copied from the flow by the effect below. When the flow goes from 0 to
        // 75, the effect relaunches with key 75 and batteryValue becomes 75, which triggers one
        // more recomposition.
        val batteryValue = remember { mutableStateOf(0) }
        LaunchedEffect(batterySlotInt.value) {
            if (batterySlotInt.value != batteryValue.value) {
                batteryValue.value = batterySlotInt.value
            }
        }
        // Refreshes the battery whenever the connect status changes to online.
        LaunchedEffect(connectStatus.value) {
            handler?.let {
                // isDeviceOnline is the value read in the composition that launched this effect,
                // so it matches the status key.
                if (isDeviceOnline) it.getBatteryLevelUseCase.refreshBatteryLevel()
            }
        }

        // Accessories report battery as a raw Data payload. Its first byte is read as unsigned
        // 8-bit, so a first byte of 80 gives level 80. The level is pushed into the use case only
        // when it differs from the displayed value, and it comes back to the card through the
        // battery flow.
        if (isAccessory == true) {
            (handler?.manager?.batteryLiveDate?.observeAsState()
                ?: remember { mutableStateOf(null) }).also { liveDate ->
                LaunchedEffect(liveDate.value) {
                    liveDate.value?.getIntValue(Data.FORMAT_UINT8, 0)?.let { level ->
                        if (level != batteryValue.value) {
                            handler?.getBatteryLevelUseCase?.updateBatteryLevel(level)
                        }
                    }

                }
            }
        } else if (isWatchDevice) {
            // For watches, the battery is refreshed each time a sync reaches Completed. The effect
            // is keyed on the sync state, so it runs again after the state leaves Completed and
            // comes back.
            LaunchedEffect(syncState.value) {
                if (syncState.value == TransmissionStatus.Completed) {
                    updateBattery(handler)
                }
            }
        }

        LogUtils.d("HalfDeviceCard $deviceName  电量 -> ${batteryValue.value}")
        // Missing info falls back to empty name, type and image, generation 4, not main device,
        // and no firmware update.
        DeviceHalfMainCard(
            modifier = Modifier,
            false,
            deviceName = deviceName,
            deviceType = deviceInfo?.getDeviceTypeName() ?: "",
            batteryLevel = batteryValue.value,
            connectState = connectStatus.value ?: ConnectStatus.Unknown,
            devImageUrl = deviceInfo?.bigImageUrl ?: "",
            generation = deviceInfo?.generation ?: 4,
            isMainDevice = deviceInfo?.isMainDevice == true,
            isFirmwareUpdatable = firmwareNeedUpdate.value ?: false,
            onDeviceClick = {
                handler?.let {
                    // Clicks on a card without a handler are dropped.
                    onDeviceClick(it)
                }
            },
            onReconnectClick = {
                handler?.let {
                    onReconnectClick(it)
                }
            }
        )
    }

    // Reconnect to device
    internal fun reconnectDevice(indexedBleManagerHandler: DeviceBleManagerHandler) {
        // Failures come back through the callback with a numeric status, and every failure is
        // logged. Only -100 is acted on: it opens a dialog whose positive action calls
        // BluetoothUtil.openBluetooth. Any other status is only logged.
        indexedBleManagerHandler.reconnectDeviceAfterDeviceDisconnected { failStatus ->
            LogUtils.d("设备界面点击重新连接 失败 failStatus=$failStatus")
            when (failStatus) {
                -100 -> {
                    val dialog = MaterialDialog(this)
                        .title(R.string.prompt)
                        .message(R.string.turn_on_bluetooth_to_remove_device)
                        .positiveButton(R.string.turn_on)
                        .negativeButton(R.string.cancel)
                        .positiveButton {
                            BluetoothUtil.openBluetooth(this)
                        }
                    dialog.show()
                }
            }
        }
    }

    // Is device DFU Mode
    internal fun promptDeviceIsDfuMode(deviceBleManagerHandler: DeviceBleManagerHandler) {
        LogUtils.d("promptDeviceIsDfuMode deviceImageUrl = ${deviceBleManagerHandler.getDeviceInfo()?.dfuImageUrl}")
        // The dialog is built from the handler's name, falling back to empty, its nickname and its
        // DFU image URL. The first argument is the fixed mode value 4.
        val dialog = ConnectDeviceBottomDialog.newInstance(
            4,
            deviceBleManagerHandler.getDeviceInfo()?.deviceName ?: "",
            deviceBleManagerHandler.getDeviceInfo()?.deviceNickname,
            deviceBleManagerHandler.getDeviceInfo()?.dfuImageUrl
        )
        // The listener is attached before show, so it is in place before the user can act on the
        // dialog.
        dialog.listener = DfuModePromptListener(this, dialog, deviceBleManagerHandler)
        dialog.show(supportFragmentManager, "")
    }
}
