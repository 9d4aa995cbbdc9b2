package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.material.placeholder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType
import com.melnevel.globalapp.uic.compose.CommonRedButton

/**
 * Bottom panel for adding the tapped point to a route as either a waypoint or the destination. It
 * shows the point name or destination label and its address, and reports the chosen MarkerType
 * through onAddClick.
 */
@Composable
fun AddWaypointOrDestinationBottomView(
    pointName: String,
    isEndEnable: Boolean,
    defaultMarkerType: MarkerType = MarkerType.WayPoint,
    getAddress: String? = null,
    onAddClick: (type: MarkerType) -> Unit
) {
    // The choice is remembered without a key, so it is set from defaultMarkerType only on first
    // composition; a later defaultMarkerType does not reset it.
    val chooseType = remember { mutableStateOf(defaultMarkerType) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            // Empty click handler swallows taps on the panel
            .clickable { }
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        // The type is read when the button is tapped, so the callback always gets the radio
        // selection in effect at that moment.
        CommonRedButton(
            onClicked = { onAddClick(chooseType.value) },
            btnText = stringResource(id = R.string.add),
            btnTextStyle = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            ),
            modifier = Modifier.height(32.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 3.dp),
            verticalAlignment = Alignment.Top
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = chooseType.value == MarkerType.WayPoint, onClick = {
                    chooseType.value = MarkerType.WayPoint
                },modifier = Modifier.size(14.dp), colors = RadioButtonDefaults.colors(MaterialTheme.colors.primary))
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(id = R.string.waypoint),
                    color = Color(0xFF000000),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.width(35.dp))
            // The destination option is left out of the layout entirely when isEndEnable is false,
            // so only the waypoint choice is shown.
            if (isEndEnable) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = chooseType.value == MarkerType.EndPoint, onClick = {
                        chooseType.value = MarkerType.EndPoint
                    },modifier = Modifier.size(14.dp), colors = RadioButtonDefaults.colors(MaterialTheme.colors.primary), enabled = isEndEnable)
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = stringResource(id = R.string.destination),
                        color = Color(0xFF000000),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

        }
        Spacer(modifier = Modifier.height(16.dp))
        // The large title follows the selected type: pointName only for a waypoint, otherwise the
        // fixed destination label.
        Text(
            text = if (chooseType.value == MarkerType.WayPoint) pointName else stringResource(id = R.string.destination),
            color = Color(0xFF000000),
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.mipmap.icon_location),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.width(5.dp))
            // A null getAddress means the address is not known yet: a placeholder covers an empty
            // text until a value arrives. An empty string shows no placeholder.
            Text(
                text = getAddress ?: "",
                modifier = Modifier.placeholder(visible = getAddress == null),
                color = Color(0xFF000000),
                fontSize = 10.sp
            )
        }
        Spacer(modifier = Modifier.height(36.dp))
    }
}
