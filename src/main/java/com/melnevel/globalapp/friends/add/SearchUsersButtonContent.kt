/*
 * Draws a flat text button aligned to the end of its parent column. It has a white background,
 * zero elevation in every state, square corners and a red "ok" label. Clicking it resets the view
 * model's network-error flag to false, so the code that shows this button on error can hide it
 * again. The ColumnScope is passed in because align(Alignment.End) exists only inside a column
 * scope.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

class SearchUsersButtonContent(
    private val columnScope: ColumnScope,
    private val activity: AddFriendsActivity,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Button(
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFFFFFFF),
            ),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp,
            ),
            shape = RectangleShape, // 设置为矩形
            onClick = {
                activity.viewModel.setNetworkError(false)
            },
            modifier = with(columnScope) { Modifier.align(Alignment.End) }
        ) {
            Text(
                color = Color(0xFFFF3C1F),
                fontSize = 14.sp,
                text = activity.getString(R.string.ok)
            )
        }
    }
}
