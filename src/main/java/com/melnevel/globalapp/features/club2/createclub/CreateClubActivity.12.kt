package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.club2.createactivity.DividerLine
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel.ClubIdBean

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    companion object {
        private const val EXTRA_CLUB_ID = "extra_club_id"
        private const val EXTRA_IS_CAPTAIN = "extra_is_captain"

        /**
         * clubId defaults to null and isCaptain to true. Both travel as extras under keys private
         * to this class, so any code reading them must use the same constants.
         */
        fun start(activity: Activity, clubId: Long? = null, isCaptain: Boolean = true) {
            val intent = Intent(activity, CreateClubActivity::class.java).apply {
                putExtra(EXTRA_CLUB_ID, clubId)
                putExtra(EXTRA_IS_CAPTAIN, isCaptain)
            }
            activity.startActivity(intent)
        }
    }

    @Composable
    private fun SelectClubIdItem(
        list: List<ClubIdBean>,
        onClick: (ClubIdBean) -> Unit = {},
        onRefreshClick: () -> Unit = {}
    ) {
        // The required tip shows only once viewModel.requiredCheckState is set and no bean is
        // selected. An empty list counts as nothing selected, so it also shows then.
        val isShowRequiredTip = viewModel.requiredCheckState && !list.any { it.isSelected }
        // When the tip is active, the title switches to the warning color instead of carrying a
        // separate message.
        val titleColor = if (isShowRequiredTip) colorResource(R.color.color_FF4B27) else Color.Black.copy(0.9f)
        // The fixed 64dp height is what the fillMaxHeight children below fill, so chips and the
        // refresh icon span the full row height.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(horizontal = 24.dp)) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.mipmap.ic_required_star),
                        contentDescription = "required star",
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "\u8f66\u961fID",
                        color = titleColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
                // The ID chips scroll horizontally, so a long list stays within the row instead of
                // pushing the title out.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    list.forEach {
                        var lastClickTime = remember { 0L }
                        // Each chip gets its own interaction source, and indication = null removes
                        // the press ripple.
                        val enterInteractionSource = remember { MutableInteractionSource() }
                        val bgColor =
                            if (it.isSelected) colorResource(R.color.color_ff3c1f) else Color.Black.copy(
                                0.05f
                            )
                        val resultColor =
                            if (it.isSelected) Color.White else Color.Black.copy(0.9f)
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .clickable(
                                    interactionSource = enterInteractionSource,
                                    indication = null
                                ) {
                                    // Ignore repeated clicks within 800 ms
                                    val currentTime = System.currentTimeMillis()
                                    // The click passes when at least 800 ms have elapsed. The
                                    // first click always passes because lastClickTime starts at 0
                                    // and currentTime is epoch milliseconds.
                                    if (currentTime - lastClickTime >= 800) {
                                        lastClickTime = currentTime
                                        // Only the tapped bean is handed back. Selection is not
                                        // changed here, so the caller must update isSelected in
                                        // the list for the highlight to move.
                                        onClick(it)
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = it.num,
                                modifier = Modifier
                                    .background(bgColor, shape = RoundedCornerShape(100.dp))
                                    .padding(horizontal = 8.dp, vertical = 1.dp),
                                color = resultColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                    // The refresh button has its own throttle, separate from the chips. It sits
                    // after them inside the scrolling row, so it scrolls with the chips.
                    var lastClickTime = remember { 0L }
                    val enterInteractionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .clickable(interactionSource = enterInteractionSource, indication = null) {
                                // Ignore repeated clicks within 800 ms
                                val currentTime = System.currentTimeMillis()
                                if (currentTime - lastClickTime >= 800) {
                                    lastClickTime = currentTime
                                    onRefreshClick()
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.mipmap.ic_club_id_refresh),
                            contentDescription = "enter",
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            }
            // The divider is aligned to the bottom of the 64dp box, drawn over the content row
            // rather than below it.
            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}
