package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

// 全局常量 Composable 实例
private val leftArrowLambda: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.mipmap.correction_left_arrow),
        contentDescription = "left",
        modifier = Modifier.size(16.dp)
    )
}

/**
 * Same 16.dp size as the left arrow, and screen readers announce its description "right". The
 * RowScope receiver means it only fits Row-scoped content slots.
 */
private val rightArrowLambda: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.mipmap.correction_right_arrow),
        contentDescription = "right",
        modifier = Modifier.size(16.dp)
    )
}
