/*
 * Draws the custom lighting mode editing screen as a composable function object tied to one
 * LightCustomModeEditActivity. It fills the screen with a light gray background inset from the
 * status and navigation bars, then shows a transparent title bar whose back action finishes the
 * activity. It then reads the custom mode config state from the activity's view model. Only when
 * that config is non-null does it show a white rounded card holding the activity's lighting mode
 * view and brightness view, both given the same config.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.deviceconfig.viewmodel.HeadlightBrightnessSettingViewModel
import com.melnevel.globalapp.uic.compose.IGSTitleBar

internal class LightCustomModeEditContent(private val activity: LightCustomModeEditActivity) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.color_f7f7f7))
                .statusBarsPadding()
                .navigationBarsPadding()
                ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IGSTitleBar(
                title = activity.getString(R.string.custom_mode_editing),
                backgroundColor = Color.Transparent, onBackClick = remember(activity) { { activity.finish() }
                }
            )
            // collectAsState subscribes this composable to the state flow, so each new config
            // value recomposes the card below.
            val config =
                activity.viewModel.customModeConfigState.collectAsState().value
            // While the config is still null, only the background and title bar are shown.
            if (config != null) {
                // Padding placed before background insets the card from the screen edges, while
                // the padding after it spaces the content inside the card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .padding(top = 8.dp)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(vertical = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    activity.LightingModeView(customModeConfig = config)
                    Spacer(modifier = Modifier.height(4.dp))
                    activity.LightBrightnessView(customModeConfig = config)
                }
            }
        }
    }
}
