/*
 * Builds the body of a device-selection sheet: a header with a title and an icon that dismisses
 * the sheet, one row per supported group-ride device, and a confirm button. Item rows and both
 * click handlers come from the hosting activity, while the device list arrives as Compose State.
 * Because that State is read inside invoke, a change to the list recomposes the sheet with the new
 * rows.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.features.onlinesports.model.SupportGroupRideDeviceModel
import com.melnevel.ui.components.IgsCommonBtn
import com.melnevel.ui.dialog.getNavigationBarHeight
import kotlin.jvm.internal.Ref

internal class GroupRidingSelectDeviceContent(
    private val onDismiss: () -> Unit,
    private val list: State<List<SupportGroupRideDeviceModel>>,
    private val activity: GroupRidingPreviewActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // RoundedCornerShape with two sizes rounds only the top-start and top-end corners, and the
        // bottom padding equals the navigation bar height so the last spacer and button sit above
        // the system bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp, 12.dp))
                .padding(24.dp, 0.dp, 24.dp, getNavigationBarHeight()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the title to the start and the icon to the end of the 56 dp row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "选择设备",
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // The ref is remembered across recompositions and starts at 0, so the first tap
                // always passes the 800 ms check.
                val lastClickTime = remember { Ref.LongRef() }
                Image(
                    painter = painterResource(R.mipmap.black_circle_ask),
                    contentDescription = "icon ask",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(enabled = true, onClickLabel = null, role = null) {
                            // Ignore repeated taps within 800 ms
                            val now = System.currentTimeMillis()
                            // With a tap at 1000 ms, a tap at 1500 ms is dropped (500 < 800) and
                            // one at 1900 ms dismisses (900 >= 800).
                            if (now - lastClickTime.element >= 800) {
                                lastClickTime.element = now
                                onDismiss()
                            }
                        }
                )
            }
            // For a list of three models, only the third gets needBottomLine = false; an empty
            // list renders no rows, only the spacers and the button.
            list.value.forEach { model ->
                val isLast = list.value.indexOf(model) == (list.value.size - 1)

                Spacer(modifier = Modifier.height(8.dp))

                // chooseDeviceClick() is called again for every row on every recomposition.
                activity.ChooseDeviceItem(
                    ble = model,
                    needBottomLine = !isLast,
                    chooseDeviceClick = activity.chooseDeviceClick()
                )
            }
            Spacer(modifier = Modifier.height(38.dp))
            // onDismiss is handed to the activity, and the callback it returns becomes the
            // button's onClick.
            IgsCommonBtn(
                modifier = Modifier.fillMaxWidth(),
                text = "确认",
                onClick = activity.chooseConfirmClick(onDismiss)
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
