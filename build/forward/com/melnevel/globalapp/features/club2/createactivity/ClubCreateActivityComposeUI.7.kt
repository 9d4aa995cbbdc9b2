// Forward declaration for P05 (build/forward/README.md): only the signature that P05 calls.
package com.melnevel.globalapp.features.club2.createactivity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DividerLine(modifier: Modifier = Modifier) {
}
