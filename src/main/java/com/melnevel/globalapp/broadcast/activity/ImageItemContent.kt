/*
 * Draws one ImageItem as a lazy-list entry: it picks the entry by index, loads its imageUrl with
 * Coil, and shows it 176dp wide with side padding and rounded corners. invoke takes the Composer
 * and a changed bitmask directly, adds the state of scope and index to that mask, and skips the
 * body when nothing relevant changed and the composer allows skipping.
 */
package com.melnevel.globalapp.broadcast.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.melnevel.globalapp.broadcast.model.ImageItem

internal class ImageItemContent(
    private val items: List<ImageItem>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var composer = composer
        var changed = changed
        // Mark which of scope and index changed since the last composition
        changed =
            (if (changed and 0x0e == 0) changed or if (composer.changed(scope)) 0x04 else 0x02 else changed)
        // Bits 0x70 carry the index state; when the caller left them zero, 32 means changed and 16
        // means unchanged.
        if ((changed and 0x70) == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // Example: scope and index both unchanged give 0x02 and 0x10, so the masked value reaches
        // 0x92 only if the caller also set 0x80 and left the other masked bits clear.
        if ((changed and 0x2db == 0x92) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            // An index outside items throws.
            val imageItem = items[index]
            val imageUrl: String = imageItem.imageUrl

            val modifier = Modifier
                .width(176.dp)
                .padding(start = 8.dp, end = 8.dp)
                .clip(RoundedCornerShape(4.dp))
            // Coil builds the request from the current context and imageUrl.
            val painter = rememberImagePainter(
                request = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
            )
            Image(
                painter = painter,
                contentDescription = "",
                modifier = modifier,
                contentScale = ContentScale.Fit,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
