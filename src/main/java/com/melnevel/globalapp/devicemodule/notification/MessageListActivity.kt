/*
 * Lists the installed apps handed in as JSON, each with a switch that decides whether its
 * notifications go to the device. onCreate parses the list, then in a coroutine turns off every
 * app whose package is in the saved not-receive file and stores the result in the view model. The
 * Compose list draws from viewModel.installedAppsListState, so the list held in the view model is
 * where this screen keeps each switch's state. A switch change never edits an entry in place: it
 * builds a new list and passes it back through setInstalledAppsList.
 */
package com.melnevel.globalapp.devicemodule.notification

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlinx.coroutines.launch

/**
 * 显示或隐藏应用：逐个应用设置是否把它的通知发到设备
 */
class MessageListActivity : BaseActivity<SmartNotificationsViewModel>() {

    /**
     * The caller puts the list under this key; a missing extra leaves the screen with an empty
     * list.
     */
    companion object {
        /** 已安装应用列表（JSON） */
        const val APP_LIST_KEY = "app_list"
    }

    /**
     * viewModels() is lazy, and reading .value here creates or fetches the activity-scoped view
     * model at once.
     */
    override fun initViewModel(): SmartNotificationsViewModel = viewModels<SmartNotificationsViewModel>().value

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val apps: List<InstalledAppBean> = intent.getStringExtra(APP_LIST_KEY)?.let {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // InstalledAppBean objects rather than generic maps.
            Gson().fromJson(it, object : TypeToken<List<InstalledAppBean>>() {}.type)
        } ?: emptyList()
        lifecycleScope.launch {
            // the handed list is as the settings screen found it when it opened: the apps hidden since are in the saved file
            val hidden = SmartNotificationsUseCase().getNotReceiveNotificationAppListFromFile().map { it.packageName }
            // isOn becomes true unless the package is in the hidden list; for example, apps A and
            // B with hidden [B] give A on and B off.
            viewModel.setInstalledAppsList(apps.map { it.copy(isOn = it.packageName !in hidden) })
        }
        // setContent runs without waiting for the coroutine above, so the list can first draw
        // whatever the view model already holds.
        setContent {
            QiWuTheme {
                Scaffold(
                    Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.color_f7f7f7)),
                    topBar = {
                        IGSTitleBar(
                            title = stringResource(R.string.show_or_hide_apps),
                            backgroundColor = Color.Transparent,
                            onBackClick = { finish() })
                    }
                ) { values ->
                    LazyColumn(Modifier.padding(values)) {
                        // No key is given, so rows are identified by their position in the list.
                        items(viewModel.installedAppsListState) { app ->
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .background(Color.White)
                                    .padding(horizontal = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // weight(1f) lets the name take the free width and pushes the
                                // switch to the right edge.
                                Text(app.name, Modifier.weight(1f))
                                // The new list is built inside the coroutine, from the state as it
                                // is when the coroutine runs. Every entry whose packageName
                                // matches gets the new isOn value.
                                Switch(checked = app.isOn, onCheckedChange = { isOn ->
                                    lifecycleScope.launch {
                                        viewModel.setInstalledAppsList(viewModel.installedAppsListState.map {
                                            if (it.packageName == app.packageName) it.copy(isOn = isOn) else it
                                        })
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }
}
