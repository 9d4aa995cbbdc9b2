/*
 * Draws a bold 24sp heading from the from_device string, tinted with the skin color when the skin
 * helper reports a skin change, else near-black.
 */
package com.melnevel.globalapp.main.fragment.device

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.helper.SkinChangeHelper

@Composable
fun DeviceFragmentLabel() {
    Text(
        text = stringResource(id = R.string.from_device),
        color = if(SkinChangeHelper.instance.isSkinChange()){
            // parseColor needs a color string such as "#RRGGBB" and throws
            // IllegalArgumentException if it cannot parse it.
            Color(android.graphics.Color.parseColor(SkinChangeHelper.instance.getColorStr()))
        }else{
            // Alpha 0.9 gives about 230 of 255.
            Color.Black.copy(alpha = 0.9f)
        },
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
    )
}
