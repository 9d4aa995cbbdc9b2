/*
 * Shows another member's profile in Jetpack Compose: avatar, name, id and region, an optional club
 * badge, follow counts, follow and private-message buttons, a sports summary and a list of recent
 * activities. onCreate stores the member id from the launch intent on the view model and starts
 * the profile load. It then collects the view model's loading, followed and in-request flows and
 * passes them into PersonalCenterContent, which places SportsArchivePart and LatestActivitiesPart
 * below the header. While loading, each block draws shimmer placeholders over fixed sample text.
 * Whether a follow button was tapped is returned to the caller as the activity result, whether the
 * screen is closed from the title bar or by system back.
 */
package com.melnevel.globalapp.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.core.ClubNameEntity
import com.melnevel.globalapp.core.FriendActivityInfo
import com.melnevel.globalapp.core.MemberMaterial
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.features.club2.clubteamdetail.ClubTeamDetailActivity
import com.melnevel.globalapp.theme.DinFamily
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.uic.compose.CommonLightRedButton
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.IGSAvatarFrame
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity
import com.melnevel.globalapp.util.CommonUtils

class PersonalCenterActivity :UIBaseActivity<PersonalCenterViewModel>() {
    /**
     * Set to true by a tap on either follow button, and never reset in this class. finishActivity
     * reads it and returns it to the caller under the back_data_is_click_follow extra.
     */
    private var haveYouOperatedTheFollowButton :Boolean= false   //文件即时认时候点击了关注按钮

    // The companion helpers decide whether a visit to another member's profile goes to the
    // Flutter screen, is refused for the signed-in user's own id, or opens this activity
    // with the friend's member id.
    companion object{
         /**
          * Intent extra key for the viewed member's id. jump, getIntent and onCreate write and
          * read the same text as a literal, so a change to this value must be made in all three
          * places.
          */
         const val FRIEND_MEMBER_ID = "FRIEND_MEMBER_ID"   //他人会员id

         /**
          * Result extra key. finishActivity writes the same string as a literal when it sets the
          * activity result.
          */
         const val BACK_DATA_IS_CLICK_FOLLOW = "back_data_is_click_follow"

        /**
         * Starts the profile screen for otherMemberID and returns nothing. When Util.isCN() is
         * true, the Flutter screen always opens and there is no own-id check. Otherwise a toast is
         * shown and nothing opens if the id equals the signed-in user's id. For any other id this
         * activity starts with the id as an Int extra.
         */
        @JvmStatic
        fun jump(yourActivity: Activity, otherMemberID: Int) {
            // The region check comes first, so on this branch even the user's own id is handed to
            // the Flutter screen.
            if (Util.isCN()) {
                FlutterPersonalCenterActivity.start(yourActivity, otherMemberID.toString())
            } else {
                // UserIdentity() is built fresh for each call, and its getUserId result is
                // compared with the target id.
                if (UserIdentity().getUserId() == otherMemberID) {
                    ToastUtils.showShort(R.string.this_is_yourself)
                } else {
                    yourActivity.startActivity(
                        Intent(yourActivity, PersonalCenterActivity::class.java).apply {
                            putExtra("FRIEND_MEMBER_ID", otherMemberID)
                        }
                    )
                }
            }
        }

        /**
         * Returns an Intent only for the non-CN path with a different member's id. For example,
         * with Util.isCN() false, the signed-in id 42 and otherMemberID 42, it shows the toast and
         * returns null. With otherMemberID 7 it returns an Intent that carries 7. On the CN path
         * it starts the Flutter screen itself and then returns null at the end. Callers must
         * therefore treat null as "nothing to launch".
         */
        fun getIntent(activity: Activity, otherMemberID: Int): Intent? {
            if (Util.isCN()) {
                FlutterPersonalCenterActivity.start(activity, otherMemberID.toString())
            } else {
                if (UserIdentity().getUserId() == otherMemberID) {
                    ToastUtils.showShort(R.string.this_is_yourself)
                    return null
                }
                return Intent(activity, PersonalCenterActivity::class.java).apply {
                    putExtra("FRIEND_MEMBER_ID", otherMemberID)
                }
            }
            // Only the CN branch reaches this line, because the other branch returns on both of
            // its paths.
            return null
        }
    }

