/*
 * Shows the watch's SOS contacts, lets the user add one from the phone's address book, and records
 * where the last touch went down on screen. onCreate stores the READ_CONTACTS check in a
 * view-model flag, starts loading contacts through initData, and then sets the Compose content.
 * The add icon shows only while the list is below sosMax; tapping it calls getSystemContact, which
 * opens the picker or asks for the permission through XXPermissions. The picker result is read
 * from the contacts provider, and the number is stripped of hyphens and spaces and passed to
 * ContactSaver in a coroutine. A long press on an item passes that contact to
 * WatchListItemMenuAction.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.watch.sos.model.SosCommunicationViewModel
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import androidx.compose.ui.platform.ComposeView

/**
 * SOS紧急求救界面
 *
 * 主要功能：
 * 1. 显示和管理紧急联系人列表
 * 2. 添加新的紧急联系人
 * 3. 权限管理和系统通讯录接入
 */
class SosCommunicationActivity() : BaseActivity<SosCommunicationViewModel>() {

    /**
     * Static entry point, so callers need only an activity reference.
     */
    companion object {
        /**
         * 启动SOS通信界面
         *
         * @param activity 当前Activity
         */
        fun start(activity: BaseActivity<*>) {
            // The Intent carries no extras or flags, so the screen loads all of its data itself in
            // onCreate.
            activity.startActivity(
                Intent(
                    activity,
                    SosCommunicationActivity::class.java
                )
            )
        }
    }

    // 最近一次按下时的屏幕坐标
    val point = Point()

    override fun isFinishOnBluetoothError() = false

    override fun initViewModel(): SosCommunicationViewModel {
        // Reads the viewModels() delegate at once, which returns the activity-scoped instance that
        // outlives configuration changes.
        return viewModels<SosCommunicationViewModel>().value
    }

