/*
 * Lets the user view and change how a watch shows its units: all metric, all imperial, or a custom
 * mix set per category. The view model's unitConfig LiveData seeds an editable WatchUnitInfo copy
 * and a set of Compose states in UnitSettingView. A single picker dialog sets the overall mode,
 * and the per-category rows edit both the Compose state and that copy. A back press goes to
 * onBackClicked, which uses isUnitHasChanged to compare the copy with viewModel.initialUnitConfig.
 * If nothing changed, the screen closes; otherwise a WatchUnit is built and written through the
 * view model, and a true writeSuccess closes the screen.
 */
package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.watch.bean.WatchUnit
import com.melnevel.globalapp.devicemodule.watch.bean.WatchUnitInfo
import com.melnevel.globalapp.devicemodule.watch.watchunit.model.WatchUnitSettingViewModel
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.localePlaceholder
import com.melnevel.globalapp.util.UserBehaviorReportUtil

/**
 * Mode values 0, 1 and 2 are used both as the overall unitStatus and, for 0 and 1, as the value of
 * each per-category field. Several methods compare against the literals 0, 1 and 2 rather than
 * these constants, so renumbering the constants would desynchronise them.
 */
class WatchUnitSettingActivity : BaseActivity<WatchUnitSettingViewModel>() {
    /**
     * The user's editable copy of the unit settings. It stays null until the first non-null value
     * of viewModel.unitConfig arrives in UnitSettingView and is never re-seeded after that. It is
     * internal, so code elsewhere in the module can reach it; isUnitHasChanged and onBackClicked
     * read it.
     */
    internal var unitConfig: WatchUnitInfo? = null
    /**
     * Picker labels whose positions must match the mode values: index 0 metric, 1 imperial, 2
     * customize. The picker's defaultValue is a label, so the order and the strings must stay
     * consistent with the when blocks in UnitSettingView.
     */
    private var unitDataSource: MutableList<String> = mutableListOf()

    companion object {
        const val MODE_METRIC = 0
        const val MODE_IMPERIAL = 1
        const val MODE_MIXED_SYSTEM = 2
        // The operator lambda receives the Intent before it is launched, so callers can add
        // extras; the Intent is started exactly as the operator leaves it.
        fun start(activity: Activity, operator: (Intent) -> Unit) {
            val intent = Intent(activity, WatchUnitSettingActivity::class.java)
            operator(intent)
            activity.startActivity(intent)
        }
    }

    /**
     * The viewModels delegate is resolved at once; repeated calls on the same activity get the
     * same activity-scoped instance from the ViewModel store.
     */
    override fun initViewModel(): WatchUnitSettingViewModel {
        return viewModels<WatchUnitSettingViewModel>().value
    }

