/*
 * Declares plain dp spacing tokens for safe-area margins and list padding; AppTheme does not pass
 * them into MaterialTheme.
 */
package com.melnevel.ui.theme

import androidx.compose.ui.unit.dp

// ========= 模块级间距 Token =========
val kSpaceSafeHorizontal12 = 12.dp
val kSpaceSafeHorizontal24 = 24.dp
val kSpaceSafeBottom       = 12.dp
val kSpaceSafeListTopBottom = 4.dp

val kSpaceListHorizontal12 = 12.dp
val kSpaceListHorizontal24 = 24.dp
