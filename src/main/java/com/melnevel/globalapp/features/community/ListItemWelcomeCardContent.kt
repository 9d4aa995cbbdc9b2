/*
 * Draws one community feed card for a welcome message: a header row with avatar, nickname, publish
 * time and an optional menu button, then an optional wide image, then a like row. It holds no
 * state. Missing strings become empty text, and the like icon and like text are worked out from
 * likeStatus and likeTimes on every recomposition. Clicks go to callbacks from the caller: the
 * whole column calls onItemClick, while the nickname, the menu box and the like row each attach
 * their own handler through clickNotPress. After the column, the same Box draws SkinChangeHelper's
 * AvatarMask, which gets the avatar and onAvatarClick.
 */
package com.melnevel.globalapp.features.community

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.helper.SkinChangeHelper

/**
 * 社区Item：欢迎语Card
 */
@Composable
fun ListItemWelcomeCardContent(
    avatar: String?,
    nickName: String?,
    publishTime: String?,
    thumbnail: String?,
    showMore: Boolean,
    likeStatus: Int?,
    likeTimes: Long?,
    onAvatarClick: () -> Unit,
    onItemClick: () -> Unit,
    onMoreClick: () -> Unit,
    onLikeClick: () -> Unit
) {
    // A Box places later children above earlier ones, so the AvatarMask call at the end is drawn
    // over the card content.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Padding is set on the top and sides only; the 48dp like row at the bottom supplies the
        // space below the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .clickNotPress(enabled = true,onClick = onItemClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 欢迎语布局
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 头像
                GlideImageWithDynamicSize(avatar.orEmpty(),
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            color = MaterialTheme.colorScheme.background,
                            shape = RoundedCornerShape(20.dp)
                        )
                        .clip(RoundedCornerShape(20.dp))
                )

                // Fixed 12dp gap between the 40dp avatar and the text column.
                Spacer(modifier = Modifier.width(12.dp))

                // Nickname and time stack vertically. In this column only the nickname calls
                // onAvatarClick; the avatar image has no click modifier of its own.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 昵称
                    Text(
                        text = nickName.orEmpty(),
                        modifier = Modifier.clickNotPress(enabled = true, onClick = onAvatarClick),
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.onPrimary
                    )

                    // A small 2dp gap keeps the time line close under the nickname.
                    Spacer(modifier = Modifier.height(2.dp))

                    // 发表时间
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // publishTime is shown exactly as passed, with no formatting; null shows
                        // as empty text.
                        Text(
                            text = publishTime.orEmpty(),
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }
                }

                // weight(1f) in a Row takes all the width left over, so the menu box is pushed to
                // the right edge whatever the nickname length.
                Spacer(modifier = Modifier.weight(1f))

                // more
                if (showMore == true) {
                    // The tap area is 40x36dp, larger than the 24dp icon, and its height matches
                    // the 40dp avatar.
                    Box(
                        modifier = Modifier
                            .height(40.dp)
                            .width(36.dp)
                            .clickNotPress(onClick = onMoreClick),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // align(CenterEnd) overrides the box's TopStart, so the icon sits
                        // vertically centered against the right edge of the tap area.
                        Image(
                            painter = painterResource(R.mipmap.icon_menu),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.CenterEnd)
                        )
                    }
                }
            }

            // Gap under the header row, always present whether or not a thumbnail follows.
            Spacer(modifier = Modifier.height(12.dp))


            // 欢迎语图片
            if (thumbnail != null) {
                // The height comes from the width, so the image has no fixed size: with 360dp of
                // width, 360 / 1.5190476 gives about 237dp of height. The same ratio is passed
                // both to the modifier and to the loader.
                GlideImageWithDynamicSize(
                    imageUrl = thumbnail,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.5190476f)
                        .background(color = MaterialTheme.colorScheme.surface, shape = MaterialTheme.shapes.medium)
                        .clip(MaterialTheme.shapes.medium),
                    aspectRatio = 1.5190476f
                )

                // This spacer sits inside the thumbnail branch, so a card without an image has no
                // extra gap before the like row.
                Spacer(modifier = Modifier.height(12.dp))
            }


            // 点赞按钮
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickNotPress(onClick = onLikeClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 点赞图标
                Image(painter = painterResource(
                    if(likeStatus == 1) {
                        // Only a likeStatus of exactly 1 picks the pressed icon.
                        R.mipmap.ic_lick_pressed
                    } else {
                        // A null likeStatus, 0, or any value other than 1 shows the unpressed
                        // icon.
                        R.mipmap.ic_like_icon
                    }
                ),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp))

                // The text below shows a count only when likeTimes is positive: 5 gives "5人点了赞",
                // while null, 0 or a negative value shows the first-like prompt instead.
                Spacer(modifier = Modifier.width(6.dp))

                // 点赞数 ｜ 文案
                Text(
                    text = if (likeTimes != null && likeTimes > 0) {
                        "${likeTimes}人点了赞"
                    } else {
                        "成为第一个点赞的人吧！"
                    },
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onBackground
                )
            }
        }


        // 头像蒙版
        SkinChangeHelper.instance.AvatarMask(avatar, onAvatarClick)
    }
}
