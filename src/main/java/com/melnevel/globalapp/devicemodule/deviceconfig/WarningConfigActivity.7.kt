package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.UserBehaviorReportUtil

class WarningConfigActivity : BaseActivity<ConfigViewModel>() {


    override fun initViewModel(): ConfigViewModel {
        val configViewModel: ConfigViewModel by viewModels()
        return configViewModel
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no connected device, the click is still reported, using an empty device name.
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(viewModel.currBleManagerHandler?.deviceInfo?.deviceName?:"",19)
        viewModel.setTitle(getString(R.string.alarm_setting))
        setContent {
            // Leaves the screen, or first collapses an expanded section and restores the title
            fun back() {
                if (viewModel.drinkWaterArrow.not() && viewModel.supplyRangeArrow.not()) {
                    finish()
                } else if (viewModel.drinkWaterArrow || viewModel.supplyRangeArrow) {
                    // Collapses both sections together, so one back press always returns to the
                    // top-level alarm view.
                    viewModel.supplyRangeArrow = false
                    viewModel.drinkWaterArrow = false
                    viewModel.setTitle(getString(R.string.alarm_setting))
                }
            }

            val coroutineScope = rememberCoroutineScope()
            val drawerState = rememberBottomDrawerState(
                initialValue = BottomDrawerValue.Closed,
            )
            var drawerType by remember {
                mutableStateOf(DrawerType.Null)
            }
            // Opens the drawer whenever a non-Null type is set. Null is the idle state, so
            // clearing the type never opens it.
            LaunchedEffect(key1 = drawerType) {
                if (drawerType != DrawerType.Null) {
                    drawerState.open()
                }
            }
            // Resetting the type to Null once the drawer closes lets the effect above fire again
            // when the same drawer type is chosen next time. A key that never changes would not
            // reopen the drawer.
            LaunchedEffect(key1 = drawerState.isClosed) {
                if (drawerState.isClosed) {
                    drawerType = DrawerType.Null
                }
            }

            BackHandler(false) {
                back()
            }
            QiWuTheme {
                drawerContent(drawerState, drawerType, coroutineScope)
            }
        }
    }
}
