/*
 * Draws a member's nickname as text on a purple rounded background with a thin white border.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.melnevel.globalapp.core.GroupTrackResponseBean

internal class NickNameLabel(
    private val bean: GroupTrackResponseBean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The background is rounded to 4 dp, but the border is given no shape, so it is drawn as a
        // plain rectangle around the rounded fill.
        Text(
            bean.nickName,
            Modifier
                .background(
                    Color(0xFF901AEB),
                    RoundedCornerShape(4.dp)
                )
                .border(
                    width = 1.dp,
                    color = Color.White
                )
        )
    }
}
