/*
 * Shows one club notification from the message center. onCreate reads a MsgCenterBean from the
 * launching Intent, parses its expandInfo JSON into a ClubExpandInfo on the ClubViewModel, and
 * then builds a Compose screen. On first composition the screen asks the view model to load data
 * for the message's linkId and type. The description puts the nickname in quotes and highlights
 * it, and tapping the nickname opens the member's personal page. Below it a card shows the loaded
 * data's thumbnail, title, distance, ascent and slope, and tapping the card opens the club
 * activity. messageInfo and viewModel.expandInfo must be set before setContent, because the UI
 * reads both.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.notice.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ClubExpandInfo
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.compose.DistanceLabel
import com.melnevel.globalapp.features.club2.deatilClub.ClubDetailActivity
import com.melnevel.globalapp.notice.viewmodel.ClubViewModel
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.util.FontUtil
import java.util.Locale

/**
 * Activity screen for a single club notice, backed by ClubViewModel, which holds expandInfo and
 * the loaded data.
 */
class ClubNoticeActivity : UIBaseActivity<ClubViewModel>() {

    companion object {
        /**
         * Extra key written by jump and read back in onCreate; both must use the same key.
         */
        private const val MESSAGE_INFO = "MESSAGE_INFO"
        @JvmStatic
        fun jump(packageContext: Context, message : MsgCenterBean) {
            val intent = Intent(packageContext, ClubNoticeActivity::class.java)
            intent.putExtra(MESSAGE_INFO,message)
            packageContext.startActivity(intent)
        }
    }
    /**
     * Assigned at the start of onCreate, before any composition reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var messageInfo: MsgCenterBean
    /**
     * Returns the activity-scoped view model from the viewModels delegate, so the same instance
     * survives configuration changes.
     */
    override fun initViewModel(): ClubViewModel = viewModels<ClubViewModel>().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required: if it is missing or of another type, the cast throws.
        messageInfo = this.intent.getSerializableExtra(MESSAGE_INFO) as MsgCenterBean
        // Malformed or unparsable expandInfo is logged and becomes null. With null, the
        // description is shown unchanged and tapping the card does nothing.
        val expandInfo = try {
            GsonUtils.fromJson(messageInfo.expandInfo,ClubExpandInfo::class.java)
        } catch (e: Exception) {
            LogUtils.d(" club info expand error "+ e.message )
            null
        }

