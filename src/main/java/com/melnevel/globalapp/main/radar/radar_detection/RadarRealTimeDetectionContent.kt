/*
 * Builds the radar real-time detection screen as a callable composable that reads its state from
 * the activity's view model and draws through the activity's own composables. On first composition
 * it starts a one-time settings read, and it relaunches a battery task and a connection task
 * whenever the observed value changes. A lifecycle effect receives resume and pause callbacks, and
 * the layout chooses one bottom panel from the connection and low-power flags.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

internal class RadarRealTimeDetectionContent(
    private val activity: RadarRealTimeDetectionActivity,
) {

    @Composable
    operator fun invoke() {
        // Keyed on a constant, so the settings read starts once per entry into composition, not on
        // recomposition.
        LaunchedEffect(key1 = true, block = { SettingReadRunner(activity).run() })
        // Skipped when the handler, manager or live data is null; each new value cancels the
        // running updater and starts another.
        activity.viewModel.currBleManagerHandler?.manager?.batteryLiveDate?.let { liveData ->
            val value = liveData.observeAsState()
            LaunchedEffect(value.value, block = { BatteryDataUpdater(value, activity).run() })
        }
        // Unlike the battery path, this needs a non-null handler and throws NullPointerException
        // without one.
        val connLiveData = activity.viewModel.currBleManagerHandler?.deviceConnectStatusLiveData!!
        val value = connLiveData.observeAsState()
        LaunchedEffect(value.value, block = { RadarConnectWork(activity, value).run() })
        // Wrapping the callbacks lets the lifecycle effect keep its registration while still
        // calling the latest ones.
        val currentOnResume = rememberUpdatedState<() -> Unit>(newValue = RadarLogResume)
        val currentOnPause = rememberUpdatedState<() -> Unit>(newValue = RadarLogPause)
        DisposableEffect(key1 = activity.lifecycle, effect = RadarLifecycleEffect(activity, currentOnResume, currentOnPause))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF9F9F9)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = if (activity.viewModel.isBlackMode) R.color.black else R.color.color_f9f9f9))
                    .padding(bottom = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Declared before the title column, so it is drawn beneath it; the 56 dp and 48 dp
                // padding keeps it clear of the top and bottom areas.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 56.dp, bottom = 48.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    activity.WarningSnackBar(activity.viewModel.warningSnackState)
                    activity.VehicleView(activity.viewModel.vehicleList)
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    activity.TitleBarView()
                    if (!activity.viewModel.isRadarTurnedOn) {
                        activity.TopTurnedOnTipView()
                    }
                }
                // Connected with the flag set shows the battery tip, connected without it shows
                // the operation panel, and disconnected shows reconnect.
                if (activity.viewModel.isConnect) {
                    if (activity.viewModel.showLowPowerTip) {
                        activity.BottomLowBatteryView(RadarLowPowerTipDismiss(activity))
                    } else {
                        activity.BottomOperationView()
                    }
                } else {
                    activity.BottomReconnectView(RadarReconnect(activity))
                }
            }
        }
    }
}
