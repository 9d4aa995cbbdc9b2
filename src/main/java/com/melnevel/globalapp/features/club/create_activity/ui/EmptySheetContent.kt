/*
 * Supplies a bottom sheet body for a column scope that adds no content.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.EmptySheetContent() {
    //空的BottomSheetContent内容
}
