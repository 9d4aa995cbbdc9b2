/*
 * Two overloads of a white, centred notice card that hold no state and leave every action to the
 * caller's lambdas. The type of the third argument picks the overload: an Int drawable id gives
 * the picture, text and button card, and a String? image gives the header, loaded picture and
 * title card. Both overloads stack their children in the same padded column.
 */
package com.melnevel.globalapp.notice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R

/**
 * A notice with a picture, its text and one button.
 */
@Composable
fun NoticeDetailScaffold(
    content: String,
    btnText: String,
    transformResource: Int,
    onBtnClick: () -> Unit,
) {
    // Full width with 16 dp at the sides and 32 dp above and below; children are centred
    // horizontally with 16 dp between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // transformResource goes to painterResource, so it must be a drawable resource id.
        Image(painter = painterResource(id = transformResource), contentDescription = "", modifier = Modifier.size(120.dp))
        // Default text alignment is kept here, unlike the centred header in the other overload.
        Text(text = content, fontSize = 14.sp, color = Color(0xFF242328))
        // The button's only action is onBtnClick; its fill comes from the app's colorPrimary
        // resource.
        Button(
            onClick = onBtnClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.colorPrimary)),
            shape = RoundedCornerShape(22.dp)
        ) {
            Text(text = btnText, color = Color.White, fontSize = 16.sp)
        }
    }
}

/**
 * A notice about one item (e.g. a medal): header text, the item's picture and name; tapping the
 * picture opens the item.
 */
@Composable
fun NoticeDetailScaffold(
    header: String,
    title: String,
    image: String?,
    onClick: () -> Unit,
) {
    // This is the same column setup as the first overload.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Centring keeps a header that wraps onto several lines aligned under the column.
        Text(text = header, fontSize = 14.sp, color = Color(0xFF242328), textAlign = TextAlign.Center)
        // Coil loads image into a painter; the 120 dp size and the click area remain even when
        // image is null.
        Image(
            painter = rememberImagePainter(data = image),
            contentDescription = title,
            modifier = Modifier
                .size(120.dp)
                .clickable(onClick = onClick)
        )
        // title serves both as this caption and as the picture's content description.
        Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF242328))
    }
}
