package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class RadarRealTimeDetectionActivity : BaseActivity<RadarRealTimeDetectionViewModel>() {

    //断开提示
    @Composable
    fun BottomReconnectView(onReconnectClick: () -> Unit){
        // The Box must fill the whole screen so that the Row's BottomCenter alignment pins the
        // reconnect bar to the bottom edge. Without fillMaxSize, the bar would sit wherever the
        // Box is placed.
        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Zero elevation in every state and a border in the same colour as the background
                // give a flat button. Zero contentPadding lets the icon and label use the full
                // 48dp height instead of the default inner padding.
                Button(
                    onClick ={
                        //重连
                        onReconnectClick.invoke()
                    } ,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, colorResource(R.color.color_ff3c1f)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor =  colorResource(R.color.color_ff3c1f)
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_connect_white),
                        contentDescription = "connect",
                        modifier = Modifier.size(20.45.dp)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The label is read through the Activity's getString, so this composable
                    // depends on being a member of the activity.
                    Text(
                        text =getString(R.string.reconnection_reminder),
                        color = Color.White,
                        fontSize = 14.sp
                    )

                }
            }

        }
    }
}
