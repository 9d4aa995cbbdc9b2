/*
 * Two placeholder screens for states with nothing to show, each a centered column with a 200 dp
 * image above a short caption: one for empty data and one for no network. Both size themselves
 * only through the caller's modifier, and the image defaults to a bundled mipmap unless another
 * drawable resource is passed. The no-network variant adds a retry button that appears only when a
 * label is given and passes clicks to the caller's callback.
 */
package com.melnevel.ui.layout

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnevel.ui.R
import com.melnevel.ui.theme.AppTheme

@Composable
public fun EmptyDataLayout(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes
    iconResId:Int=R.mipmap.ui_ic_empty_data
){
    // Only the caller's modifier sizes the column, so vertical centering shows only when that
    // modifier gives it a height, as the preview does with 300 dp.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(iconResId),contentDescription = "No Data", modifier = Modifier.size(200.dp))
        Spacer(Modifier.height(4.dp))
        Text(text = text, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodySmall)
    }
}


@Composable
@Preview
internal fun EmptyDataLayoutPreview() {
    // A fixed width and height give the centered arrangement room to show in the preview pane.
    EmptyDataLayout(modifier = Modifier
        .fillMaxWidth()
        .height(300.dp), text = "暂无数据",iconResId = R.mipmap.ui_ic_empty_data)
}

@Composable
public fun NoNetworkLayout(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes
    iconResId:Int=R.mipmap.ui_ic_no_network,
    retryText:String?=null,
    onRetryClick:(()->Unit)
){
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(iconResId),contentDescription = "No Data", modifier = Modifier.size(200.dp))
        Spacer(Modifier.height(4.dp))
        Text(text = text, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodySmall)
        // This 12 dp gap is added even when no button follows, leaving extra space below the
        // caption.
        Spacer(Modifier.height(12.dp))
        // A null retryText hides the button; onRetryClick must still be passed but is then never
        // invoked.
        if(retryText!=null){
            // The 100 dp corner radius is larger than half the button's height, so both ends come
            // out fully rounded.
            Button(
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = Color.White
                ),
                onClick = onRetryClick,
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                shape = RoundedCornerShape(100.dp)
            ) {
                Text(text = retryText, color = Color.White)
            }
        }
    }

}

@Composable
@Preview
internal fun NoNetworkLayoutPreview() {
    AppTheme {

    }
}
