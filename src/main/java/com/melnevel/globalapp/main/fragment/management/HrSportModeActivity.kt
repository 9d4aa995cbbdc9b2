/*
 * Shows a screen for picking one of four sport modes for a sensor, and reloads heart-rate data
 * once per second while the device reports ready. onCreate builds a column with a title bar, a
 * polling effect tied to the BLE handler's connection status, and four rows drawn by
 * SensorSelectableRowItem. Each row compares its own label with a label derived from
 * viewModel.sensorModel to decide whether it is highlighted. A tap launches changeSensorModel in a
 * coroutine scope tied to the composition. Because selection is matched by display string, any two
 * modes that resolve to the same label would both show as selected.
 */
package com.melnevel.globalapp.main.fragment.management

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.localePlaceholder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HrSportModeActivity : BaseActivity<MainPageViewModel>() {

    /**
     * A row counts as selected when selectedName equals data.name, and that one comparison drives
     * the background, the radio icon and the text color. For example, if both are the running
     * label, the row gets the new_gray background, the red radio icon and red text; otherwise it
     * gets a white background, the unclicked icon and dark text. onClick is optional, and when it
     * is null a tap does nothing.
     */
    @Composable
    fun SensorSelectableRowItem(
        modifier: Modifier = Modifier,
        selectedName: String,
        data: com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean,
        onClick: ((com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean) -> Unit)? = null
    ) {
        // When the localePlaceholder composition local is true, the name text is covered by a
        // shimmering placeholder instead of being shown plainly.
        val isPlaceholder = localePlaceholder.current
        Row(
            modifier = modifier.background(
                if (selectedName == data.name) colorResource(R.color.new_gray)
                else Color.White
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The inner row fills the outer row and carries the click handler with indication set
            // to null, so the whole padded area responds to taps without a ripple.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {
                            onClick?.invoke(data)
                        })
                    .padding(
                        horizontal = 16.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,

                ) {

                Image(
                    painter = painterResource(
                        if (selectedName == data.name) R.mipmap.clicked_red_radio_button
                        else R.mipmap.unclicked_radio_button
                    ),
                    contentDescription = "null",
                    modifier = Modifier.size(16.dp)
                )


                Spacer(modifier = Modifier.width(4.dp))
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null name is shown as empty text. Because selectedName is a non-null
                    // String, a row with a null name never compares equal to it and so never
                    // appears selected.
                    Text(
                        data.name.orEmpty(),
                        modifier = Modifier.placeholder(
                            isPlaceholder,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                        color = Color(if (selectedName == data.name) 0xffff3c1f else 0xff242328),
                        fontSize = 14.sp,

                        )
                }
            }
        }

    }

    /**
     * The view model is obtained through BaseViewModelFactory and scoped to this activity, so it
     * survives configuration changes of the screen.
     */
    override fun initViewModel(): MainPageViewModel {
        return ViewModelProvider(this, BaseViewModelFactory())[MainPageViewModel::class.java]
    }

    /**
     * Both BaseActivity hooks return false for this screen, so the activity does not finish on a
     * device timeout or a Bluetooth error.
     */
    override fun isFinishOnDeviceTimeout() = false
    override fun isFinishOnBluetoothError() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            QiWuTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = colorResource(id = R.color.new_gray)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    IGSTitleBar(
                        title = getString(R.string.sport_mode),
                        onBackClicked = {
                            onBackPressedDispatcher.onBackPressed()
                        },
                    )
                    // Polling and status observation happen only if a BLE manager handler exists
                    // when this part is composed; if it is null, neither is set up.
                    viewModel.currBleManagerHandler?.let {
                        // deviceState is delegated to the observed State, so each read inside the
                        // loop below sees the latest connection status rather than the value at
                        // launch.
                        val deviceState by it.deviceConnectStatusLiveData.observeAsState()
                        // Poll once per second, reloading heart rate data while the device is ready
                        LaunchedEffect(key1 = true) {
                            // With key1 fixed to true, the effect starts once and is not restarted
                            // on recomposition; it is cancelled when it leaves the composition.
                            // The delay runs on every pass whether or not the device is ready, so
                            // a device that is not ready is checked again about a second later.
                            repeat(Int.MAX_VALUE) {
                                if (deviceState == ConnectStatus.DeviceReady) {
                                    viewModel.initAdvancedHeartRateData()

                                }
                                delay(1000)
                            }
                        }
                    }

                    // Maps the current mode to the label of its row. Any mode other than Common,
                    // Cycling or Running falls to the fitness label, which is also the Workout
                    // row's label. For example, Workout gives fitness, and the fourth row is
                    // highlighted.
                    val selectedName = when (viewModel.sensorModel) {
                        SensorModel.Common -> stringResource(id = R.string.universal)
                        SensorModel.Cycling -> stringResource(id = R.string.sports_type_cycle)
                        SensorModel.Running -> stringResource(id = R.string.sports_type_run)
                        else -> stringResource(id = R.string.fitness)
                    }
                    // Coroutines launched here for changeSensorModel are cancelled if this content
                    // leaves the composition.
                    val mlifeScope = rememberCoroutineScope()
                    // Rows appear in the order Common, Cycling, Running, Workout. Each row's label
                    // must be the same string the when above produces for its mode, or that row
                    // will never highlight.
                    SensorSelectableRowItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        selectedName = selectedName,
                        data = SelectableItemBean(
                            name = stringResource(
                                id = R.string.universal
                            )
                        ),
                        onClick = {

                            mlifeScope.launch {
                                // Selecting Common sends the change through the view model; the
                                // highlight follows only from what viewModel.sensorModel reports
                                // on a later composition.
                                viewModel.changeSensorModel(SensorModel.Common)
                            }

                        })
                    SensorSelectableRowItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        selectedName = selectedName,
                        data = SelectableItemBean(
                            name = stringResource(
                                id = R.string.sports_type_cycle
                            )
                        ),
                        onClick = {

                            mlifeScope.launch {
                                // The Cycling row uses the sports_type_cycle label, which matches
                                // the Cycling branch of the selectedName mapping.
                                viewModel.changeSensorModel(SensorModel.Cycling)
                            }

                        })
                    SensorSelectableRowItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        selectedName = selectedName,
                        data = SelectableItemBean(
                            name = stringResource(
                                id = R.string.sports_type_run
                            )
                        ),
                        onClick = {

                            mlifeScope.launch {
                                // The Running row uses the sports_type_run label, which matches
                                // the Running branch of the selectedName mapping.
                                viewModel.changeSensorModel(SensorModel.Running)
                            }

                        })
                    SensorSelectableRowItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        selectedName = selectedName,
                        data = SelectableItemBean(
                            name = stringResource(
                                id = R.string.fitness
                            )
                        ),
                        onClick = {

                            mlifeScope.launch {
                                // The Workout row's fitness label matches the else branch of the
                                // selectedName mapping, so this row is highlighted for Workout and
                                // for any other mode not listed there.
                                viewModel.changeSensorModel(SensorModel.Workout)
                            }

                        })
                }
            }
        }
    }
}
