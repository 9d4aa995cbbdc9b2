/*
 * Compose building blocks for the community feed. ContentBodyItemContent wraps each feed bean in a
 * remembered reference and hands it, with the fragment, to DynamicFragmentAnimatedCard.
 * ListItemCardContent passes a record's fields on to CommunityCardForSportsRecordsLambda and draws
 * its own like, share and more row beneath it. The paging footers, the title bar and the tap
 * targets all share one ripple-free click modifier. The title bar's back arrow goes through the
 * host activity's back dispatcher rather than finishing it directly.
 */
package com.melnevel.globalapp.features.community

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.AchievementTip
import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.features.community.detail.CommunityCardForSportsRecordsLambda
import kotlin.jvm.internal.Ref.ObjectRef

/** A click without the pressed ripple. */
fun Modifier.clickNotPress(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // composed gives each call site its own remembered MutableInteractionSource. With indication
    // null no press feedback is drawn, and enabled false turns the click off entirely.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/** Title bar of a feed screen; back goes through the host activity's dispatcher. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IGPRecyclerViewTopAppBar(title: String) {
    val context = LocalContext.current
    // If the context is not a ComponentActivity, for example a wrapped context, the safe cast
    // yields null and tapping back does nothing.
    TopAppBar(
        title = { Text(text = title, style = MaterialTheme.typography.titleLarge) },
        navigationIcon = {
            IconButton(onClick = { (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
    )
}

/** Footer while the next page loads. */
@Composable
fun LoadingItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }
}

/** Footer after the next page failed: a button that loads it again. */
@Composable
fun RetryItem(onRetry: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        // The retry button only calls onRetry; whatever reloads the page lives in the caller's
        // lambda.
        TextButton(onClick = onRetry) { Text(text = stringResource(R.string.reload_content)) }
    }
}

/** One feed entry: the welcome card or the sports-record card ([DynamicFragmentAnimatedCard]). */
@Composable
fun AnimatedVisibilityScope.ContentBodyItemContent(item: DynamicListBean, fragment: DynamicFragment) {
    // Keying remember on item keeps one ObjectRef per bean across recompositions and makes a new
    // holder only when a different bean arrives. The built card is then invoked with this
    // AnimatedVisibilityScope as its argument.
    val ref = remember(item) { ObjectRef<DynamicListBean>().apply { element = item } }
    DynamicFragmentAnimatedCard(ref, fragment)(this)
}

/**
 * Body of a sports-record card in the feed: the record (author, text, figures, picture) and below it the like
 * line with share and more.
 */
@Composable
fun ListItemCardContent(
    avatar: String?,
    onAvatarClick: (() -> Unit)?,
    onItemClick: (() -> Unit)?,
    content: String?,
    rideDistance: Float?,
    avgSpeed: Float?,
    exerciseType: Int?,
    totalAscent: Int?,
    totalMovingTime: Float?,
    achievementCount: Int?,
    achievementTip: AchievementTip?,
    thumbnail: String?,
    nickName: String?,
    privacy: Int?,
    publishTime: String?,
    deviceIcon: String?,
    deviceName: String?,
    onShareClick: (() -> Unit)?,
    showMore: Boolean,
    onMoreClick: (() -> Unit)?,
    hidden: Boolean?,
    location: String?,
    startTime: String?,
    onLikeClick: (() -> Unit)?,
    likeStatus: Int?,
    likeTimes: Long?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Arguments are positional, so their order must match the card's parameters. Null handlers
        // become no-ops through the wrapping lambdas. totalAscent is converted from Int to Float,
        // and the trailing () invokes the built card.
        CommunityCardForSportsRecordsLambda(
            avatar, { onAvatarClick?.invoke() }, content, nickName, privacy, publishTime, deviceIcon, deviceName,
            { onItemClick?.invoke() }, achievementTip, thumbnail, achievementCount, rideDistance, avgSpeed,
            exerciseType, totalAscent?.toFloat(), totalMovingTime, hidden, location, startTime
        )()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the like area all the width left by the share and more icons, which
            // pushes those icons to the row's end.
            Row(
                modifier = Modifier.weight(1f).clickNotPress { onLikeClick?.invoke() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A likeStatus of 1 shows the pressed icon. Any other value, including null, shows
                // the plain one.
                Image(
                    painter = painterResource(if (likeStatus == 1) R.mipmap.ic_lick_pressed else R.mipmap.ic_like_icon),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                // A positive count is shown with a "people liked this" suffix, so 3 gives "3人点了赞".
                // Null or 0 instead invites the user to be the first to like.
                Text(
                    text = if (likeTimes != null && likeTimes > 0) "${likeTimes}人点了赞" else "成为第一个点赞的人吧！",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onBackground
                )
            }
            Image(
                painter = painterResource(R.mipmap.ic_share_2),
                contentDescription = "share",
                modifier = Modifier.size(24.dp).clickNotPress { onShareClick?.invoke() }
            )
            // The more icon and its 12 dp gap appear only when showMore is true. Otherwise the
            // share icon sits alone at the row's end.
            if (showMore) {
                Spacer(modifier = Modifier.width(12.dp))
                Image(
                    painter = painterResource(R.mipmap.icon_menu),
                    contentDescription = "more",
                    modifier = Modifier.size(24.dp).clickNotPress { onMoreClick?.invoke() }
                )
            }
        }
    }
}
