package com.melnevel.globalapp.main.radar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * Keys are device mode codes. mapOf keeps insertion order, so iterating lists the modes as written
 * (0x09 before 0x08), not in numeric order.
 */
val taillightModeMap = mapOf(
    0x05 to R.string.constant_light_mode,
    0x06 to R.string.convoy_mode,
    0x07 to R.string.breathing_mode,
    0x09 to R.string.day_brightness_flickering,
    0x08 to R.string.night_brightness_flickering,
    0x04 to R.string.single_radar_mode
)

/**
 * Must carry the same keys as taillightModeMap. A code missing here returns null on lookup.
 */
val taillightModeImageMap = mapOf(
    0x05 to R.mipmap.ic_always_on,
    0x06 to R.mipmap.ic_convoy_mode,
    0x07 to R.mipmap.ic_breathing_pattern,
    0x09 to R.mipmap.ic_flashing_during_the_day,
    0x08 to R.mipmap.ic_flashing_at_night,
    0x04 to R.mipmap.ic_lights_off
)

@Composable
fun LightModeItem(
    imageResourceId: Int,
    name: String,
    isChecked: Boolean,
    onClick: () -> Unit
) {
    QiWuTheme {
        // The whole 56.dp row is the tap target. A checked row gets a light grey fill as well as
        // the filled radio button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(if (isChecked) Color(0xFFF9F9F9) else Color.White)
                .clickable { onClick() }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = imageResourceId),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = name,
                    color = Color(0xFF242328),
                    fontSize = 14.sp
                )
            }
            // Shares onClick with the row, so tapping the row or the button runs the same
            // callback. Neither is skipped when the item is already checked.
            RadioButton(
                selected = isChecked,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.primary,
                    unselectedColor = Color(0xFFD9D9D9)
                )
            )
        }
    }
}