    // Loads the user's club name once (only when Util.isCN()) and draws it as a tappable row
    // when it is not empty.
    @Composable
    private fun ClubName(
        onClick: (ClubNameEntity) -> Unit = { }
    ){

        // Null until the club request succeeds. remember keeps the fetched value across
        // recompositions of ClubName. Only the request result ever assigns it.
        var userClubNameEntity by remember {
            mutableStateOf<ClubNameEntity?>(null)
        }

        if(Util.isCN()) {

            // The Unit key makes the request run once when ClubName enters composition, not on
            // each recomposition. The coroutine is cancelled if ClubName leaves composition first.
            LaunchedEffect(Unit) {
                // runCatching turns a network exception, or a failed cast of data, into a failure
                // result, so the screen stays up and only a log line is written. A null data value
                // casts cleanly to null and leaves the badge hidden.
                val runCatching = runCatching {
                    NewApiService.getInstance()
                        .getUserClubName(viewModel.userId.toString())
                        .data as ClubNameEntity?
                }
                runCatching.onSuccess {
                    userClubNameEntity = it
                    LogUtils.d(
                        "getUserClubName success")
                }
                runCatching.onFailure {
                    LogUtils.e("getUserClubName error = ${it.message}")
                }

            }
        }
        // The badge is drawn only for a non-null, non-empty name. Outside CN the state stays null,
        // so the else branch always runs there.
        val clubName = userClubNameEntity?.name
        if (!clubName.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Time of the last accepted tap. It starts at 0, so the first tap always passes
                // the 800 ms check below.
                var lastClickTime by remember { mutableStateOf(0L) }
                // 使用 remember 来管理交互源
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = true
                        ) {
                            // 800 ms 内的重复点击忽略
                            val currentTimeMillis = System.currentTimeMillis()
                            // Worked example: an accepted tap at 10000 ms is followed by a tap at
                            // 10500. The gap of 500 is under 800, so that tap is dropped and
                            // lastClickTime stays 10000. A tap at 10900 gives 900 and is accepted.
                            if (currentTimeMillis - lastClickTime < 800) {
                                return@clickable
                            }
                            lastClickTime = currentTimeMillis
                            // The box exists only when the state held a non-empty name. The state
                            // is only ever assigned fetched values and is never set back to null
                            // here, so the value is non-null at click time.
                            onClick.invoke(userClubNameEntity!!)
                        },
                    contentAlignment = Alignment.CenterStart,

                    ) {
                    // The gradient pill is padded 8 dp from the start. Its 20 dp leading spacer
                    // leaves room for the 24 dp club icon, which the Box draws afterwards at
                    // CenterStart, on top of the pill's left end.
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        colorResource(R.color.color_ff3c1f),
                                        Color(0xFFFFA865)
                                    )
                                ),
                                shape = RoundedCornerShape(13.dp)
                            )
                            .padding(horizontal = 0.dp, vertical = 0.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        Spacer(modifier = Modifier.width(20.dp))
                        // One line, ellipsized, so a long club name cannot make the pill wrap
                        // under the icon.
                        Text(
                            text = userClubNameEntity?.name ?: "",
                            color = colorResource(R.color.white),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1            // 限制一行
                        )
                        Spacer(modifier = Modifier.width(6.dp))

                    }
                    Image(
                        painter = painterResource(id = R.mipmap.ic_personal_center_club),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                    )
                }
                // This bottom gap exists only when the badge is shown, so a hidden badge adds no
                // height.
                Spacer(modifier = Modifier.height(8.dp))

            }
        }else{
            // 如果俱乐部名称为空,则不显示
            Spacer(modifier = Modifier.height(0.dp))
        }
    }

    /**
     * Draws the profile header and action row, then the sports and activity sections. isLoading,
     * isFollowed and isRequesting come from the collected flows in onCreate, so a change to any of
     * them recomposes this tree. personalInfo is null before the first load finishes, and every
     * field read falls back to a sample value.
     */
    @Composable
    private fun PersonalCenterContent(
        isLoading: Boolean,
        isFollowed: Boolean,
        isRequesting: Boolean,
        personalInfo: MemberMaterial?
    ) {
        // The whole page scrolls as one column. This is why the activity list below is a plain
        // Column and not a lazy list.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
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
                // Shared by the two follow counts so both use the same font and size.
                val countTextStyle = MaterialTheme.typography.h3.copy(
                    color = colorResource(id = R.color.color_494A4E),
                    fontSize = 18.sp,
                    fontFamily = DinFamily
                )
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    modifier = Modifier
                        .height(50.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The click branch compares the profile's memberId with the signed-in id.
                    // Another member's avatar opens the AvatarPreviewClick handler. The user's own
                    // avatar opens UserInfoActivity, but only when
                    // ConstantConfig.showPersonEditTheOtherInfo() allows it, and otherwise does
                    // nothing.
                    IGSAvatarFrame(
                        iconUrl = personalInfo?.avatar,
                        sex = personalInfo?.gender,
                        height = 50,
                        width = 50,
                        onClick = {
                            if (personalInfo?.memberId != UserIdentity().getUserId()) {
                                // A null personalInfo gives a null memberId, which never equals an
                                // Int id, so a tap during loading also takes this preview branch
                                // with null data.
                                AvatarPreviewClick(personalInfo, this@PersonalCenterActivity).invoke()
                            } else {
                                if (ConstantConfig.showPersonEditTheOtherInfo()) {
                                    UserInfoActivity.jump(this@PersonalCenterActivity)
                                }
                            }
                        }
                    )
                    Spacer(modifier = Modifier.width(16.dp))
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
                        // The id and region groups each carry their own placeholder, so the
                        // shimmer covers two separate blocks and not the gap between them.
                        Row {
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
                            Row(
                                modifier = Modifier
                                    .placeholder(
                                        visible = isLoading,
                                        highlight = PlaceholderHighlight.shimmer()
                                    )
                            ) {
                                // Country and province are shown side by side with a 4 dp gap.
                                // Only the province text ellipsizes when the line runs out of
                                // room.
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

                // The callback opens the club team detail with the entity's rideTeamId. The let
                // skips navigation when that id is null.
                ClubName { entity ->
                    entity?.rideTeamId?.let { rideTeamId ->
                        LogUtils.d("ClubNameEntity id = $rideTeamId")
                        ClubTeamDetailActivity.start(this@PersonalCenterActivity, rideTeamId)
                    }
                }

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
                        // The followed count comes from the attention field.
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
                    // A 1 × 32 dp vertical rule between the two counts. The placeholder modifier
                    // comes after background, so while loading the shimmer covers the rule.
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
                        // The follower count comes from the fans field.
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
                // A single placeholder covers the whole action row while loading, whichever
                // buttons are inside.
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
                    // During a follow or unfollow request a 32 dp spinner replaces all buttons, so
                    // no second request can be started from this row until isRequesting turns
                    // false.
                    if (isRequesting) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = colorResource(id = R.color.colorPrimary)
                        )
                    } else {
                        // When already followed, the red button still reads "followed". Tapping it
                        // asks for confirmation and then unfollows.
                        if (isFollowed) {
                            // The flag is set when the dialog opens, before confirmation, so it is
                            // true even if the user dismisses the dialog. The unfollow itself runs
                            // only through the DelFollowingClick handler passed as onConfirm.
                            CommonRedButton(
                                onClick = {
                                    haveYouOperatedTheFollowButton = true
                                    val cancelAttentionDialogConfirmEvent = DelFollowingClick(this@PersonalCenterActivity)
                                    showPromptDialog(
                                        null,
                                        "",
                                        getString(R.string.sure_unfollows),
                                        onConfirm = cancelAttentionDialogConfirmEvent
                                    )
                                },
                                text = stringResource(id = R.string.followed),
                                textStyle = TextStyle(color = Color.White, fontSize = 13.sp),
                                modifier = Modifier
                                    .weight(1f)
                                    .height(36.dp)
                            )
                            // When ConstantConfig.isCnAndHuawei is true, only the followed button
                            // shows and it takes the full row through its weight. Otherwise both
                            // buttons have weight 1 and split the width around a 16 dp gap.
                            if (!ConstantConfig.isCnAndHuawei) {
                                Spacer(
                                    modifier = Modifier.width(16.dp)
                                )
                                // The chat screen receives the viewed member's nickname, or an
                                // empty string while personalInfo is null, and viewModel.userId as
                                // the Int taken from the launch intent.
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
                            // The unfollowed state shows one full-width button. It marks the flag
                            // and asks the view model to follow. The spinner and the switch to the
                            // followed layout come from the view model's isDoingRequest and
                            // isFollowed flows.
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
            // The sports and activity sections read viewModel.personalInfo themselves and take
            // only the loading and followed flags as parameters.
            SportsArchivePart(isLoading)
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            LatestActivitiesPart(isLoading, isFollowed)
        }
    }

    // Reports back to the caller whether the follow button was used before closing.
    internal fun finishActivity() {
        LogUtils.d("back haveYouOperatedTheFollowButton = $haveYouOperatedTheFollowButton")
        val intent = Intent()
        // The literal key equals BACK_DATA_IS_CLICK_FOLLOW. The result code is always RESULT_OK,
        // so the caller has to read the boolean extra to learn whether a follow button was used.
        intent.putExtra("back_data_is_click_follow", haveYouOperatedTheFollowButton)
        setResult(Activity.RESULT_OK, intent)
        // setResult is called before finish so the result is attached when the activity closes.
        finish()
    }

    /**
     * Called with no argument for the loading placeholder rows, so ActivityItemContent must accept
     * a null info. The DIN style is built here and passed in, and the row is wrapped in its own
     * MaterialTheme.
     */
    @Composable
    fun ActivityItem(info: FriendActivityInfo? = null) {
        val okStyle = MaterialTheme.typography.h3.copy(
            color = colorResource(R.color.color_242328),
            fontSize = 18.sp,
            fontFamily = dinFamily
        )
        MaterialTheme {
            ActivityItemContent(info, this@PersonalCenterActivity, okStyle)
        }
    }

    /**
     * The followed flag gates only the "More" link. The list body depends on isLoading and on
     * whether activityList is empty.
     */
    @Composable
    fun LatestActivitiesPart(isLoading: Boolean, isFollowed: Boolean) {
        // Read as a plain property at composition time, not collected from a flow here.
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
                    // "More" appears only for a followed member with at least one activity. Its
                    // tap passes memberId, or -1 while personalInfo is null, and the nickname, or
                    // an empty string, to MoreActivityListActivity.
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
                        // While loading, three empty ActivityItem rows are drawn whatever the real
                        // list length is, so the section keeps a similar height.
                        repeat(3) {
                            ActivityItem()
                        }
                    }
                } else if (personalInfo?.activityList.isNullOrEmpty()) {
                    // Show empty state
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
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
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }
                } else {
                    // Show activity list
                    Column {
                        // Each activity is composed in list order inside the page's scroll column,
                        // so every item is built at once and not on demand.
                        personalInfo?.activityList?.forEach { activity ->
                            ActivityItem(activity)
                        }
                    }
                }
            }
    }

    //UI
    @Composable
    fun SportsArchivePart(isLoading: Boolean) {
        // Same direct read as in LatestActivitiesPart. A null value switches each stat to its
        // sample text.
        val personalInfo = viewModel.personalInfo
        val typography = MaterialTheme.typography
        // DIN text style shared by the three stat numbers.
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

            // Three stats in a row, split by 1 dp rules with 20 dp spacing on each side: total
            // distance, this month's distance and days since registration.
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

                    Row(
                        modifier = Modifier
                            .placeholder(
                                visible = isLoading, // 控制是否显示
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // rideDistance is formatted by ValueUnitConverter with two decimals in the
                        // unit chosen by mUnitTypeLength. alignByBaseline lines up the 18 sp
                        // number with the 10 sp unit label on a shared baseline.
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
                        // The label from lengthUnit() is shown next to each distance, so the
                        // number and its unit follow the same unit setting.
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
                        // Same conversion as the total, applied to monthlyRideDistance.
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

                    // Registration days are shown as a plain integer with no unit label. Ellipsis
                    // on one line keeps a wide value inside the column.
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

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it is kept across
     * configuration changes and is not rebuilt on each onCreate.
     */
    override fun initViewModel(): PersonalCenterViewModel {
        return ViewModelProvider(this)[PersonalCenterViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // intent数据传递
        viewModel.userId = intent.getIntExtra("FRIEND_MEMBER_ID", 0)

        // The member id from the intent, or 0 when the extra is missing, is stored on the view
        // model before the load starts. The same value later feeds the club lookup and the chat
        // screen's userId extra.
        viewModel.let {
            it.getPersonalInfo2()
        }
        // 返回按钮处理
        onBackPressedDispatcher.addCallback(this, true) {
            // The callback is added enabled, so system back goes through finishActivity and
            // carries the follow flag instead of the default finish with no result.
            finishActivity()
        }

        setContent {
            // 以状态流的形式获取状态数据
            val isLoading by viewModel.isLoading.collectAsState()
            val isFollowed by viewModel.isFollowed.collectAsState()
            val isDoingRequest by viewModel.isDoingRequest.collectAsState()

            // personalInfo is read directly, not collected. This block sees a new value when it
            // recomposes, for example after isLoading changes.
            val material = viewModel.personalInfo
            //用户已被注销
            val isExist = remember{mutableStateOf(false)}

            // Keyed on isLoading, so it runs on first composition and again on each change, such
            // as the switch to false when loading ends. Each run passes the profile value read in
            // that composition and the isExist state holder, which drives the layout below.
            LaunchedEffect(isLoading){
                checkAccountCancelled(material, isExist)
            }

            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier
                    .background(colorResource(id = R.color.color_f7f7f7))
                    .fillMaxHeight()) {
                    // When isExist is true, the title switches to a fixed text and the bar's
                    // background to the page grey. Otherwise it shows the personal_info string on
                    // white. Back from the title bar also goes through finishActivity.
                    IGSTitleBar(
                        title = if (isExist.value) {
                            "该账号已注销"
                        } else {
                            getString(R.string.personal_info)
                        },
                        backgroundColor = if (isExist.value) {
                            colorResource(id = R.color.color_f7f7f7)
                        } else {
                            colorResource(id = R.color.white)
                        },
                        onBackClick = { finishActivity() }
                    )
                    // When isExist is true, the whole body is replaced by a centred 200 dp
                    // empty-data image. Neither the profile nor the follow buttons are drawn.
                    if (isExist.value) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Image(
                                    painter = painterResource(id = R.mipmap.ic_empty_data_2),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(200.dp)
                                )
                            }
                        }
                        //设置状态栏背景
                        CommonUtils.setStatusBarBackground(this@PersonalCenterActivity)
                    } else {
                        // The three collected flags and the profile value are passed down, so
                        // PersonalCenterContent does not read the view model's flows itself.
                        PersonalCenterContent(
                            isLoading,
                            isFollowed,
                            isDoingRequest,
                            material
                        )
                    }
                }
            }
        }
    }
}
