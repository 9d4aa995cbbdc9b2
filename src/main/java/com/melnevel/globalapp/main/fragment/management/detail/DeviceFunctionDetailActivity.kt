/*
 * Shows one of two Compose screens for the currently connected Bluetooth device: a list of device
 * functions, or a list of device settings, chosen by a boolean intent extra. Both screens take the
 * handler from the view model's currBleManagerHandler, keep only the FunctionInfoBean entries
 * marked isCompatible, and draw each one through the shared DeviceFunctionItem row. Tapping a row
 * runs DeviceFunctionItemClickAction. Some activity fields are backed by mutableStateOf and read
 * during composition, so setting them elsewhere redraws the screen and shows or hides the
 * ephemeris progress dialog or the live-tracking confirmation. The companion jump function starts
 * the activity with the extra set.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.main.fragment.management.detail

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.activity.BroadcastActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.bean.FunctionInfoBean
import com.melnevel.globalapp.modelmanagement.pageNameMap
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CompactLinearProgressDialog
import com.melnevel.globalapp.uic.compose.ConfirmDialog
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.yc.statusbar.bar.StateAppBar

class DeviceFunctionDetailActivity : BaseActivity<BaseViewModel>() {

    /**
     * Obtains the view model through the activity-scoped viewModels delegate, so the same instance
     * is kept across configuration changes.
     */
    override fun initViewModel(): BaseViewModel {
        return viewModels<BaseViewModel>().value
    }

    /**
     * Answers false to the base class's Bluetooth-error question for this screen.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tints the status bar with the same light grey as the title bars drawn below, before the
        // Compose content is set.
        StateAppBar.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.color_f7f7f7))

        setContent {
            QiWuTheme {
                // isSetting is read from the intent on every access and defaults to false when the
                // extra is missing, so the function list is the default screen.
                if (isSetting.not()) {
                    DeviceFunctionDetailView()
                } else {
                    DeviceSettingsDetailView()
                }
            }
        }
    }

    //是否为设备设置页面
    val isSetting: Boolean
        get() = intent.getBooleanExtra("IS_SETTING", false)
    /**
     * Compose-backed flag, so writing it triggers recomposition of any composable that reads it.
     */
    var isShowProgressDialog by mutableStateOf(false)
    /**
     * Percentage from 0 to 100; any value above zero shows the progress dialog, and 0 hides it.
     */
    var ephemerisSendProgress by mutableStateOf(0)

    @Composable
    fun DeviceFunctionDetailView() {
        // A Box is used so the progress and confirmation dialogs declared after the Column are
        // layered above the list.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The back button simply finishes this activity.
                IGSTitleBar(
                    title = stringResource(R.string.equipment_function),
                    backgroundColor = colorResource(R.color.color_f7f7f7),
                    backOnClick = ::finish,
                )
                // Horizontal padding comes before the white rounded background, so the card is
                // inset 12dp from the screen edges, while the vertical padding comes after it and
                // lies inside the card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .background(Color.White, RoundedCornerShape(16.dp))
                        .padding(vertical = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    //全局，当前连接设备
                    val currDeviceBleManager = viewModel.currBleManagerHandler

                    // When no device is connected, the handler is null and the card is drawn
                    // empty.
                    if (currDeviceBleManager != null){
                        // Only entries whose isCompatible is true are shown; the filtered list is
                        // kept so that lastIndex below refers to the visible rows.
                        val functionList = getDeviceFunctionList(
                            currDeviceBleManager
                        ).filter { it.isCompatible }

                        functionList.forEachIndexed { index, bean ->

                            DeviceFunctionItem(
                                Modifier.fillMaxWidth(),
                                bean,
                                currDeviceBleManager,
                                null
                            )

                            // Draws a divider between rows but not after the last: with three
                            // visible rows, only indices 0 and 1 get one.
                            if (index != functionList.lastIndex)
                                // Padding is applied before the background, so the 0.5dp line is
                                // inset 12dp from each side of the card.
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(0.5.dp)
                                        .padding(horizontal = 12.dp)
                                        .background(Color.Black.copy(0.1f))
                                )
                        }
                    }
                }
            }

            //星历数据发送进度
            if (ephemerisSendProgress > 0) {
                // Converts the percentage to the 0..1 range the dialog takes; for example, 45
                // becomes 0.45.
                CompactLinearProgressDialog(
                    title = stringResource(R.string.ephemeris_is_sending),
                    progress = ephemerisSendProgress / 100f,
                )
            }

            //显示实时广播的话，弹窗提醒是否要关闭当前实时广播
            if (isShowCancelLiveTrack) {
                // The fifth positional argument closes the dialog without action. Confirming stops
                // live tracking on every handler in the service's list, hides the dialog, then
                // opens BroadcastActivity.
                ConfirmDialog(
                    stringResource(R.string.notice),
                    stringResource(R.string.real_time_tracking_detected),
                    stringResource(R.string.yes),
                    stringResource(R.string.no),
                    { isShowCancelLiveTrack = false },
                    onConfirm = {
                        viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.value?.forEach { handler ->
                            if (handler.mIsInLiveTracking == true) {
                                // The check uses == true, so handlers whose mIsInLiveTracking is
                                // null are left alone.
                                handler.stopLiveTrack()
                            }
                        }
                        isShowCancelLiveTrack = false
                        startActivity(
                            Intent(
                                this@DeviceFunctionDetailActivity,
                                BroadcastActivity::class.java
                            )
                        )
                    }
                )
            }
        }
    }

    //设备设置详情
    @Composable
    fun DeviceSettingsDetailView() {
        // Uses the same layout as the function screen: a title bar and then a white rounded card
        // holding the settings list.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IGSTitleBar(
                title = getString(R.string.device_settings),
                backgroundColor = colorResource(R.color.color_f7f7f7),
                backOnClick = ::finish,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Again, nothing is listed while no device handler is present.
                val bleManagerHandler=viewModel.currBleManagerHandler
                if (bleManagerHandler!=null){
                    DeviceSettingsLayout(
                        getDeviceSettingList(bleManagerHandler),
                        bleManagerHandler
                    )
                }
            }
        }
    }

    //设备设置 列表
    @Composable
    fun DeviceSettingsLayout(functions: List<FunctionInfoBean>, deviceBleManagerHandler: DeviceBleManagerHandler) {
        // Lays out the compatible settings rows. On devices with the model-management module, some
        // rows are indented and tinted, and the mode-management row shows the current mode name on
        // its right.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Treated as false when deviceInfo is null, so the rows then use the plain full-width
            // modifier.
            val isRide =  deviceBleManagerHandler.deviceInfo?.isCompatible(DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE) ?: false
            functions.filter { it.isCompatible }.forEachIndexed { index, bean ->
                var itemModifier =  if (isRide){
                    // Matches on the localized display name. On a compatible device, a bean named
                    // with the page, alarm or auto setting string gets an 8dp start indent and a
                    // light grey background, and every other bean stays plain.
                    when(bean.name){
                        stringResource(R.string.page_setting),
                        stringResource(R.string.alarm_setting),
                        stringResource(R.string.auto_setting) -> {
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp)
                                .background(Color(0xFFF9F9F9))
                        }
                        else -> {
                            Modifier.fillMaxWidth()
                        }
                    }
                }else{
                    Modifier.fillMaxWidth()
                }

                // Maps the current mode name through pageNameMap to a string resource and falls
                // back to the raw name when there is no entry. The result is null when
                // rideModelState or modeName is null.
                val rightText = deviceBleManagerHandler.rideModelState?.modeName?.let {
                    val string = pageNameMap[it]?.let{ string ->
                        getString(string)
                    } ?: it
                    string
                }
                DeviceFunctionItem(itemModifier, bean, deviceBleManagerHandler,
                    if (bean.name == stringResource(R.string.mode_management)) {
                        rightText ?: ""
                    } else {
                        null
                    })

                // Filters again on each iteration so that lastIndex matches the visible rows, not
                // the full functions list.
                if (index != functions.filter { it.isCompatible }.lastIndex){
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .padding(start = 12.dp, end = 12.dp)
                            .background(Color.Black.copy(0.1f))
                    )
                }
            }
        }
    }

    @Composable
    private fun DeviceFunctionItem(
        modifier: Modifier = Modifier,
        bean: FunctionInfoBean,
        handler: DeviceBleManagerHandler,
        rightText: String? = null
    ) {
        // The composition's context is captured here so the click lambda can hand it to the click
        // action.
        val context = LocalContext.current

        // One remembered interaction source feeds both the clickable and the pressed-state
        // collection, so the pressed background follows the same touches that trigger the click.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()

        // Appends a light grey background to the caller's modifier while the row is held down. The
        // name holds a Modifier, not a colour.
        val backgroundColor = if (isPressed) { modifier.background(Color(0xFFF9F9F9)) } else { modifier }

        // The height and clickable come before the inner padding, so the whole 48dp row, padding
        // included, is the touch target. On click, a DeviceFunctionItemClickAction is built with
        // the bean, context, handler and this activity, and then invoked right away.
        Row(
            modifier = backgroundColor
                .height(48.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        color = Color(0xFFF9F9F9)
                    ),
                    onClick = { DeviceFunctionItemClickAction(bean, context, handler, this@DeviceFunctionDetailActivity)() }
                )
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = bean.name,
                    color = Color.Black.copy(0.9f),
                    fontSize = 14.sp
                )
                // Badges and extras are chosen by comparing the bean's name with localized
                // strings, so they only appear when that name equals the resource text.
                when (bean.name) {
                    stringResource(R.string.firmware_detection) -> {
                        // Observes the handler's LiveData as state. The dot appears only while the
                        // value is true, and a null or false value shows nothing.
                        if (handler.firmwareNeedUpdate.observeAsState().value == true) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Image(
                                painter = painterResource(R.mipmap.dot5),
                                contentDescription = "",
                                modifier = Modifier.size(6.dp),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                    }
                    stringResource(R.string.ephemeris) -> {
                        // Both the ephemeris status flag and the offline AGPS check must be true
                        // for the update dot to appear; the two log calls trace that check.
                        LogUtils.e("isNeedUpdateOfflineAGPS1 = ${handler.isNeedUpdateOfflineAGPS()}")
                        if (handler.isNeedUpdateEphemerisStatus && handler.isNeedUpdateOfflineAGPS()) {
                            LogUtils.e("isNeedUpdateOfflineAGPS2 = ${handler.isNeedUpdateOfflineAGPS()}")
                            Spacer(modifier = Modifier.width(8.dp))
                            Image(
                                painter = painterResource(R.mipmap.dot5),
                                contentDescription = "",
                                modifier = Modifier.size(6.dp),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                    }
                    // A classic Android view is embedded so that its click listener can anchor a
                    // PopupWindow to a real View.
                    stringResource(R.string.preset_courses) -> {
                        Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                            AndroidView(modifier = Modifier.fillMaxHeight(), factory = { context ->
                                FrameLayout(context).apply {
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    // Horizontal padding of 8dp on each side widens the tappable
                                    // area around the 17dp icon.
                                    setPadding(SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f), 0)

                                    val iconView = ImageView(context).apply {
                                        layoutParams = FrameLayout.LayoutParams(
                                            SizeUtils.dp2px(17f),
                                            SizeUtils.dp2px(17f)
                                        ).apply {
                                            gravity = Gravity.CENTER
                                        }

                                        // A 2dp top padding nudges the icon down inside its
                                        // centered 17dp box.
                                        setPadding(0,SizeUtils.dp2px(2f),0,0)
                                        setImageResource(R.mipmap.ic_description)
                                    }
                                    addView(iconView)

                                    // The listener sits on the FrameLayout, which is passed as the
                                    // popup's anchor, so a tap anywhere in the padded frame opens
                                    // the description.
                                    setOnClickListener {
                                        val string = context.getString(R.string.preset_course_prompt)
                                        showPopupBelowImage(this,context,string)
                                    }

                                } }
                            )
                        }
                    }
                }
            }
            Row(
                modifier = Modifier ,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null rightText leaves only the arrow icon at the row's end.
                if (rightText != null) {
                    Text(
                        text = rightText,
                        color = Color(0xFF7C7C7E),
                        fontSize = 14.sp
                    )

                    Spacer(modifier = Modifier.width(2.dp))
                }
                Image(
                    painter = painterResource(R.mipmap.another_right_arrow),
                    contentDescription = "enter",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }

    /**
     * Inflates the description layout, puts the message into its popup_text view, and shows it as
     * a focusable PopupWindow placed just below and left of the anchor view.
     */
    fun showPopupBelowImage(view: View, context: Context, message: String) {
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.popup_preset_course_description, null)
        popupView.findViewById<TextView>(R.id.popup_text).text = message

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // Positioning is posted to the view's queue so that it runs after this method returns,
        // when the location and height are read from the laid-out view. Worked example: an anchor
        // at screen (300, 500) with height 60px on a 3x density gives x = 300 - 69 = 231 and y =
        // 500 + 60 - 15 = 545.
        view.post {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val x = location[0] - SizeUtils.dp2px(23f)
            val y = location[1] + view.height - SizeUtils.dp2px(5f) // 位于下方，视觉微调
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y)
        }

        // These settings are applied before the posted runnable shows the popup. Outside touches
        // together with the transparent background drawable let a tap outside close the window.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ColorDrawable(android.graphics.Color.TRANSPARENT)
        )
        // Dismissal only writes a log entry; no state is reset.
        popupWindow.setOnDismissListener {
            LogUtils.e("气泡消失")
        }
    }

    //控制是否显示取消实时广播的Dialog
    var isShowCancelLiveTrack by mutableStateOf(false)

    companion object {
        //这是选择页面跳转进入时的标记
        const val IS_SETTING = "IS_SETTING"

        //跳转
        fun jump(context: Context, isSetting: Boolean) {
            // putExtra returns the Intent, so run yields the Intent with the IS_SETTING flag that
            // isSetting reads back on the other side.
            context.startActivity(
                Intent(
                    context,
                    DeviceFunctionDetailActivity::class.java
                ).run { putExtra(IS_SETTING, isSetting) }
            )
        }
    }
}
