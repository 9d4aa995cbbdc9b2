/*
 * Draws one pager page for a theme: a centered column with a numbered title, a gap, then the
 * theme's preview image loaded from a URL through Coil. The URL list is held as Compose State, so
 * reading it inside the composable makes the page recompose when the list changes. Each page picks
 * its URL by index, so page positions must line up with the list order.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.google.accompanist.pager.PagerScope
import com.melnevel.globalapp.R

internal class ThemeImagePage(
    private val themeImageUrls: State<List<String>?>
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 48.dp, end = 48.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is the theme string followed by the page number counted from one, so page
            // 0 shows the string plus 1.
            Text(
                text = stringResource(id = R.string.theme) + (page + 1),
                fontSize = 18.sp,
                color = colorResource(id = R.color.data_field_color_black)
            )
            Spacer(modifier = Modifier.height(88.dp))
            // A null list gives a null URL, so the painter has nothing to load; a page index past
            // the list's end throws.
            val url = themeImageUrls.value?.get(page)
            // The painter is remembered across recompositions and uses the shared image loader
            // from composition locals.
            val painter = rememberImagePainter(
                request = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .build(),
                imageLoader = LocalImageLoader.current
            )
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}
