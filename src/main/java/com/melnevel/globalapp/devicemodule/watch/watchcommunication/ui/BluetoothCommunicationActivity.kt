/*
 * Shows a Compose screen for a watch's Bluetooth calling: a call-reminder switch, the
 * contacts-permission status and a list of up to 20 frequent contacts held in the view model's
 * watchList. onCreate asks the app's Flutter channel to update the phone book, and in its callback
 * checks READ_CONTACTS and starts two coroutines that load the saved contacts and the call switch
 * state. Adding a contact goes through getSystemContact, which either prompts for the permission
 * or opens the system phone picker. The picked number is normalized, checked for duplicates and
 * handed to WatchContactWriter. changeData is the internal entry point that adds an entry or
 * removes one by index.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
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
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.watch.watchcommunication.model.BluetoothCommunicationViewModel
import com.melnevel.globalapp.devicemodule.watch.watchcommunication.model.BluetoothCommunicationViewModel.WatchContact
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.uic.compose.ToggleableItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class BluetoothCommunicationActivity : BaseActivity<BluetoothCommunicationViewModel>() {
    companion object {
        /**
         * Opens this screen from any BaseActivity with a plain explicit intent that carries no
         * extras.
         */
        fun start(activity: BaseActivity<*>) {
            val intent = Intent(activity, BluetoothCommunicationActivity::class.java)
            activity.startActivity(intent)
        }

        private const val INTENT_EXTRA_SEARCH_FILTERS = "intent_extra_search_filters"
    }

    /**
     * Raw screen coordinates of the most recent ACTION_DOWN, written by dispatchTouchEvent; it is
     * public so other code holding the activity can read it.
     */
    val point = Point()

    //获取通讯录
    private val systemContactActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LogUtils.d("systemContactActivityLauncher  activity result back  = ${result.resultCode}")
            // Any other result code, such as the user backing out of the picker, leaves the list
            // unchanged.
            if (result.resultCode == RESULT_OK) {
                try {
                    result.data?.let { str ->
                        var phoneNum = ""
                        var contactName = ""
                        // The returned intent's data is the URI of the picked phone row, so the
                        // query reads just that row's name and number; with no URI the cursor
                        // stays null and both values stay empty.
                        val cursor: Cursor? = str.data?.let {
                            this.contentResolver.query(
                                it,
                                arrayOf("display_name", "data1"),
                                null,
                                null,
                                null
                            )
                        }
                        // If the cursor had several rows, the last row's name and number would
                        // win, because each pass overwrites them.
                        cursor?.use { cursor ->
                            while (cursor.moveToNext()) {
                                contactName =
                                    cursor.getString(cursor.getColumnIndex("display_name"))
                                phoneNum =
                                    cursor.getString(cursor.getColumnIndex("data1"))
                            }
                        }
                        cursor?.close()
                        // Dashes first become spaces and then all spaces are removed, so "138-1234
                        // 5678" becomes "13812345678" before it is compared and stored.
                        phoneNum = phoneNum.replace("-", " ")
                        phoneNum = phoneNum.replace(" ", "")
                        LogUtils.d(" phoneNum : $phoneNum  contactName : $contactName")
                        // A pick counts as a repeat only when both the number and the name match
                        // an existing entry; the same number under another name is still added.
                        // The 20-entry cap is not checked here, only in the UI and in changeData.
                        var isAddRepeat = false
                        for (watch in viewModel.watchList) {
                            if (watch.phone == phoneNum && watch.name == contactName) {
                                isAddRepeat = true
                            }
                        }
                        if (!isAddRepeat) {
                            lifecycleScope.launch {
                                // The number and name are passed in Ref.ObjectRef holders, and the
                                // writer is invoked with the launched coroutine's scope.
                                WatchContactWriter(
                                    this@BluetoothCommunicationActivity,
                                    Ref.ObjectRef<String>().apply { element = phoneNum },
                                    Ref.ObjectRef<String>().apply { element = contactName }
                                )(this)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the query or the cursor reads is logged here and
                    // swallowed, so a failed pick adds nothing and does not crash the screen.
                    LogUtils.d(" get contact error ${e.message}")
                }
            }
        }

    override fun initViewModel(): BluetoothCommunicationViewModel {
        // Resolves the viewModels delegate at once, so the base class gets an activity-scoped
        // instance.
        return viewModels<BluetoothCommunicationViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        // Answers false to the base class hook, so whatever BaseActivity does for a Bluetooth
        // error when this is true is not applied to this screen.
        return false
    }

    /**
     * 通讯权限Item
     */
    @Composable
    private fun CommunicationPermissionItem() {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)) {
            //通讯录权限
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = getString(R.string.contacts_permission),
                    style = TextStyle(
                        color = colorResource(R.color.color_242328),
                        fontSize = 14.sp
                    )
                )
                // The status text comes from the flag that checkPermission sets, so it is only as
                // current as the last checkPermission call.
                Text(
                    text = getString(if (viewModel.isGetSystemContactPermission) R.string.authorized else R.string.unauthorized),
                    style = TextStyle(
                        color = colorResource(R.color.color_242328),
                        fontSize = 14.sp
                    )
                )
            }
        }
    }

    @Composable
    internal fun CommunicationScaffold() {
        // Puts the title bar in the Scaffold's top slot and passes the Scaffold's inner padding to
        // Content so the body starts below the bar.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_gray)),
            topBar = {
                TitleBar()
            }
        ) { innerPadding ->
            Content(innerPadding)
        }
    }

    @Composable
    private fun Content(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(colorResource(R.color.new_gray)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            Column() {
                Spacer(modifier = Modifier.height(1.dp))
                // On toggle, toggleCall runs in a coroutine while isCommunicationOpen is set to
                // the new value straight away, without waiting for toggleCall to finish.
                ToggleableItem(
                    title = getString(R.string.call_reminder),
                    check = viewModel.isCommunicationOpen,
                    enabled = true,
                    onToggled = { check ->
                        lifecycleScope.launch {
                            toggleCall(check)
                        }
                        viewModel.isCommunicationOpen = check
                    },
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            CommunicationPermissionItem()
            //通讯录通知
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .background(colorResource(R.color.new_gray))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = getString(R.string.sync_phone_contacts_notification),
                    style = TextStyle(
                        color = colorResource(R.color.gray_new),
                        fontSize = 10.sp
                    )
                )
            }
            //时常联系人 xx/20
            if (viewModel.watchList.size > 0) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .background(colorResource(R.color.white))
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The header shows the current count against the fixed limit, for example 3
                    // contacts gives the frequently-contacted text followed by "3/20".
                    Text(
                        text = getString(R.string.frequently_contacted) + viewModel.watchList.size
                                + "/20",
                        style = TextStyle(
                            color = colorResource(R.color.color_242328),
                            fontSize = 14.sp
                        )
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The add icon is hidden once the list holds 20 entries, which, with the cap
                    // in changeData, keeps the list at 20 or fewer.
                    if (viewModel.watchList.size < 20) {
                        Image(
                            painter = painterResource(R.mipmap.contact_add),
                            contentDescription = "",
                            modifier = Modifier
                                .size(size = 24.dp)
                                .clickable { getSystemContact() })
                    }
                }
            } else {
                // With no contacts the header is drawn smaller and gray on the page background,
                // and it always reads "0/20" here.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .background(colorResource(R.color.new_gray))
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = getString(R.string.frequently_contacted) + viewModel.watchList.size
                                + "/20",
                        style = TextStyle(
                            color = colorResource(R.color.gray_new),
                            fontSize = 12.sp
                        )
                    )
                }
            }

            if (viewModel.watchList.size == 0) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(colorResource(R.color.white))
                        .padding(horizontal = 16.dp)
                        .padding(
                            top = 11.dp,
                            bottom = 13.dp
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The interaction source is remembered so the ripple state survives
                    // recomposition of this row.
                    val interactionSource = remember { MutableInteractionSource() }
                    // The ripple and click area are limited to the icon and text, because
                    // wrapContentSize shrinks the clickable region instead of using the full row
                    // width.
                    Row(
                        modifier = Modifier
                            .then(
                                Modifier
                                    .fillMaxHeight()
                                    .wrapContentSize()
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = rememberRipple(
                                            color = colorResource(
                                                R.color.text_pressed
                                            )
                                        )
                                    ) {
                                        getSystemContact()
                                    }
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        Image(
                            painter = painterResource(R.mipmap.contact_add),
                            contentDescription = "",
                            modifier = Modifier
                                .size(size = 24.dp)
                        )

                        Text(
                            text = getString(R.string.add_contact),
                            style = TextStyle(
                                color = colorResource(R.color.new_red),
                                fontSize = 16.sp
                            )
                        )
                    }
                }
            }

            if (viewModel.watchList.size > 0) {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // Each row gets its own index so a long press can tell changeData or the menu
                    // which entry to act on.
                    itemsIndexed(viewModel.watchList) { index, item ->
                        WatchListItemCompose(
                            viewModel.watchList[index],
                            index
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Permission check and data loading run only inside this callback, and only when both the
        // application instance and its channel are non-null; otherwise the list is never loaded.
        MelnevelApp.mApplication?.mIpgFlutterChannel?.updateCreekPhoneBook {
            checkPermission()
            initData()
        }
        // The whole UI is a single ComposeView set as the content view, themed with QiWuTheme.
        val composeView = ComposeView(this).apply {
            setContent {
                QiWuTheme {
                    CommunicationScaffold()
                }
            }
        }
        setContentView(composeView)
    }

    @Composable
    private fun TitleBar() {
        TopAppBar(
            title = {
                Text(
                    text = getString(R.string.bluetooth_call),
                    style = typography.subtitle1,
                )
            },
            elevation = 0.dp,
            backgroundColor = Color.White,
            contentColor = colorResource(R.color.color_242328),
            navigationIcon = {
                IconButton(
                    onClick = {
                        TitleBarBackAction(this@BluetoothCommunicationActivity)()
                    },
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
        )
    }

    @Composable
    internal fun WatchListItemCompose(watch: WatchContact, index: Int) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(R.color.white))
                .padding(horizontal = 16.dp)
                .pointerInput(watch, index) {
                    // The long-press offset, relative to this row, is passed to
                    // WatchContactMenuAction along with the row's index and contact.
                    detectTapGestures(onLongPress = {
                        WatchContactMenuAction(this@BluetoothCommunicationActivity, index, watch)(it)
                    })
                }
                .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Center
        ) {
            // The number is shown on the first line and the name below it, each cut to one line.
            Text(
                text = watch.phone, color = colorResource(R.color.color_242328),
                fontSize = 14.sp,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = watch.name,
                color = colorResource(R.color.color_7c7c7e),
                fontSize = 10.sp,
                maxLines = 1,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * When flag is true, (name, phone) is appended unless the list already has 20 entries: at 19
     * it grows to 20, and at 20 the call is ignored. When flag is false, the entry at indexItem is
     * removed, and an index outside 0..size-1 makes removeAt throw IndexOutOfBoundsException. Note
     * that WatchContact takes the name first and the phone second.
     */
    internal fun changeData(flag: Boolean, phone: String, name: String, indexItem: Int) {
        LogUtils.d("changeData() called with: flag = $flag, phone = $phone, name = $name")
        if (flag) {
            if (viewModel.watchList.size <= 19) {
                viewModel.watchList.add(WatchContact(name, phone))
            }
        } else {
            if (viewModel.watchList.size >= 1) {
                viewModel.watchList.removeAt(indexItem)
            }
        }
        LogUtils.d(" changeData ===== ${viewModel.watchList}")
    }


    private fun checkPermission() {
        // Below API 23 there are no runtime permissions, so READ_CONTACTS is treated as granted;
        // from API 23 on, the current grant is read each time.
        viewModel.isGetSystemContactPermission =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        // Without the permission, isRequesting is posted false, which clears any loading state
        // that initData may have set.
        if (!viewModel.isGetSystemContactPermission) {
            viewModel.isRequesting.postValue(false)
        }
    }

    private fun getSystemContact() {
        LogUtils.d("  申请通讯录权限  ")
        // The permission is checked again on each tap, so a grant made from system settings is
        // seen without restarting the screen.
        checkPermission()
        //没有通讯录权限引导用户开通
        if (!viewModel.isGetSystemContactPermission) {
            // Confirming the dialog asks for READ_CONTACTS through XXPermissions, and
            // SystemContactPermissionCallback receives the outcome; cancelling only builds a
            // ContactPermissionCancelledLog.
            showPromptDialog(
                titleResId = R.string.contacts_permission,
                content = getString(R.string.phone_call_permission_prompt),
                positiveButtonResId = R.string.setting,
                negativeButtonResId = R.string.cancel,
                onConfirm = {
                    XXPermissions.with(this)
                        .permission(Permission.READ_CONTACTS)
                        .request(SystemContactPermissionCallback(this@BluetoothCommunicationActivity))
                },
                onCancel = {
                    ContactPermissionCancelledLog()
                },
            )
        } else {
            openSystemContact()
        }
    }

    private fun initData() {
        // The list is cleared first so that calling initData again does not duplicate the entries
        // the collector adds back.
        viewModel.watchList.clear()
        lifecycleScope.launch {
            // collectLatest cancels the previous collector block when a new value arrives, so only
            // the newest emission is fully handled. The requesting flag is set when collection
            // starts and cleared when the flow ends, including on failure or cancellation.
            viewModel.getWatchContacts()
                .onStart { setRequestingTrue() }
                .onCompletion {
                    setRequestingFalse()
                }.collectLatest { watchField ->
                    FrequentContactsCollector(this@BluetoothCommunicationActivity)(watchField)
                }
        }

        // This coroutine runs alongside the contacts one; either flow finishing clears
        // isRequesting, even if the other is still loading.
        lifecycleScope.launch {
            // The flag is posted true before the Bluetooth state and call switch are fetched, and
            // getBluetoothState runs to completion before getCall is collected.
            viewModel.isRequesting.postValue(true)
            viewModel.getBluetoothState()
            viewModel.getCall()
                .onStart {
                    CallSwitchNoopAction()(this)
                }
                .onCompletion {
                    setRequestingFalse()
                }.collectLatest {
                    CallSwitchStateCollector(this@BluetoothCommunicationActivity)(it)
                }
        }
    }

    internal fun openSystemContact() {
        val intent = Intent()
        // ACTION_PICK with the phone_v2 MIME type opens the system picker over phone-number rows,
        // so the result URI points at one number rather than a whole contact; that is why the
        // result handler can read display_name and data1.
        intent.action = "android.intent.action.PICK"
        intent.addCategory("android.intent.category.DEFAULT")
        intent.type = "vnd.android.cursor.dir/phone_v2"
        systemContactActivityLauncher.launch(intent)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the press position is stored; moves and releases leave point unchanged.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            point.x = ev.rawX.toInt()
            point.y = ev.rawY.toInt()
        }
        // Calling super keeps normal touch delivery, so recording the point never consumes an
        // event.
        return super.dispatchTouchEvent(ev)
    }

}
