// Forward declaration for P12 (build/forward/README.md): only the signatures that earlier parts call.
package com.melnevel.globalapp.features.community

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GlideImageWithDynamicSize(imageUrl: String, modifier: Modifier = Modifier, aspectRatio: Float = 1f, @DrawableRes placeholder: Int? = null, @DrawableRes error: Int? = null) {
}

@Composable
fun GlideImage(imageUrl: String, modifier: Modifier = Modifier) {
}
