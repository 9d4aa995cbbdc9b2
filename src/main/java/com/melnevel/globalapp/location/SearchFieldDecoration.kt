/*
 * Draws the decoration around a text field: a search icon, then the field with a hint while the
 * text is empty, then a clear button once there is text. The shared text state drives both
 * conditional parts, so they switch as the user types or clears.
 */
package com.melnevel.globalapp.location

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

class SearchFieldDecoration(private val text: MutableState<String>, private val onClear:() -> Unit, private val hint: String) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier.padding(start = 12.dp, end = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Icon(
                painterResource(id = R.mipmap.icon_search_black),
                null,
                modifier = Modifier.size(16.dp, 16.dp)
            )
            Spacer(Modifier.width(8.dp))
            // The box takes the row's leftover width so the field stretches between the icon and
            // the clear button, and the hint is drawn over the field at its start.
            Box(
                modifier = Modifier
                    .weight(weight = 1f),
                contentAlignment = Alignment.CenterStart
            ) {
                innerTextField()
                if (text.value.isEmpty()) Text(text = hint, color = colorResource(R.color.color_909198), fontSize = 14.sp)
            }
            Spacer(Modifier.width(8.dp))
            // The click handler is remembered, keyed on the text state and the clear callback, so
            // recomposition reuses it unless either changes.
            if (text.value.isNotEmpty()) IconButton(onClick = remember(text, onClear) { TitleBarClear(onClear, text) }) {
                Icon(painterResource(id = R.mipmap.ic_input_clear), contentDescription = null, modifier = Modifier.size(16.dp))
            }
        }
    }
}
