/*
 * Holds composable lambdas that draw two lazy-list section headers, a title text and a back image.
 * Each is a val on an object, so each lambda is built once, when the object is first loaded, and
 * the same instance is reused wherever it is passed. None takes parameters or keeps state.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

object ComposableSingletonsSegmentAllActivitiesActivityKt {
    /**
     * Draws a full-width row, 57 dp tall, with its label centred vertically and inset 12 dp from
     * the start edge. The LazyItemScope receiver lets it serve as the content of a lazy-list item.
     */
    internal val bestScoreHeader: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(57.dp)
                .padding(start = 12.dp), contentAlignment = Alignment.CenterStart
        ) {
            // Black at alpha 0.6 makes the label 60% opaque, lighter than plain black text.
            Text(
                text = stringResource(id = R.string.best_stage_score),
                color = Color.Black.copy(alpha = 0.6F),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    /**
     * Uses the same layout and text style as bestScoreHeader, and only the string resource
     * differs, so a layout change has to be made in both.
     */
    internal val historyScoreHeader: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(57.dp)
                .padding(start = 12.dp), contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = stringResource(id = R.string.history_stage_score),
                color = Color.Black.copy(alpha = 0.6F),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    internal val allRecordsTitle: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.all_records), style = typography.subtitle1)
    }

    /**
     * Uses ic_back_black, not the icon_back_black_common drawable used elsewhere in this package.
     * No size is set, so the image shows at its intrinsic size.
     */
    internal val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.mipmap.ic_back_black),
            contentDescription = "back"
        )
    }
}
