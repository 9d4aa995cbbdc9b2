/*
 * Renders a tappable back arrow for a top bar's navigation slot and invokes onBackClick on every
 * press. It keeps no state of its own.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * 顶部栏返回按钮。
 */
@Composable
private fun TitleBarNavigationIcon(onBackClick: () -> Unit) {
  IconButton(onClick = { onBackClick() }) {
    // The icon is fixed at 24dp, whatever density the mipmap bitmap was made for.
    Icon(
      painter = painterResource(R.mipmap.ic_arrow_back_white_24dp),
      contentDescription = "",
      modifier = Modifier.size(24.dp)
    )
  }
}
