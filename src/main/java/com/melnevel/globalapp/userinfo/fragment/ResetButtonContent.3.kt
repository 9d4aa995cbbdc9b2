package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/** 重置按钮内容 */
class ResetButtonContent(private val fragment: UserPwrZoneSettingFragment) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The align modifier comes from RowScope, so the text is centred vertically in the
        // caller's row.
        Text(
            text = fragment.getString(R.string.reset_default),
            modifier = with(scope) { Modifier.align(Alignment.CenterVertically) },
            color = Color(0xFF242328),
            fontSize = 15.sp
        )
    }
}
