/*
 * Builds lazy-grid content for a list of badges: invoking it with a LazyGridScope adds one item
 * per badge, in list order, each a clickable column of a 72dp image, an 8dp gap and the badge
 * name. Tapping an item stores that badge in the activity's clickBadge field, so the activity
 * learns of the selection through shared state rather than a return value.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.melnevel.globalapp.core.BadgeBean

class SectionFourGrid(
    private val list: List<BadgeBean>,
    private val activity: BadgesListActivity
) : Function1<LazyGridScope, Unit> {
    /**
     * Items are only registered here; each item's content is composed later, when the lazy grid
     * lays it out.
     */
    override fun invoke(lazyGridScope: LazyGridScope) {
        list.forEach { b ->
            lazyGridScope.item {
                Column(
                    Modifier.clickable {
                        // Overwrites any earlier selection, and tapping the same badge again
                        // reassigns the same value.
                        activity.clickBadge = b
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Badges not yet received are shown in grayscale
                    var cf: ColorFilter? = null
                    if (!b.isReceived) {
                        // A saturation of 0 maps each pixel to its luminance, while received
                        // badges keep a null filter and draw in full colour.
                        cf = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
                    }
                    // The painter is remembered across recompositions and loads b.image through
                    // the current Coil image loader.
                    Image(
                        rememberImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(data = b.image)
                                .build(),
                            LocalImageLoader.current,
                            ImagePainter.ExecuteCallback.Default
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(72.dp),
                        colorFilter = cf,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = b.name,
                        fontSize = 10.sp,
                        color = Color(0xFF242328)
                    )
                }
            }
        }
    }
}
