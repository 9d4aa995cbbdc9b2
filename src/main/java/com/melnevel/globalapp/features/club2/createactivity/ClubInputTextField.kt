/*
 * Renders one labelled form row: a title on the left, with an optional star icon before it, and a
 * text field on the right. The caller supplies the shown text as inputValue and gets edits back
 * through onValueChange. The outer Box stacks three layers in declaration order: the content row,
 * a translucent white overlay when enabled is false, and an optional divider at the bottom.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

// Club input text field: a title with an optional required star, an input field
// on the right and an optional bottom divider.
@Composable
fun ClubInputTextField(
    title: String,
    titleColor: Color = Color.Black.copy(alpha = 0.9f),
    placeholderText: String,
    inputValue: String,
    textFieldHeight: Dp,
    required: Boolean = false,
    showBottomDivider: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    enabled: Boolean = true,  // enabled 参数，默认值为 true，表示默认可编辑
    onValueChange: (String) -> Unit
) {
    // textFieldHeight sets the height of the whole row and is also passed to the text field, so
    // the two always match. The 24dp horizontal padding insets the content, the overlay and the
    // divider alike.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 0.dp)
            .height(textFieldHeight)
    ) {
        // SpaceBetween pushes the title group to the start edge and the field box to the end edge.
        // Any width the two do not use becomes a gap between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // 左侧星号 + 标题
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When required is true, the 12dp star plus the 4dp spacer shift the title 16dp to
                // the right. When it is false, neither is laid out.
                if (required) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_required_star),
                        contentDescription = "required star",
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }

                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 16.sp
                )
            }

            // 右侧输入框
            Box(modifier = Modifier) {
                // Both the field and its text are end-aligned, so the value sits against the right
                // edge of the row. The enabled flag is passed through to the field as well as
                // driving the overlay below.
                AdjustableWidthTextFieldWithHint(
                    modifier = Modifier
                        .height(textFieldHeight)
                        .align(Alignment.CenterEnd),
                    text = inputValue,
                    enabled = enabled,
                    onValueChange = onValueChange,
                    hint = placeholderText,
                    textStyle = TextStyle(
                        color = Color.Black.copy(alpha = 0.9f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.End
                    ),
                    keyboardOptions = keyboardOptions
                )
            }
        }

        // This overlay is declared after the Row, so it draws over both the title and the field.
        // It dims them behind white at 70% alpha while editing is disabled.
        if (!enabled) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White.copy(alpha = 0.7f))  // 半透明白色遮罩
            )
        }

        // 底部分割线
        if (showBottomDivider) {
            // The divider is declared last, so it draws above the overlay. It is pinned to the
            // bottom of the padded Box, within the same 24dp inset.
            DividerLine(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
            )
        }
    }
}
