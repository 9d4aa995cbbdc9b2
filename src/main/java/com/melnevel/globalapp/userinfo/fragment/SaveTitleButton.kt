/*
 * Renders the title-row save action, which is enabled only while the fragment has unsaved edits. A
 * click launches a coroutine on the fragment's lifecycle scope that saves through the hosting
 * activity.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.ui.theme.kThemeColorLight
import kotlinx.coroutines.launch

@Composable
internal fun RowScope.SaveTitleButton(fragment: UserSpeedZoneSettingFragment) {
    TextButton(
        enabled = fragment.isEdited,
        onClick = {
            fragment.lifecycleScope.launch {
                // The edited flag is cleared only when the save reports success, so a failed save
                // leaves the button enabled for another try.
                if (fragment.saveUserInfoToServer()) {
                    fragment.isEdited = false
                }
            }
        }
    ) {
        // The label is drawn at half alpha while the button is disabled.
        Text(
            text = stringResource(R.string.save),
            color = if (fragment.isEdited) kThemeColorLight else kThemeColorLight.copy(alpha = 0.5f),
            fontSize = 15.sp
        )
    }
}
