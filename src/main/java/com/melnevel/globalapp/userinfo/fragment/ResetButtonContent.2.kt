package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

@Composable
internal fun ResetButtonContent(scope: RowScope, fragment: UserHrZoneSettingFragment) {
    val notOnlyFree = fragment.getString(R.string.reset_default)
    Text(
        text = notOnlyFree,
        modifier = with(scope) { Modifier.align(Alignment.CenterVertically) },
        color = Color(0xFF242328),
        fontSize = 15.sp
    )
}
