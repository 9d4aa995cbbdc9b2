/*
 * Shows a read-only detail screen for one sensor, built with Jetpack Compose inside an activity. A
 * caller opens it through start, which puts a SensorDetailInfoNew into the intent. onCreate reads
 * that object back into Compose state and hands drawing to SensorDetailContent, passing it this
 * activity. The composable helpers below each draw rows from the values and callbacks they are
 * given and keep no state of their own. Every switch and radio button is created disabled, so
 * those controls show settings without letting the user change them.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorDetailInfoNew
import com.melnevel.globalapp.devicemodule.sensor.util.SensorHelper
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * The generic argument fixes the view model type that initViewModel must return.
 */
class SensorDetailActivity : BaseActivity<BaseViewModel>() {

    companion object {

        /**
         * start and onCreate must use this same key. If they differ, onCreate reads null and
         * sensorDetailInfo stays empty.
         */
        private const val INTENT_EXTRA_SENSOR_DETAIL_INFO = "intent_extra_sensor_detail_info"

        /**
         * Builds an explicit intent for this activity, attaches the sensor object as a parcelable
         * extra and launches it from the given activity. Nothing is returned, and nothing tells
         * the caller whether the screen opened.
         */
        fun start(activity: Activity, sensorDetailInfo: SensorDetailInfoNew) {
            val intent = Intent(activity, SensorDetailActivity::class.java)
            intent.putExtra(INTENT_EXTRA_SENSOR_DETAIL_INFO, sensorDetailInfo)
            activity.startActivity(intent)
        }
    }

    /**
     * Built only on first access and then reused for the life of the activity. It is internal so
     * that code in the same module, such as SensorDetailContent, can reach it.
     */
    internal val sensorHelper by lazy {
        SensorHelper()
    }
    /**
     * This is Compose state that is passed to QiWuTheme, so setting it recomposes the whole themed
     * tree. It starts as true, and its setter is public, so code outside this class can switch it.
     */
    var isPlaceholder by mutableStateOf(true)

    /**
     * Holding this in Compose state makes any composable that reads it recompose when it is
     * assigned. The private setter limits writes to this class, which happens only in onCreate.
     * The value is null when the extra is missing or not a SensorDetailInfoNew.
     */
    var sensorDetailInfo: SensorDetailInfoNew? by mutableStateOf(null)
        private set

