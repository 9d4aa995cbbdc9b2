package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.util.CommonUtils

// Bottom panel with the start and end point buttons, the route distance and the address line.
@Composable
fun AddStartOrEndPointBottomView(
    distance: Double? = null,
    onSetStartClick: (() -> Unit)? = null,
    onSetEndClick: (() -> Unit)? = null,
    getAddress: String? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xffffffff),RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            // Empty click handler keeps touches from passing through to the map below
            .clickable(
                onClick = {

                }
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The callbacks are optional; when one is null its button is still shown and enabled,
            // but a tap does nothing.
            CommonRedButton(
                modifier = Modifier
                    .height(32.dp),
                onClick = {
                    onSetStartClick?.invoke()
                },
                text = stringResource(R.string.set_starting_point),
                textStyle = TextStyle(
                    color = Color(0xffffffff),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
            Spacer(modifier = Modifier.width(24.dp))
            CommonRedButton(
                modifier = Modifier
                    .height(32.dp),
                onClick = {
                    onSetEndClick?.invoke()
                },
                text = stringResource(R.string.set_end_point),
                textStyle = TextStyle(
                    color = Color(0xffffffff),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // With a null distance only the label is skipped; the spacers above and below both stay,
        // so a 32dp gap remains between the buttons and the address row.
        if (distance != null){
            // The unit type is read again on every recomposition, so the label follows the
            // distance unit setting in force at that time.
            DistanceLabel(
                30.sp,
                12.sp,
                distance,
                Modifier,
                CommonUtils.getUnitType("distance")
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The empty description gives the location icon no spoken label, leaving the address
            // text to carry the meaning.
            Image(painterResource(R.mipmap.icon_location), contentDescription = "")
            Spacer(modifier = Modifier.width(5.dp))
            // A null address still draws the row with its icon and an empty text, so the panel
            // height does not change when the address arrives.
            Text(
                text = getAddress?:"",
                color = Color(0xff000000),
                fontSize = 10.sp
            )
        }
        Spacer(modifier = Modifier.height(36.dp))
    }

}
