/*
 * Reads the user information record from the connected watch, shows one switch derived from its
 * preferences, and writes the record back when the switch changes. onCreate starts the read and
 * then builds a Compose screen whose switch is bound to the twentyFourHourClock state, so a
 * successful read or write recomposes it. The toggle callback edits the cached userInfo and sends
 * the whole record, so a write can only happen after a read has succeeded. Each request raises the
 * view model's isRequesting flag first and lowers it after its result is handled.
 */
package com.melnevel.globalapp.devicemodule.watch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.creeksdk.proto.Userinfo
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.Typography
import com.melnevel.globalapp.uic.compose.ToggleableItem
import com.melnevel.globalapp.R
import kotlinx.coroutines.launch

class WatchPreferencesSetActivity : BaseActivity<BaseViewModel>() {

    //--------------------------------------------------------------------------------------------//
    //                                          Field
    //--------------------------------------------------------------------------------------------//
    /**获取设备偏好用户信息成功后缓存到类属性.**/
    private var userInfo by mutableStateOf<Userinfo.protocol_user_info_operate?>(null)

    /**24小时制开关状态.**/
    private var twentyFourHourClock by mutableStateOf(false)

    //--------------------------------------------------------------------------------------------//
    //                                          Method
    //--------------------------------------------------------------------------------------------//
    override fun initViewModel(): BaseViewModel {
        // viewModels returns a lazy delegate; reading value here creates or fetches the
        // activity-scoped BaseViewModel, which supplies the BLE handler and the isRequesting flag.
        return viewModels<BaseViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launch returns at once, so the screen is first drawn with the switch off and
        // userInfo null until the device answers.
        getPreferencesFromDevice()
        setContent {
            QiWuTheme {
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.new_gray)),
                    topBar = { TitleBar() },
                    content = { padding ->
                        Content(padding)
                    }
                )
            }
        }
    }

    @Composable
    fun Content(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(33.dp)
                    .padding(start = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    text = getString(R.string.date_format),
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                )
            }

            // 显示24小时制
            ToggleableItem(
                mName = getString(R.string.hour_format_24),
                mEnable = twentyFourHourClock,
                showBottomDivider = true,
            ) {
                // The switch does not flip here by itself; it follows twentyFourHourClock, which
                // setPreferencesToDevice changes only when the device confirms the write.
                setPreferencesToDevice(it)
            }
        }
    }

    @Composable
    fun TitleBar() {
        TopAppBar(
            title = {
                Text(
                    text = getString(R.string.preferences),
                    style = Typography.subtitle1,
                )
            },
            backgroundColor = Color.White,
            contentColor = colorResource(R.color.color_242328),
            elevation = 0.5.dp,
            navigationIcon = {
                IconButton(onClick = { finish() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    }

    /**获取设备用户信息.**/
    private fun getPreferencesFromDevice() {
        // Bound to the activity lifecycle, so the request is cancelled if the screen is destroyed.
        lifecycleScope.launch {
            viewModel.isRequesting.postValue(true)

            val result = runCatching {
                // With no connected handler the block yields null instead of throwing, so it lands
                // in onSuccess and shows the timeout message rather than the failure one.
                val currBleManagerHandler = viewModel.currBleManagerHandler ?: return@runCatching null
                val watchManagerHelper =
                    currBleManagerHandler.watchManagerHelper
                watchManagerHelper.getUserInformation()
            }
            result.onSuccess {
                if (it != null) {
                    userInfo = it
                    // The switch shows on only when the device field holds 1; any other value,
                    // such as 2, shows it off.
                    twentyFourHourClock = it.preferences.is12HourFormat_ == 1
                } else {
                    getString(R.string.request_time_out_please_try_again).toast()
                }
            }
            // runCatching catches any exception from the handler or the request, and the
            // set_failed text is shown for it, on reads as well as writes.
            result.onFailure {
                getString(R.string.set_failed).toast()
            }
            // Runs after both handlers whatever the outcome, because runCatching keeps exceptions
            // from skipping this line.
            viewModel.isRequesting.postValue(false)
        }
    }

    /**修改设备用户信息.
     * @param checked Boolean 开关是否选中.
     * **/

    private fun setPreferencesToDevice(checked: Boolean){
        // Until a read has filled userInfo, the toggle callback does nothing and the switch stays
        // as it is.
        userInfo?.let { info ->
            // 选中写入1, 否则写入2
            info.preferences.is12HourFormat_ = if (checked) 1 else 2
            lifecycleScope.launch {
                viewModel.isRequesting.postValue(true)
                val result = runCatching {
                    val currBleManagerHandler = viewModel.currBleManagerHandler ?: return@runCatching null
                    val watchManagerHelper =
                        currBleManagerHandler.watchManagerHelper
                    watchManagerHelper.setUserInformation(info)
                }
                result.onSuccess {
                    // Only an exact true counts as success; false, or null from a missing handler,
                    // both show the timeout message.
                    if (it == true){
                        twentyFourHourClock = checked
                    }else{
                        getString(R.string.request_time_out_please_try_again).toast()
                    }
                }
                result.onFailure {
                    getString(R.string.set_failed).toast()
                }
                viewModel.isRequesting.postValue(false)
            }
        }
    }

    //--------------------------------------------------------------------------------------------//
    //                                         Companion
    //--------------------------------------------------------------------------------------------//
    companion object {
        /**
         * @param activity Activity
         * **/
        fun start(activity: Activity) {
            // No extras are passed; the screen gets its device connection from the view model.
            val intent = Intent(activity, WatchPreferencesSetActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
