package com.melnevel.globalapp.personal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.theme.dinFamily

class PersonalCenterActivity : UIBaseActivity<PersonalCenterViewModel>() {
    companion object

    //UI
    @Composable
    fun SportsArchivePart(isLoading: Boolean) {
        val personalInfo = viewModel.personalInfo
        val typography = MaterialTheme.typography
        // Starts from the theme's h3 and replaces only color, size and family; the remaining h3
        // settings still come from the theme.
        val dinSmallText = typography.h3.copy(
            color = colorResource(id = R.color.color_494A4E),
            fontSize = 18.sp,
            fontFamily = dinFamily
        )
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

            // Padding comes before placeholder, so the shimmer covers only the text bounds and not
            // the 16dp/13.5dp inset.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 13.5.dp)
                    .placeholder(
                        visible = isLoading,
                        highlight = PlaceholderHighlight.shimmer(),
                    ),
                fontSize = 16.sp, fontWeight = FontWeight.Medium,
                color = colorResource(
                    id = R.color.data_field_color_black
                ), text = stringResource(id = R.string.sports_archive)
            )

            // Padding is applied before background, so the 13.5dp gap above the line stays
            // unpainted and the line starts at the title's 16dp indent.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 13.5.dp)
                    .height(0.5.dp)
                    .background(colorResource(R.color.divider_line_color))
                    .placeholder(
                        visible = isLoading, // 控制是否显示
                        highlight = PlaceholderHighlight.shimmer(), // 高亮效果
                    )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The row height is fixed at 47dp and each column is centred in it; the label, 4dp gap
            // and 18sp figure must fit inside that height.
            Row(
                Modifier
                    .height(47.dp)
                    .padding(start = 8.dp, end = 8.dp),
                Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                //累计骑行
                Column(
                    Modifier.padding(start = 8.dp),
                    Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 10.sp, text = stringResource(id = R.string.cumulative_riding)
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    // The placeholder sits on the Row, so the figure and unit shimmer as one block
                    // rather than two.
                    Row(
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading, // 控制是否显示
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both texts in this Row use alignByBaseline, so the 18sp figure and the
                        // 10sp unit share a baseline; the Row's Top alignment does not apply to
                        // them. Removing it from one child misaligns the pair.
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            style = dinSmallText,
                            text = if (personalInfo == null) "51386.71" else ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                personalInfo.rideDistance, mUnitTypeLength
                            )
                        )
                        Spacer(
                            modifier = Modifier.width(4.dp)
                        )
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 10.sp,
                            text = lengthUnit()
                        )
                    }
                }
                //本月骑行
                Spacer(modifier = Modifier.width(20.dp))
                // The explicit 1dp width turns the divider into a vertical bar; without it, it
                // would spread across the remaining row width.
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(32.dp)
                        .background(colorResource(R.color.divider_line_color))
                        .placeholder(
                            visible = isLoading, // 控制是否显示
                            highlight = PlaceholderHighlight.shimmer(), // 高亮效果
                        )
                )
                Spacer(modifier = Modifier.width(20.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading, // 控制是否显示
                                highlight = PlaceholderHighlight.shimmer(), // 高亮效果
                            ),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 10.sp, text = stringResource(id = R.string.ride_this_month)
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Row(
                        modifier = Modifier.placeholder(
                            visible = isLoading, // 控制是否显示
                            highlight = PlaceholderHighlight.shimmer(), // 高亮效果
                        ), horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            style = dinSmallText,
                            text = if (personalInfo == null) "289.56" else ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                personalInfo.monthlyRideDistance,
                                mUnitTypeLength
                            )
                        )
                        Spacer(
                            modifier = Modifier.width(4.dp)
                        )
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 10.sp,
                            text = lengthUnit()
                        )
                    }
                }
                //注册天数
                Spacer(modifier = Modifier.width(20.dp))
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(32.dp)
                        .background(colorResource(R.color.divider_line_color))
                        .placeholder(
                            visible = isLoading, // 控制是否显示
                            highlight = PlaceholderHighlight.shimmer(), // 高亮效果
                        )
                )
                Spacer(modifier = Modifier.width(20.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This is the last column in a Start-arranged row with no weights, so it gets
                    // only the width left over; the label is kept to one line and ellipsized
                    // instead of wrapping.
                    Text(
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading, // 控制是否显示
                                highlight = PlaceholderHighlight.shimmer(), // 高亮效果
                            ),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        text = stringResource(id = R.string.registration_days)
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    // Falls back to the sample text when either personalInfo or regDays is null.
                    Text(
                        modifier = Modifier.placeholder(
                            visible = isLoading, // 控制是否显示
                            highlight = PlaceholderHighlight.shimmer(), // 高亮效果
                        ),
                        style = dinSmallText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1, text = personalInfo?.regDays?.toString() ?: "561"
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    override fun initViewModel(): PersonalCenterViewModel {
        // Scoped to this activity, so the same ViewModel instance is returned across configuration
        // changes.
        return ViewModelProvider(this)[PersonalCenterViewModel::class.java]
    }
}
