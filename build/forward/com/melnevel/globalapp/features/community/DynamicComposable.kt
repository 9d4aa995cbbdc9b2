// Forward declaration for P05 (build/forward/README.md): only the signature that P05 calls.
package com.melnevel.globalapp.features.community

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GlideImageWithDynamicSize(imageUrl: String, modifier: Modifier = Modifier, aspectRatio: Float = 1f, @DrawableRes placeholder: Int? = null, @DrawableRes error: Int? = null) {
}
