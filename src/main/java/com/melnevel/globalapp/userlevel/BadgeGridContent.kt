/*
 * Turns a list of badges into lazy-grid items, one per badge, in list order. The class is itself
 * the grid content lambda, so a grid calls it with its scope. Each tile stacks a 72dp image, an
 * 8dp gap and the badge name. A tap hands the hosting activity and that badge to a
 * SectionSixClick.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.core.BadgeBean

class BadgeGridContent(
    private val list: List<BadgeBean>,
    private val activity: BadgesListActivity
) : (LazyGridScope) -> Unit {
    /**
     * Only adds items to the scope, so an empty list leaves the grid empty.
     */
    override fun invoke(scope: LazyGridScope) {
        list.forEach { badgeBean ->
            scope.item {
                Column(
                    modifier = Modifier.clickable(onClick = SectionSixClick(activity, badgeBean)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Badges not yet received are drawn in grayscale.
                    val icon =  if (badgeBean.isReceived) {
                        // With no filter, received badges keep their full colour.
                        null
                    } else {
                        val desaturate = ColorMatrix()
                        // A saturation of 0 reduces each pixel to its gray level.
                        desaturate.setToSaturation(0f)
                        ColorFilter.colorMatrix(desaturate)
                    }
                    // The image loader is read from the composition, so the loader an ancestor
                    // provides is the one used.
                    Image(
                        painter =
                        rememberImagePainter(
                            data = badgeBean.image,
                            imageLoader = LocalImageLoader.current
                        ), contentDescription = "",
                        modifier = Modifier.size(72.dp),
                        colorFilter = icon
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The text colour is fixed here and is not taken from the theme.
                    Text(text = badgeBean.name, color = Color(0xFF242328), fontSize = 10.sp)
                }
            }
        }
    }
}
