/*
 * Shows a screen of device settings, among them the measurement units, and writes changed units to
 * the connected device when the user leaves. onCreate fills the unit picker options from the
 * device's supported functions, builds the Compose screen and observes the view model's write
 * result, which shows a toast and closes the screen. UnitSettingView copies the view model's
 * config once into its own state and into the activity's unitConfig, and each user choice updates
 * both, so unitConfig holds the pending edit. On back, isUnitHasChanged compares that edit with
 * the view model's initial config. The screen then either finishes at once or asks the view model
 * to write, and the writeSuccess observer does the finishing.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.unitsetting.UnitConfig
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.localePlaceholder
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import com.melnevel.globalapp.R

class OtherSettingActivity : BaseActivity<DeviceOtherSettingViewModel>() {

    /**
     * The view model comes from the activity-scoped viewModels delegate, so it is the same
     * instance for the whole life of this activity.
     */
    override fun initViewModel(): DeviceOtherSettingViewModel = viewModels<DeviceOtherSettingViewModel>().value

    /**
     * Picker labels. initData adds them in the order metric, imperial, customize, and only for the
     * modes the connected device supports; the list stays empty when there is no device handler.
     */
    private var unitDataSource: MutableList<String> = mutableListOf()

    /**
     * Pending unit edit. It is null until UnitSettingView receives the first config from the view
     * model, and after that each picker and toggle choice changes it in place; isUnitHasChanged
     * and onBackClicked read it.
     */
    var unitConfig: UnitConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty name when there is no device handler or device info, so the
        // report is still sent.
        val deviceName = viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: ""
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(deviceName, 20)
        // Fills the picker options before the screen is composed.
        initData()
        setContent {
            //设备功能项 - 运动状态检测
            val coroutineScope = rememberCoroutineScope()
            // The same state object is passed both to loadDemoAddress and to OtherSettingContent,
            // so the content sees any value written into it.
            val motionState = remember { mutableStateOf<String?>(null) }
            // This is null when no device handler is present, and the effect below treats null the
            // same as false.
            val compatible = viewModel.currBleManagerHandler?.let {
                compatible(DeviceInformation.FunctionType.MOTION_STATE_DETECTION, it)
            }
            // Keyed on compatible, so the load runs when the composition starts and again only if
            // the capability result changes.
            LaunchedEffect(compatible) {
                if (compatible == true) {
                    loadDemoAddress(compatible, motionState)
                }
            }
            QiWuTheme(isPlaceholder = viewModel.isPlaceHolder) {
                OtherSettingContent(activity = this@OtherSettingActivity, demoAddress = motionState)
            }
        }

        // onBackClicked does not finish after it starts a write, so the screen closes here once a
        // result arrives. A null value is ignored, while true and false both record the request
        // status, show the matching toast and close the screen, so the screen also closes after a
        // failed save.
        viewModel.writeSuccess.observe(this) {
            it?.let { isSuccess ->
                viewModel.setRequestStatus(WriteCommand.WriteUnit, isSuccess)
                getString(if (isSuccess) R.string.saved else R.string.save_fail).toast()
                finish()
            }
        }
    }

    /**
     * Draws one labeled two-button toggle. The button whose mode equals unitStatus gets the
     * primary background and white text, and the other stays transparent with gray text. Clicks
     * only report MODE_METRIC or MODE_IMPERIAL through onUnitChange; the caller owns the state and
     * must pass the new value back for the highlight to move.
     */
    @Composable
    private fun CustomUnitSettingItem(
        name: String,
        unitStatus: Int,
        metricUnit: String,
        imperialUnit: String,
        onUnitChange: (Int) -> Unit
    ) {
        // This runs on every recomposition of the row, not only when the value changes.
        LogUtils.e("CustomUnitSettingItem = $unitStatus")
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(start = 16.dp, end = 16.dp), contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = name, style = TextStyle(color = colorResource(id = R.color.color_494A4E), fontSize = 12.sp),
                modifier = Modifier.align(Alignment.CenterStart)
            )
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .align(Alignment.CenterEnd)
                    .background(colorResource(id = R.color.white), RoundedCornerShape(4.dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 1dp spacers at both ends keep the buttons inset inside the white rounded
                // track.
                Spacer(modifier = Modifier.width(1.dp))
                Button(
                    onClick = { onUnitChange(MODE_METRIC) },
                    modifier = Modifier
                        .height(22.dp)
                        .width(58.dp),
                    elevation = null,
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = if (unitStatus == MODE_METRIC) MaterialTheme.colors.primary else Color.Transparent),
                    contentPadding = PaddingValues(vertical = 0.dp)
                ) {
                    Text(
                        text = metricUnit,
                        style = TextStyle(
                            color = colorResource(id = if (unitStatus == MODE_METRIC) R.color.white else R.color.color_494A4E),
                            fontSize = 12.sp
                        )
                    )
                }
                Button(
                    onClick = { onUnitChange(MODE_IMPERIAL) },
                    modifier = Modifier
                        .height(22.dp)
                        .width(58.dp),
                    elevation = null,
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = if (unitStatus == MODE_IMPERIAL) MaterialTheme.colors.primary else Color.Transparent),
                    contentPadding = PaddingValues(vertical = 0.dp)
                ) {
                    Text(
                        text = imperialUnit,
                        style = TextStyle(
                            color = colorResource(id = if (unitStatus == MODE_IMPERIAL) R.color.white else R.color.color_494A4E),
                            fontSize = 12.sp
                        )
                    )
                }
                Spacer(modifier = Modifier.width(1.dp))
            }
        }
    }

    /**
     * Draws the unit row and, in mixed mode, the per-quantity toggles. Compose state drives what
     * is drawn, while the activity field unitConfig mirrors each choice for the change check on
     * back.
     */
    @Composable
    fun UnitSettingView() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The mode and all four sub-unit states start at 0, which is MODE_METRIC, until the
            // view model's config arrives.
            val unitStatus = remember { mutableStateOf(0) }
            val unitLength = remember { mutableStateOf(0) } //距离
            val unitHeight = remember { mutableStateOf(0) } //高度
            val unitWeight = remember { mutableStateOf(0) } //体重
            val unitTemperature = remember { mutableStateOf(0) } //温度

            // Seeds only once. Because of the unitConfig == null guard, only the first non-null
            // LiveData value is copied; later emissions are ignored, so recomposition never
            // overwrites the user's edits. A null sub-unit becomes 0: for example, a config with
            // unitStatus 2 and unitWeight null shows the weight toggle with the metric button
            // highlighted.
            viewModel.unitConfig.observeAsState().value?.let {
                if (unitConfig == null) {
                    unitStatus.value = it.unitStatus
                    unitLength.value = (it.unitLength ?: 0)
                    unitHeight.value = (it.unitHeight ?: 0)
                    unitWeight.value = (it.unitWeight ?: 0)
                    unitTemperature.value = (it.unitTemperature ?: 0)
                    // Builds a new object, so edits change this copy and not the one from
                    // LiveData; isUnitHasChanged later compares this copy with
                    // viewModel.initialUnitConfig.
                    unitConfig = UnitConfig(
                        unitStatus = it.unitStatus,
                        unitTemperature = it.unitTemperature ?: 0,
                        unitWeight = it.unitWeight ?: 0,
                        unitHeight = it.unitHeight ?: 0,
                        unitLength = it.unitLength ?: 0
                    )
                }
            }

            Box(modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(id = R.color.white))
                .clickable {
                    // Opens the single-choice picker with the supported labels and preselects the
                    // label of the current mode; any mode other than 0 or 1 preselects the
                    // customize label.
                    IGSSinglePickerDialog.newInstance(
                        getString(R.string.unit), unitDataSource.toTypedArray(), when (unitStatus.value) {
                            MODE_METRIC -> getString(R.string.metric)
                            MODE_IMPERIAL -> getString(R.string.imperial)
                            else -> getString(R.string.customize)
                        }
                    ).apply {
                        listener = object : IGSSinglePickerDialog.Listener {
                            override fun onConfirm(value: String) {
                                // Maps the chosen label back to a mode by comparing localized
                                // strings. Any label that is neither metric nor imperial becomes
                                // MODE_MIXED_SYSTEM, and with the labels from initData that label
                                // can only be the customize entry.
                                unitStatus.value = when (value) {
                                    this@OtherSettingActivity.getString(R.string.metric) -> MODE_METRIC
                                    this@OtherSettingActivity.getString(R.string.imperial) -> MODE_IMPERIAL
                                    else -> MODE_MIXED_SYSTEM
                                }
                                // Only the mode changes here. The sub-unit values keep their
                                // earlier values, so switching to customize shows the last
                                // sub-unit choices.
                                unitConfig?.unitStatus = unitStatus.value
                                dismiss()
                            }
                        }
                    }.show(supportFragmentManager, "")
                }, contentAlignment = Alignment.TopStart) {
                Text(
                    text = stringResource(id = R.string.unit_setting),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterStart)
                        .placeholder(localePlaceholder.current, highlight = PlaceholderHighlight.shimmer()),
                    style = TextStyle(color = colorResource(id = R.color.color_242328), fontSize = 14.sp)
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .placeholder(localePlaceholder.current, highlight = PlaceholderHighlight.shimmer()),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses the same mode-to-label mapping as the picker's preselection, so the row
                    // and the dialog always show the same label.
                    Text(
                        when (unitStatus.value) {
                            MODE_METRIC -> getString(R.string.metric)
                            MODE_IMPERIAL -> getString(R.string.imperial)
                            else -> getString(R.string.customize)
                        }, style = TextStyle(color = colorResource(id = R.color.color_7c7c7e), fontSize = 14.sp)
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.another_right_arrow),
                        contentDescription = "enter",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            // The per-quantity rows appear only for MODE_MIXED_SYSTEM.
            if (unitStatus.value == MODE_MIXED_SYSTEM) { //混合制才有
                //custom unit setting
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .background(colorResource(id = R.color.new_gray), RoundedCornerShape(4.dp))
                        .placeholder(localePlaceholder.current, highlight = PlaceholderHighlight.shimmer()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    //distance
                    CustomUnitSettingItem(stringResource(id = R.string.distance1), unitLength.value, "km,m", "mi,ft") {
                        // Each toggle writes both the drawn state and the pending unitConfig;
                        // updating only the state would redraw the row, but the change check on
                        // back would not see the new choice.
                        unitLength.value = it
                        unitConfig?.unitLength = it
                    }
                    //height
                    CustomUnitSettingItem(stringResource(id = R.string.altitude), unitHeight.value, "km,m", "mi,ft") {
                        unitHeight.value = it
                        unitConfig?.unitHeight = it
                    }
                    //weight
                    CustomUnitSettingItem(stringResource(id = R.string.weight_unit), unitWeight.value, "kg,g", "lb,oz") {
                        unitWeight.value = it
                        unitConfig?.unitWeight = it
                    }
                    //temperature
                    CustomUnitSettingItem(stringResource(id = R.string.temperature), unitTemperature.value, "°C", "℉") {
                        unitTemperature.value = it
                        unitConfig?.unitTemperature = it
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                }
                //split line
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    /**
     * Adds a picker label for each unit function the device reports as compatible; with no handler
     * the list stays empty and the picker opens with no options.
     */
    private fun initData() {
        viewModel.currBleManagerHandler?.apply {
            if (compatible(DeviceInformation.FunctionType.UNIT_METRIC_FUNCTION, this)) {
                unitDataSource.add(getString(R.string.metric))
            }
            if (compatible(DeviceInformation.FunctionType.UNIT_IMPERIAL_FUNCTION, this)) {
                unitDataSource.add(getString(R.string.imperial))
            }
            if (compatible(DeviceInformation.FunctionType.UNIT_CUSTOMIZE_FUNCTION, this)) {
                unitDataSource.add(getString(R.string.customize))
            }
        }
    }

    /**
     * Only the first back press (repeatCount 0) is caught and consumed; repeats from a held key
     * and all other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            onBackClicked()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Decides whether the pending edit differs in effect from the starting config. A mixed setting
     * whose four sub-units all match one uniform mode counts as equal to that mode.
     */
    private fun isUnitHasChanged(): Boolean {
        val initialUnitConfig = viewModel.initialUnitConfig
        val initUnitMetric = initialUnitConfig?.unitStatus
        val initUnitHeight = initialUnitConfig?.unitHeight
        val initUnitWeight = initialUnitConfig?.unitWeight
        val initUnitLength = initialUnitConfig?.unitLength
        val initUnitTemperature = initialUnitConfig?.unitTemperature
        LogUtils.e(
            "initial --- unitMetric = $initUnitMetric" +
                    " , unitHeight = $initUnitHeight , unitWeight = $initUnitWeight" +
                    " , unitLength = $initUnitLength , unitTemperature = $initUnitTemperature"
        )

        val currentUnitMetric = unitConfig?.unitStatus
        val currentUnitHeight = unitConfig?.unitHeight
        val currentUnitWeight = unitConfig?.unitWeight
        val currentUnitLength = unitConfig?.unitLength
        val currentUnitTemperature = unitConfig?.unitTemperature
        LogUtils.e(
            "current --- unitMetric = $currentUnitMetric" +
                    " , unitHeight = $currentUnitHeight , unitWeight = $currentUnitWeight" +
                    " , unitLength = $currentUnitLength , unitTemperature = $currentUnitTemperature"
        )
        // With no initial config this returns false, so nothing is written. If unitConfig is still
        // null, the !! throws and the catch also returns false.
        try {
            initialUnitConfig?.let { initial ->
                val current = unitConfig!!
                // Branches on the starting mode first, then on the current one.
                when (initial.unitStatus) {
                    // From metric: metric means unchanged, imperial means changed, and mixed
                    // counts as unchanged only when all four sub-units are metric. For example,
                    // current mixed with temperature 1 and the other three at 0 fails the check
                    // and reaches return true.
                    MODE_METRIC -> {
                        when (current.unitStatus) {
                            MODE_METRIC -> return false
                            MODE_IMPERIAL -> return true
                            else -> {
                                if (current.unitHeight == MODE_METRIC && current.unitWeight == MODE_METRIC && current.unitLength == MODE_METRIC && current.unitTemperature == MODE_METRIC) {
                                    return false
                                }
                            }
                        }
                        return true
                    }

                    // Mirror of the metric branch: the check compares the current sub-units with
                    // MODE_IMPERIAL.
                    MODE_IMPERIAL -> {
                        when (current.unitStatus) {
                            MODE_METRIC -> return true
                            MODE_IMPERIAL -> return false
                            else -> {
                                if (current.unitHeight == MODE_IMPERIAL && current.unitWeight == MODE_IMPERIAL && current.unitLength == MODE_IMPERIAL && current.unitTemperature == MODE_IMPERIAL) {
                                    return false
                                }
                            }
                        }
                        return true
                    }

                    // From mixed: switching to a uniform mode counts as unchanged only if the
                    // initial sub-units were already all that mode, and staying mixed compares the
                    // four sub-units pair by pair. For example, initial mixed with all four at 1
                    // and current imperial returns false.
                    MODE_MIXED_SYSTEM -> {
                        when (current.unitStatus) {
                            MODE_METRIC -> {
                                if (initial.unitHeight == MODE_METRIC && initial.unitLength == MODE_METRIC && initial.unitTemperature == MODE_METRIC && initial.unitWeight == MODE_METRIC) {
                                    return false
                                }
                            }
                            MODE_IMPERIAL -> {
                                if (initial.unitHeight == MODE_IMPERIAL && initial.unitLength == MODE_IMPERIAL && initial.unitTemperature == MODE_IMPERIAL && initial.unitWeight == MODE_IMPERIAL) {
                                    return false
                                }
                            }
                            else -> {
                                if (initial.unitHeight == current.unitHeight &&
                                    initial.unitLength == current.unitLength &&
                                    initial.unitTemperature == current.unitTemperature &&
                                    initial.unitWeight == current.unitWeight
                                ) {
                                    return false
                                }
                            }
                        }
                        return true
                    }

                    else -> {
                        // An initial mode outside 0 to 2 is always reported as unchanged.
                        return false
                    }
                }
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Leaves at once when nothing changed; otherwise it starts the write and the screen stays open
     * until the writeSuccess observer finishes it. The let below never skips, because a true
     * result from isUnitHasChanged needs a non-null unitConfig.
     */
    fun onBackClicked() {
        if (isUnitHasChanged().not()) {
            finish()
        } else {
            unitConfig?.let {
                LogUtils.e("writeUnit = ${it.toString()}")
                viewModel.writeUnitConfig(it)
            }
        }
    }

    /**
     * The overall mode uses all three values, while each sub-unit field only receives 0 or 1 from
     * the toggles.
     */
    companion object {
        const val MODE_METRIC = 0
        const val MODE_IMPERIAL = 1
        const val MODE_MIXED_SYSTEM = 2
    }
}
