/*
 * Draws the title area as a top-aligned, start-aligned column. It shows a bold 18sp title over an
 * optional 10sp grey sensor id.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

/**
 * 顶部标题区：主标题 + 副标题 sensorId（sensorId 为空白时不显示）。
 */
internal class TitleBarContent(
    private val title: String,
    private val sensorId: String
) {
    /**
     * An operator invoke lets a built instance be called like a composable, e.g.
     * TitleBarContent(title, id)().
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The explicit fontSize and fontWeight take precedence over those in
            // typography.subtitle1, which supplies the remaining text style.
            Text(
                text = title,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                style = typography.subtitle1,
            )
            // A whitespace-only id also counts as blank, so it adds no second line.
            if (sensorId.isNotBlank()) {
                Text(
                    text = sensorId,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(id = R.color.gray)
                )
            }
        }
    }
}
