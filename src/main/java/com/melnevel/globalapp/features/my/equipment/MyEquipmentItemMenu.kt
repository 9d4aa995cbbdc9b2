/*
 * Draws a per-item dropdown with two entries, recovery and delete, whose visibility comes from a
 * Compose MutableState shared with the caller. Each entry passes the bound equipment item to its
 * optional callback and then sets the state to false, which closes the menu. Tapping outside the
 * menu closes it the same way. The state is read during composition, so changing it elsewhere
 * recomposes the menu.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.equipment.EquipmentBean

internal class MyEquipmentItemMenu(
    private val expandedState: MutableState<Boolean>,
    private val onRecoveryClick: ((EquipmentBean) -> Unit)?,
    private val equipmentBean: EquipmentBean,
    private val onDeleteClick: ((EquipmentBean) -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The background and the clip use the same 16dp rounded shape, and the menu sits 2dp lower
        // than its default position.
        DropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false },
            modifier = Modifier
                .background(Color(0xFF333333), RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp)),
            offset = DpOffset(x = 0.dp, y = 2.dp)
        ) {
            // The callback runs before the state is cleared, and a null callback still closes the
            // menu.
            DropdownMenuItem(
                onClick = {
                    onRecoveryClick?.invoke(equipmentBean)
                    expandedState.value = false
                },
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The vertical bar string is put in front of the label, matching the delete entry
                // below.
                Text(
                    text = stringResource(R.string.vertical_bar) + stringResource(id = R.string.recovery),
                    color = Color(0xff4EC0AB),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start
                )
            }
            DropdownMenuItem(
                onClick = {
                    onDeleteClick?.invoke(equipmentBean)
                    expandedState.value = false
                },
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Delete is drawn in red, which sets it apart from the green recovery entry.
                Text(
                    text = stringResource(R.string.vertical_bar) + stringResource(id = R.string.action_bar_menu_delete),
                    color = Color.Red,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start
                )
            }

        }
    }
}
