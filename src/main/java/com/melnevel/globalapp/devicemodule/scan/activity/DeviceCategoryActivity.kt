/*
 * Builds the add-device screen: a two-column grid of device categories and a grid of best-selling
 * devices, both drawn with Compose from view-model state. Taps pass through 800 ms debounced items
 * to click handlers, which also receive a live Bluetooth on/off flag kept current by a broadcast
 * receiver. The activity can start a QR scan, a watch scan or a cycling-computer scan. Scans
 * launched through activityLauncher close this page when they return result code 100, and every
 * resume closes it again unless both Bluetooth connect and scan permissions are granted.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import coil.compose.rememberImagePainter
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.BestSellBean
import com.melnevel.globalapp.core.DeviceCategoryBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.mydevice.FunctionModuleTitle
import com.melnevel.globalapp.devicemodule.scan.QrScanConnectHelper
import com.melnevel.globalapp.devicemodule.scan.model.DeviceCategoryViewModel
import com.melnevel.globalapp.devicemodule.scan.model.DeviceType
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.getDinFamily
import com.melnevel.globalapp.util.CommonUtils
import com.yc.statusbar.bar.StateAppBar

/**
 * Lint's missing-permission warning is silenced for the whole class; the runtime check this page
 * makes is the one in onResume, which finishes the activity when Bluetooth permissions are absent.
 */
@SuppressLint("MissingPermission")
class DeviceCategoryActivity : BaseActivity<DeviceCategoryViewModel>() {


    /**
     * Resolved on first access, which is the remember block in DeviceCategoryPage during its first
     * composition.
     */
    val bluetoothManager: BluetoothManager by lazy { getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager }

