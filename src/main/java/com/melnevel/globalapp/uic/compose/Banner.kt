/*
 * Builds an image carousel on a pager whose page count is made very large when looping, so each
 * page number is mapped back to a list index by remainder. A timer, tied to the pager state
 * through a disposable effect, advances pages while play is on. A row of dots at the bottom
 * follows the current page by the same remainder.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import java.util.Timer

/**
 * A row of images that pages sideways: [imageUrl] gives the address of item n, [itemClick] reports
 * the tapped item. With [play] it turns a page every 3 s; with [isLoop] it runs past the last item
 * back to the first. Dots in [pointColor] mark the current item.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun <T> Banner(
    bannerList: List<T>,
    imageUrl: (Int) -> String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    pointColor: Color = Color.White,
    play: Boolean = true,
    itemClick: ((Int) -> Unit)? = null,
    isLoop: Boolean = true
) {
    // An empty list draws nothing; this also keeps the remainders below from dividing by zero.
    if (bannerList.isEmpty()) return
    // Looping needs more than one item; a single item gets a count of 1 and does not wrap.
    val count = if (isLoop && bannerList.size > 1) Int.MAX_VALUE else bannerList.size
    // Starting at size times 1000 leaves room to swipe backwards and lands on index 0: with 3
    // items the first page is 3000, and 3000 % 3 is 0.
    val pagerState = rememberPagerState(initialPage = if (count == Int.MAX_VALUE) bannerList.size * 1000 else 0)
    val scope = rememberCoroutineScope()
    if (play) {
        // Keyed on pagerState, the timer is created when the banner enters composition, first
        // fires after 3 s and then every 3 s; the TimerDisposable returned is what Compose runs
        // when the effect leaves.
        DisposableEffect(pagerState) {
            val timer = Timer()
            timer.schedule(BannerAutoScrollTask(scope, pagerState), 3000, 3000)
            TimerDisposable(timer)
        }
    }
    Box(modifier) {
        HorizontalPager(count = count, state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val actualIndex = page % bannerList.size
            AsyncImage(
                model = imageUrl(actualIndex),
                contentDescription = null,
                contentScale = contentScale,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = BannerItemClickAction(itemClick, actualIndex))
            )
        }
        Row(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // One dot per item; the current page is taken modulo the size, so page 3001 with 3
            // items lights dot 1.
            repeat(bannerList.size) { index ->
                Box(
                    Modifier
                        .size(6.dp)
                        .background(
                            if (pagerState.currentPage % bannerList.size == index) pointColor else pointColor.copy(alpha = 0.4f),
                            CircleShape
                        )
                )
            }
        }
    }
}
