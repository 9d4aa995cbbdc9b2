/*
 * Shows a device log screen built with Compose, where one log entry can be uploaded and its upload
 * state is shown as an icon. onCreate sets the bar colours and the content, DeviceLogsScreen puts
 * a title bar around DeviceLogsContent, and DeviceLogsContent picks either LogItem or an empty
 * placeholder from viewModel.hasDeviceLogs. A tap on LogItem is throttled to one every 800 ms and
 * then calls readDeviceLogsFileAndUpload only when uploadStatus is 0 or 3. The view model instance
 * is supplied through initViewModel.
 */
package com.melnevel.globalapp.devicemodule.device_settings.device_log

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.util.CommonUtils

class DeviceLogsActivity : BaseActivity<DeviceLogsViewModel>() {
    companion object {
        /**
         * Launches the screen with no extras, so everything it shows comes from
         * DeviceLogsViewModel.
         */
        fun start(context: Context) {
            val intent = Intent(context, DeviceLogsActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Composable
    private fun DeviceLogsContent(padding: PaddingValues) {
        // The outer padding keeps content below the scaffold's title bar; the 30 dp bottom padding
        // keeps the help text off the screen edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 12.dp)
                .padding(top = 8.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Exactly one of the two branches fills the weighted area, so the help text below
            // keeps the same position in both cases.
            if (viewModel.hasDeviceLogs) {
                // weight(1f) gives this box all the leftover height, which pushes the help text at
                // the end of the column to the bottom.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The click handler reads viewModel.uploadStatus again at tap time instead of
                    // using the value passed in. Only status 0 or 3 starts an upload, so tapping
                    // while the status is 2 or any other value does nothing.
                    LogItem(viewModel.uploadStatus, onClick = {
                        val uploadStatus = viewModel.uploadStatus
                        if (uploadStatus == 0 || uploadStatus == 3){
                            viewModel.readDeviceLogsFileAndUpload()
                        }

                    })
                }
            }else{
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painterResource(R.mipmap.no_content2), contentDescription = "",
                        modifier = Modifier.size(200.dp))
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        stringResource(R.string.no_log_file),
                        color = Color.Black.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // This help text shows in both branches, under the log entry or under the empty
            // placeholder.
            Box(modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center){
                Text(stringResource(R.string.log_file_help),
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center)
            }
        }
    }

    @Composable
    fun DeviceLogsScreen() {
        // The title bar, the scaffold and the surface in onCreate share color_f7f7f7, so the
        // background looks uniform. Back closes the activity.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = colorResource(id = R.color.color_f7f7f7),
            topBar = {
                IGSTitleBar(
                    title = stringResource(R.string.device_log),
                    backgroundColor = colorResource(id = R.color.color_f7f7f7),
                    onBackClick = {
                        finish()
                    }
                )
            }
        ) { padding ->
            DeviceLogsContent(padding)
        }
    }

    @Composable
    private fun LogItem(uploadStatus:Int,onClick: (() -> Unit)? = null) {
        // lastClickTime is remembered across recompositions and starts at 0, so the first tap
        // always passes the check below.
        var lastClickTime by remember { mutableStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        // indication = null turns off the press ripple, so a tap gives no visual feedback apart
        // from any status icon change.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(color = Color.White, shape = RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    // ignore clicks within 800 ms of the previous one
                    val currentTimeMillis = System.currentTimeMillis()
                    // Only accepted taps update lastClickTime, so the 800 ms window runs from the
                    // last accepted tap. Example: accepted at 10000, a tap at 10500 gives 9700 <
                    // 10000 and is dropped, and a tap at 10800 gives 10000 >= 10000 and runs.
                    if (currentTimeMillis - 800 >= lastClickTime) {
                        onClick?.invoke()
                        lastClickTime = currentTimeMillis
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.log_file),
                modifier = Modifier.weight(1f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // Status 0, 2 and 3 each get their own icon. Any other value, such as 1, leaves the
            // row with only its label.
            when(uploadStatus){
                0 -> {
                    Image(
                        painter = painterResource(R.mipmap.ic_log_not_uploaded),
                        contentDescription = "")
                }
                2 -> {
                    Image(
                        painter = painterResource(R.mipmap.icon_synced),
                        contentDescription = "")
                }
                3 -> {
                    Image(
                        painter = painterResource(R.mipmap.icon_sync_error_new),
                        contentDescription = "")
                }
            }
        }
    }

    override fun initViewModel(): DeviceLogsViewModel {
        // Resolves the activity-scoped DeviceLogsViewModel from the viewModels delegate right
        // away, so the same instance survives configuration changes.
        return viewModels<DeviceLogsViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status and navigation bar colours are set before setContent, so they are already applied
        // when the first frame is drawn.
        CommonUtils.setStatusBarBackground(this)
        CommonUtils.setNavigationBarColor(this)
        setContent {
            QiWuTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.color_f7f7f7)
                ) {
                    DeviceLogsScreen()
                }
            }
        }
    }
}
