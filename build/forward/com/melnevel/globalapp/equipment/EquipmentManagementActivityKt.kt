// Forward declaration for P13 (build/forward/README.md): only the signatures that earlier parts call
// (P05's DeviceBleManagerHandler flips the device's 0/1 switches with toggle; P09's screens handle back with
// BackPressHandler).
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.Composable

fun Int.toggle(): Int = if (this == 0) 1 else 0

@Composable
fun BackPressHandler(
    enabled: Boolean = true,
    onBackPressed: () -> Unit
) {
}
