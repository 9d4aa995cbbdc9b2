/*
 * Shows an alarm settings screen backed by SensorConfigViewModel, with one high alert and one low
 * alert, each set manually or by zone. onCreate sets the load callbacks, shows a loading
 * indicator, then builds a Compose tree that starts readSetting and passes view-model state and
 * handlers into AlertLayout. Two local flags open a bottom picker for the high or the low value.
 * Each picker's range or zone list depends on whether the opposite alert is enabled, so a high
 * choice is not offered at or below an active low value, and a low choice is not offered at or
 * above an active high value.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar

class SensorAlertConfigActivity : BaseActivity<SensorConfigViewModel>() {
    override fun initViewModel(): SensorConfigViewModel {
        return ViewModelProvider(this).get(SensorConfigViewModel::class.java)
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These callbacks are assigned before the content launches readSetting, so they are in
        // place when loading finishes. On failure the screen shows a toast and closes instead of
        // showing default values.
        viewModel.onLoadError = {
            getString(R.string.netwo_err).toast()
            finish()
        }
        viewModel.onLoadSuccess = {
            loadingUtil.dismiss()
        }
        // Only onLoadSuccess dismisses this indicator; on error the activity finishes.
        loadingUtil.showLoading()
        val composeView = ComposeView(this)
        composeView.setContent {
            QiWuTheme {
                val scope = rememberCoroutineScope()
                // The constant key makes readSetting run once when this composition starts, not on
                // every recomposition.
                LaunchedEffect(key1 = true) {
                    viewModel.readSetting()
                }
                // The picker flags live only in this composition and start closed; each picker's
                // confirm or cancel handler sets its flag back to false.
                val isShowHighValueSelect = remember { mutableStateOf(false) }
                val isShowLowValueSelect = remember { mutableStateOf(false) }
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFFF2F2F2)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        IGSTitleBar(title = stringResource(R.string.alarm_setting), onBack = {onBackPressed()})

                        // Arguments are positional, so their order must match AlertLayout's
                        // parameters. The type-switch lambdas pass the current value along with
                        // the new type.
                        AlertLayout(
                            viewModel.heartRateChecked, {viewModel.onHeartRateChecked(it)},
                            viewModel.highWarningType, viewModel.highZone,
                            viewModel.highWarningValue, viewModel.highWarningChecked, {viewModel.onHighWarningChecked(it)},
                            {viewModel.onHighWarningSwitch(it, viewModel.highWarningValue)},
                            {isShowHighValueSelect.value = true},
                            viewModel.lowWarningType, viewModel.lowZone,
                            viewModel.lowWarningValue, viewModel.lowWarningChecked,{viewModel.onLowWarningChecked(it)},
                            {viewModel.onLowWarningSwitch(it, viewModel.lowWarningValue)},
                            {isShowLowValueSelect.value = true}
                        )
                    }

                    if (isShowHighValueSelect.value) {
                        // The manual high range starts at the first highZoneMap key, or at the low
                        // value if the low alert is on and that value is larger, and ends at 250
                        // inclusive. Example: first key 100 and low value 120 give 120..250; low
                        // value 80 gives 100..250. This needs at least one key in highZoneMap.
                        if(viewModel.highWarningType == AlertType.Manual) {
                            val range = if(viewModel.lowWarningChecked){
                                viewModel.lowWarningValue.toInt().coerceAtLeast(viewModel.highZoneMap.keys.toList()[0]) .. 250
                            }else {
                                viewModel.highZoneMap.keys.toList()[0] .. 250
                            }
                            BottomSelectValueView(
                                initValue = viewModel.highWarningValue.toInt(),
                                range,
                                onCancelClick = {isShowHighValueSelect.value = false},
                                onConfirm = {
                                    viewModel.onHighWarningSwitch(AlertType.Manual, it.toLong())
                                    isShowHighValueSelect.value = false
                                })
                        }else {
                            // Last four zones, without those at or below an active low alert
                            val data = viewModel.highZoneMap.toList().takeLast(4).toMap().filter {
                                // Example: if the last four keys are 120, 140, 160 and 180, and an
                                // active low alert is at 140, then 120 and 140 are dropped and 160
                                // and 180 remain. With the low alert off, all four remain.
                                !(viewModel.lowWarningChecked && (it.key <= viewModel.lowWarningValue.toInt()))
                            }
                            // The chosen zone key becomes the new high value, stored with type
                            // ByZone.
                            BottomSelectZoneView(
                                initValue = viewModel.highWarningValue.toInt(),
                                data.keys.toList(), data,
                                onCancelClick = {isShowHighValueSelect.value = false},
                                onConfirm = {
                                    viewModel.onHighWarningSwitch(AlertType.ByZone, it.toLong())
                                    isShowHighValueSelect.value = false
                                })
                        }

                    }
                    if (isShowLowValueSelect.value) {
                        if(viewModel.lowWarningType == AlertType.Manual) {
                            // The manual low range starts at 30. With the high alert on, it stops
                            // just below the smaller of the high value and the fourth lowZoneMap
                            // key; otherwise it ends at that fourth key inclusive. Example: with
                            // fourth key 110, a high value of 100 gives 30..99 and 150 gives
                            // 30..109. This needs at least four keys.
                            val range = if(viewModel.highWarningChecked){
                                30 until viewModel.highWarningValue.toInt().coerceAtMost(viewModel.lowZoneMap.keys.toList()[3])
                            }else {
                                30 .. viewModel.lowZoneMap.keys.toList()[3]
                            }
                            BottomSelectValueView(
                                initValue = viewModel.lowWarningValue.toInt(),
                                range,
                                onCancelClick = {isShowLowValueSelect.value = false},
                                onConfirm = {
                                    viewModel.onLowWarningSwitch(AlertType.Manual, it.toLong())
                                    isShowLowValueSelect.value = false
                                })
                        }else {
                            // First four zones, without those at or above an active high alert
                            val data = viewModel.lowZoneMap.toList().take(4).toMap().filter {
                                // Example: if the first four keys are 60, 80, 100 and 120, and an
                                // active high alert is at 100, then only 60 and 80 remain.
                                !(viewModel.highWarningChecked && (it.key >= viewModel.highWarningValue.toInt()))
                            }
                            BottomSelectZoneView(
                                initValue = viewModel.lowWarningValue.toInt(),
                                data.keys.toList(), data,
                                onCancelClick = {isShowLowValueSelect.value = false},
                                onConfirm = {
                                    viewModel.onLowWarningSwitch(AlertType.ByZone, it.toLong())
                                    isShowLowValueSelect.value = false
                                })
                        }
                    }
                }
            }
        }
        // The Compose tree is hosted in a plain ComposeView set as the whole activity content.
        setContentView(composeView)
    }
}
