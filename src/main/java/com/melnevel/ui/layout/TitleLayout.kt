/*
 * Provides three Material 3 top app bars that share one title style: SemiBold text, cut with an
 * ellipsis when it is too long. IgsCommonTitleBar and IgsCenteredTitleBar put a back arrow on the
 * left that hands each click straight to the caller's callback. IgsFirstTitleBar has no navigation
 * icon and shows only a title and an actions slot. The common and first bars take their colours as
 * parameters, while the centered bar is fixed to black on white, and none of the bars holds any
 * state of its own.
 */
package com.melnevel.ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.melnevel.ui.theme.AppTheme

/**
 * 统一标题栏组件
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IgsCommonTitleBar(
    modifier: Modifier = Modifier,
    // title 和 titleComposable 二选一
    title: String = "",
    titleComposable: (@Composable () -> Unit)? = null,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.White,
    contentColor: Color = Color.Black,
    showDividerLine: Boolean = false
) {
    // The Column stacks the app bar and the optional divider so the divider sits directly under
    // the bar; the caller's modifier goes on the Column, so size and padding apply to both
    // together.
    Column(modifier = modifier) {
    // A non-null titleComposable replaces the text title entirely and title is then ignored; with
    // neither given, the default empty string renders an empty Text. For the default Text the
    // explicit style colour is what shows, while titleContentColor is what a custom
    // titleComposable inherits.
    TopAppBar(
        title = {
            titleComposable?.invoke() ?: Text(
                text = title,
                style = TextStyle(
                    color = contentColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                // The arrow is tinted with contentColor so it matches the title on any
                // backgroundColor; "Back" is the label accessibility services read.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = contentColor
                )
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = backgroundColor, // 背景色
            titleContentColor = contentColor // 标题颜色
        ),
    )
    // 可选的底部分隔线
    if (showDividerLine) HorizontalDivider(color = MaterialTheme.colorScheme.outline)
    }
}

/**
 * 居中标题栏组件
 * 左侧为返回按钮，startAction 紧随其后
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IgsCenteredTitleBar(
    modifier: Modifier = Modifier,
    title: String,
    onNav: () -> Unit,
    startAction: @Composable RowScope.() -> Unit = {},
) {
    // The title is limited to one line here, unlike the two lines of the other bars, so a long
    // title is cut with an ellipsis instead of wrapping; its colours ignore the theme.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        navigationIcon = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The back button comes first and startAction follows in the same vertically
                // centred Row inside the navigation-icon slot, so extra items extend the leading
                // side rather than the trailing one.
                IconButton(onClick = onNav) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = Color.Black
                    )
                }
                startAction()
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White),
        modifier = modifier,
    )
}

/**
 * 首页标题栏组件
 * 仅显示左侧标题，提供右侧操作按钮容器
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IgsFirstTitleBar(
    modifier: Modifier = Modifier,
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.White,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary
) {
    // Uses a 24 sp title of up to two lines, with no navigation icon; actions fill the trailing
    // slot. The contentColor default is read from MaterialTheme when the bar is composed, so it
    // follows the surrounding theme.
    TopAppBar(
        title = {
            Text(
                text = title,
                style = TextStyle(
                    color = contentColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

        },
        actions = actions,
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = backgroundColor, // 背景色
            titleContentColor = contentColor // 标题颜色
        ),
        modifier = modifier,
    )

}

@Preview(showBackground = true)
@Composable
fun PreviewCustomTopAppBar() {
    AppTheme {}
}
