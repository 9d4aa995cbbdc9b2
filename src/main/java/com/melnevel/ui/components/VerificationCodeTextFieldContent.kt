/*
 * Draws one cell of a verification-code field, centred in a box that fills the cell: the entered
 * character in upper case, a blinking underscore while the cell waits for input, or nothing while
 * it is pending. The caller passes the cell's state, the whole code string and this cell's index,
 * plus an alpha state that it animates for the blink.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

@Composable
internal fun ColumnScope.VerificationCodeTextFieldContent(
    codeState: CodeState,
    code: String,
    index: Int,
    textColor: Color,
    fontSize: TextUnit,
    blinkingAlpha: State<Float>,
) {
    Box(Modifier.fillMaxSize(), Alignment.Center) {
        when (codeState) {
            CodeState.ENTERED -> {
                // Indexes into the full code string, so ENTERED must only be passed for an index
                // below code.length or this throws.
                Text(
                    code[index].toString().uppercase(),
                    style = TextStyle(
                        color = textColor, fontSize = fontSize, textAlign = TextAlign
                            .Center
                    )
                )
            }

            CodeState.INPUTTING -> {
                Text(
                    "_",
                    style = TextStyle(
                        textColor.copy(alpha = blinkingAlpha.value),
                        fontSize = fontSize,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // A pending cell stays empty but still takes its full size.
            CodeState.PENDING -> {}
        }
    }
}
