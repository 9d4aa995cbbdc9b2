package com.melnevel.globalapp.devicemodule.route_planning.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.FontUtil
import kotlinx.coroutines.launch

// Distance, ascend and average slope labels on the left, like and collect icons on the right.
@Composable
fun DistanceAscendDescendAddressView(
    distance: Double,
    ascend: Double?,
    avgSlope: Double?,
    viewModel: PlanningRouteDetailViewModel,
    context: PlanningRouteDetailActivity
) {
    // SpaceBetween pushes the stats group to the left edge and the like and collect icons to the
    // right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Every child uses alignByBaseline, so the 18sp values and the 10sp units share one
            // text baseline and the Row's Top alignment does not apply to them.
            DistanceLabel(
                18.sp,10.sp,distance,
                modifier = Modifier.alignByBaseline(),
                type = CommonUtils.getUnitType("distance")
            )

            Spacer(modifier = Modifier.width(12.dp))

            // A null ascend drops both the label and its trailing 12dp gap, so no empty space is
            // left.
            if(ascend!=null){
                DistanceLabel(18.sp,10.sp,ascend,
                    modifier = Modifier.alignByBaseline(),
                    type = CommonUtils.getUnitType("altitude"),
                    unit = "altitude",
                    content = {
                        Spacer(modifier = Modifier.width(2.dp))
                    })

                Spacer(modifier = Modifier.width(12.dp))
            }

            if(avgSlope!=null){
                // The slope is a ratio and is scaled to percent here, so 0.05 becomes about 5
                // before oneDecimal formats it.
                Text(text = (avgSlope*100).oneDecimal(),
                    modifier = Modifier.alignByBaseline(),
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 18.sp, fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(FontUtil.getTypeface(Utils.getApp() as Context, "DIN-Medium.otf")),
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.width(2.dp))

                Text(text = "%",
                    modifier = Modifier.alignByBaseline(),
                    color = Color(0xFF7C7C7E),
                    fontSize = 10.sp
                )
            }

        }


        Row(
            modifier = Modifier
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            val icon = painterResource(
                id = if (viewModel.isLiked()){
                    R.mipmap.heart_filled
                } else {
                    R.mipmap.heart_outline
                }
            )
            // Clicks within 800 ms of the last handled one are ignored.
            var lastLikeClickTime = remember { 0L }

            Image(
                painter = icon,
                contentDescription = "",
                modifier = Modifier.size(18.dp).clickable{
                    val now = System.currentTimeMillis()
                    // Because the timestamp starts at 0, the first tap always passes. If the last
                    // tap was at 1000, a tap at 1500 is ignored and a tap at 1800 is accepted,
                    // since exactly 800 ms is allowed.
                    if (now - 800 >= lastLikeClickTime) {
                        // The timestamp is stored right after launch, not when toggleLike
                        // finishes, so the 800 ms window runs from the tap.
                        viewModel.viewModelScope.launch { viewModel.toggleLike(context) }
                        lastLikeClickTime = now
                    }
                })


            Spacer(modifier = Modifier.width(24.dp))

            val collectIcon = painterResource(id = if (viewModel.isCollectedState()){
                R.mipmap.start_filled
            } else {
                R.mipmap.start_outline
            })
            // Collect keeps its own timestamp, so a recent like tap does not block a collect tap.
            var lastCollectClickTime = remember { 0L }

            Image(painter = collectIcon,
                contentDescription = "",
                modifier = Modifier.size(18.dp).clickable{
                    val now = System.currentTimeMillis()
                    if (now - 800 >= lastCollectClickTime) {
                        viewModel.viewModelScope.launch { viewModel.toggleCollect(context) }
                        lastCollectClickTime = now
                    }
                })
        }

    }
}
