package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * 多个设备时选择要使用的设备：选中一个后点确定回调 onSelectListener
 */
@Composable
fun DeviceSelectView(
    deviceHandlerList: List<DeviceBleManagerHandler>,
    content: String,
    onDismissRequest: () -> Unit,
    onSelectListener: (DeviceBleManagerHandler) -> Unit,
) {
    var selected by remember { mutableStateOf<DeviceBleManagerHandler?>(null) }
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickable { onDismissRequest() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .clickable(enabled = false) {}
                .padding(16.dp)
        ) {
            Text(text = content, fontSize = 15.sp, color = Color.Black)
            deviceHandlerList.forEach { handler ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { selected = handler },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = selected == handler, onClick = { selected = handler })
                    Text(
                        text = handler.deviceInfo?.deviceNickname?.takeIf { it.isNotBlank() }
                            ?: handler.deviceInfo?.deviceName ?: "",
                        fontSize = 14.sp
                    )
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismissRequest, content = `ComposableSingletons$MultipleDevicesViewKt`.lambda_1)
                TextButton(
                    onClick = { selected?.let(onSelectListener) },
                    enabled = selected != null,
                    content = `ComposableSingletons$MultipleDevicesViewKt`.lambda_2
                )
            }
        }
    }
}
