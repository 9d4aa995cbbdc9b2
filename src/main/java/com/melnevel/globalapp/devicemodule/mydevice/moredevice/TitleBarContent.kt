/*
 * Draws the title bar back button, which finishes the activity when clicked. After each layout it
 * writes the button's window position and pixel size into the caller's states, so other UI can
 * place itself relative to the button.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

@Composable
fun TitleBarContent(
    iconButtonPosition: MutableState<Offset>,
    iconButtonSize: MutableState<IntSize>,
    activity: MoreDeviceActivity
) {
    // localToWindow(Offset.Zero) gives the button's top-left corner in window coordinates, not in
    // parent coordinates.
    IconButton(
        onClick = activity::finish,
        modifier = Modifier.onGloballyPositioned { coordinates ->
            iconButtonPosition.value = coordinates.localToWindow(Offset.Zero)
            iconButtonSize.value = coordinates.size
        },
        content = MoreDeviceActivityExt.backIcon
    )
}
