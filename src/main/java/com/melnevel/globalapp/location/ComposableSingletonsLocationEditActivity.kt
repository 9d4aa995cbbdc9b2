package com.melnevel.globalapp.location

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Held in an object so every use shares one lambda instance.
 */
internal object ComposableSingletonsLocationEditActivityKt {
  // Empty sheet content for the BottomSheetScaffold
  internal val emptySheetContent: @Composable ColumnScope.() -> Unit = {}
}
