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
     * Lambda-1
     */
    internal val lambda_1: @Composable () -> Unit =
        IgsSearchBarLambda1

    /**
     * Lambda-2: 清除按钮图标
     */
    internal val lambda_2: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "Clear",
                modifier = Modifier.size(20.dp)
            )
        }

    /**
     * Lambda-3: 二维码图标
     */
    internal val lambda_3: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.QrCode2,
                contentDescription = "Search",
                modifier = Modifier.size(24.dp)
            )
        }

    /**
     * Lambda-4: "搜索"文字
     */
    internal val lambda_4: @Composable () -> Unit =
        {
            Text(
                text = "搜索",
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp
            )
        }

    /**
     * Lambda-5: 右侧"搜索"按钮
     * 点击后：打印点击日志
     */
    internal val lambda_5: @Composable () -> Unit =
        {
            IconButton(
                onClick = { println("右侧按钮点击") }
            ) {
                // Content is lambda_4: 14sp text in the theme's onPrimary color. The click only
                // prints a log line.
                lambda_4()
            }
        }

    /**
     * Lambda-6: "搜索"文字
     */
    internal val lambda_6: @Composable () -> Unit =
        {
            Text(
                text = "搜索",
                color = Color.Unspecified,
                fontSize = 16.sp
            )
        }

    /**
     * Lambda-7: 右侧"搜索"按钮
     * 点击后：打印点击日志
     */
    internal val lambda_7: @Composable () -> Unit =
        {
            IconButton(
                onClick = { println("右侧按钮点击") }
            ) {
                // Same button shape as lambda_5, but lambda_6 is 16sp with Color.Unspecified, so
                // the text takes the content color the button provides.
                lambda_6()
            }
        }
}
