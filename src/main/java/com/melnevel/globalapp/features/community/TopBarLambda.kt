/*
 * Draws the screen's top app bar with a bold title and a back arrow. Tapping the arrow sends a
 * back press to the hosting activity's dispatcher, so registered back callbacks get a chance to
 * handle it first.
 */
package com.melnevel.globalapp.features.community

import androidx.activity.ComponentActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

class TopBarLambda(private val fragment: DynamicFragment) {
    /**
     * The opt-in acknowledges that TopAppBar belongs to the experimental Material3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // If the fragment's context is null or not a ComponentActivity, the safe casts make the
        // back tap do nothing. The bar uses the theme background colour so it blends with the
        // screen.
        TopAppBar(
            title = {
                Text(
                    text = "心动历程",
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.ExtraBold
                )
            },
            modifier = Modifier,
            navigationIcon = {
                IconButton(onClick = { (fragment.context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() }) {
                    // The description labels the icon-only button for screen readers.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            )
        )
    }
}