    /**
     * One label row with a two-button segmented toggle. The button whose mode equals unitStatus
     * gets the primary background and white text. Any unitStatus other than 0 or 1 highlights
     * neither button. Clicking the already-selected button does nothing, so onUnitChange fires
     * only on a real change, with MODE_METRIC or MODE_IMPERIAL.
     */
    @Composable
    private fun CustomUnitSettingItem(
        name: String,
        unitStatus: Int,
        metricUnit: String,
        imperialUnit: String,
        onUnitChange: (Int) -> Unit
    ) {
        // Runs on every composition of the row, so it logs on each recomposition and not only on
        // changes.
        LogUtils.e("CustomUnitSettingItem = $unitStatus")

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(start = 16.dp, end = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = name,
                modifier = Modifier.align(Alignment.CenterStart),
                style = TextStyle(
                    color = colorResource(id = R.color.color_494A4E),
                    fontSize = 12.sp,
                )
            )
            // The white 24dp rounded strip acts as the toggle's track. The 22dp-tall buttons sit
            // inside it, leaving a 1dp white margin above and below.
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .align(Alignment.CenterEnd)
                    .background(color = colorResource(id = R.color.white), RoundedCornerShape(4.dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 1dp spacers here and at the end of the Row inset the buttons from the track
                // edges, matching the vertical margin.
                Spacer(modifier = Modifier.width(1.dp))
                // elevation is null and contentPadding is zero, so a unit label of up to 58dp fits
                // without a shadow. Longer labels are cut with an ellipsis on one line.
                Button(
                    onClick = {
                        if (unitStatus != MODE_METRIC) {
                            // Metric Button Click
                            onUnitChange.invoke(MODE_METRIC)
                        }
                    },
                    modifier = Modifier
                        .height(22.dp)
                        .width(58.dp),
                    elevation = null,
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (unitStatus == MODE_METRIC) MaterialTheme.colors.primary else Color.Transparent
                    ),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
                ) {
                    Text(
                        text = metricUnit,
                        fontSize = 12.sp,
                        color = if (unitStatus == MODE_METRIC) Color.White else colorResource(id = R.color.color_494A4E),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // Mirrors the metric button, with MODE_IMPERIAL as both its selected test and its
                // callback value.
                Button(
                    onClick = {
                        if (unitStatus != MODE_IMPERIAL) {
                            // Imperial Button Click
                            onUnitChange.invoke(MODE_IMPERIAL)
                        }
                    },
                    modifier = Modifier
                        .height(22.dp)
                        .width(58.dp),
                    elevation = null,
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (unitStatus == MODE_IMPERIAL) MaterialTheme.colors.primary else Color.Transparent
                    ),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
                ) {
                    Text(
                        text = imperialUnit,
                        fontSize = 12.sp,
                        color = if (unitStatus == MODE_IMPERIAL) Color.White else colorResource(id = R.color.color_494A4E),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.width(1.dp))
            }
        }
    }

    /**
     * Appends rather than replaces, so calling it a second time would duplicate the picker
     * entries. It runs once, from onCreate, before the UI that opens the picker exists.
     */
    private fun initData() {
        unitDataSource.apply {
            add(getString(R.string.metric))
            add(getString(R.string.imperial))
            add(getString(R.string.customize))
        }
    }

    /**
     * The order matters: the event is reported and the picker labels are filled before setContent
     * builds the UI that uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device name falls back to an empty string when there is no BLE handler or device
        // info, so the report is still sent.
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(
            viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: "",
            20
        )
        initData()
        // The content lambda returned by WatchUnitContentLambda is invoked inside the theme so it
        // picks up QiWuTheme.
        setContent {
            QiWuTheme {
                WatchUnitContentLambda(this@WatchUnitSettingActivity)()
            }
            // The observer is registered from inside the setContent block with the activity as
            // lifecycle owner. Only a true value closes the screen; false leaves the user on the
            // page.
            viewModel.writeSuccess.observe(this, Observer {
                if (it) {
                    this@WatchUnitSettingActivity.finish()
                }
            })
        }
    }

    /**
     * Decides whether the edited copy differs in effect from the settings the watch started with.
     * A mixed mode whose six fields all equal one uniform value counts as the same as that uniform
     * mode. For example, initial metric (0) against a current mixed copy with all six fields 0
     * yields false, but the same copy with only unitTemperature at 1 yields true.
     */
    private fun isUnitHasChanged(): Boolean {
        val initialUnitConfig = viewModel.initialUnitConfig
        val initialUnitMetric = initialUnitConfig?.unitStatus
        val initialUnitSwimLength = initialUnitConfig?.unitSwimLength
        val initialUnitAltitude = initialUnitConfig?.unitAltitude
        val initialUnitWeight = initialUnitConfig?.unitWeight
        val initialUnitWalkingRunningLength = initialUnitConfig?.unitWalkingRunningLength
        val initialUnitCyclingLength = initialUnitConfig?.unitCyclingLength
        val initialUnitTemperature = initialUnitConfig?.unitTemperature
        LogUtils.e("initial --- unitMetric = $initialUnitMetric , unitSwimLength = $initialUnitSwimLength, unitAltitude = $initialUnitAltitude , unitWeight = $initialUnitWeight , unitWalkingRunningLength = $initialUnitWalkingRunningLength , unitCyclingLength = $initialUnitCyclingLength , unitTemperature = $initialUnitTemperature")
        val currentUnitMetric = unitConfig?.unitStatus
        val currentUnitSwimLength = unitConfig?.unitSwimLength
        val currentUnitAltitude = unitConfig?.unitAltitude
        val currentUnitWeight = unitConfig?.unitWeight
        val currentUnitWalkingRunningLength = unitConfig?.unitWalkingRunningLength
        val currentUnitCyclingLength = unitConfig?.unitCyclingLength
        val currentUnitTemperature = unitConfig?.unitTemperature
        LogUtils.e("current --- unitMetric = $currentUnitMetric , unitSwimLength = $currentUnitSwimLength , unitAltitude = $currentUnitAltitude , unitWeight = $currentUnitWeight , unitWalkingRunningLength = $currentUnitWalkingRunningLength , unitCyclingLength = $currentUnitCyclingLength , unitTemperature = $currentUnitTemperature")
        // Any exception gives false, which onBackClicked treats as unchanged. This includes the
        // NullPointerException from the !! below when unitConfig is still null, so the screen just
        // closes.
        try {
            // With no initial config there is nothing to compare against, so the result is
            // unchanged.
            if (initialUnitConfig != null) {
                val copyUnitConfig = unitConfig!!
                // The outer branch is the starting mode and the inner branch is the edited mode.
                // An unknown starting mode falls through to false.
                when (initialUnitConfig.unitStatus) {
                    0 -> {
                        return when (copyUnitConfig.unitStatus) {
                            0 -> {
                                false
                            }

                            1 -> {
                                true
                            }

                            else -> {
                                // Switching from metric to mixed is a change only if at least one
                                // category is not metric.
                                !(
                                        copyUnitConfig.unitSwimLength == 0
                                                && copyUnitConfig.unitAltitude == 0
                                                && copyUnitConfig.unitWeight == 0
                                                && copyUnitConfig.unitWalkingRunningLength == 0
                                                && copyUnitConfig.unitCyclingLength == 0
                                                && copyUnitConfig.unitTemperature == 0
                                        )
                            }
                        }
                    }

                    // Starting from imperial, a move to metric is always a change, and staying on
                    // imperial never is.
                    1 -> {
                        return when (copyUnitConfig.unitStatus) {
                            0 -> {
                                true
                            }

                            1 -> {
                                false
                            }

                            else -> {
                                // Switching from imperial to mixed is a change only if some
                                // category is not imperial (value 1).
                                !(
                                        copyUnitConfig.unitSwimLength == 1
                                                && copyUnitConfig.unitAltitude == 1
                                                && copyUnitConfig.unitWeight == 1
                                                && copyUnitConfig.unitWalkingRunningLength == 1
                                                && copyUnitConfig.unitCyclingLength == 1
                                                && copyUnitConfig.unitTemperature == 1
                                        )
                            }
                        }
                    }

                    // Starting from mixed, the uniform targets are compared against the initial
                    // per-category values, since a uniform mode has no fields of its own to check.
                    2 -> {
                        return when (copyUnitConfig.unitStatus) {
                            0 -> {
                                // For example, initial mixed with every field 0 switched to metric
                                // returns false, because the watch already used metric everywhere.
                                !(
                                        initialUnitConfig.unitSwimLength == 0
                                                && initialUnitConfig.unitAltitude == 0
                                                && initialUnitConfig.unitWalkingRunningLength == 0
                                                && initialUnitConfig.unitCyclingLength == 0
                                                && initialUnitConfig.unitTemperature == 0
                                                && initialUnitConfig.unitWeight == 0
                                        )
                            }

                            // The same rule for imperial: the switch is a change unless every
                            // initial field is already 1.
                            1 -> {
                                !(
                                        initialUnitConfig.unitSwimLength == 1
                                                && initialUnitConfig.unitAltitude == 1
                                                && initialUnitConfig.unitWalkingRunningLength == 1
                                                && initialUnitConfig.unitCyclingLength == 1
                                                && initialUnitConfig.unitTemperature == 1
                                                && initialUnitConfig.unitWeight == 1
                                        )
                            }

                            else -> {
                                // Mixed to mixed compares all six fields one by one. The
                                // comparison uses ==, so a null initial field differs from a 0 in
                                // the copy.
                                !(initialUnitConfig.unitSwimLength == copyUnitConfig.unitSwimLength
                                        && initialUnitConfig.unitAltitude == copyUnitConfig.unitAltitude
                                        && initialUnitConfig.unitWalkingRunningLength == copyUnitConfig.unitWalkingRunningLength
                                        && initialUnitConfig.unitCyclingLength == copyUnitConfig.unitCyclingLength
                                        && initialUnitConfig.unitTemperature == copyUnitConfig.unitTemperature
                                        && initialUnitConfig.unitWeight == copyUnitConfig.unitWeight
                                        )
                            }
                        }
                    }

                    else -> {
                        // A starting unitStatus outside 0..2 is never reported as changed, so the
                        // screen closes without writing.
                        return false
                    }
                }
            } else {
                // Reached when viewModel.initialUnitConfig is null.
                return false
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Shared by the hardware back key through onKeyDown and callable from the UI. When a change is
     * found it does not finish here. Closing then depends on writeSuccess turning true, and the
     * user stays on the page until then.
     */
    fun onBackClicked() {
        if (isUnitHasChanged().not()) {
            finish()
            return
        }
        // A fresh WatchUnit is filled for all six categories, so the write never leaves a category
        // at whatever default WatchUnit has.
        val writeWatchUnit = WatchUnit()
        unitConfig?.run {
            // Uniform modes force every category to that mode's value. Leftover per-category edits
            // from an earlier mixed selection are therefore ignored unless the status is mixed.
            when (unitStatus) {
                0 -> {
                    writeWatchUnit.watchUnitTemperature = 0
                    writeWatchUnit.watchUnitWeight = 0
                    writeWatchUnit.watchWalkingRunningUnitLength = 0
                    writeWatchUnit.watchCyclingLength = 0
                    writeWatchUnit.watchUnitSwimLength = 0
                    writeWatchUnit.watchUnitAltitude = 0
                }

                1 -> {
                    writeWatchUnit.watchUnitTemperature = 1
                    writeWatchUnit.watchUnitWeight = 1
                    writeWatchUnit.watchWalkingRunningUnitLength = 1
                    writeWatchUnit.watchCyclingLength = 1
                    writeWatchUnit.watchUnitSwimLength = 1
                    writeWatchUnit.watchUnitAltitude = 1
                }

                else -> {
                    // Mixed mode, and any other status value, copies the user's per-category
                    // choices as they are.
                    writeWatchUnit.watchUnitTemperature = unitTemperature
                    writeWatchUnit.watchUnitWeight = unitWeight
                    writeWatchUnit.watchWalkingRunningUnitLength = unitWalkingRunningLength
                    writeWatchUnit.watchCyclingLength = unitCyclingLength
                    writeWatchUnit.watchUnitSwimLength = unitSwimLength
                    writeWatchUnit.watchUnitAltitude = unitAltitude
                }
            }
            LogUtils.e("writeUnit = $writeWatchUnit")
            // The copy is non-null here in practice, because isUnitHasChanged can only return true
            // after its unitConfig!! succeeded.
            viewModel.writeUnitConfig(writeWatchUnit)
        }
    }

    /**
     * Handling the back key here lets unsaved changes be written before the screen closes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first down event of a back press is intercepted, and returning true keeps the
        // default back handling from closing the activity. Auto-repeat events with repeatCount
        // above 0 go to the superclass.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            onBackClicked()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Keeps the screen's selections in remembered Compose state and mirrors every edit into the
     * activity's unitConfig. Recomposition reflects the state, while isUnitHasChanged and
     * onBackClicked read unitConfig.
     */
    @Composable
    fun UnitSettingView() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Kept as a MutableState object, and not only as a delegate, so it can be handed to
            // UnitSettingPickerListener. Values it receives then recompose this view.
            val unitSelectState = remember {
                mutableStateOf(0)
            }
            var unitSelectIndex by unitSelectState

            // The per-category states start at 0 and only take real values once the LiveData
            // delivers a config.
            var unitCyclingLength by remember {
                mutableStateOf(0)
            }
            var unitWalkingRunningLength by remember {
                mutableStateOf(0)
            }
            var unitSwimLength by remember {
                mutableStateOf(0)
            }
            var unitWeight by remember {
                mutableStateOf(0)
            }
            var unitTemperature by remember {
                mutableStateOf(0)
            }
            var unitAltitude by remember {
                mutableStateOf(0)
            }
            // Inside run, this.unitX names the LiveData value's fields, while unqualified unitX
            // names the local delegated states, which shadow them. The qualifier is what keeps the
            // two apart. Null fields become 0.
            viewModel.unitConfig.observeAsState().value?.run {
                // Seeding happens only while unitConfig is null, so the first non-null emission
                // wins. Later emissions, such as a refresh after a write, do not overwrite the
                // user's pending edits.
                if (unitConfig == null) {
                    unitSelectIndex = unitStatus
                    unitCyclingLength = this.unitCyclingLength ?: 0
                    unitWalkingRunningLength = this.unitWalkingRunningLength ?: 0
                    unitSwimLength = this.unitSwimLength ?: 0
                    unitAltitude = this.unitAltitude ?: 0
                    unitWeight = this.unitWeight ?: 0
                    unitTemperature = this.unitTemperature ?: 0
                    // The arguments are positional in the order status, temperature, weight,
                    // walk/run, cycling, swim, altitude. Reordering them would store values in the
                    // wrong categories without any error.
                    unitConfig = WatchUnitInfo(
                        unitStatus,
                        this.unitTemperature ?: 0,
                        this.unitWeight ?: 0,
                        this.unitWalkingRunningLength ?: 0,
                        this.unitCyclingLength ?: 0,
                        this.unitSwimLength ?: 0,
                        this.unitAltitude ?: 0
                    )
                }
            }


            // Tapping anywhere on the 48dp row opens the mode picker.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(colorResource(id = R.color.white))
                    .clickable {
                        // The dialog is built on every tap from the labels filled by initData. It
                        // is shown with an empty tag.
                        IGSSinglePickerDialog
                            .newInstance(
                                getString(R.string.unit),
                                dataSource = unitDataSource.toTypedArray(),
                                defaultValue = when (unitSelectIndex) {
                                    // Preselects the label for the current index. Any value other
                                    // than 0 or 1 preselects customize.
                                    0 -> {
                                        getString(R.string.metric)
                                    }

                                    1 -> {
                                        getString(R.string.imperial)
                                    }

                                    else -> {
                                        getString(R.string.customize)
                                    }
                                }
                            )
                            .apply {
                                // The listener receives the activity, the dialog and
                                // unitSelectState, so a pick can update the shared selection
                                // state.
                                listener = UnitSettingPickerListener(this@WatchUnitSettingActivity, this, unitSelectState)
                            }.show(supportFragmentManager, "")
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The title and the current-mode row show a shimmer placeholder while
                // localePlaceholder is true.
                Text(
                    text = getString(R.string.unit_setting),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterStart)
                        .placeholder(
                            visible = localePlaceholder.current,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    style = TextStyle(
                        color = colorResource(id = R.color.color_242328),
                        fontSize = 14.sp,
                    )
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .placeholder(
                            visible = localePlaceholder.current,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses the same mapping as the picker default, so any index other than 0 or 1
                    // is shown as customize.
                    Text(
                        text = when (unitSelectIndex) {
                            0 -> {
                                getString(R.string.metric)
                            }

                            1 -> {
                                getString(R.string.imperial)
                            }

                            else -> {
                                getString(R.string.customize)
                            }
                        },
                        style = TextStyle(
                            color = colorResource(id = R.color.color_7c7c7e),
                            fontSize = 14.sp
                        )
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.another_right_arrow),
                        contentDescription = "enter",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            // The six per-category toggles are composed only in mixed mode. In the uniform modes
            // their values stay in state and in unitConfig, but onBackClicked overrides them.
            if (unitSelectIndex == MODE_MIXED_SYSTEM) {
                //Mixed System
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .background(
                            color = colorResource(id = R.color.new_gray),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .placeholder(
                            visible = localePlaceholder.current,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Each onUnitChange sets the Compose state, so the toggle re-highlights, and
                    // the matching unitConfig field, which is what gets compared and written.
                    // While unitConfig is null only the display changes.
                    CustomUnitSettingItem(
                        name = stringResource(id = R.string.walk_run_distance),
                        unitStatus = unitWalkingRunningLength,
                        metricUnit = "km,m",
                        imperialUnit = "mi,ft",
                        onUnitChange = {
                            unitWalkingRunningLength = it
                            unitConfig?.unitWalkingRunningLength = it
                        }
                    )
                    CustomUnitSettingItem(
                        name = stringResource(id = R.string.moving_distance),
                        unitStatus = unitCyclingLength,
                        metricUnit = "km,m",
                        imperialUnit = "mi,ft",
                        onUnitChange = {
                            unitCyclingLength = it
                            unitConfig?.unitCyclingLength = it
                        }
                    )
                    CustomUnitSettingItem(
                        name = stringResource(id = R.string.weight_unit),
                        unitStatus = unitWeight,
                        metricUnit = "kg,g",
                        imperialUnit = "lb,oz",
                        onUnitChange = {
                            unitWeight = it
                            unitConfig?.unitWeight = it
                        }
                    )
                    CustomUnitSettingItem(
                        name = stringResource(id = R.string.temperature),
                        unitStatus = unitTemperature,
                        metricUnit = "°C",
                        imperialUnit = "℉",
                        onUnitChange = {
                            unitTemperature = it
                            unitConfig?.unitTemperature = it
                        }
                    )
                    CustomUnitSettingItem(
                        name = stringResource(id = R.string.pool_length),
                        unitStatus = unitSwimLength,
                        metricUnit = "m",
                        imperialUnit = "yd",
                        onUnitChange = {
                            unitSwimLength = it
                            unitConfig?.unitSwimLength = it
                        }
                    )
                    CustomUnitSettingItem(
                        name = stringResource(id = R.string.altitude),
                        unitStatus = unitAltitude,
                        metricUnit = "km,m",
                        imperialUnit = "mi,ft",
                        onUnitChange = {
                            unitAltitude = it
                            unitConfig?.unitAltitude = it
                        }
                    )
                    // The 4dp spacers pad the grey card above and below its rows, and the 16dp
                    // spacer after it separates the card from whatever follows.
                    Spacer(modifier = Modifier.height(4.dp))
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
