package com.melnevel.globalapp.features.yearreport

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * Renders only the header row, with a no-op close action.
 */
@Preview
@Composable
fun PreviewYearReport2024ShareDialog() {
    androidx.compose.foundation.layout.Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopView(onDelete = {})
    }
}

@Composable
fun SingleShareItem(title: String, image: Int, onClick: () -> Unit) {
    val interactionSource = MutableInteractionSource()
    // The whole column is one click target, and indication is null, so tapping the icon or label
    // shows no ripple or pressed state.
    Column(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Fit keeps a non-square drawable whole inside the 45dp square instead of
        // cropping it.
        Image(
            painter = painterResource(id = image), contentDescription = title,
            modifier = Modifier
                .size(45.dp)
                .aspectRatio(1f), contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = title,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun TopView(onDelete: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp), contentAlignment = Alignment.CenterStart
    ) {
        // The explicit Center alignment overrides the Box's CenterStart, so the title stays
        // centred across the full padded width even though the close button sits over its right
        // edge.
        Text(
            text = stringResource(id = R.string.share_the_poster),
            modifier = Modifier
                .align(Alignment.Center),
            color = colorResource(id = R.color.white),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )

        // The 44dp button gives a larger touch target than the 24dp icon drawn inside it.
        IconButton(
            modifier = Modifier
                .size(44.dp)
                .align(Alignment.CenterEnd),
            onClick = { onDelete() }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_btn_close_circle),
                contentDescription = "ic_btn_close_circle",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
