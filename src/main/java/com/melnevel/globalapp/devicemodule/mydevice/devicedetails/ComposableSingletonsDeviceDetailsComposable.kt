/*
 * Holds three composable lambdas that each emit nothing, stored once as object properties so the
 * same instances are reused.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.Composable

/**
 * 摘要：常量
 */
@Suppress("ClassName", "ObjectPropertyName")
object DeviceDetailsComposableSingletons {
  internal val emptyContent: @Composable () -> Unit = {
  }

  internal val emptyContent2: @Composable () -> Unit = {
  }

  internal val emptyContent3: @Composable () -> Unit = {
  }
}