    /**
     * Shared by jumpToScanActivity for both scan targets, so either scan screen can close this
     * page through its result.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only result code 100 finishes this page; any other code, including a plain back press,
        // leaves it open.
        if (it.resultCode == 100) {
            finish()
        }
    }

    @SuppressLint("MissingPermission")
    @Composable
    fun DeviceCategoryPage(controller: NavHostController?) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.color_f7f7f7))
        )
        {
            // This overload has no title text and shows a search icon that starts the QR pairing
            // flow; back finishes the activity rather than popping navigation.
            TitleBar(onBackClick = { finish() }, onQrScanClick = { scanQRCode() })

            val bestSellDevicesState = viewModel.bestSellDevicesState
            // Seeded once from the adapter's current state; afterwards only the receiver below
            // changes it.
            val bleStatusState = remember {
                mutableStateOf(bluetoothManager.adapter.isEnabled)
            }
            // Writes through this delegate land in bleStatusState itself, the object handed to
            // both click handlers, so a handler reads the state at the moment of the tap.
            var bleStatus by bleStatusState
            // The constant key registers the receiver once when the page enters composition, and
            // onDispose unregisters it when the page leaves, so no receiver outlives the screen.
            DisposableEffect(true) {
                // 监听蓝牙开关状态
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // A missing extra defaults to STATE_OFF and so sets the flag to false; the
                        // transitional states TURNING_ON and TURNING_OFF match no branch, so the
                        // flag keeps its last value until the change completes.
                        when (intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                            BluetoothAdapter.STATE_ON -> {
                                bleStatus = true
                            }
                            BluetoothAdapter.STATE_OFF -> {
                                bleStatus = false
                            }
                        }
                    }
                }
                val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
                registerReceiver(receiver, intentFilter)
                onDispose {
                    unregisterReceiver(receiver)
                }
            }

            // Collected as Compose state, so a new list from the view model redraws the category
            // grid.
            val categoryList by viewModel.deviceCategoryListState.collectAsState()
            LazyColumn(modifier = Modifier.background(colorResource(R.color.color_f7f7f7))) {

                item {
                    DeviceCategoryListLayout(
                        title = stringResource(R.string.device_category),
                        categoryList = categoryList
                    ) { item, position ->
                        controller?.let { DeviceCategoryItemClick(this@DeviceCategoryActivity, it, bleStatusState)(item, position) }
                    }
                }

                item {
                    PopularDevicesListLayout(list = bestSellDevicesState) {
                        DeviceCategoryPopularItemClick(this@DeviceCategoryActivity, bleStatusState)(it)
                    }
                }
            }
        }
    }

    @Composable
    private fun PopularDeviceItem(
        modifier: Modifier = Modifier,
        deviceName: String, deviceContent: String, deviceImgUrl: String, onItemClick: () -> Unit = {}
    ) {

        // An empty name draws a blank weighted spacer in place of a card, which keeps the
        // two-column grid aligned when a row has only one entry; such a slot has no click handler.
        if (deviceName.isEmpty()) {
            Spacer(
                modifier = modifier
                    .fillMaxWidth()
            )
        } else {
            // 800ms 内的重复点击被忽略，且点击无按压效果
            var lastClickTime by remember { mutableStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            Box(modifier = modifier
                .height(64.dp)
                .background(
                    colorResource(R.color.white),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    val now = System.currentTimeMillis()
                    // Example: with a tap accepted at 10000 ms, a tap at 10500 is dropped (500 <
                    // 800) and does not move lastClickTime, so a tap at 10800 is accepted.
                    if (now - lastClickTime >= 800) {
                        lastClickTime = now
                        onItemClick()
                    }
                }) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = rememberImagePainter(
                            data = deviceImgUrl,
                            builder = {}
                        ), contentDescription = "product item",
                        modifier = Modifier
                            .height(40.dp)
                            .aspectRatio(1f),
                        contentScale = ContentScale.FillHeight
                    )
                    Spacer(Modifier.width(6.dp))
                    Column() {
                        // The name is cut to one line with an ellipsis, while the description
                        // below may use two lines; this is how the card differs from ProductItem.
                        Text(
                            text = deviceName,
                            color = colorResource(R.color.black).copy(alpha = 0.9f),
                            fontSize = 14.sp,
                            fontFamily = getDinFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,

                            )
                        Text(
                            text = deviceContent,
                            color = colorResource(R.color.black).copy(alpha = 0.6f),
                            fontSize = 10.sp,
                            maxLines = 2
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun ProductItem(
        modifier: Modifier = Modifier, deviceName: String, deviceImgUrl: String, onItemClick: () -> Unit = {}
    ) {
        // The same placeholder rule as PopularDeviceItem: an empty name gives a blank spacer with
        // no click handler.
        if (deviceName.isEmpty()) {
            Spacer(
                modifier = modifier
                    .fillMaxWidth()
            )
        } else {
            // 800ms 内的重复点击被忽略，且点击无按压效果
            var lastClickTime by remember { mutableStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            Box(modifier = modifier
                .height(64.dp)
                .background(
                    colorResource(R.color.white),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime >= 800) {
                        lastClickTime = now
                        onItemClick()
                    }
                }) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = rememberImagePainter(
                            data = deviceImgUrl,
                            builder = {

                            }
                        ), contentDescription = "product item",
                        modifier = Modifier
                            .height(40.dp)
                            .aspectRatio(1f),
                        contentScale = ContentScale.FillHeight
                    )
                    Spacer(Modifier.width(6.dp))
                    // Unlike the popular card, this card has no description line, so the name may
                    // wrap to two lines before the ellipsis.
                    Text(
                        text = deviceName,
                        color = colorResource(R.color.black).copy(alpha = 0.9f),
                        fontSize = 14.sp,
                        fontFamily = getDinFamily(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,

                        )

                }
            }
        }
    }

    @Composable
    private fun TitleBar(onBackClick: () -> Unit = {}, onQrScanClick: () -> Unit = {}) {
        TopAppBar(
            title = {

            },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = onQrScanClick) {
                    Icon(Icons.Filled.Search, contentDescription = null)
                }
            },
            backgroundColor = colorResource(R.color.color_f7f7f7),
            contentColor = colorResource(R.color.color_242328)
        )

    }

    @Composable
    private fun TitleBar(title: String = "", backgroundColor: Color = Color.White, onBackClick: () -> Unit = {}) {
        TopAppBar(
            title = {
                Text(text = title)
            },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = backgroundColor,
            contentColor = colorResource(R.color.color_242328)
        )

    }

    @Composable
    fun WearableProductClassificationPage(controller: NavHostController?) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.color_f7f7f7))
        )
        {
            TitleBar(
                title = stringResource(R.string.add_device),
                backgroundColor = colorResource(R.color.color_f7f7f7)
            ) { controller?.popBackStack() }

            LazyColumn(modifier = Modifier.background(colorResource(R.color.color_f7f7f7))) {
                item {
                    FunctionModuleTitle(Modifier.height(56.dp), title = stringResource(R.string.add_device))
                }
                item { WearableProductListItem(this@DeviceCategoryActivity) }
            }
        }
    }

    /**
     * 跳转到扫描界面
     */
    fun jumpToScanActivity(searchFilters: Array<String>, isCreekWatch: Boolean) {
        // Both branches launch through activityLauncher, so either scan screen can finish this
        // page by returning result code 100.
        if (isCreekWatch) {
            activityLauncher.launch(WatchScanActivity.getInIntent(this, *searchFilters))
        } else {
            // Non-watch devices always open the generic scanner as a cycling computer, with the
            // filters passed through.
            DeviceScanActivity.jump(this, activityLauncher, DeviceType.CyclingComputer, *searchFilters)
        }
    }

