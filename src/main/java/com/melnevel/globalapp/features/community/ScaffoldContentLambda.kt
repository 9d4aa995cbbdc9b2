/*
 * Adapts the fragment's body to a Scaffold content slot, forwarding the inner padding so the body
 * clears the bars.
 */
package com.melnevel.globalapp.features.community

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class ScaffoldContentLambda(private val fragment: DynamicFragment) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        fragment.ContentBody(paddingValues = padding)
    }
}
