/*
 * Fills a lazy grid with one tappable cell per sport type, each showing a remotely loaded icon
 * above a text label, and reports taps through the callback. The class is itself a function of
 * LazyGridScope, so an instance can be passed wherever a grid content lambda is expected. Each
 * cell remembers its own interaction source and last accepted click time, which a time check uses
 * to drop rapid repeat taps.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.SportTypeBean

internal class SportsTypeGridContent(
    private val sportTypeList: List<SportTypeBean>,
    private val onSportsTypeClicked: (SportTypeBean) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // No key is given, so remembered per-cell state is tied to the list position rather than
        // to the bean.
        scope.items(sportTypeList.size) {
            val bean = sportTypeList[it]
            val interactionSource = remember { MutableInteractionSource() }
            // Starting at 0 lets the first tap pass the time check.
            var lastClickTime by remember { mutableStateOf(0L) }
            // Padding comes before clickable in the chain, so the 12dp bottom strip is not
            // tappable, and the null indication means taps show no ripple.
            Column(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClick = {
                            val now = System.currentTimeMillis()
                            //800毫秒内只允许最多触发一次点击
                            if (now - 800 >= lastClickTime) {
                                // With the last accepted tap at 1000 ms, a tap at 1500 is dropped
                                // (1500 - 800 = 700 < 1000). A tap at 1800 passes and becomes the
                                // new mark.
                                onSportsTypeClicked(bean)
                                lastClickTime = now
                            }
                        }
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                // The icon is loaded with Coil from the URL or path in iconOssPath.
                Image(
                    painter = rememberImagePainter(bean.iconOssPath),
                    contentDescription = "type icon",
                    modifier = Modifier.size(40.dp)
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The label uses bigSportTypeDesc first, then sportTypeDesc, and then an empty
                // string, so a bean with neither still renders a cell.
                Text(
                    text = bean.bigSportTypeDesc ?: bean.sportTypeDesc ?: "",
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.color_494A4E)
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
