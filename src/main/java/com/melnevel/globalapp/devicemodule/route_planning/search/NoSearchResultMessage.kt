/*
 * Shows a centred grey message, padded 24 dp above and below, when a search finds nothing. The
 * text comes from the no_search_results string.
 */
package com.melnevel.globalapp.devicemodule.route_planning.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * 没有搜索结果的提示
 */
@Composable
fun NoSearchResultMessage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // Fixed 14 sp text in a fixed grey, not taken from the theme.
        Text(text = stringResource(R.string.no_search_results), color = Color(0xFF7C7C7C), fontSize = 14.sp)
    }
}
