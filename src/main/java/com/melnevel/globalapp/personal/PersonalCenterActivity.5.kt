package com.melnevel.globalapp.personal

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity

// This file shows part of the class PersonalCenterActivity: the latest-activities
// section of its screen, with its loading, empty and list states. The member it
// uses from the other parts is ActivityItem, which draws one activity row, or a
// placeholder row when called without an activity.
class PersonalCenterActivity : UIBaseActivity<PersonalCenterViewModel>() {

    /**
     * Draws the title row, a divider and one of three bodies, checked in this order: loading
     * placeholders, the empty state, then the activity rows. Loading is tested first, so a list
     * already held is hidden behind placeholders while isLoading is true.
     */
    @Composable
    fun LatestActivitiesPart(isLoading: Boolean, isFollowed: Boolean) {
        // Read once per composition and may be null; a null personalInfo is treated the same as an
        // empty activity list in every check below.
        val personalInfo = viewModel.personalInfo

        Column(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 13.5.dp)
                ) {
                    Text(
                        text = stringResource(com.melnevel.globalapp.R.string.latest_activity),
                        modifier = Modifier.placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                        color = colorResource(com.melnevel.globalapp.R.color.data_field_color_black),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // Shown only for a followed member with at least one activity. A non-empty
                    // list implies personalInfo is non-null, so the captured value the click
                    // handler reads is never null here and the -1 and "" fallbacks are not reached
                    // from this branch. Indication is null, so a tap shows no ripple.
                    if (isFollowed && !personalInfo?.activityList.isNullOrEmpty()) {
                        // Show "More" when followed and there are activities
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .placeholder(
                                    visible = isLoading,
                                    highlight = PlaceholderHighlight.shimmer()
                                )
                                .clickable(
                                    interactionSource = MutableInteractionSource(),
                                    indication = null
                                ) {
                                    // Go to latest activities list page
                                    MoreActivityListActivity.start(
                                        this@PersonalCenterActivity,
                                        personalInfo?.memberId ?: -1,
                                        personalInfo?.nickName ?: ""
                                    )
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(com.melnevel.globalapp.R.string.more),
                                color = colorResource(com.melnevel.globalapp.R.color.black_alpha_60),
                                fontSize = 12.sp
                            )
                            Image(
                                painter = painterResource(com.melnevel.globalapp.R.mipmap.icon_enter),
                                contentDescription = "",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
                // Divider line
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 13.5.dp)
                        .height(0.5.dp)
                        .background(colorResource(com.melnevel.globalapp.R.color.divider_line_color))
                        .placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                )
                // Activity list
                if (isLoading) {
                    // Show loading placeholder
                    Column {
                        // Always three placeholder rows, whatever the real number of activities
                        // will be.
                        repeat(3) {
                            ActivityItem()
                        }
                    }
                } else if (personalInfo?.activityList.isNullOrEmpty()) {
                    // Show empty state
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The outer Box fills the height left below the divider, because the
                        // parent Column uses fillMaxHeight, so this group is centred in that
                        // remaining space.
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(com.melnevel.globalapp.R.mipmap.icon_bg_no_activity),
                                contentDescription = "",
                                modifier = Modifier.size(168.dp)
                            )
                            Text(
                                text = stringResource(com.melnevel.globalapp.R.string.no_records),
                                color = colorResource(com.melnevel.globalapp.R.color.color_7c7c7e),
                                fontSize = 14.sp
                            )
                            // Empty space below the text makes the centred group 20 dp taller,
                            // which lifts the image and text 10 dp above the true centre.
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }
                } else {
                    // Show activity list
                    Column {
                        // Every activity is composed at once in a plain Column rather than a lazy
                        // list, so the whole list is built even when only part of it is on screen.
                        personalInfo?.activityList?.forEach { activity ->
                            ActivityItem(activity)
                        }
                    }
                }
            }
    }

}
