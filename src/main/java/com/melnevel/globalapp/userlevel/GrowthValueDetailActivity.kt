/*
 * Shows a user's growth-point history as a screen: a title bar with level and total growth value,
 * then a vertical timeline with one block per day listing each task's earned points. onCreate
 * invokes GrowthDetailsLoader and then builds the Compose tree, which reads
 * viewModel.growthValueDetail as Compose state so the screen recomposes when that value changes.
 * When the view model reports a network error, the whole body becomes a retry item. Each day block
 * measures its own entry column and writes that height into remembered state, which sizes the
 * dashed timeline segment beside it.
 */
package com.melnevel.globalapp.userlevel

import android.os.Bundle
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.core.DailyGrowthPointsDetail
import com.melnevel.globalapp.core.GrowthPointsDetails
import com.melnevel.globalapp.core.SingleGrowthPoint
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.uic.compose.ErrorItem
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.IGSDivider

class GrowthValueDetailActivity : BaseActivity<GrowthValueDetailViewModel>() {

    override fun initViewModel(): GrowthValueDetailViewModel {
        // Going through ViewModelProvider ties the instance to this activity's ViewModelStore, so
        // it is kept across configuration changes rather than rebuilt in each onCreate.
        return ViewModelProvider(this, BaseViewModelFactory()).get(GrowthValueDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader is built with this activity and called at once through its invoke operator;
        // nothing it returns is used here, and the UI below only reads view model state.
        GrowthDetailsLoader(this)()

        setContent {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray)),
                horizontalAlignment = Alignment.Start
            ) {
                // collectAsState is called without an initial value, so growthValueDetail is a
                // StateFlow; reading details.value inside this block subscribes the composition to
                // its updates.
                val details = viewModel.growthValueDetail.collectAsState()

                if (viewModel.isNetworkError) {
                    // Retry calls recreate(), so onCreate runs again and the loader is invoked
                    // anew instead of refreshing in place.
                    ErrorWithButtonItem(
                        getString(R.string.poor_network),
                        getString(R.string.reload_content),
                        R.mipmap.ic_no_network,
                        { recreate() }
                    )
                } else {
                    // With no details yet, the bar falls back to level 0 and growth value 0 and
                    // shows "Lv0".
                    TitleBar(details.value?.level ?: 0, details.value?.growthValue ?: 0)
                    IGSDivider()
                    // isNullOrEmpty covers both a null details object and an empty day list, and
                    // either case shows the centred no-data item.
                    if (details.value?.details.isNullOrEmpty()) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            ErrorItem(stringResource(id = R.string.no_data), R.mipmap.no_content, Modifier.align(Alignment.Center))
                        }
                    } else {
                        Column(
                            modifier = Modifier
                                .background(Color.White),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Spacer(modifier = Modifier.height(16.dp))
                            // The let repeats the null check because details.value is a property
                            // read, so the compiler cannot smart-cast it from the check above.
                            details.value?.let { DetailList(growthPointsDetails = it) }
                        }
                    }
                }
            }

        }
    }

    @Composable
    fun DetailList(
        growthPointsDetails: GrowthPointsDetails
    ){
        // isLast is true only for the final index, so in a one-day list that single day draws the
        // end marker and the shortened line.
        LazyColumn(
            content = {
                itemsIndexed(growthPointsDetails.details) { index, item ->
                    DailyGrowthValuePart(item, index == growthPointsDetails.details.size - 1)
                }
            },
            modifier = Modifier.padding(start = 16.dp, end = 25.dp)
        )
    }

    @Composable
    fun DailyGrowthValuePart(bean: DailyGrowthPointsDetail, isLast: Boolean) {
        Row(Modifier.fillMaxWidth()) {
            // The height starts at 0, so on the first frame the dashed line has zero height until
            // onGloballyPositioned reports a size; remember keeps the value across recompositions
            // of this item.
            val lineHeight = remember {
                mutableStateOf(0)
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_target),
                    contentDescription = "",
                    Modifier.size(18.dp)
                )
                // Dashes are 12 px drawn and 8 px blank, starting at phase 0.
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(12f, 8f), 0f)
                // The canvas is 1 dp wide and lineHeight dp tall, and the line runs down its left
                // edge for the full height.
                Canvas(
                    modifier = Modifier
                        .height(lineHeight.value.dp)
                        .width(1.dp),
                    onDraw = {
                        drawLine(
                            color = Color.LightGray,
                            start = Offset(0f, 0f),
                            end = Offset(0f, size.height),
                            pathEffect = pathEffect
                        )
                    }
                )
                // Only the last day gets an end icon, placed under its dashed segment.
                if (isLast) {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_end),
                        contentDescription = "",
                        Modifier.size(18.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = bean.title, color = colorResource(id = R.color.color_494A4E), fontSize = 14.sp)
                Column(
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            // The dashed timeline follows the height of this day's entries
                            val height = BaseTools.px2dp(
                                this@GrowthValueDetailActivity, coordinates.size.height
                            )
                            // Writing state during layout schedules another recomposition, so the
                            // line catches up one frame after the column is measured. If px2dp
                            // returns 100, a middle day's line is 102 and the last day's is 60.
                            lineHeight.value = if (isLast) {
                                height - 40
                            } else {
                                height + 2
                            }
                        }
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Each entry adds 28 dp: a 4 dp spacer plus a 24 dp row. A day with three
                    // entries therefore measures 4 + 84 + 20 = 108 before conversion.
                    bean.item.forEach {
                        SingleTaskGrowthValueItem(bean = it)
                    }
                    // This trailing gap sits inside the measured column, so it lengthens the
                    // timeline and spaces the next day's block.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }

    @Composable
    fun SingleTaskGrowthValueItem(bean: SingleGrowthPoint) {
        // The function emits this spacer and the box as siblings, so both land in the caller's
        // Column and the spacer sets the gap above each entry.
        Spacer(modifier = Modifier.height(4.dp))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)) {
            Text(
                text = bean.name,
                modifier = Modifier.align(Alignment.CenterStart),
                color = colorResource(id = R.color.color_7c7c7e),
                fontSize = 12.sp
            )
            // The badge has a fixed 38 by 16 dp size pinned to the row's end, and the task name is
            // aligned to the start of the same box.
            Box(
                Modifier
                    .size(38.dp, 16.dp)
                    .align(Alignment.CenterEnd)
                    .background(
                        colorResource(id = R.color.color_fae0b5),
                        RoundedCornerShape(4.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "+${bean.experience}",
                    color = colorResource(id = R.color.color_d19300),
                    fontSize = 10.sp
                )
            }
        }
    }

    @Composable
    fun TitleBar(level: Int, growthValue: Int) {
        Box(modifier = Modifier
            .background(colorResource(id = R.color.white))
            .fillMaxWidth()
            .height(56.dp)
        ) {
            // The remembered interaction source together with indication = null means a tap on the
            // back area shows no ripple.
            val backInteractionSource = remember { MutableInteractionSource() }
            // The 56 dp square at the left of the bar is the back target, and tapping it finishes
            // this activity.
            Box(
                Modifier
                    .width(56.dp)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = backInteractionSource,
                        indication = null,
                        onClick = {
                            finish()
                        }),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_back_black_common),
                    contentDescription = "",
                    Modifier.size(24.dp)
                )
            }
            // The title column is centred in the full bar width, not in the space to the right of
            // the back button.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(id = R.string.growth_value_details),
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    style = typography.subtitle1
                )
                Spacer(modifier = Modifier.height(4.dp))
                // With level 3 and growth value 120, this joins the current_level string, "Lv3,
                // ", the growth_value string and "120", with no spacing added around the resource
                // strings.
                Text(
                    text = stringResource(id = R.string.current_level) + "Lv$level,  " + stringResource(
                    id = R.string.growth_value) + "$growthValue",
                    color = colorResource(id = R.color.color_7c7c7e),
                    fontSize = 10.sp)
            }
        }
    }
}
