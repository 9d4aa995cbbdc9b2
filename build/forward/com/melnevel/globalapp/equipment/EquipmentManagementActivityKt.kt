// Forward declaration for P13 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.Composable

@Composable
fun BackPressHandler(
    enabled: Boolean = true,
    onBackPressed: () -> Unit
) {
}