    /**
     * The viewModels delegate scopes the BaseViewModel to this activity, and reading value creates
     * it right away.
     */
    override fun initViewModel() = viewModels<BaseViewModel>().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // API 33 and above use the typed getParcelableExtra overload. Older levels read an untyped
        // Parcelable, and the as? cast turns an object of another type into null instead of
        // throwing.
        val sensorDetailInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    INTENT_EXTRA_SENSOR_DETAIL_INFO,
                    SensorDetailInfoNew::class.java
                )
            } else {
                intent.getParcelableExtra<Parcelable>(INTENT_EXTRA_SENSOR_DETAIL_INFO) as? SensorDetailInfoNew
            }
        // This is assigned before setContent, so the very first composition already sees the
        // sensor data.
        this.sensorDetailInfo = sensorDetailInfo

        setContent {
            QiWuTheme(isPlaceholder = isPlaceholder) {
                // SensorDetailContent is built with this activity, and the trailing () invokes it
                // inside the theme. It can therefore reach the internal helpers and the state
                // declared above.
                SensorDetailContent(this@SensorDetailActivity)()
            }
        }
    }

    /**
     * Draws a flat white app bar with the title over the sensor id. The back arrow calls finish,
     * which closes this screen. Because contentDescription is null, accessibility services get no
     * label for the icon.
     */
    @Composable
    internal fun TitleBarView(title: String, sensorId: String) {
        TopAppBar(
            title = {
                Column {
                    Text(text = title)
                    Text(text = sensorId)
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = { finish() },
                ) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = Color.White,
            contentColor = colorResource(R.color.color_242328),
            elevation = 0.dp
        )
    }

    /**
     * Draws a full-width, 48 dp white row whose whole area is clickable, with red centred text.
     * The action comes entirely from the caller. The label is read with the activity's getString
     * rather than stringResource.
     */
    @Composable
    internal fun DeleteButtonView(onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(R.color.white))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                modifier = Modifier,
                text = getString(R.string.remove_device),
                fontSize = 15.sp,
                color = colorResource(R.color.color_ff3c1f),
            )
        }
    }

    /**
     * Draws the auto-check switch row and puts the wheel-diameter row directly beneath it.
     * onCheckedChange is passed on, but the switch is disabled, so taps do not fire it.
     */
    @Composable
    internal fun EBikeView(isChecked: Boolean, wheelDiameterValue: Int, onCheckedChange: ((Boolean) -> Unit)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(colorResource(R.color.white))
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = getString(R.string.auto_check_wheel_diameter),
                    fontSize = 15.sp,
                    color = colorResource(R.color.color_242328),
                )
                // When checked, the thumb is white and the track uses the theme primary colour at
                // full alpha. The disabled state may still change how it looks.
                Switch(
                    checked = isChecked,
                    onCheckedChange = onCheckedChange,
                    enabled = false,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = MaterialTheme.colors.primary,
                        checkedTrackAlpha = 1f,
                    ),
                )
            }
            WheelDiameterView(wheelDiameterValue = wheelDiameterValue)
        }
    }

    /**
     * Shows the number exactly as passed, with " mm" after it and no conversion. For example, 700
     * is shown as "700 mm".
     */
    @Composable
    internal fun WheelDiameterView(wheelDiameterValue: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(R.color.white))
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = getString(R.string.wheel_diameter),
                fontSize = 15.sp,
                color = colorResource(R.color.color_242328),
            )
            Text(
                text = "$wheelDiameterValue mm",
                fontSize = 15.sp,
                color = colorResource(R.color.color_494A4E),
            )
        }
    }

    /**
     * Shows the length string as passed, with " mm" after it. For example, "172.5" becomes "172.5
     * mm", and an empty string shows only " mm".
     */
    @Composable
    internal fun CrankLengthView(crankLength: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(R.color.white))
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = getString(R.string.crank_length),
                fontSize = 15.sp,
                color = colorResource(R.color.color_242328),
            )
            Text(
                text = "$crankLength mm",
                fontSize = 15.sp,
                color = colorResource(R.color.color_494A4E),
            )
        }
    }

    /**
     * Draws the left and right choice rows, then a gap, then the sound switch row. The right
     * button's state is derived as !isLeftSelected, so exactly one button always appears chosen.
     * For example, true fills left and clears right. Both buttons are disabled, so onLeftClick and
     * onRightClick are not fired by taps.
     */
    @Composable
    internal fun RadarView(
        isLeftSelected: Boolean,
        alertSoundOpen: Boolean,
        onLeftClick: () -> Unit,
        onRightClick: () -> Unit,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(colorResource(R.color.white))
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = isLeftSelected,
                    onClick = onLeftClick,
                    enabled = false,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.primary,
                        unselectedColor = Color(0xFF767676),
                    ),
                )
                // Sets a fixed 12 dp gap between the radio button and its label. The same spacing
                // is used in the right-side row.
                Spacer(Modifier.width(12.dp))
                Text(
                    text = getString(R.string.left_side),
                    color = colorResource(R.color.black),
                    fontSize = 15.sp,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(colorResource(R.color.white))
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = !isLeftSelected,
                    onClick = onRightClick,
                    enabled = false,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.primary,
                        unselectedColor = Color(0xFF767676),
                    ),
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = getString(R.string.right_side),
                    color = colorResource(R.color.black),
                    fontSize = 15.sp,
                )
            }

            // Adds a 12 dp vertical gap between the side choice rows and the sound row.
            Spacer(
                Modifier
                    .height(12.dp)
                    .background(colorResource(R.color.new_gray))
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(colorResource(R.color.white))
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = getString(R.string.sound),
                    fontSize = 15.sp,
                    color = colorResource(R.color.color_242328),
                )
                // Display only: the switch is disabled, so changes are ignored
                Switch(
                    checked = alertSoundOpen,
                    onCheckedChange = {},
                    enabled = false,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = MaterialTheme.colors.primary,
                        checkedTrackAlpha = 1f,
                    ),
                )
            }
        }
    }
}