    /**
     * 应用onCreate
     *
     * @param savedInstanceState 保存状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the permission flag before any UI is built, so the first composition already sees
        // it.
        checkPermission()  // 检查通讯录权限
        // Clears the list and starts the async load; rows appear only when the flow's collector
        // fills the list.
        initData()         // 加载联系人数据

        // 使用Compose构建UI
        setContentView(ComposeView(this).apply {
            // Wraps the theme and scaffold in a ComposeView that becomes the activity's content
            // view.
            setContent {
                QiWuTheme {
                    CommunicationScaffold()
                }
            }
        })
    }

    /**
     * Compose界面根布局
     * 构建SOS通信界面的主体结构
     */
    @Composable
    internal fun CommunicationScaffold() {

        Scaffold(
            // 主屏幕背景色
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_gray)),
            // 顶部导航栏
            topBar = {
                TitleBar()
            }
        ) {
            // Passes the scaffold's inner padding down so the content is not drawn under the top
            // bar.
            Content(it)
        }
    }

    /**
     * 主界面内容布局
     *
     * @param values 脚手架填充值
     */
    @Composable
    private fun Content(values: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(values)
                .background(colorResource(R.color.new_gray)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Counter text for the header, e.g. two contacts with sosMax 3 gives "2/3".
            val watchListSize = "${viewModel.watchList.size}/${viewModel.sosMax}"

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(colorResource(R.color.white))
                    .padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = getString(R.string.emergency_contact) + "($watchListSize)",
                    style = TextStyle(
                        color = colorResource(R.color.color_242328),
                        fontSize = 14.sp
                    )
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Hides the add icon once the limit is reached, e.g. at 3/3, so no new pick can
                // start from this header.
                if (viewModel.watchList.size < viewModel.sosMax) {
                    Image(
                        painter = painterResource(R.mipmap.contact_add),
                        "",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                getSystemContact()   // 点击添加新联系人
                            }
                    )
                }
            }

            // With an empty list only the header and the usage hint are shown.
            if (viewModel.watchList.size > 0) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The index is ignored; each contact is drawn by WatchListItemCompose.
                    itemsIndexed(viewModel.watchList) { _, it ->
                        // 普通联系人项
                        WatchListItemCompose(it)
                    }
                }
            }

            // 底部提示信息
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.new_gray))
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    // 使用说明
                    text = getString(R.string.emergency_call_usage_prompt),
                    style = TextStyle(
                        color = colorResource(R.color.gray_new),
                        fontSize = 10.sp
                    )
                )
            }
        }
    }

    /**
     * 顶部导航栏
     * 显示标题和返回按钮
     */
    @Composable
    private fun TitleBar() {
        TopAppBar(
            // 标题
            title = {
                Text(
                    text = getString(R.string.sos_call),
                    style = typography.subtitle1

                )
            },
            // 导航图标
            navigationIcon = {
                IconButton(onClick = {
                    TitleBarFinishAction(this@SosCommunicationActivity)()
                }) {
                    // Icon content of the back button, whose click builds a TitleBarFinishAction
                    // for this activity and invokes it.
                    backIcon()
                }
            },
            // 样式配置
            backgroundColor = Color.White,
            contentColor = colorResource(R.color.color_242328),
            elevation = 0.dp
        )
    }

    /**
     * 联系人列表项
     *
     * @param watchContact 联系人数据
     */
    @Composable
    internal fun WatchListItemCompose(watchContact: SosCommunicationViewModel.WatchContact) {

        // Fixed 48dp row with the phone number above the name.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(R.color.white))
                .padding(horizontal = 16.dp)
                .pointerInput(watchContact) {
                    // 处理联系人项长按
                    detectTapGestures(onLongPress = {
                        WatchListItemMenuAction(this@SosCommunicationActivity, watchContact)(it)
                    })
                }
                .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The number uses the larger, darker text and the name below it the smaller, grey
            // text, each cut to one line.
            Text(
                // 显示电话号码
                text = watchContact.phone,
                color = colorResource(R.color.color_242328),
                fontSize = 14.sp,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                // 显示联系人姓名
                text = watchContact.name,
                color = colorResource(R.color.color_7c7c7e),
                fontSize = 10.sp,
                maxLines = 1
            )
        }
    }

    /**
     * 通讯录选择Activity结果处理器
     * 处理从系统通讯录选择的联系人
     */
    private val systemContactActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The launcher is created in a field initializer, which meets the rule that launchers
            // be registered before the activity starts. This callback runs when the picker
            // returns.
            LogUtils.d("systemContactActivityLauncher  activity result back  = ${it.resultCode}")
            // A cancelled pick or any other result code does nothing.
            if (it.resultCode == RESULT_OK) {
                // 从返回的Intent中获取联系人数据
                try {
                    // If the cursor is null or has no rows, both values stay at their initial
                    // values and are still passed to ContactSaver.
                    var contactName = ""
                    var phoneNum = ""
                    // it.data is the returned Intent; its own data is the Uri of the picked phone
                    // row.
                    val uri = it.data
                    if (uri != null) {
                        var mCursor: Cursor? = null
                        val uriData = uri.data
                        // Queries only when a Uri came back, and projects just the display name
                        // and the number.
                        mCursor = uriData?.let { uri ->
                            contentResolver.query(
                                uri,
                                arrayOf(
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, // 联系人姓名
                                    ContactsContract.CommonDataKinds.Phone.NUMBER // 联系人号码
                                ),
                                null, null, null
                            )
                        }
                        // The finally block closes the cursor even when reading a column throws.
                        try {
                        // 从Cursor中提取联系人信息
                        if (mCursor != null) {
                            // If several rows come back, the values from the last row are kept.
                            while (mCursor.moveToNext()) {
                                // Any exception while reading columns reaches the outer catch and
                                // is only logged.
                                contactName = mCursor.getString(
                                    mCursor.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                                    )
                                )
                                phoneNum = mCursor.getString(
                                    mCursor.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    )
                                )
                            }
                        }
                        } finally {
                            mCursor?.close()
                        }
                        // Together with the next line this removes both hyphens and spaces, e.g.
                        // "138-1234 5678" becomes "138 1234 5678" and then "13812345678".
                        phoneNum = phoneNum.replace("-", " ")  // 替换连字符
                        phoneNum = phoneNum.replace(" ", "")
                        LogUtils.d(" phoneNum : $phoneNum  contactName : $contactName")

                        // The save runs in lifecycleScope, so it is cancelled if the activity is
                        // destroyed. The values are wrapped in Ref.ObjectRef holders, and the
                        // coroutine's scope goes to save.
                        lifecycleScope.launch {
                            ContactSaver(
                                this@SosCommunicationActivity,
                                Ref.ObjectRef<String>().apply { element = phoneNum },
                                Ref.ObjectRef<String>().apply { element = contactName }
                            ).save(this)
                        }
                    }
                } catch (e: Exception) {
                    // Failures give the user no feedback; only the message is logged.
                    LogUtils.d(" get contact error ${e.message}")
                }
            }
        }

    /**
     * 检查通信权限
     * 在Android 6.0以上需要动态申请
     */
    private fun checkPermission() {
        // 检查通讯录读取权限
        viewModel.isGetSystemContactPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 获取系统通讯录
     * 检查权限并选择联系人
     */
    private fun getSystemContact() {
        LogUtils.d("  申请通讯录权限  ")
        // 检查权限状态
        checkPermission()
        // The flag is refreshed just above, so a grant made since onCreate, for example in system
        // settings, leads straight to the picker. Without it, the dialog's confirm button requests
        // the permission with a callback bound to this activity, and its cancel button does
        // nothing.
        if (!viewModel.isGetSystemContactPermission) {
            // 无权限时显示权限请求对话框
            showPromptDialog(
                titleResId = R.string.contacts_permission,
                content = getString(R.string.phone_call_permission_prompt),
                positiveButtonResId = R.string.setting,
                negativeButtonResId = R.string.cancel,
                onConfirm = {
                    XXPermissions.with(this@SosCommunicationActivity)
                        .permission(Permission.READ_CONTACTS)
                        .request(SystemContactPermissionCallback(this@SosCommunicationActivity))
                },
                onCancel = {
                    SystemContactNoOpAction()
                }
            )
        } else {
            // 有权限时直接打开系统通讯录
            openSystemContact()
        }
    }

    /**
     * 初始化界面数据
     */
    internal fun initData() {
        // Clearing first keeps a repeated call from adding the same contacts twice.
        viewModel.watchList.clear()
        lifecycleScope.launch {
            // The flow is collected in lifecycleScope, so loading stops when the activity is
            // destroyed.
            viewModel.getSosWatchContacts()  //查询sos联系人
                .onStart {
                    // Runs before the first emission and passes the flow collector to
                    // InitDataRequestingOn.
                    InitDataRequestingOn(this@SosCommunicationActivity)(this)
                }
                .onCompletion {
                    // Runs on normal end, error or cancellation; the throwable is null only on
                    // normal completion.
                    InitDataRequestingOff(this@SosCommunicationActivity)(this, it)
                }
                .collectLatest {
                    // collectLatest cancels the handling of an emission if a newer one arrives
                    // first.
                    WatchContactsCollector(this@SosCommunicationActivity).collect(it)
                }
        }
    }

    /**
     * 打开系统通讯录选择联系人
     */
    internal fun openSystemContact() {
        // 创建Intent选择系统通讯录
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Picking by Phone.CONTENT_TYPE makes the picker return a phone data row, which is why the
        // result query projects Phone columns.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        // 启动系统通讯录
        systemContactActivityLauncher.launch(intent)
    }

    /**
     * 触摸事件分发
     * 处理触摸事件，记录触摸点坐标
     *
     * @param motionEvent 触摸事件
     * @return 是否消费事件
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // Only ACTION_DOWN is recorded; move and up events leave point unchanged.
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录触摸点屏幕坐标
                point.x = motionEvent.rawX.toInt()
                // rawX and rawY are screen-absolute coordinates, truncated to whole pixels.
                point.y = motionEvent.rawY.toInt()
            }
        }
        // Always delegates, so the activity's normal touch dispatch and its result are unchanged.
        return super.dispatchTouchEvent(motionEvent)
    }
}
