package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.CommonUtils

// Row showing the total distance, followed by the ascend and descend labels when they are known.
@Composable
fun DistanceAscendDescendView(distance: Double, ascend: Double?, descend: Double?) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // alignByBaseline lines up this 30sp value with the 22sp ascend and descend values on
        // their text baseline, overriding the row's Top alignment.
        DistanceLabel(
            valueSize = 30.sp, unitSize = 12.sp, distance = distance,
            modifier = Modifier.alignByBaseline(), type = CommonUtils.getUnitType("distance")
        )
        Spacer(modifier = Modifier.width(16.dp))
        // A null ascend hides the label and its trailing spacer, rather than showing zero.
        if (ascend != null) {
            // Ascend and descend use the "altitude" unit type, not "distance", so they can be
            // shown in a different unit from the total.
            DistanceLabel(
                valueSize = 22.sp, unitSize = 10.sp, distance = ascend,
                modifier = Modifier.alignByBaseline(),
                type = CommonUtils.getUnitType("altitude"),
                label = "altitude",
                content = {
                    Image(
                        painterResource(id = R.mipmap.ascend),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(bottom = 3.dp)
                    )
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        // A null descend is omitted the same way, independent of ascend.
        if (descend != null) {
            DistanceLabel(
                valueSize = 22.sp, unitSize = 10.sp, distance = descend,
                modifier = Modifier.alignByBaseline(),
                type = CommonUtils.getUnitType("altitude"),
                label = "altitude",
                content = {
                    Image(
                        painterResource(id = R.mipmap.descend),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(bottom = 3.dp)
                    )
                }
            )
        }
    }
}
