/*
 * Shows a Material 3 Switch inside a start-aligned, vertically centred Row that takes the caller's
 * modifier, while the Switch itself gets a fixed 40dp height; only its checked colours are derived
 * from enabledColor.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnevel.ui.theme.AppTheme

/**
 * Stateless: the switch shows the caller's checked value, so onCheckedChange must update that
 * value for the toggle to move.
 */
@Composable
fun IgsSwitch(
    //总的一个modifier
    modifier: Modifier = Modifier,
    //选中状态
    checked: Boolean,
    //修改状态操作
    onCheckedChange: (Boolean) -> Unit,
    //是否可点击
    enabled: Boolean = true,
    //开启状态颜色,默认使用主题
    enabledColor: Color = MaterialTheme.colorScheme.primary,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        Switch(
            checked = checked,
            onCheckedChange = if (enabled) onCheckedChange else null,
            modifier = Modifier.height(40.dp),
            enabled = enabled,
            colors = SwitchDefaults.colors(
                // 启用状态颜色
                checkedThumbColor = enabledColor,
                checkedTrackColor = enabledColor.copy(alpha = 0.3f) // 半透明背景
            )
        )

    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCustomSwitch() {
    // The theme wraps no content, so the preview shows no switch.
    AppTheme {
    }
}
