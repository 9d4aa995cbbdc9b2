/*
 * Draws the back-arrow icon button for the privacy settings top bar, which calls the given back
 * handler when tapped.
 */
package com.melnevel.globalapp.more.accountsetting

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun PrivacySettingTopBarContent(onBackClicked: () -> Unit) {
    // Remembering the lambda keyed on onBackClicked keeps the same onClick instance across
    // recompositions until the handler changes.
    IconButton(onClick = remember(onBackClicked) { { onBackClicked() } }) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
