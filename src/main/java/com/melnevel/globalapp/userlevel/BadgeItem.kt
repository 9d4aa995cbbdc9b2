/*
 * Draws one badge cell in a lazy grid as a centered column: a 72 dp image loaded by Coil from the
 * badge's image field, an 8 dp gap, and the badge name in 10 sp dark text. Tapping the cell stores
 * the badge in the activity's clickBadge. That field is Compose state, so code reading it
 * recomposes when the selection changes.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.globalapp.core.BadgeBean

@Composable
internal fun LazyGridItemScope.BadgeItem(activity: BadgesListActivity, badgeBean: BadgeBean) {
    Column(
        modifier = Modifier.clickable {
            // This only records the selection; opening the detail dialog is left to whatever reads
            // clickBadge.
            activity.clickBadge = badgeBean
        },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // rememberImagePainter keeps the painter across recompositions, and the request is built
        // with the current composition's context.
        Image(
            painter = rememberImagePainter(
                request = ImageRequest.Builder(LocalContext.current).data(badgeBean.image).build()
            ),
            contentDescription = "",
            modifier = Modifier.size(72.dp),
            // Badges not yet received are shown in grayscale
            colorFilter = if (!badgeBean.isReceived) ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }) else null
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = badgeBean.name,
            color = Color(0xFF242328),
            fontSize = 10.sp,
        )
    }
}
