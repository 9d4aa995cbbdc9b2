/*
 * Renders the save text button for the power-zone setting screen. It is enabled only while the
 * fragment's isEdited flag is set, and its label drops to half alpha when that flag is cleared.
 * Clicks go to saveOnClick, which starts the save.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R
import com.melnevel.ui.theme.kThemeColorLight

@Composable
internal fun RowScope.SaveTextButton(fragment: UserPwrZoneSettingFragment) {
    TextButton(
        onClick = saveOnClick(fragment),
        enabled = fragment.isEdited
    ) {
        SaveButtonContent(fragment)
    }
}

/**
 * 保存按钮
 */
@Composable
private fun SaveButtonContent(fragment: UserPwrZoneSettingFragment) {
    Text(
        text = stringResource(R.string.save),
        color = if (fragment.isEdited) kThemeColorLight else kThemeColorLight.copy(
            alpha = 0.5f
        ),
        fontSize = 15.sp
    )
}
