/*
 * Draws one pager page, an image preview chosen by page index. It reads the activity's view model
 * for the page's chosen local file path and its theme background list. It then loads either that
 * local File or the theme entry's remote URL through Coil and shows the image centered in a
 * rounded, cropped box whose size also comes from the view model.
 */
package com.melnevel.globalapp.homepagebg

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import java.io.File

class HomePageBgImagePagerContent(private val activity: HomePageBgImageActivity) {

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // No local image chosen for this page: fall back to the theme background's remote image
            val painter = if (activity.viewModel.chooseSplashImagePathList[page].isEmpty()) {
                // Theme entries are numbered from 1 by subType, so page 0 looks up subType 1 and
                // page 2 looks up subType 3. If no entry matches, find yields null and that null
                // becomes the request data.
                rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(activity.viewModel.themeBgList.find { it.subType == page + 1 }?.fullImageUrl).build(),
                    imageLoader = LocalImageLoader.current
                )
            } else {
                rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(File(activity.viewModel.chooseSplashImagePathList[page])).build(),
                    imageLoader = LocalImageLoader.current
                )
            }
            // The width is the same for every page, but the height is asked of the view model per
            // page, so pages can differ in height. Crop fills that box, and the 16dp clip rounds
            // its corners.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = activity.viewModel.imgWidth.dp,
                        height = activity.viewModel.getIconHeight(page).dp
                    )
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}
