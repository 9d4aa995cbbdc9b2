/*
 * Composes a checkbox and a button that share one remembered agreed flag, the button enabled only
 * while the box is checked. The sent counter records which clicks reached onClick, before and
 * after the box is toggled.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnevel.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonButtonTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun buttonTakesClicksOnlyWhileEnabled() {
        var sent = 0
        compose.setContent {
            AppTheme {
                var agreed by remember { mutableStateOf(false) }
                Column {
                    IgsCheckbox(text = "Agree", checked = agreed, onCheckedChange = { agreed = it })
                    IgsCommonBtn(text = "Send", enabled = agreed, onClick = { sent++ })
                }
            }
        }

        // The box starts unchecked, so this click must not reach onClick and sent stays 0.
        compose.onNodeWithText("Send").performClick()
        assertEquals(0, sent)

        // onNode needs exactly one match; the checkbox is the one toggleable node here.
        compose.onNode(isToggleable()).performClick()
        // Now enabled, so this one click raises sent to 1.
        compose.onNodeWithText("Send").performClick()
        assertEquals(1, sent)
    }
}