        // Set before setContent so the first composition already sees the nickname and activityId.
        viewModel.expandInfo = expandInfo
        setContent {
            QiWuTheme {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray)) ) {
                    // The constant key runs this once when it enters composition, not on every
                    // recomposition. A null linkId skips loading, and the card then keeps its
                    // default image and no text.
                    LaunchedEffect(key1 = true ) {
                        messageInfo.linkId?.let { viewModel.loadData(it, messageInfo.type)  }
                    }
                    IGSTitleBar(title = messageInfo.title, onBack = {
                            onBackPressed()
                    })

                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 32.dp), verticalArrangement = Arrangement.spacedBy(
                        12.dp
                    ) ) {
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                            // Swaps the nickname for a "[]" marker. For example, nickname "Tom"
                            // and descr "Tom joined the club" give "[] joined the club". A null or
                            // empty nickname leaves descr as it is.
                            val content = viewModel.expandInfo?.nickName?.takeIf { it.isNotEmpty() }
                                ?.let { messageInfo.descr?.replace(it, "[]") } ?: messageInfo.descr
                            LogUtils.d(" ClubNoticeActivity content "+content)
                            // Empty string when there is no nickname; it feeds both the quoted
                            // text and the highlight range.
                            val letX = viewModel.expandInfo?.nickName ?: ""
                            LogUtils.d(" ClubNoticeActivity letData "+letX)

                            // A null description renders nothing in this row.
                            content?.let { descr ->
                                // The quoted nickname is highlighted and opens the member's page when tapped
                                val resultContent = descr.replace("[]", "\"${letX}\"")
                                // indexOf finds the first occurrence of the nickname inside the
                                // quotes, and subtracting 1 steps back onto the opening quote. For
                                // "\"Tom\" joined the club", indexOf gives 1, so start is 0 and
                                // end is 0+3+1+1 = 5. The highlight covers characters 0 to 4, both
                                // quotes included.
                                val start = resultContent.indexOf(letX) -1
                                val end = start + letX.length + 1 + 1
                                val annotatedString = buildAnnotatedString {
                                    pushStyle(SpanStyle(color = Color(0xFF242328), fontSize = 14.sp)) // 设置主要文本样式
                                    append(resultContent)
                                    // addStyle treats end as exclusive, so the blue span stops
                                    // right after the closing quote.
                                    addStyle(SpanStyle(color = Color(0xFF008DFA), fontSize = 14.sp), start, end) // 设置非主要文本样式
                                    pop()
                                }
                                // The tap offset is a character index in resultContent, checked
                                // against the same start and end used for the highlight.
                                ClickableText(text = annotatedString, onClick = {
                                    if (start <= it && it <= end) {
                                        LogUtils.d(" title 被点击了 ====== "+it)
                                        // Uses the memberId from the loaded data, or 0 when data
                                        // has not arrived yet. A null intent launches nothing.
                                        PersonalCenterActivity.getIntent(this@ClubNoticeActivity, viewModel.data?.memberId?:0)?.also { intent ->
                                            myActivityLauncher.launch(intent)
                                        }
                                    }
                                })
                            }

                        }

                        // Remembered so the same interaction source, and with it the ripple state,
                        // survives recompositions.
                        val interactionSource = remember {
                            MutableInteractionSource()
                        }
                        // clickable comes before padding, so the whole 80dp box, padding included,
                        // is the tap area for opening the club activity.
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp)
                            .background(Color(0xFFF9F9F9), RoundedCornerShape(4.dp))
                            .clickable(interactionSource = interactionSource,
                                indication = rememberRipple(color = colorResource(id = R.color.text_pressed)),
                                onClick = { turnClubActivity() })
                            .padding(8.dp)) {
                            Row(modifier = Modifier
                                .fillMaxHeight()
                                .align(
                                    Alignment.CenterStart
                                ), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(12.dp)) {

                                // Loads the thumbnail URL through the ambient image loader.
                                // Without a thumbnail it falls back to the default notification
                                // image.
                                Image(
                                    painter = if (viewModel.data?.thumbnail != null) rememberImagePainter(
                                        data = viewModel.data?.thumbnail, imageLoader = LocalImageLoader.current
                                        ) else painterResource(id = R.mipmap.notification_segment_default)
                                    , "", modifier = Modifier
                                        .size(64.dp)
                                        .clip(RoundedCornerShape(4.dp))
                                )

                                // The title and figures appear only once the view model has data;
                                // until then the card shows just the image and the arrow.
                                if (viewModel.data != null) {
                                    viewModel.data?.let { trs ->
                                        Column(modifier = Modifier.align(Alignment.CenterVertically) ) {
                                            trs.title?.let {
                                                Text(text = it, color = colorResource(id = R.color.color_242328), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                                            }

                                            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                                // Distance and total ascent both use
                                                // mUnitTypeLength, so they follow the same
                                                // length-unit setting.
                                                DistanceLabel(distanceSp = 18.sp, unitSp = 10.sp,
                                                    distance = trs.distance, unitType = mUnitTypeLength)
                                                trs.totalAscent?.let {
                                                    DistanceLabel(distanceSp = 18.sp, unitSp = 10.sp,
                                                        distance = it.toDouble(), unitType = mUnitTypeLength)
                                                }

                                                trs.avgSlope?.let {
                                                    Row(verticalAlignment = Alignment.Top) {
                                                        // avgSlope is treated as a fraction: 0.0534 becomes
                                                        // "5.34". Locale.ENGLISH keeps '.' as the decimal
                                                        // separator whatever the device locale.
                                                        Text(text = String.format(Locale.ENGLISH,"%.2f",  it * 100), fontSize = 18.sp,
                                                            fontFamily = FontFamily(FontUtil.getTypeface(Utils.getApp(), "DIN-Medium.otf")),
                                                            modifier =
                                                            Modifier
                                                                .alignByBaseline(), textAlign = TextAlign.Start)
                                                        Spacer(modifier = Modifier.width(2.dp))
                                                        // alignByBaseline on both texts lines up the 18sp
                                                        // number and the 10sp percent sign on one baseline.
                                                        Text(text = "%", fontSize = 10.sp, color = Color(0xFF7C7C7E), modifier = Modifier.alignByBaseline())
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }

                            // Aligned to the Box's end, so the arrow sits at the right edge of the
                            // card, apart from the start-aligned row.
                            Image(painter = painterResource(id = R.mipmap.another_right_arrow), contentDescription = "", modifier = Modifier.align(Alignment.CenterEnd))
                        }

                    }
                }
            }
        }
    }
    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, which registerForActivityResult requires. The returned result is
     * ignored.
     */
    val myActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    /**
     * Opens the club detail for the activityId from expandInfo. When expandInfo or its activityId
     * is null, the tap does nothing.
     */
    fun turnClubActivity() {
        viewModel.expandInfo?.activityId?.let { aid ->
            ClubDetailActivity.start(this, aid, 0L)
        }
    }
}
