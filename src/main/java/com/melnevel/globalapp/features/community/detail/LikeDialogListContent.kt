/*
 * Renders the paged list of users who liked a post as a lazy column of rows showing avatar,
 * nickname and location. Tapping a row is throttled to once per 800 ms for that row. An accepted
 * tap dismisses the dialog through onDismiss, then opens PersonalCenterActivity for that member
 * from the given activity.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.LikedItem
import com.melnevel.globalapp.personal.PersonalCenterActivity
import kotlin.jvm.internal.Ref

/**
 * 点赞列表项
 */
internal class LikeDialogListContent(
    private val pagedItems: LazyPagingItems<LikedItem>,
    private val onDismiss: () -> Unit,
    private val activity: CommunityNewsDetailsActivity
) {

    @Composable
    fun Content() {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
        ) {
            // An entry can be null while its page is still loading, so every field below is read
            // with safe calls and falls back to empty text.
            items(pagedItems) { likedItem ->
                // The last click time is remembered across recompositions of the item
                val lastClickTime = remember { Ref.LongRef() }
                // A remembered interaction source with indication = null makes the row clickable
                // without any ripple or press highlight.
                val interactionSource = remember {
                    MutableInteractionSource()
                }
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 24.dp)
                        .clickable(interactionSource, indication = null, enabled = true) {
                            val currentTime = System.currentTimeMillis()
                            // Example: lastClickTime starts at 0, so the first tap at time t
                            // passes; a tap at t+500 gives t-300, below t, and is ignored, while a
                            // tap at t+900 gives t+100 and passes.
                            if (currentTime - 800 >= lastClickTime.element) {
                                LogUtils.d("点赞列表项")
                                // The dialog is dismissed even when the item or its memberId is
                                // null; only the jump to the member's page depends on memberId.
                                onDismiss()
                                likedItem?.memberId?.let { memberId ->
                                    PersonalCenterActivity.jump(activity, memberId)
                                }
                                // Only accepted taps update the timestamp, so ignored taps do not
                                // extend the wait.
                                lastClickTime.element = currentTime
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The avatar loads through the composition's image loader and is cropped into
                    // a 40 dp circle.
                    Image(
                        painter = rememberImagePainter(
                            data = likedItem?.avatar,
                            imageLoader = LocalImageLoader.current
                        ),
                        contentDescription = "like",
                        modifier = Modifier.size(40.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = likedItem?.nickName ?: "",
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        // Province and city are joined with no separator, and a missing part
                        // becomes empty; provinceName "A" with a null cityName shows "A".
                        Text(
                            text = "${likedItem?.provinceName ?: ""}${likedItem?.cityName ?: ""}",
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
