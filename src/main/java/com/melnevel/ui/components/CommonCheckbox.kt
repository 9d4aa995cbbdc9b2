/*
 * Renders a checkbox with an optional label beside it, plus a preview of its checked, unchecked
 * and disabled looks. The caller holds the checked value and gets each change through
 * onCheckedChange. When enabled is false the callback is withheld, so taps do nothing and the
 * label turns gray.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melnevel.ui.theme.AppTheme

/**
 * Checked color follows enabledColor, while the unchecked border is always gray. Both disabled
 * colors use disabledColor at 30 percent alpha, so the default gray appears faint whether the box
 * is ticked or not. The size value sets only the box, not the label.
 */
@Composable
fun IgsCheckbox(
    modifier: Modifier = Modifier,
    text: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    enabledColor: Color = MaterialTheme.colorScheme.primary,
    disabledColor: Color = Color.Gray,
    size: Dp = 24.dp,
) {
    // 自定义Checkbox颜色配置
    val colors = CheckboxDefaults.colors(
        checkedColor = enabledColor,
        uncheckedColor = Color.Gray,
        checkmarkColor = Color.White,
        // 禁用状态下的颜色
        disabledCheckedColor = disabledColor.copy(alpha = 0.3f),
        disabledUncheckedColor = disabledColor.copy(alpha = 0.3f)
    )

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ){
        // A null callback leaves the Material3 Checkbox with no click handling. Its look then
        // depends only on the checked and enabled values passed in.
        Checkbox(
            checked = checked,
            onCheckedChange = if (enabled) onCheckedChange else null, // 禁用时传null
            modifier = Modifier.size(size),
            enabled = enabled,
            colors = colors
        )

        // With no text, the Row holds just the box, and no 8dp gap is added.
        if(text!=null){
            // The label colors are fixed black and gray, not taken from the theme, so they ignore
            // enabledColor and disabledColor.
            val textColor = if (enabled) Color.Black else Color.Gray
            Text(text = text, modifier = Modifier.padding(start = 8.dp), color = textColor)
        }
    }
}


@Preview(showBackground = true, name = "复选框预览")
@Composable
fun PreviewCustomCheckbox() {
    AppTheme {
        // This state feeds only the disabled example below. Since a disabled IgsCheckbox drops its
        // callback, the value stays false in this preview.
        var checkedState by remember { mutableStateOf(false) }
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp), verticalArrangement = Arrangement.SpaceEvenly) {
            // 默认样式（未选中）
            IgsCheckbox(
                text = "默认样式",
                checked = false,
                onCheckedChange = {  }
            )
            // 默认样式（选中）
            IgsCheckbox(
                text = "默认样式",
                 checked = true, onCheckedChange = {}
            )

            // 禁用样式,默认没选中,可改变
            IgsCheckbox(
                text = "禁用样式,可改变",
                checked = checkedState,
                onCheckedChange = { checkedState = it },
                enabled = false
            )

            // 禁用样式,没选中,不可改变
            IgsCheckbox(
                text = "禁用样式,不可改变",
                checked = false,
                onCheckedChange = { },
                enabled = false
            )

            IgsCheckbox(
                text = "禁用样式,不可改变",
                checked = true,
                onCheckedChange = {},
                enabled = false
            )

            // With no text passed, only the disabled, checked box is shown.
            IgsCheckbox(
                checked = true,
                onCheckedChange = { },
                enabled = false
            )

        }

    }
}
