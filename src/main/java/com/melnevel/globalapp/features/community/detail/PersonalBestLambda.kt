/*
 * Renders a personal-best section: a centred title between two arrow images, then the entries of
 * bestList laid out two cards per row. Each card asks the view model for a pair of display strings
 * built from the entry's type and value, and shows them next to an icon loaded through Coil.
 * Tapping anywhere on a row calls sportDetailClick, and each row throttles its own repeated taps
 * with a remembered timestamp. The class keeps its inputs as constructor state and is drawn by
 * calling the instance as a composable, so every recomposition reads the same list, callback, view
 * model and context.
 */
package com.melnevel.globalapp.features.community.detail

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.PersonBest
import com.melnevel.globalapp.theme.dinFamily
import kotlin.jvm.internal.Ref

/**
 * Holds the data and callbacks for the section. The instance is invoked like a function from
 * composable code, so one object can be built once and drawn many times.
 */
class PersonalBestLambda(
    private val bestList: List<PersonBest>,
    private val sportDetailClick: () -> Unit,
    private val viewModel: CommunityNewsDetailsViewModel,
    private val context: Context,
) {
    /**
     * Because this is a composable operator, callers draw the section with `instance()` inside a
     * composition rather than calling a named function.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            // The two arrow images both take weight 1f, so they split the width left over after
            // the title and the two 25 dp gaps equally. That keeps the title centred however wide
            // the row is.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.left_arrow),
                    contentDescription = "",
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(25.dp))
                Text(
                    text = "个人最佳",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(modifier = Modifier.width(25.dp))
                Image(
                    painter = painterResource(id = R.mipmap.right_arrow),
                    contentDescription = "",
                    modifier = Modifier.weight(1f)
                )
            }
            // An empty bestList produces no rows here, so only the header and the top spacer
            // appear.
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // chunked(2) pairs the entries in order. For example, 5 entries give rows of 2, 2
                // and 1, and the last row is padded by the spacer at the end of this block.
                bestList.chunked(2).forEach {
                    // Each row remembers its own last-click time, so the throttle is per row, not
                    // shared across the section. The element starts at 0, so the first tap on a
                    // row always passes the 800 ms check.
                    val lastClickTime = remember { Ref.LongRef() }
                    val interactionSource = remember { MutableInteractionSource() }
                    // The click handler sits on the whole pair row, so tapping either card fires
                    // the same sportDetailClick with no argument about which entry was tapped.
                    // With indication = null, no ripple or press feedback is drawn.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true, // 控制是否可点击
                                onClick = {
                                    val currentTime = System.currentTimeMillis()
                                    // Ignore clicks within 800 ms of the previous one
                                    if (currentTime - lastClickTime.element >= 800L) {
                                        // 更新上次点击时间
                                        lastClickTime.element = currentTime
                                        // 执行点击操作的代码
                                        sportDetailClick.invoke()
                                    }
                                }
                            ),
                        horizontalArrangement = Arrangement.spacedBy(13.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // getBestPersonInfoByType runs for every entry on every recomposition of
                        // this row, because its result is not remembered.
                        it.forEach { best ->
                            /// 获取个人最佳展示Data
                            val bestPersonInfo = viewModel.getBestPersonInfoByType(
                                context,
                                best.type,
                                best.value
                            )
                            // weight(1f) gives each card an equal share of the row after the 13 dp
                            // gap between cards.
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(69.dp)
                                    .background(
                                        color = colorResource(id = R.color.color_f7f7f7),
                                        shape = MaterialTheme.shapes.large
                                    ),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Spacer(modifier = Modifier.width(12.dp))
                                // Taking weight 1f here lets the text column use all the space
                                // between the leading spacer and the 36 dp icon, which pushes the
                                // icon to the right edge.
                                Column(
                                    modifier = Modifier.weight(1f),
                                ) {
                                    Text(
                                        text = bestPersonInfo.first,
                                        color = MaterialTheme.colorScheme.onBackground,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                    Spacer(modifier = Modifier.height(2.dp))
                                    // The second element of the pair is shown as the large value,
                                    // in dinFamily at 22 sp, under the smaller label taken from
                                    // the first element.
                                    Text(
                                        text = bestPersonInfo.second,
                                        color = MaterialTheme.colorScheme.onPrimary,
                                        // 可以设置为对应样式
                                        style = TextStyle(
                                            fontSize = 22.sp,
                                            fontFamily = dinFamily
                                        )
                                    )
                                }
                                // best.icon is passed straight to Coil as the request data. The
                                // painter uses the image loader supplied through LocalImageLoader
                                // in the current composition.
                                Image(
                                    painter = rememberImagePainter(
                                        ImageRequest.Builder(LocalContext.current)
                                            .data(best.icon).build(),
                                        imageLoader = LocalImageLoader.current
                                    ),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .width(36.dp)
                                        .height(36.dp)
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                            }
                        }
                        // When the last chunk holds only one entry, this weighted spacer fills the
                        // second slot. That keeps the single card at half width instead of
                        // stretching it across the whole row.
                        if (it.size < 2) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}
