/*
 * Holds a composable lambda that draws a dimmed full-size backdrop with a centered white card
 * holding a fixed title, a gap and a progress bar. The outer column fills the available space and
 * centers the card on both axes. The card's side margins set its width. It takes no parameters, so
 * the title and progress value never change.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val CommonProgressBarColumnContent: (@Composable () -> Unit) =
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.1f)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Modifier order matters here: the first padding becomes the margin outside the white
            // background, and the second padding lies inside it, so the 16 and 24 dp insets fall
            // within the rounded card.
            Column(
                modifier = Modifier
                    .padding(horizontal = 60.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "下发中",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(modifier = Modifier.height(16.dp))

                HorizontalProgressBar(progress = 50f)
            }

        }
    }
