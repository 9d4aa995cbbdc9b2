/*
 * Holds two shared composable lambdas: a 24 by 24 dp back arrow image and a 28 dp spacer. The
 * spacer's receiver is LazyItemScope, so it can only be called inside a lazy list item block.
 */
package com.melnevel.globalapp.devicemodule.watch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * Both fields are internal vars, so any code in this module may replace a lambda, and every later
 * reader gets the replacement.
 */
object WatchMessageSetActivitySingletons {
  // Back arrow icon for the top bar
  internal var backIcon: @Composable () -> Unit = {
    Image(
      painter = painterResource(R.mipmap.icon_back_black_common),
      contentDescription = "back",
      modifier = Modifier.width(24.dp).height(24.dp))
  }

  // Bottom padding item of the list
  internal var bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(28.dp))
  }
}
