/*
 * Shows a Compose screen that lists the cloud backups from the view model and lets the user pick
 * one by device serial number, stored in viewModel.currentSnNum. From there the user can sync the
 * chosen backup to the current device or back up the current device. The list and buttons appear
 * only after viewModel.isInitEd is true, and an empty list shows a placeholder instead. The title
 * bar's help icon fetches a URL on lifecycleScope and opens it in a web page activity. A lazily
 * built progress dialog is shared with the sync action and is dismissed by a check at the end of
 * MainContainer whenever viewModel.isLoadIngShow is false.
 */
package com.melnevel.globalapp.devicemodule.sync.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.CloudBackupItemInfo
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.sync.model.DeviceSyncViewModel
import com.melnevel.globalapp.features.community.GlideImageWithDynamicSize
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.ui.components.IgsCommonBtn
import com.melnevel.ui.components.IgsRadioButton
import com.melnevel.ui.layout.EmptyDataLayout
import com.melnevel.ui.theme.AppTheme
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DeviceSyncActivity : BaseActivity<DeviceSyncViewModel>() {

    /**
     * Built on first access only and tied to this activity; the same instance is reused for every
     * sync, so isShowing reflects the last one shown.
     */
    internal val sendingProgressDialog:MaterialDialog by lazy {
        MaterialDialog(this).customView(R.layout.dialog_send_route_plan_file_progress)
    }

    /**
     * Draws one backup row with an icon, name, optional "this machine" badge, date, serial and
     * radio button, plus an optional divider below. Both the row click and the radio click write
     * currentSnNum, which drives the radio selection here and the enabled state of the sync button
     * in MainContainer.
     */
    @Composable
    internal fun DeviceItem(
        info: CloudBackupItemInfo,
        isShowDivider:Boolean
    ){
        // A plain Ref kept in remember survives recomposition, and writing it does not cause a
        // recomposition because it is not Compose state. Starting at 0 lets the first click always
        // pass the 800 ms check.
        val lastClickTime = remember { Ref.LongRef().apply { element = 0L } }
        Row(modifier = Modifier
            .height(62.dp)
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = null,
                enabled = true,
                onClick = {
                    // ignore clicks that follow the previous one within 800 ms
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime.element >= 800) {
                        lastClickTime.element = now
                        // The radio button's onClick further down sets the same value without the
                        // delay check.
                        viewModel.currentSnNum = info.deviceSn
                    }
                }
            ), verticalAlignment = Alignment.CenterVertically) {

            GlideImageWithDynamicSize(
                imageUrl = info.image.orEmpty(),
                modifier = Modifier.size(40.dp)
            )

            Spacer(modifier = Modifier.width(16.dp))

            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = info.deviceName,
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.titleSmall
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // Elvis binds tighter than ==, so the serial is compared with the handler's
                    // serial or the empty fallback. Both serial and name must match. With no
                    // connected handler the name is compared with null, so the badge stays hidden.
                    if(info.deviceSn == viewModel.currBleManagerHandler?.deviceInfo?.snNumber ?: ""
                        && info.deviceName == viewModel.currBleManagerHandler?.deviceInfo?.deviceName){
                        Text(
                            text =  stringResource(R.string.this_machine),
                            Modifier
                                .background(
                                    MaterialTheme.colorScheme.primary,
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 6.dp),
                            color = MaterialTheme.colorScheme.surface,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                Spacer(modifier = Modifier.height(2.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = ValueHelper.convertTime(info.createTime ?: "","yyyy-MM-dd HH:mm:ss","yyyy.MM.dd") ?: "",
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodySmall
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = "SN:${info.deviceSn}",
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            IgsRadioButton(
                modifier = Modifier.padding(0.dp),
                selected = info.deviceSn == viewModel.currentSnNum,
                onClick = { viewModel.currentSnNum = info.deviceSn },
                enabled = true
            )
        }
        // The divider is inset from the start so it lines up past the icon rather than spanning
        // the full row.
        if (isShowDivider) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 64.dp, end = 12.dp)) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(MaterialTheme.colorScheme.outline)
                )
            }
        }
    }

    /**
     * Runs on lifecycleScope, so the request is cancelled when the activity is destroyed.
     * runCatching absorbs any failure from the call or from reading data.url, and in that case no
     * page opens.
     */
    internal fun openWeb() {
        lifecycleScope.launch {
            runCatching {
                NewApiService.instance.getSystemDescriptionsUrl(54).data.url
            }.onSuccess {
                toWeb(it)
            }
        }

    }

    /**
     * Packs the URL and display options into WebFrameSettings and passes them under the "settings"
     * extra, which the web activity reads.
     */
    private fun toWeb(url: String){
        val webFrameSettings = WebFrameSettings()
        LogUtils.d("搜索帮助URL = $url")
        webFrameSettings.setUrl(url)
        webFrameSettings.setTitle(getString(R.string.device_synchronization))
        webFrameSettings.setNoActionBar(true)
        webFrameSettings.setBackEnable(true)
        val intent = Intent(this, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", webFrameSettings)
        startActivity(intent)
    }

    @Composable
    fun MainContainer() {
        // collectAsState without an initial value subscribes to a StateFlow, so each new list
        // emitted by the view model recomposes this screen.
        val backupList = viewModel.cloudBackupList.collectAsState()
        // Kept as an explicit reference because inside the composable lambdas below this can
        // resolve to a layout or lazy-list scope instead of the activity.
        val activity = this

        AppTheme {

            Column(modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_gray))) {
                IGSTitleBar(title = stringResource(R.string.device_synchronization),
                    rightIcon = R.mipmap.black_circle_ask,
                    onLeftClick = { activity.finish() },
                    onRightClick = { activity.openWeb() })
                // Until the view model reports initialisation, nothing is shown below the title
                // bar, neither the list nor the placeholder.
                if(viewModel.isInitEd){
                    if(backupList.value.isNotEmpty()){
                        Box(modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp, top = 8.dp, end = 12.dp),
                            contentAlignment = Alignment.TopStart){
                            LazyColumn(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(Color.White)
                            ) {
                                // Every item except the last gets a divider; for three backups,
                                // indices 0 and 1 draw one and index 2 does not.
                                itemsIndexed(backupList.value) { index, item ->
                                    activity.DeviceItem(item, index < backupList.value.size - 1)
                                }
                            }
                        }
                    }else{
                        Box(modifier = Modifier
                            .weight(1f),
                            contentAlignment = Alignment.Center){
                            EmptyDataLayout(Modifier
                                .fillMaxWidth()
                                .height(240.dp), "", R.mipmap.icon_device_backup)
                        }
                    }
                }

                if(viewModel.isInitEd){
                    Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                        if (backupList.value.isNotEmpty()){
                            // Shown only when backups exist and enabled only once a serial is
                            // chosen. The lookup in onClick guards against a selected serial that
                            // is no longer in the list, in which case the click does nothing.
                            IgsCommonBtn(
                                text = stringResource(R.string.sync_to_current_device),
                                modifier = Modifier.fillMaxWidth(),
                                enabled = viewModel.currentSnNum.isNotEmpty(),
                                onClick = {
                                    backupList.value.firstOrNull { it.deviceSn == activity.viewModel.currentSnNum }?.let {
                                        // The dialog shows with its title on the first progress
                                        // and is only dismissed by the isLoadIngShow check further down.
                                        MainContainerSendBackupAction(activity, backupList)()
                                    }
                                }
                            )
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        // Unlike the sync button, this one is shown whenever the screen is
                        // initialised, even when the backup list is empty.
                        IgsCommonBtn(
                            text = stringResource(R.string.backup_current_device),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                MainContainerAddConfigAction(activity)()
                            }
                        )

                        Spacer(modifier = Modifier.height(24.dp))
                    }

                }



                // This check runs on every pass through MainContainer's body, so the dialog closes
                // on the first composition after isLoadIngShow turns false.
                if(!viewModel.isLoadIngShow){
                    if(sendingProgressDialog.isShowing){
                        sendingProgressDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * The viewModels delegate scopes the view model to this activity, so the same instance
     * survives configuration changes.
     */
    override fun initViewModel(): DeviceSyncViewModel {
        return viewModels<DeviceSyncViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MainContainer is the entire UI; all later updates come from recomposition driven by view
        // model state.
        setContent {
            MainContainer()
        }
    }

    companion object

}
