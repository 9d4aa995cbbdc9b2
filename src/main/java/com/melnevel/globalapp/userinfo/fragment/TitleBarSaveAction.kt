/*
 * Title-bar Save button that is enabled, and drawn at full color, only while the fragment is
 * edited; otherwise it is dimmed to half alpha. Pressing it uploads the user info in the
 * fragment's lifecycle scope.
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
internal fun RowScope.TitleBarSaveAction(fragment: UserHrZoneSettingFragment) {
    TextButton(
        onClick = {
            fragment.lifecycleScope.launch {
                val isUpload = fragment.saveUserInfoToServer()
                // The edited flag is cleared only when saveUserInfoToServer returns true, so after
                // a failed save the button stays enabled for another try.
                if (isUpload) {
                    fragment.setEdited(false)
                }
            }
        },
        enabled = fragment.isEdited()
    ) {
        Text(
            text = stringResource(R.string.save),
            color = if (fragment.isEdited()) kThemeColorLight else kThemeColorLight.copy(alpha = 0.5f),
            fontSize = 15.sp
        )
    }
}
