/*
 * Lays out a column of IgsCommonBtn calls, each changing one group of parameters, so the button
 * variants can be compared side by side. The first four calls show a full-width button and then a
 * ladder of sizes. Each Row after that pairs two calls that differ only in isLoading, so the idle
 * and loading looks of one color scheme sit next to each other. Every onClick is an empty lambda,
 * so the screen holds no state. The themed rows take their colors from the nearest
 * MaterialTheme.colorScheme.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Takes no parameters and reads nothing outside the theme, so every size and color is fixed here;
 * changing a sample means editing its call.
 */
@Composable
fun CommonButtonSamples() {
    // spacedBy(10.dp) puts 10 dp between every pair of children, Rows included. The padding is
    // vertical only, 12 dp top and bottom, so horizontal insets are left to each child; that is
    // why padding(horizontal = 12.dp) repeats below.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // fillMaxWidth with no horizontal padding makes this the only sample that spans the column
        // from edge to edge.
        IgsCommonBtn(
            text = "立即报名",
            modifier = Modifier.fillMaxWidth(),
            onClick = {}
        )

        // With the next two calls this forms a size ladder: 26 dp high with 12 sp text, then 32 dp
        // with 14 sp. iconSize stays at 20 dp in all three, so only height and text size change.
        IgsCommonBtn(
            text = "小按钮",
            modifier = Modifier.padding(horizontal = 12.dp),
            buttonHeight = 26.dp,
            iconSize = 20.dp,
            fontSize = 12.sp,
            onClick = {}
        )
        IgsCommonBtn(
            text = "中按钮",
            modifier = Modifier.padding(horizontal = 12.dp),
            buttonHeight = 32.dp,
            iconSize = 20.dp,
            fontSize = 14.sp,
            onClick = {}
        )
        // Omits buttonHeight, so its height is whatever default IgsCommonBtn declares; only
        // fontSize 16 sp sets it apart as the larger step.
        IgsCommonBtn(
            text = "大按钮",
            modifier = Modifier.padding(horizontal = 12.dp),
            iconSize = 20.dp,
            fontSize = 16.sp,
            onClick = {}
        )

        // Alignment.Top lines up the top edges of the two buttons, so the pair stays even at the
        // top if the idle and loading states end up with different heights.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            IgsCommonBtn(
                text = "强调按钮",
                fontSize = 16.sp,
                isLoading = false,
                onClick = {}
            )
            // Leaves isLoading, the colors and the modifier at IgsCommonBtn's defaults. The pair
            // therefore compares an explicit isLoading = false against the plain default call.
            IgsCommonBtn(
                text = "强调按钮",
                fontSize = 16.sp,
                onClick = {}
            )
        }
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // One val serves both calls, so the pair's backgrounds match. Each
            // loadingIndicateColor is derived from it at alpha 0.7, which keeps the indicator in
            // the same hue but partly transparent.
            val bgColor = Color(0xFFF0D1D2)
            IgsCommonBtn(
                text = "引导按钮",
                fontSize = 16.sp,
                isLoading = false,
                bgColor = bgColor,
                textColor = MaterialTheme.colorScheme.primary,
                loadingIndicateColor = bgColor.copy(alpha = .7f),
                onClick = {}
            )
            IgsCommonBtn(
                text = "引导按钮",
                isLoading = true,
                fontSize = 16.sp,
                bgColor = bgColor,
                textColor = MaterialTheme.colorScheme.primary,
                loadingIndicateColor = bgColor.copy(alpha = .7f),
                onClick = {}
            )
        }
        // A transparent border and background leave only the text visible. Text uses primary, and
        // the indicator uses primary at alpha 0.3.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            IgsCommonBtn(
                text = "文本按钮",
                fontSize = 16.sp,
                isLoading = false,
                borderColor = Color.Transparent,
                bgColor = Color.Transparent,
                textColor = MaterialTheme.colorScheme.primary,
                loadingIndicateColor = MaterialTheme.colorScheme.primary.copy(alpha = .3f),
                onClick = {}
            )
            IgsCommonBtn(
                text = "文本按钮",
                fontSize = 16.sp,
                isLoading = true,
                borderColor = Color.Transparent,
                bgColor = Color.Transparent,
                textColor = MaterialTheme.colorScheme.primary,
                loadingIndicateColor = MaterialTheme.colorScheme.primary.copy(alpha = .3f),
                onClick = {}
            )
        }
        // The same text-only setup as the row above, but with onPrimary in place of primary for
        // both the text and the indicator.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            IgsCommonBtn(
                text = "文本按钮",
                fontSize = 16.sp,
                isLoading = false,
                borderColor = Color.Transparent,
                bgColor = Color.Transparent,
                textColor = MaterialTheme.colorScheme.onPrimary,
                loadingIndicateColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .3f),
                onClick = {}
            )
            IgsCommonBtn(
                text = "文本按钮",
                fontSize = 16.sp,
                isLoading = true,
                borderColor = Color.Transparent,
                bgColor = Color.Transparent,
                textColor = MaterialTheme.colorScheme.onPrimary,
                loadingIndicateColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .3f),
                onClick = {}
            )
        }
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Declared inside this Row's lambda, so it is a separate val from the one in the next
            // Row even though the literal is the same. Editing one leaves the other unchanged.
            val bgColor = Color(0xFFDFDFDF)
            IgsCommonBtn(
                text = "普通按钮",
                fontSize = 16.sp,
                isLoading = false,
                bgColor = bgColor,
                borderColor = Color.Transparent,
                textColor = MaterialTheme.colorScheme.onPrimary,
                loadingIndicateColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .3f),
                onClick = {}
            )
            IgsCommonBtn(
                text = "普通按钮",
                fontSize = 16.sp,
                isLoading = true,
                bgColor = bgColor,
                borderColor = Color.Transparent,
                textColor = MaterialTheme.colorScheme.onPrimary,
                loadingIndicateColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .3f),
                onClick = {}
            )
        }
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            val bgColor = Color(0xFFDFDFDF)
            // Matches the previous row's calls except for rippleColor (onPrimary at alpha 0.9) and
            // rippleShapeColor (onPrimary at alpha 0.3). Comparing the two rows therefore isolates
            // the effect of the ripple parameters.
            IgsCommonBtn(
                text = "普通按钮",
                fontSize = 16.sp,
                isLoading = false,
                bgColor = bgColor,
                borderColor = Color.Transparent,
                rippleColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .9f),
                rippleShapeColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .3f),
                textColor = MaterialTheme.colorScheme.onPrimary,
                loadingIndicateColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .3f),
                onClick = {}
            )
            IgsCommonBtn(
                text = "普通按钮",
                fontSize = 16.sp,
                isLoading = true,
                bgColor = bgColor,
                borderColor = Color.Transparent,
                rippleColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .9f),
                rippleShapeColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .3f),
                textColor = MaterialTheme.colorScheme.onPrimary,
                loadingIndicateColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = .3f),
                onClick = {}
            )
        }
    }
}
