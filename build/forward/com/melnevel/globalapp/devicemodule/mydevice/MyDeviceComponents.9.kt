// Forward declaration for P05 (build/forward/README.md): only the signature that P05 calls.
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FunctionModuleTitle(modifier: Modifier = Modifier, title: String, isShowMore: Boolean = true, onClick: () -> Unit = {}) {
}
