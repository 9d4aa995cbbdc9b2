/*
 * Shows a screen that lists headlight modes from the view model and lets the user switch between
 * them. The list comes from a state flow and redraws when that flow emits. Tapping a row records
 * the mode as current right away, then sends the switch from a coroutine. Mode changes reported by
 * the light manager's live data also update the current mode. While the view model reports
 * placeholder state, the card shows five dummy rows in place of real data.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.devicemodule.deviceconfig.viewmodel.HeadlightModeSwitchViewModel
import com.melnevel.globalapp.devicemodule.light.LightHelper
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.SelectableItem
import kotlinx.coroutines.launch

class HeadlightModeSwitchActivity : BaseActivity<HeadlightModeSwitchViewModel>() {

    override fun initViewModel(): HeadlightModeSwitchViewModel {
        // The viewModels() delegate ties the instance to this activity's ViewModelStore, so the
        // same view model comes back after a configuration change.
        val headlightModeSwitchViewModel: HeadlightModeSwitchViewModel by viewModels()
        return headlightModeSwitchViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The observer is registered before any content is set. The safe calls mean no observer is
        // attached when lightManager or its live data is null, so only taps will change the
        // current mode.
        observeLiveData()
        setContent {
            QiWuTheme(
                isPlaceholder = viewModel.isPlaceHolder(),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.color_f7f7f7))
                        .statusBarsPadding()
                        .navigationBarsPadding(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    IGSTitleBar(
                        title = getString(R.string.light_mode),
                        backgroundColor = Color.Transparent,
                        onBackAction = { finish() })
                    // The flow is collected here, above the card, so a new list from the view
                    // model triggers recomposition of the rows below.
                    val deviceModeListStateFlow =
                        viewModel.headlightModeList.collectAsState()
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .padding(top = 8.dp)
                            .background(Color.White, RoundedCornerShape(16.dp))
                            .padding(vertical = 4.dp),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // An empty name from getOldLightModeName falls back to the "off" string.
                        // The same fallback is used for each row's name further down.
                        val currentMode = viewModel.getCurrentLightMode()
                        val currentModeName = LightHelper.getOldLightModeName(currentMode, this@HeadlightModeSwitchActivity)
                        val showName = currentModeName.ifEmpty { getString(R.string.off) }
                        if (viewModel.isPlaceHolder()) {
                            // The five rows all use the same fixed label and an empty id. They
                            // only stand in for the layout of the real list.
                            repeat(5) {
                                SelectableItem(
                                    id = "",
                                    baseData = SelectableItemBean(getString(R.string.high_brightness_always_on)),
                                    backgroundColor = Color.Transparent,
                                )
                            }
                            // Leaves the card's content lambda early, so real rows are never drawn
                            // on top of the placeholders.
                            return@Column
                        }
                        val deviceModeList = deviceModeListStateFlow.value
                        deviceModeList.forEach { config ->
                            LightHelper.getOldLightModeName(config.lightMode, this@HeadlightModeSwitchActivity)
                                .ifEmpty {
                                    getString(R.string.off)
                                }
                            // Each row's label comes from its own config.lightMode. The id passed
                            // below is the current mode's name, which is the same for every row.
                            val name =
                                LightHelper.getOldLightModeName(config.lightMode, this@HeadlightModeSwitchActivity)
                                    .ifEmpty {
                                        getString(R.string.off)
                                    }

                            // The tab is shown only when isCustomizeMode returns true for this
                            // row's mode. Tapping the tab opens LightCustomModeEditActivity with
                            // no extras.
                            SelectableItem(
                                id = showName,
                                baseData = SelectableItemBean(name),
                                backgroundColor = Color.Transparent,
                                tabToShow = viewModel.isCustomizeMode(config.lightMode),
                                onTabListener = {
                                    Intent(
                                        this@HeadlightModeSwitchActivity,
                                        LightCustomModeEditActivity::class.java
                                    ).let {
                                        startActivity(it)
                                    }
                                },
                                onSelect = {
                                    viewModel.setCurrentLightMode(config.lightMode)
                                    lifecycleScope.launch {
                                        viewModel.switchLightMode(config.lightMode)
                                    }
                                },
                                showDivider = false)
                        }
                    }
                }
            }
        }
    }

    private fun observeLiveData() {
        viewModel.lightManager?.lightModeChangedLiveData?.observe(
            this
        ) {
            // Each mode the light manager reports replaces the current mode, the same way a tap
            // does.
            viewModel.setCurrentLightMode(it)
        }
    }
}
