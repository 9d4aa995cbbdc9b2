/*
 * Renders the entries of a dropdown menu, one row for each text and icon pair, and wires each row
 * to a DropdownItemClickAction. The row for the active route mode is shaded grey, based on the
 * activity's isOneWay flag, so the menu shows the current mode each time it recomposes.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R

/**
 * The shared expanded state is passed to every item's click action.
 */
internal class RouteMethodMenuContent(
    private val activity: PlanningRouteActivity,
    private val items: List<String>,
    private val itemsImg: List<Int>,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val coroutineScope = activity.lifecycleScope
        // zip stops at the shorter list, so extra strings or icons are dropped. index is the
        // position in the zipped list and is passed to the click action along with the text.
        items.zip(itemsImg).forEachIndexed { index, (txt, img) ->
            DropdownMenuItem(
                contentPadding = PaddingValues(start = 4.dp, end = 4.dp),
                modifier = Modifier.height(36.dp),
                onClick = DropdownItemClickAction(txt, activity, coroutineScope, index, expanded)
            ) {
                // Rows are matched by comparing their text with localized strings. For example,
                // when isOneWay is true, the unidirectional row gets 0xFFF2F2F2 and the round-trip
                // row stays white. Any other text is always white.
                val menuBackground = when {
                    txt == activity.getString(R.string.unidirectional) -> if (!activity.isOneWay) 0xFFFFFFFF else 0xFFF2F2F2
                    txt == activity.getString(R.string.round_trip) -> if (activity.isOneWay) 0xFFFFFFFF else 0xFFF2F2F2
                    else -> 0xFFFFFFFF
                }
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .background(Color(menuBackground), shape = RoundedCornerShape(4.dp)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Spacer(
                        Modifier.width(12.dp)
                    )
                    // An empty contentDescription gives accessibility services no label for the
                    // icon.
                    Image(painter = painterResource(id = img), contentDescription = "")
                    Spacer(
                        Modifier.width(4.dp)
                    )
                    Text(txt, color = Color(0xFF494A4E), fontSize = 15.sp)
                    Spacer(
                        Modifier.width(12.dp)
                    )
                }
            }
        }
    }
}
