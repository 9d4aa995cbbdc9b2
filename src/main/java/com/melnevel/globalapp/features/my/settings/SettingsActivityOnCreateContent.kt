/*
 * Supplies the settings screen's root Compose content: a full-size Surface filled with the
 * color_f7f7f7 resource, holding the settings navigation content.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R

internal class SettingsActivityOnCreateContent(private val activity: SettingsActivity) {
    @Composable
    fun Content() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(id = R.color.color_f7f7f7),
        ) {
            // A new SettingsNavContent wrapper is built on each recomposition and gets the same
            // activity.
            SettingsNavContent(activity).Content()
        }
    }
}
