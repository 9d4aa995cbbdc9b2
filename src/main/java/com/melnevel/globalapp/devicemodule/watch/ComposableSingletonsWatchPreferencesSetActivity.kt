/*
 * Holds one shared composable lambda that draws a 24 by 24 dp back arrow from a mipmap resource,
 * with "back" as its content description.
 */
package com.melnevel.globalapp.devicemodule.watch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * The field is an internal var, so code in this module may reassign it.
 */
object WatchPreferencesSetActivitySingletons {
  // Back arrow icon for the top bar
  internal var backIcon: @Composable () -> Unit = {
    Image(
      painter = painterResource(R.mipmap.icon_back_black_common),
      contentDescription = "back",
      modifier = Modifier.width(24.dp).height(24.dp))
  }
}
