/*
 * Two Compose rows for the bike add/edit form. Each is a 64dp full-width tappable row with a left
 * title (plus an optional required star), a right-side value followed by an enter arrow, and a
 * divider at the bottom. AddBikeSelectImgItem shows a photo thumbnail, loaded from a local file or
 * from a URL according to the bean's isLocal flag. AddBikeSelectTextItem shows a text value, falls
 * back to a dimmed hint when the value is empty, and can be disabled under a white overlay.
 * Neither row stores the selection: the caller passes the current value in and reacts to onClick,
 * which goes through an 800 ms debounce held in remembered state.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.features.club2.createactivity.DividerLine
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel
import java.io.File

/**
 * 添加自行车 —— 照片行
 */
@Composable
fun AddBikeSelectImgItem(
    title: String,
    img: CreateClubViewModel.ClubImgBean?,
    required: Boolean = false,
    onClick: () -> Unit
) {
    // debounce 工具
    var lastClickTime by remember { mutableStateOf(0L) }
    // Remembered so clickable keeps the same source across recompositions; with indication = null
    // the row shows no ripple on tap.
    val interactionSource = remember { MutableInteractionSource() }

    // Padding comes before clickable, so the tap area is the row inset by 24dp on each side, not
    // the full screen width.
    val clickModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp)
        .height(64.dp)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            onClick = {
                val now = System.currentTimeMillis()
                if (now - 800 >= lastClickTime) {
                    // The callback runs before the timestamp is stored. Example: a tap at t=5000
                    // passes (5000-800 >= 0), a tap at 5500 is dropped (4700 < 5000), and a tap at
                    // 5800 passes (5000 >= 5000).
                    onClick()
                    lastClickTime = now
                }
            }
        )

    Box(modifier = clickModifier) {

        // ---------- 左侧标题 ----------
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The star and its 4dp gap are drawn only for required rows, so the title shifts right
            // by 16dp when required is true.
            if (required) {
                Image(
                    painter = painterResource(R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier.size(12.dp)
                )
                Spacer(Modifier.width(4.dp))
            }
            Text(
                text = title,
                color = Color.Black.copy(alpha = 0.9f),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        // ---------- 右侧图 + 箭头 ----------
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When no image is set, only the spacer and the arrow are drawn on the right.
            val i = img
            if (i != null) {
                // Local beans load File(path) through Coil, and remote beans pass url unchanged.
                // Both requests use the Context and ImageLoader from the current composition.
                val painter = if (i.isLocal) {
                    // local path： coil 本地文件
                    rememberImagePainter(
                        request = ImageRequest.Builder(LocalContext.current)
                            .data(File(i.path ?: ""))
                            .build(),
                        imageLoader = LocalImageLoader.current
                    )
                } else {
                    rememberImagePainter(
                        request = ImageRequest.Builder(LocalContext.current)
                            .data(i.url)
                            .build(),
                        imageLoader = LocalImageLoader.current
                    )
                }
                // The thumbnail is fixed at 53x40dp with 6dp rounded corners, and Crop fills the
                // box whatever the source aspect ratio.
                Image(
                    painter = painter,
                    contentDescription = "image",
                    modifier = Modifier
                        .size(53.dp, 40.dp)
                        .clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Crop
                )
            }
            // The arrow is shown even when there is no image.
            Spacer(Modifier.width(4.dp))
            Image(
                painter = painterResource(R.mipmap.icon_enter),
                contentDescription = "enter"
            )
        }

        // The divider is aligned to the bottom of the Box, so it sits inside the 64dp height and
        // the 24dp side insets.
        DividerLine(Modifier.align(Alignment.BottomCenter))
    }
}


// ----------------------------------------------------------------
// 公共行：左侧标题 + 右侧文本（为空时显示提示）
// ----------------------------------------------------------------
@Composable
fun AddBikeSelectTextItem(
    leftTitle: String,
    rightValue: String,
    hint: String,
    required: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    /* ----------- 防抖 ----------- */
    var lastClick by remember { mutableStateOf(0L) }
    // Remembered source for the same reason as in the photo row; no ripple is shown.
    val kicInter  = remember { MutableInteractionSource() }

    /* ----------- row 基础容器 ----------- */
    val baseMod = Modifier
        .fillMaxWidth()
        .height(64.dp)
        .padding(horizontal = 24.dp)
        .clickable(
            interactionSource = kicInter,
            indication = null,
            enabled = enabled,
            onClick = {
                val now = System.currentTimeMillis()
                if (now - 800 >= lastClick) {          // 800ms 内重复点击丢掉
                    // The same 800 ms window applies here; when enabled is false, clickable is off
                    // and onClick never fires.
                    onClick()
                    lastClick = now
                }
            }
        )

    // Children draw in order: the content row, then the optional overlay, then the divider on top
    // of both.
    Box(baseMod) {

        // The title group takes its natural width, and the right row fills whatever width remains.
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {

            /* ---------- left title ---------- */
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (required) {
                    Image(
                        painter = painterResource(R.mipmap.ic_required_star),
                        contentDescription = "required star",
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                }

                Text(
                    leftTitle,
                    color = Color.Black.copy(alpha = .9f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            /* ---------- right value / placeholder ---------- */
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment   = Alignment.CenterVertically
            ) {

                // An empty rightValue shows the hint instead. Example: rightValue "" with hint
                // "Select" shows "Select" at alpha 0.4; a non-empty value shows at 0.9.
                val text = if (rightValue.isEmpty()) hint else rightValue
                // weight(1f) lets the text take all the space left of the arrow, so long values
                // end-align and wrap before the arrow instead of pushing it off the row.
                Text(
                    modifier  = Modifier.weight(1f),
                    text      = text,
                    color     = Color.Black.copy(alpha = if (rightValue.isEmpty()) .4f else .9f),
                    fontSize  = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign  = TextAlign.End
                )
                Spacer(Modifier.width(4.dp))

                // The arrow always shows, whether the value or the hint is displayed.
                Image(
                    painter            = painterResource(R.mipmap.icon_enter),
                    contentDescription = "enter"
                )
            }
        }

        /* ---------- 不可用时半透明白色覆盖 ---------- */
        if (!enabled) {
            // The overlay is drawn after the content so it washes it out at 70% white. It comes
            // before the divider, so the divider stays fully visible.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White.copy(alpha = .7f))
            )
        }

        // The divider sits inside the 24dp side padding, matching the photo row.
        DividerLine(Modifier.align(Alignment.BottomCenter))
    }
}
