/*
 * Holds composable lambdas in an object so the same instances are reused: a 24 by 24 dp icon from
 * a mipmap resource with no content description, and an empty column body for a bottom sheet.
 */
package com.melnevel.globalapp.location

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

internal object ComposableSingletonsLocationSearchActivityKt {
  internal val clearIcon: @Composable () -> Unit = {
    Icon(painterResource(R.mipmap.icon_input_clear), contentDescription = null,
        modifier = Modifier.size(24.dp, 24.dp))
  }

  // Empty sheet content for the BottomSheetScaffold
  internal val emptySheetContent: @Composable ColumnScope.() -> Unit = {}
}
