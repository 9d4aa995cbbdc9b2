/*
 * Builds the sensor detail screen in Compose, reading every value from the activity's nullable
 * sensorDetailInfo on each recomposition rather than holding any state of its own. A title bar and
 * a name row come first, then a settings section chosen by sensor type, then a delete button. The
 * activity supplies the composable pieces and the delete logic, and this class only arranges them
 * and maps sensor fields into their arguments. Missing info never throws; nulls fall back to empty
 * strings, zero or no section at all.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R
import kotlinx.coroutines.launch

/**
 * Holds the activity so its composable helpers can be laid out as one screen, and the instance is
 * called like a function.
 */
class SensorDetailContent(private val activity: SensorDetailActivity) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.new_gray))
        ) {

            // ANT sensors are labelled "ID: " plus their key (key 1234 gives "ID: 1234"); any
            // other radio type uses the BLE name, or an empty string when info or name is null.
            val sensorRadio = when {
                activity.sensorDetailInfo?.sensorRadioType == Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_ANT -> "ID: " + activity.sensorDetailInfo?.key
                else -> activity.sensorDetailInfo?.sensorBleName ?: ""
            }
            activity.TitleBarView(activity.sensorDetailInfo?.name ?: "", sensorRadio)
            Column(
                modifier = Modifier.fillMaxSize()
            ) {

                // A nickname is shown only when it is not blank, so a null or all-space nickname
                // falls back to the radio label computed above.
                var sensorName =
                    if ((activity.sensorDetailInfo?.sensorNickName ?: "").isNotBlank()) activity.sensorDetailInfo?.sensorNickName ?: "" else sensorRadio
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(Color.White)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = activity.getString(R.string.name),
                        color = colorResource(R.color.color_242328),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = sensorName,
                        color = colorResource(R.color.color_242328),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                //输入框
                when (activity.sensorDetailInfo?.sensorType
                    ?: Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_INVALID) {
                    Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_PEDAL_BPWR -> {
                        // A null crank length becomes an empty string instead of the text "null".
                        activity.CrankLengthView(activity.sensorDetailInfo?.crankLength?.toString() ?: "")
                    }

                    Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_SPD -> {
                        // A missing wheel size is passed as 0.
                        activity.WheelDiameterView(activity.sensorDetailInfo?.wheelSize ?: 0)
                    }

                    Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_LEV -> {
                        // Only the value 1 counts as automatic; 0, any other number or null means
                        // manual.
                        val isAutoWheelSize = activity.sensorDetailInfo?.isAutoWheelSize == 1
                        activity.EBikeView(
                            isAutoWheelSize,
                            activity.sensorDetailInfo?.wheelSize ?: 0,
                            {}
                        )
                    }

                    Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_RADAR -> {
                        val radarMessage = activity.sensorDetailInfo?.radarMessage
                        // The radar section is left out entirely when the sensor has no radar
                        // message.
                        if (radarMessage != null) {
                            // An alertBarSide of 0 sets the first flag, and an alertSoundOpen of 1
                            // sets the second.
                            activity.RadarView(
                                radarMessage.alertBarSide == 0,
                                radarMessage.alertSoundOpen == 1,
                                {},
                                {}
                            )
                        }
                    }

                    else -> {}
                }

                Spacer(modifier = Modifier.height(64.dp))
                //删除按钮
                activity.DeleteButtonView {
                    //点击事件
                    activity.lifecycleScope.launch {
                        activity.deleteSensor()

                    }
                }

            }
        }
    }
}
