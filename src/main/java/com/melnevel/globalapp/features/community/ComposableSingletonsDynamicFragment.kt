/*
 * Keeps composable lambdas as object fields so callers reuse one instance each for a title, a back
 * icon and a lazy-list loading row.
 */
package com.melnevel.globalapp.features.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsDynamicFragment {
    /**
     * Color and style come from the surrounding MaterialTheme.
     */
    internal val myPostsTitle: @Composable () -> Unit = {
        Text(
            text = "我的动态",
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.titleLarge
        )
    }
    /**
     * Tint is fixed black whatever the theme.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back",tint = Color.Black)
    }
    /**
     * The LazyItemScope receiver means this only fits lazy-list item slots.
     */
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        LoadingItem()
    }
}
