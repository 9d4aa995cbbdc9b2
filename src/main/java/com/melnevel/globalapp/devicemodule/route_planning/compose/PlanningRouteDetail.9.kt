package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.material.placeholder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.CommonUtils

// Bottom view that displays a start or end point: its name, an optional distance
// label and an address resolved asynchronously.
@Composable
fun ShowStartOrEndPointBottomView(pointName: String, distance: Double?, getAddress: (suspend () -> String?)? = null) {
    // Null means the address has not arrived yet and drives the placeholder below. If getAddress
    // is absent or returns null, the placeholder stays shown.
    var addressString by remember { mutableStateOf<String?>(null) }
    // Keyed on a constant, so the address loads once when this view enters composition. A
    // different getAddress passed on recomposition does not restart the load.
    LaunchedEffect(true) {
        getAddress?.let { addressString = it.invoke() }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .clickable {

            }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        Text(text = pointName, color = Color.Black, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))
        // The distance label is left out when distance is null, but the spacing below still
        // applies.
        distance?.let {
            DistanceLabel(30.sp, 12.sp, it, Modifier, CommonUtils.getUnitType("distance"))
        }
        Spacer(modifier = Modifier.height(14.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Image(painter = painterResource(id = R.mipmap.icon_location), contentDescription = "")
            Spacer(modifier = Modifier.width(5.dp))
            // While the address is loading, an empty string gives the placeholder a line to cover.
            Text(
                text = addressString ?: "",
                modifier = Modifier.placeholder(addressString == null),
                color = Color.Black,
                fontSize = 10.sp
            )
        }
        Spacer(modifier = Modifier.height(36.dp))

    }
}