    // 扫码配对
    private fun scanQRCode() {
        // Without camera permission the scan starts only from the dialog's callback, after the
        // user has seen the camera and QR explanations joined on two lines.
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            CommonUtils.showPermissionDialogDesc(
                getString(R.string.camera_permission_intro) + "\n" + getString(R.string.qr_code_scan_permission),
                this
            ) {
                startQrScan()
            }
        } else {
            startQrScan()
        }
    }

    private fun startQrScan() {
        // Logged on every scan start, whichever path in scanQRCode reached it.
        EventTracker.trackEvent(
            EventConstants.MY_SCAN_CLICK,
            EventProperties(scanPosition = "添加设备页")
        )
        // Gets the activity's view model and lifecycle scope, so work the helper starts in that
        // scope is tied to this activity's lifecycle.
        QrScanConnectHelper().startQrScan(this, viewModel, lifecycleScope, "add_device")
    }

    override fun initViewModel(): DeviceCategoryViewModel {
        // The viewModels delegate gives the activity-scoped instance, so a configuration change
        // keeps the same view model.
        return viewModels<DeviceCategoryViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tints the status bar with the page background and sets light mode so its icons stay
        // readable on it.
        StateAppBar.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.color_f7f7f7))
        // Logged once per creation of the activity, not on each resume.
        EventTracker.trackEvent(EventConstants.ADD_DEVICE_VIEW)
        setContent {

            QiWuTheme {
                // The category page and the wearable product page share one back stack.
                DeviceCategoryNavContent(this)

            }
        }
    }

    @Composable
    fun DeviceCategoryListLayout(
        title: String,
        categoryList: List<DeviceCategoryBean>,
        onItemClicked: (DeviceCategoryBean, Int) -> Unit = { _, _ -> }
    ) {

        Column(modifier = Modifier.fillMaxWidth()) {
            FunctionModuleTitle(Modifier.height(56.dp), title, false)

            // Splits the list into rows of two. Example: five categories give rows [0,1], [2,3]
            // and [4], and the last row's second slot is a blank spacer.
            val chunked = categoryList.chunked(2)
            chunked.forEachIndexed { index, list ->

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 0.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // A null name or image becomes an empty string, so a category with no name
                    // shows as a blank slot and cannot be tapped.
                    ProductItem(
                        Modifier.weight(1f),
                        list.first().deviceName ?: "",
                        list.first().image ?: "",
                        onItemClick = { onItemClicked(list.first(), index) }
                    )
                    Spacer(modifier = Modifier.width(12.dp))

                    ProductItem(
                        Modifier.weight(1f),
                        list.getOrNull(1)?.deviceName ?: "",
                        list.getOrNull(1)?.image ?: "",
                        onItemClick = { onItemClicked(list.getOrNull(1)!!, index) }
                    )
                }

                // Vertical gaps go only between rows, so there is no trailing space after the last
                // row.
                if (index != chunked.lastIndex) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }

        }
    }

    @Composable
    fun DeviceItemRow(
        @DrawableRes @Suppress("SameParameterValue") imageResourceID: Int = R.mipmap.equipment_bike,
        imageUrl: String? = null,
        categoryName: String = "IGS码表",
        description: String? = null,
        onClick: () -> Unit = {}
    ) {
        // Wraps itself in the app theme, so it keeps that styling even where the caller has not
        // applied it.
        QiWuTheme {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = if (imageUrl == null) painterResource(imageResourceID) else rememberImagePainter(imageUrl),
                    contentDescription = categoryName,
                    modifier = Modifier.size(40.dp)
                )
                Column {
                    Text(text = categoryName)
                    // The second text line is drawn only when a description is given.
                    description?.let { Text(text = it) }
                }
            }

        }
    }

    /**
     * 热门设备
     */
    @Composable
    fun PopularDevicesListLayout(
        list: List<BestSellBean>?,
        onItemClicked: (BestSellBean) -> Unit = {}
    ) {
        // A null list draws nothing at all, not even the section title; an empty list draws the
        // title alone.
        if (list == null) return

        Column(modifier = Modifier.fillMaxWidth()) {
            FunctionModuleTitle(Modifier.height(56.dp), getString(R.string.popular_devices), false)
            // The lambda below shadows list with each two-item row, so dataList keeps the full
            // list in view.
            val dataList = list
            val chunked = dataList.chunked(2)
            chunked.forEachIndexed { index, list ->

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 0.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    PopularDeviceItem(
                        Modifier.weight(1f),
                        list.first().deviceName,
                        list.first().remark ?: "",
                        list.first().image ?: "",
                        onItemClick = { onItemClicked(list.first()) }
                    )
                    Spacer(modifier = Modifier.width(12.dp))

                    PopularDeviceItem(
                        Modifier.weight(1f),
                        list.getOrNull(1)?.deviceName ?: "",
                        list.getOrNull(1)?.remark ?: "",
                        list.getOrNull(1)?.image ?: "",
                        onItemClick = { onItemClicked(list.getOrNull(1)!!) }
                    )
                }
                if (index != chunked.lastIndex) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from settings and from scan screens; unless both
        // Bluetooth permissions are granted, the page closes.
        if (!XXPermissions.isGranted(this, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN)) {
            finish()
        }
    }

    companion object {
        private const val PAGE_DEVICE_CATEGORY = "page_device_category"
        private const val PAGE_WEARABLE_PRODUCT_CLASSIFICATION = "page_wearable_product_classification"
        fun jump(context: Context) {
            // OEM builds skip this page entirely and open the cycling-computer scanner with no
            // result launcher, so result code 100 has no page here to close.
            if (Util.isOEM()) {
                DeviceScanActivity.jump(context, null, DeviceType.CyclingComputer)
            } else {
                context.startActivity(Intent(context, DeviceCategoryActivity::class.java))
            }
        }

    }

}
