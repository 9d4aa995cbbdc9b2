/*
 * Shows a settings screen built with Compose inside a ComposeView that becomes the activity's
 * content. When the content first enters composition it calls viewModel.readSetting(). The
 * auto-sleep toggle and its description stay hidden while viewModel.isAutoSleep is null. Flipping
 * the toggle stores the new value on the view model and then calls writeAutomaticSetting().
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.ToggleableItem

class RadarOtherSettingActivity : BaseActivity<RadarOtherSettingViewModel>() {
    /**
     * ViewModelProvider(this) scopes the view model to this activity, so the same instance
     * survives configuration changes.
     */
    override fun initViewModel(): RadarOtherSettingViewModel = ViewModelProvider(this)[RadarOtherSettingViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ComposeView(this)
        view.setContent {
            QiWuTheme {
                rememberCoroutineScope()
                // 进入这个设置界面 立刻读取一下这些指令
                LaunchedEffect(true) {
                    viewModel.readSetting()
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFFF2F2F2)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Going through onBackPressedDispatcher lets any registered back callbacks
                    // handle the press before the default back action.
                    IGSTitleBar(title= getString(R.string.other_setting)) { onBackPressedDispatcher.onBackPressed() }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Null hides both the toggle and its description, so nothing appears in
                        // this list until a value is set.
                        viewModel.isAutoSleep?.let {
                            ToggleableItem(name = getString(R.string.auto_sleep), isChecked = it, enabled = true) { enabled ->
                                viewModel.isAutoSleep = enabled
                                viewModel.writeAutomaticSetting()
                            }
                            Text(
                                text = stringResource(id = R.string.auto_sleep_content),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                color = Color(0xFF7C7C7E),
                                fontSize = 12.sp,
                            )
                        }
                    }
                }
            }
        }
        // The ComposeView only renders once it is attached as the content view.
        setContentView(view)
    }

}
