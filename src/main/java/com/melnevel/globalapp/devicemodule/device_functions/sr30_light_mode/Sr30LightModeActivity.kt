/*
 * Shows a radar accessory's light modes as a selectable list. It reads the current mode over BLE
 * when the screen is created and writes a new mode when a row is tapped. Both the read and the
 * write run as lifecycleScope coroutines. On success they store the mode in a Compose state field
 * that the list reads, so the screen redraws with the new value. Failures from either call are
 * caught by runCatching, and the previously shown mode stays in place.
 */
package com.melnevel.globalapp.devicemodule.device_functions.sr30_light_mode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.bean.PeripheralConfig.enum_PERIPHERAL_CONFIG_LIGHT_MODE
import com.melnevel.blelib.ktx.readAccessoriesAllConfigInfo
import com.melnevel.blelib.ktx.setRadarLightMode
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.devicemodule.light.LightHelper
import com.melnevel.globalapp.uic.compose.SelectableItem
import com.melnevel.ui.layout.IgsCommonTitleBar
import com.melnevel.ui.theme.AppTheme
import kotlinx.coroutines.launch

class Sr30LightModeActivity : BaseActivity<BaseViewModel>() {
    override fun initViewModel(): BaseViewModel = viewModels<BaseViewModel>().value

    companion object {
        /**
         * Passes no extras; the screen talks to whatever BLE handler the view model currently
         * holds rather than to anything carried by the intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, Sr30LightModeActivity::class.java))
        }
    }

    /**
     * Holds the mode shown as current and starts as PCLM_UNSPECIFIED until the read finishes. It
     * is written from coroutines and read during composition, so each assignment redraws the list.
     */
    private var currentLightMode by mutableStateOf(enum_PERIPHERAL_CONFIG_LIGHT_MODE.PCLM_UNSPECIFIED)


    @Composable
    fun LightModeScreen() {
        // The Scaffold background is transparent so the theme background set on the modifier shows
        // through, and the title bar's back action finishes the activity.
        Scaffold(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
            topBar = {
                IgsCommonTitleBar(title = stringResource(id = R.string.light_mode), onNavigationClick = {
                    finish()
                })
            },
            backgroundColor = Color.Transparent,
            content = { paddingValues ->
                LightModeContent(paddingValues)
            }
        )
    }

    @Composable
    private fun LightModeContent(values: PaddingValues) {
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(values),
            contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .background(color = Color.White, shape = RoundedCornerShape(16.dp))
                .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val lightModeList = LightHelper.sr30LightModeList
                // Each row receives both the label of the current mode and the label of its own
                // mode. currentName is recomputed for every row even though it does not depend on
                // the row.
                lightModeList.forEachIndexed { index, lightMode ->
                    val currentName =
                        LightHelper.getSR30LightModeName(currentLightMode, this@Sr30LightModeActivity)
                    SelectableItem(
                        name = currentName,
                        showIcon = false,
                        item = SelectableItemBean(
                            LightHelper.getSR30LightModeName(
                                lightMode,
                                this@Sr30LightModeActivity
                            )
                        ),
                        backgroundColor = Color.Transparent,
                        onItemClick = remember(this@Sr30LightModeActivity, lightMode) {
                            {
                                setLightMode(lightMode)
                            }
                        },
                        showDivider = false)
                    // Dividers go only between rows: with three modes, indexes 0 and 1 get one and
                    // index 2, the last, does not.
                    if (index != lightModeList.size - 1) {
                        Divider(
                            color = Color.Black.copy(0.1f),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .height(0.2.dp)
                        )
                    }
                }
            }
        }

    }

    private fun readCurrentMode() {
        lifecycleScope.launch {
            runCatching {
                // A null anywhere along this chain, such as no handler, no manager, or no message
                // or light section, falls back to PCLM_UNSPECIFIED. An exception from await skips
                // onSuccess, leaving the state unchanged.
                viewModel.currBleManagerHandler?.manager?.readAccessoriesAllConfigInfo()?.await()
                    ?.message?.light?.lightMode ?: enum_PERIPHERAL_CONFIG_LIGHT_MODE.PCLM_UNSPECIFIED
            }.onSuccess {
                currentLightMode = it
            }
        }
    }

    private fun setLightMode(lightMode: enum_PERIPHERAL_CONFIG_LIGHT_MODE) {
        lifecycleScope.launch {
            runCatching {
                viewModel.currBleManagerHandler?.manager?.setRadarLightMode(lightMode)?.await()
            }.onSuccess {
                // The result is nullable. It is null when there is no handler or manager and false
                // when the device declines, so only a confirmed write changes the shown mode.
                if (it==true) {
                    currentLightMode = lightMode
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The read starts before setContent, so the first frame shows the initial state until the
        // coroutine completes.
        readCurrentMode()
        setContent {
            AppTheme {
                LightModeScreen()
            }
        }
    }


}
