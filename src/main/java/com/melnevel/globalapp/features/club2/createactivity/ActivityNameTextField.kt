/*
 * Draws a fixed-height name input for activity creation: a required-star icon and a hinted text
 * editor in a row, with a character counter at the bottom right and a divider along the bottom
 * edge. The composable keeps no text of its own; it shows whatever inputValue the caller passes
 * and sends every edit back through onValueChange, so both the editor and the counter follow the
 * caller's state.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.CustomEditHintDel

// Activity name input: a text field with a hint, a character counter and a divider.
@Composable
fun ActivityNameTextField(placeholderText: String, inputValue: String, textFieldHeight : Dp, onValueChange: (String) -> Unit) {
    // Box stacks its children in order, so the counter and divider are drawn over the editor row
    // where they overlap; the counter's white background hides any editor content beneath it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(textFieldHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // TextField
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //必填图标
            Image(
                painter = painterResource(id = R.mipmap.ic_required_star),
                contentDescription = "required star",
                modifier = Modifier.size(12.dp)
            )
            // Keeps a 4dp gap between the 12dp star and the editor.
            Spacer(modifier = Modifier.width(4.dp))

            // The hint is drawn lighter (40% alpha) than entered text (90% alpha) so the two are
            // told apart.
            val placeholderColor = Color.Black.copy(alpha = 0.40f)
            val textColor = Color.Black.copy(alpha = 0.90f)
            // The editor gets the same height as the Box, so it fills the whole area above the
            // divider.
            CustomEditHintDel(
                text = inputValue,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(textFieldHeight),
                hint = placeholderText,
                textStyle = TextStyle(color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Medium),
                textHintColor = placeholderColor
            )
        }

        //显示长度
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 5.dp)
                .background(colorResource(id = R.color.white)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // String.length counts UTF-16 units, so a character such as an emoji outside the Basic
            // Multilingual Plane adds 2 to this number.
            Text(text = inputValue.length.toString(), color = Color.Black.copy(0.9f), fontSize = 10.sp)
            // The limit shown is fixed text; it does not change with inputValue.
            Text(text = "/18", color = Color.Black.copy(0.6f), fontSize = 10.sp)
        }

        //下划线
        DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
    }
}
