/*
 * Renders one form row for picking activity tags: a title on the left and, on the right, each tag
 * as a pill whose colors depend on its isSelect flag. Taps are reported to the caller through
 * onTagClick after a per-tag debounce. Nothing here changes isSelect, so the highlight only moves
 * when the caller passes in an updated list.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ClubActivityTagBean
import kotlin.jvm.internal.Ref

// Draws the title and a horizontal row of selectable activity tags with a divider.
@Composable
fun ActivityTag(
    title: String,
    tagList: List<ClubActivityTagBean>,
    onTagClick:(clubActivityTagBean: ClubActivityTagBean) -> Unit) {
    // Runs on every recomposition, so the whole list is logged each time this row redraws.
    LogUtils.d("ActivityTag2 = $tagList")
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(64.dp)
        .padding(horizontal = 24.dp)) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart),
            text = title,
            color = Color.Black.copy(alpha = 0.9f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )

        // 右侧的Row
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The remember calls below sit inside this loop, so each tag's debounce state is tied
            // to its position in the list, not to the bean itself.
            tagList.forEach {
                // A selected tag gets the red resource color with white text; an unselected one
                // gets a faint gray fill with near-black text.
                val (bg, text) = if (it.isSelect) {
                    colorResource(R.color.color_ff3c1f) to Color.White
                } else {
                    Color.Black.copy(alpha = 0.05f) to Color.Black.copy(alpha = 0.9f)
                }
                // 防抖间隔，单位ms
                val debounceTime = 800
                // A plain mutable holder is used instead of Compose state, so updating the last
                // click time does not trigger recomposition.
                val lastClickTime = remember { Ref.LongRef().apply { element = 0L } }
                // 创建 MutableInteractionSource 实例
                val interactionSource = remember { MutableInteractionSource() }
                // 然后在 clickable 修饰符中传入它
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClick = {
                            val now = System.currentTimeMillis()
                            if (now - debounceTime >= lastClickTime.element) {
                                // The check above lets the first tap through because the stored
                                // time starts at 0. With a tap at 10000 ms, a tap at 10500 is
                                // dropped because 9700 < 10000, and a tap at 10800 fires because
                                // 10000 >= 10000.
                                onTagClick(it)
                                lastClickTime.element = now
                            }
                        },
                        // onClickLabel 是一个用于无障碍功能的字符串。它只是一个简短的描述，用来告诉使用屏幕阅读器的用户，这个元素被点击后会执行什么操作。
                        // 例如，你可以传入 "Toggle selection" 或 "Open profile"。当视障用户使用手机时，屏幕阅读器会朗读这个标签。
                        onClickLabel = null,
                    ),
                    contentAlignment =  Alignment.Center,) {
                    // The 100.dp corner radius is far larger than the text height, so both ends of
                    // the pill are fully rounded.
                    Text(
                        text = "#${it.name}",
                        modifier = Modifier
                            .background(bg, RoundedCornerShape(100.dp))
                            .padding(horizontal = 8.dp, vertical = 1.dp),
                        color = text,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        // Aligned to the bottom edge of the 64.dp box.
        DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
    }
}
