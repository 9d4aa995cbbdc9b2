/*
 * Shows a QR-scan icon in a top bar actions row and calls onQrScanClick when it is tapped. Taps
 * that come too soon after the last accepted one are dropped.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import kotlin.jvm.internal.Ref

/**
 * 顶部栏扫一扫动作（TopAppBar actions 槽）。
 */
@Composable
private fun RowScope.TitleBarQrScanAction(onQrScanClick: () -> Unit) {
  // The remembered holder keeps the timestamp across recompositions, and writing to it causes no
  // redraw. It starts at 0, so the first tap passes.
  val lastClickAt = remember { Ref.LongRef().apply { element = 0L } }
  val debounceMs = 800L
  Row(
    modifier =
      Modifier
        .fillMaxHeight()
        .padding(end = 12.dp)
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
          enabled = true
        ) {
          // 防抖：距上次点击不足 debounceMs 时忽略
          val now = System.currentTimeMillis()
          // Example: a tap accepted at 10000 ms, then a tap at 10500 gives 9700 < 10000 and is
          // ignored. A tap at 10800 gives 10000 and fires. Ignored taps do not reset the window.
          if (now - debounceMs >= lastClickAt.element) {
            onQrScanClick()
            lastClickAt.element = now
          }
        }
        .padding(end = 12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The first padding lies outside the clickable area and the second lies inside it, so the icon
    // sits inset within the tap region.
    Image(
      painter = painterResource(id = R.mipmap.ic_qr_code_scan),
      contentDescription = null,
      modifier = Modifier.size(24.dp)
    )
  }
}
