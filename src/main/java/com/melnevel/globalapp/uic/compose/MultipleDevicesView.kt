/*
 * Shows a Material alert dialog with one tappable row per device handler, under the content text.
 * Tapping a row only marks it in a remembered state and tints that row. The confirm button hands
 * the marked handler to the selection callback, while cancel and an outside tap run the dismiss
 * callback. Each pair of callback names is merged, and the first non-null one wins.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * A dialog listing the connected devices to choose one from: [content] tells what the choice is
 * for; cancel closes it, confirm reports the chosen device. The list, the close action and the
 * choice action each take two names.
 */
@Composable
fun DeviceSelectView(
    deviceHandlerList: List<DeviceBleManagerHandler>? = null,
    content: String = "",
    onDismissRequest: (() -> Unit)? = null,
    onSelectListener: ((DeviceBleManagerHandler) -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    onItemClick: ((DeviceBleManagerHandler) -> Unit)? = null
) {
    val handlers = deviceHandlerList ?: emptyList()
    // onDismissRequest is preferred over onClose, and MyTitleBarAction is used only when both are
    // null. The same action serves the cancel button and a tap outside the dialog.
    val dismiss = onDismissRequest ?: onClose ?: MyTitleBarAction
    // onSelectListener is preferred over onItemClick; when both are null, confirm does nothing.
    val select = onSelectListener ?: onItemClick
    // Starts at the first handler, or at null for an empty list, in which case confirm does
    // nothing. Without a key, remember computes this only once, so a new list passed later keeps
    // the earlier choice.
    val chosen = remember { mutableStateOf(handlers.firstOrNull()) }
    AlertDialog(
        onDismissRequest = dismiss,
        text = {
            Column {
                Text(text = content, color = Color(0xFF242328), fontSize = 15.sp)
                handlers.forEach { handler ->
                    val deviceInfo = handler.deviceInfoLiveData.value
                    // Modifier order matters here: the top 8 dp stays outside the tinted,
                    // clickable area, and the inner 12 dp padding lies inside it.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .background(
                                if (chosen.value == handler) Color(0xFFFFEBE8) else Color(0xFFF7F7F7),
                                RoundedCornerShape(8.dp)
                            )
                            .clickable { chosen.value = handler }
                            .padding(12.dp)
                    ) {
                        // An empty or null nickname falls back to the device name, and to an empty
                        // string when neither is known.
                        Text(
                            text = deviceInfo?.deviceNickname?.ifEmpty { null } ?: deviceInfo?.deviceName ?: "",
                            color = Color(0xFF242328)
                        )
                    }
                }
            }
        },
        dismissButton = { TextButton(onClick = dismiss, content = ComposableSingletonsMultipleDevicesViewKt.cancelLabel) },
        confirmButton = {
            TextButton(
                onClick = { chosen.value?.let { select?.invoke(it) } },
                content = ComposableSingletonsMultipleDevicesViewKt.confirmLabel
            )
        }
    )
}
