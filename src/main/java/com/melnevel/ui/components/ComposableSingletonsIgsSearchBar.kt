package com.melnevel.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 搜索栏组件中复用的可组合 lambda
 */
object ComposableSingletonsIgsSearchBar {
    /**
     * 返回图标
     */
    internal val backIcon: @Composable () -> Unit =
        IgsSearchBarBackIcon

    /**
     * 清除按钮图标
     */
    internal val clearIcon: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "Clear",
                modifier = Modifier.size(20.dp)
            )
        }

    /**
     * 二维码图标
     */
    internal val qrCodeIcon: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.QrCode2,
                contentDescription = "Search",
                modifier = Modifier.size(24.dp)
            )
        }

    /**
     * "搜索"文字
     */
    internal val searchText: @Composable () -> Unit =
        {
            Text(
                text = "搜索",
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp
            )
        }

    /**
     * 右侧"搜索"按钮
     * 点击后：打印点击日志
     */
    internal val searchButton: @Composable () -> Unit =
        {
            IconButton(
                onClick = { println("右侧按钮点击") }
            ) {
                // Content is searchText: 14sp text in the theme's onPrimary color. The click only
                // prints a log line.
                searchText()
            }
        }

    /**
     * "搜索"文字
     */
    internal val largeSearchText: @Composable () -> Unit =
        {
            Text(
                text = "搜索",
                color = Color.Unspecified,
                fontSize = 16.sp
            )
        }

    /**
     * 右侧"搜索"按钮
     * 点击后：打印点击日志
     */
    internal val largeSearchButton: @Composable () -> Unit =
        {
            IconButton(
                onClick = { println("右侧按钮点击") }
            ) {
                // Same button shape as searchButton, but largeSearchText is 16sp with Color.Unspecified, so
                // the text takes the content color the button provides.
                largeSearchText()
            }
        }
}
