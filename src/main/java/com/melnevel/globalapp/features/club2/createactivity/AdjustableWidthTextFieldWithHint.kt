/*
 * Draws a single-line, end-aligned text field with a grey hint behind it while it is empty. The
 * caller owns the text, gets each edit through onValueChange, and must pass the new value back in
 * for it to appear. Two private helpers read and write a MutableState of String.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

// Accessors for the text state used by the add-image dialog.
private fun setAddImageValue(state: MutableState<String>, v: String) {
    // Writing value makes any composable that read this state recompose.
    state.value = v
}
/**
 * Reading value inside a composable makes it recompose on later writes.
 */
private fun getAddImageValue(state: MutableState<String>): String = state.value

// Text field aligned to the end that grows with its content and shows a hint while empty.
@Composable
fun AdjustableWidthTextFieldWithHint(
    modifier: Modifier,
    text: String = "",
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
    hint: String = "请输入",
    textStyle: TextStyle = TextStyle(textAlign = TextAlign.End),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // The box fills the space given by modifier and pins both children to the center-end, so the
    // hint and the field overlap at the same end-side spot.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The hint shows only while text is empty, and disappears once the caller passes back at
        // least one character.
        if (text.isEmpty()) {
            Text(
                text = hint,
                modifier = Modifier.wrapContentWidth(),
                color = Color.Black.copy(alpha = 0.4f),
                fontSize = 16.sp,
            )
        }
        // wrapContentWidth sizes the row to the field, so the field grows from the end edge as
        // text lengthens.
        Row(
            modifier = Modifier.fillMaxHeight().wrapContentWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The decorationBox draws only the inner field, with no underline or padding. The
            // cursor takes the theme's primary color.
            BasicTextField(
                value = text,
                onValueChange = onValueChange,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                singleLine = true,
                enabled = enabled,
                cursorBrush = SolidColor(MaterialTheme.colors.primary),
                modifier = Modifier.fillMaxHeight(),
                decorationBox = { innerTextField -> innerTextField() },
            )
        }
    }
}
