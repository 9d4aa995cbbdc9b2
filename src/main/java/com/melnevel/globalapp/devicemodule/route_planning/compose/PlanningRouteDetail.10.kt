package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

// Shows the start and end addresses of a route, optionally preceded by a "recommend" marker.
@Composable
fun StartAndEndAddresses(addresses: String, textSp: TextUnit, fontWeight: FontWeight, isShowRecommend: Boolean = false) {
    // Placeholders are sized in sp, so the badge scales with the address text: at 14.sp it is a
    // 14sp square.
    val string = buildAnnotatedString {
        // The spacer is added only with the badge, so without it the address starts flush at the
        // padding.
        if (isShowRecommend) {
            appendInlineContent("recommend")      //推荐
            appendInlineContent("spacer")         //间隔
        }
        // The baseline shift lifts the address slightly to line up with the vertically centred
        // inline badge.
        withStyle(
            SpanStyle(
                color = Color(0xFF242328),
                fontSize = textSp,
                fontWeight = fontWeight,
                fontFamily = FontFamily.SansSerif,
                baselineShift = BaselineShift(0.11f)
            )
        ) {
            append(addresses)
        }
    }


    // The keys here must match the ids passed to appendInlineContent above; an id with no entry
    // gets no composable drawn in its place.
    val inlineContent: Map<String, InlineTextContent> = mapOf(
        "recommend" to InlineTextContent(
            Placeholder(
                width = textSp,
                height = textSp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Image(
                    painter = painterResource(id = R.drawable.bg_planning_recommend),
                    contentDescription = ".",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .align(alignment = Alignment.Center)
                        .fillMaxSize()
                )
                // The label stays at 10.sp whatever textSp is, while the box around it follows
                // textSp.
                Text(
                    text = stringResource(id = R.string.planning_recommend),
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontSize = 10.sp,
                    modifier = Modifier.align(alignment = Alignment.Center)
                )
            }
        },
        "spacer" to InlineTextContent(
            Placeholder(
                width = 4.sp,
                height = 4.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // An empty box only reserves a fixed 4sp gap.
            Box(modifier = Modifier.fillMaxSize())
        },
    )

    Row(
        modifier = Modifier.padding(horizontal = 16.dp), //水平内边距
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The map is always passed; unused entries draw nothing.
        Text(text = string, inlineContent = inlineContent)
    }
}
