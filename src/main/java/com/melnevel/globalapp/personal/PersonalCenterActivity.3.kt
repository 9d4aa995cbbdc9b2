package com.melnevel.globalapp.personal

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.core.MemberMaterial
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.features.club2.clubteamdetail.ClubTeamDetailActivity
import com.melnevel.globalapp.theme.DinFamily
import com.melnevel.globalapp.uic.compose.CommonLightRedButton
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.IGSAvatarFrame

class PersonalCenterActivity : UIBaseActivity<PersonalCenterViewModel>() {

    /**
     * Set to true by both the follow and the unfollow button handlers and never reset in this
     * file. The unfollow path sets it before its confirmation dialog, so it is true even if that
     * dialog is cancelled.
     */
    private var haveYouOperatedTheFollowButton = false

    @Composable
    private fun PersonalCenterContent(
        isLoading: Boolean,
        isFollowed: Boolean,
        isRequesting: Boolean,
        personalInfo: MemberMaterial?
    ) {
        // The outer column scrolls as a whole, so the header card and the sections below it move
        // together.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // Only the bottom corners are rounded (8dp), so the white card sits flush against the
            // top of the screen.
            Column(
                modifier = Modifier
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 8.dp,
                            bottomStart = 8.dp
                        )
                    )
                    .fillMaxWidth()
            ) {
                // One style is shared by both count numbers so the followed and follower figures
                // always match.
                val countTextStyle = MaterialTheme.typography.h3.copy(
                    color = colorResource(id = R.color.color_494A4E),
                    fontSize = 18.sp,
                    fontFamily = DinFamily
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The row height equals the 50dp avatar so the text column centres against it.
                Row(
                    modifier = Modifier
                        .height(50.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When the shown member differs from the signed-in one, tapping opens the
                    // original avatar full screen. If both ids are null they compare equal, so the
                    // edit branch is taken.
                    IGSAvatarFrame(
                        iconUrl = personalInfo?.avatar,
                        sex = personalInfo?.gender,
                        height = 50,
                        width = 50,
                        onClick = {
                            if (personalInfo?.memberId != GlobleUser.getPersonData()?.memberId) {
                                FullImageActivity.start(this@PersonalCenterActivity, personalInfo?.originalAvatar)
                            } else {
                                // Even on one's own profile, the editor opens only when the config
                                // flag allows it. Otherwise the tap does nothing.
                                if (ConstantConfig.showPersonEditTheOtherInfo()) {
                                    ARouterHelper.getInstance().startActivity(ConstantPath.Personal.EDIT_PROFILE)
                                }
                            }
                        }
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // weight(1f) gives the text column the width left after the 50dp avatar and
                    // 16dp gap. Long names then ellipsize instead of pushing the row wider.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Sample values are shown under the loading placeholder until the profile arrives
                        Text(
                            text = personalInfo?.nickName ?: "melneVel",
                            modifier = Modifier.placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                            color = colorResource(R.color.color_242328),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Row {
                            // The placeholder sits on the Row, so the ID label and the number
                            // shimmer as one block rather than two.
                            Row(
                                modifier = Modifier
                                    .placeholder(
                                        visible = isLoading,
                                        highlight = PlaceholderHighlight.shimmer()
                                    ),
                            ) {
                                Text(
                                    text = stringResource(id = R.string.id_text_pre),
                                    color = colorResource(id = R.color.color_7c7c7e),
                                    fontSize = 12.sp
                                )
                                Text(
                                    text = (personalInfo?.memberId?.toString()) ?: "123456",
                                    color = colorResource(id = R.color.color_7c7c7e),
                                    fontSize = 12.sp
                                )
                            }
                            Spacer(
                                modifier = Modifier.width(16.dp)
                            )
                            // Country and province share one placeholder block. Only the province
                            // ellipsizes, so a long province name is cut before the country is.
                            Row(
                                modifier = Modifier
                                    .placeholder(
                                        visible = isLoading,
                                        highlight = PlaceholderHighlight.shimmer()
                                    )
                            ) {
                                Text(
                                    text = personalInfo?.countryName ?: "Hubei",
                                    color = colorResource(id = R.color.color_7c7c7e),
                                    fontSize = 12.sp,
                                    maxLines = 1
                                )
                                Spacer(
                                    modifier = Modifier.width(4.dp)
                                )
                                Text(
                                    text = personalInfo?.provinceName ?: "Wuhan",
                                    color = colorResource(id = R.color.color_7c7c7e),
                                    fontSize = 12.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                // Navigation happens only when both the entity and its rideTeamId are non-null. A
                // null from the callback is ignored.
                ClubName { entity ->
                    entity?.rideTeamId?.let { rideTeamId ->
                        LogUtils.d("ClubNameEntity id = $rideTeamId")
                        ClubTeamDetailActivity.start(this@PersonalCenterActivity, rideTeamId)
                    }
                }

                // The row's 8dp start padding plus the first label's 8dp padding gives 16dp,
                // lining it up with the 16dp inset of the avatar row above.
                Row(
                    modifier = Modifier
                        .height(47.dp)
                        .padding(start = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text(
                            text = stringResource(id = R.string.followed),
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .placeholder(
                                    visible = isLoading,
                                    highlight = PlaceholderHighlight.shimmer()
                                ),
                            color = colorResource(id = R.color.color_7c7c7e),
                            fontSize = 10.sp
                        )
                        Spacer(
                            modifier = Modifier.height(4.dp)
                        )
                        // Same sample-value rule as the name: this count is only masked by the
                        // shimmer while isLoading is true.
                        var followCount = personalInfo?.attention?.toString() ?: "15123"
                        Text(
                            text = followCount,
                            style = countTextStyle,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .placeholder(
                                    visible = isLoading,
                                    highlight = PlaceholderHighlight.shimmer()
                                )
                        )
                    }
                    Spacer(
                        modifier = Modifier.width(20.dp)
                    )
                    // A 1dp by 32dp vertical rule between the two counts. With the 20dp spacers on
                    // each side, the counts sit 41dp apart.
                    Divider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(32.dp)
                            .background(
                                colorResource(id = R.color.divider_line_color)
                            )
                            .placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                    )
                    Spacer(
                        modifier = Modifier.width(20.dp)
                    )
                    Column {
                        Text(
                            text = stringResource(id = R.string.follower),
                            modifier = Modifier.placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                            color = colorResource(id = R.color.color_7c7c7e),
                            fontSize = 10.sp
                        )
                        Spacer(
                            modifier = Modifier.height(4.dp)
                        )
                        var followerCount = personalInfo?.fans?.toString() ?: "15123"
                        Text(
                            text = followerCount,
                            style = countTextStyle,
                            modifier = Modifier.placeholder(
                                visible = isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                        )
                    }
                }
                Spacer(
                    modifier = Modifier.height(24.dp)
                )
                // The placeholder covers the whole button row, so during loading a single shimmer
                // bar hides whichever buttons are present.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(47.dp)
                        .padding(start = 16.dp, end = 16.dp)
                        .placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While a follow request is in flight, the spinner replaces every button, so
                    // no second tap can be sent until isRequesting clears.
                    if (isRequesting) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = colorResource(id = R.color.colorPrimary)
                        )
                    } else {
                        // When already followed, the red button still reads "followed". Tapping it
                        // asks for confirmation and then calls viewModel.addFollowing(), the same
                        // call the plain follow button makes.
                        if (isFollowed) {
                            CommonRedButton(
                                onClick = {
                                    haveYouOperatedTheFollowButton = true
                                    val cancelAttentionDialogConfirmEvent = {
                                        viewModel.addFollowing()
                                    }
                                    showPromptDialog(
                                        null,
                                        null,
                                        getString(R.string.sure_unfollows),
                                        confirmEvent = cancelAttentionDialogConfirmEvent
                                    )
                                },
                                text = stringResource(id = R.string.followed),
                                textStyle = TextStyle(color = Color.White, fontSize = 13.sp),
                                modifier = Modifier
                                    .weight(1f)
                                    .height(36.dp)
                            )
                            // When isCnAndHuawei() is true there is no private-message button. The
                            // followed button is then the only weighted child and takes the full
                            // row width.
                            if (!ConstantConfig.isCnAndHuawei()) {
                                Spacer(
                                    modifier = Modifier.width(16.dp)
                                )
                                // The chat target id comes from viewModel.userId, not from
                                // personalInfo. The name extra falls back to an empty string while
                                // the profile is still null.
                                CommonLightRedButton(
                                    onClick = {
                                        val intent = Intent(this@PersonalCenterActivity, ChatActivity::class.java)
                                        intent.putExtra("userName", personalInfo?.nickName ?: "")
                                        intent.putExtra("userId", viewModel.userId)
                                        startActivity(intent)
                                    },
                                    text = stringResource(id = R.string.private_message),
                                    textStyle = TextStyle(
                                        color = colorResource(id = R.color.colorPrimary),
                                        fontSize = 13.sp
                                    ),
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(36.dp)
                                )
                            }
                        } else {
                            // The not-followed state follows at once with no confirmation, and
                            // fills the whole row since it is the only child.
                            CommonRedButton(
                                onClick = {
                                    haveYouOperatedTheFollowButton = true
                                    viewModel.addFollowing()
                                },
                                text = stringResource(id = R.string.follow),
                                textStyle = TextStyle(color = Color.White, fontSize = 13.sp),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(36.dp)
                            )
                        }
                    }
                }
                Spacer(
                    modifier = Modifier.height(24.dp)
                )
            }
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            SportsArchivePart(isLoading)
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            // The latest-activities section also receives isFollowed, so follow state can affect
            // what it shows.
            LatestActivitiesPart(isLoading, isFollowed)
        }
    }
}
