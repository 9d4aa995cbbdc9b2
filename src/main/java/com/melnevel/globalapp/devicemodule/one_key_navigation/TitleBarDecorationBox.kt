/*
 * Draws the inside of a search field: a search icon, the caller's text field with a grey hint
 * while empty, and a clear button while text exists. The caller owns the text state, which
 * clearing resets before calling onClear.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

@Composable
fun TitleBarDecorationBox(
    text: MutableState<String>,
    onClear: () -> Unit,
    hint: String,
    innerTextField: @Composable () -> Unit
) { // left icon, hint, clear icon
    // Only the start gets padding, so the clear button sits flush against the trailing edge.
    Row(
        modifier = Modifier.padding(start = 12.dp, end = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = R.mipmap.icon_search_black),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Weight 1 gives the text area all width left after icons and spacers.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            innerTextField()
            // Drawn in the same Box after the field, so the hint overlays it until the first
            // character.
            if (text.value.isEmpty()) Text(
                hint,
                fontSize = 14.sp,
                color = colorResource(id = R.color.color_909198)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        if (text.value.isNotEmpty()) IconButton(
            onClick = remember(text, onClear) {
                {
                    text.value = ""
                    onClear()
                }
            }
        ) {
            Icon(
                painter = painterResource(id = R.mipmap.icon_clean_bt),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
