package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import kotlin.math.abs

// Draws a distance or altitude value with its unit beside it.
@Composable
fun DistanceLabel(
    distanceSp: TextUnit,
    unitSp: TextUnit,
    distance: Double,
    modifier: Modifier = Modifier,
    unitType: UnitType,
    distanceType: String = "distance",
    prefixImage: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The gap is added only when a prefix image is given.
        prefixImage?.let {
            it()
            Spacer(modifier = Modifier.width(2.dp))
        }
        // Any distanceType other than "distance" is formatted as altitude.
        val pair = if (distanceType == "distance") {
            CommonUtils.formatDistance(distance)
        } else {
            CommonUtils.formatAltitude(distance)
        }
        val (number, unit) = pair
        val fontFamily = FontFamily(FontUtil.getTypeface(Utils.getApp(), "DIN-Medium.otf"))
        // Larger values get a smaller font so they still fit
        val distanceFontSize = if (abs(number.toDouble()) > 999999) {
            12.sp
        } else if (abs(number.toDouble()) > 99999) {
            14.sp
        } else if (abs(number.toDouble()) > 999) {
            16.sp
        } else {
            18.sp
        }
        // Only altitude text uses the size picked above, e.g. 1500 gets 16.sp and 150000 gets
        // 14.sp. Distance text always uses distanceSp.
        Text(
            text = number,
            modifier = Modifier.alignByBaseline(),
            fontSize = if (distanceType == "distance") distanceSp else distanceFontSize,
            fontFamily = fontFamily,
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.width(2.dp))
        // Both texts align by baseline, so number and unit line up despite different font sizes.
        Text(
            text = unit,
            modifier = Modifier.alignByBaseline(),
            color = Color(0xFF7C7C7E),
            fontSize = unitSp,
        )
    }
}
