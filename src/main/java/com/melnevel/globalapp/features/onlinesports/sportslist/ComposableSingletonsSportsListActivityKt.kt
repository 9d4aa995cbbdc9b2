/*
 * Holds three composable lambdas that each draw a fixed 24 by 24 dp image from a mipmap resource,
 * with a text description for accessibility services. They are internal vars, so code in the same
 * module can call them or swap in another lambda. Each must be invoked inside a composition,
 * because painterResource only works there.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object ComposableSingletonsSportsListActivityKt {

    /**
     * Setting width and height separately gives the same square box that size(24.dp) gives the
     * other two icons.
     */
    internal var backIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(id = R.mipmap.icon_back_black_common),
                contentDescription = "back",
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
            )
        }

    internal var calendarIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(id = R.mipmap.icon_calendar),
                contentDescription = "calendar",
                modifier = Modifier.size(24.dp),
            )
        }

    internal var statisticsIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(id = R.mipmap.ic_activity_statistics),
                contentDescription = "statistics",
                modifier = Modifier.size(24.dp),
            )
        }
}
