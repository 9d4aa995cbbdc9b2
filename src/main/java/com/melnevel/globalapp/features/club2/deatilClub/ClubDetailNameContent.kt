/*
 * Composable that draws the club's name, with its number below when one is present. Both values
 * are read from the view model's detailClubInfo when the composable runs.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ClubDetailNameContent(
    private val activity: ClubDetailActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // 俱乐部名字
        Column(
            modifier = Modifier.padding(start = 72.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing detailClubInfo or name gives empty text instead of skipping the Text, so
            // the name slot is always composed.
            val name = activity.viewModel.detailClubInfo?.name ?: ""
            // The name is capped at 210dp and one line, so a long name is cut with an ellipsis
            // instead of wrapping.
            Text(
                text = name,
                modifier = Modifier
                    .widthIn(max = 210.dp),
                color = Color(0xFF242328),
                fontSize = 16.sp, fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            val goupNumber = activity.viewModel.detailClubInfo?.num
            // The number line is left out entirely when num is null. Otherwise it gets a leading
            // #, so num 12 shows as #12.
            if (goupNumber != null) {
                Text(
                    text = "#$goupNumber",
                    color = Color(0xFF7C7C7E),
                    fontSize = 11.sp
                )
            }
        }
    }
}
