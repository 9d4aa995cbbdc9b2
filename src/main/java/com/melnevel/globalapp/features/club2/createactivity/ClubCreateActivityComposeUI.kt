/*
 * Renders the required activity-description field: a star marker and hinted editor at the top, a
 * live length counter in the bottom-end corner, and a divider along the bottom edge. The caller
 * owns the text, passing the current value in and receiving edits through onValueChange.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.CustomEditHint

// Description input with a required marker and a character counter in the bottom-end corner.
@Composable
fun ActivityDescribeTextField(
    placeholderText: String,
    inputValue: String,
    textFieldHeight: Dp,
    onValueChange: (String) -> Unit
) {
    // The Box stacks its three children over one area whose height comes from textFieldHeight, so
    // the counter and divider overlap the editor rather than sitting below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(textFieldHeight)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_required_star),
                contentDescription = "required star",
                modifier = Modifier.size(12.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The editor only shows inputValue, so the caller must feed each value from
            // onValueChange back in, or typing has no visible effect; it takes the width left
            // after the 12dp star and 4dp spacer.
            CustomEditHint(
                text = inputValue,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(textFieldHeight),
                hint = placeholderText,
                textStyle = TextStyle(
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                ),
                textHintColor = Color.Black.copy(alpha = 0.4f),
                contentAlignment = Alignment.CenterStart
            )
        }

        // The white background covers any editor text under the counter, keeping the counter
        // readable where the two overlap.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 5.dp)
                .background(colorResource(R.color.white)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // length counts UTF-16 code units, so "hello" shows 5/100 but one emoji outside the
            // basic plane adds 2.
            val count = inputValue.length.toString()
            Text(
                text = count,
                color = Color.Black.copy(alpha = 0.9f),
                fontSize = 10.sp
            )
            Text(
                text = "/100",
                color = Color.Black.copy(alpha = 0.6f),
                fontSize = 10.sp
            )
        }

        // Placed last in the Box, the divider draws above the editor across the 24dp-padded width.
        DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
    }
}
