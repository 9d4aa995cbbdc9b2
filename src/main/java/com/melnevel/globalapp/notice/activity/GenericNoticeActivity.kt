/*
 * Shows one message-center notification on a single Compose screen, picked by the numeric type of
 * the MsgCenterBean handed over through jump. onCreate reads that bean from the intent and, for
 * type 14, parses its expandInfo JSON and starts loading ride data into the view model before any
 * UI is composed. The composed UI picks its title, message line, thumbnail and stat row by type,
 * reading expandInfo, data and sportData from InteractionViewModel. Type 13 shows only a deleted
 * placeholder, while other types show a message line and a tappable summary card. The file-level
 * suppression lets calls to APIs deprecated at error level compile here.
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
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import coil.compose.rememberImagePainter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ExpandInfo
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.compose.DistanceLabel
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Keeps the decoded notification in messageInfo and hands loading to InteractionViewModel and tap
 * handling to TitleClickHandler and ContentJumpAction, both of which receive this activity.
 */
class GenericNoticeActivity : UIBaseActivity<InteractionViewModel>() {

    /**
     * Registered in a field initializer so registration happens before the activity is started, as
     * the result API requires; the result callback is empty, so any result from a screen launched
     * through it is dropped.
     */
    internal val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    companion object {
        /**
         * Intent extra key shared by jump, which writes the bean, and onCreate, which reads it
         * back.
         */
        private const val MESSAGE_INFO = "MESSAGE_INFO"

        @JvmStatic
        fun jump(packageContext: Context, message: MsgCenterBean) {
            val intent = Intent(packageContext, GenericNoticeActivity::class.java)
            intent.putExtra(MESSAGE_INFO, message)
            packageContext.startActivity(intent)
        }
    }

    /**
     * Set in onCreate before setContent runs; reading it earlier throws because the property is
     * lateinit.
     */
    lateinit var messageInfo: MsgCenterBean

    /**
     * Called only for type 14 and before setContent, so expandInfo is already set when the first
     * composition reads segmentTitle from it.
     */
    private fun initData() {
        // Malformed or missing JSON is caught and turned into a null expandInfo, so no ride data
        // is loaded and the message falls back to an empty title.
        viewModel.expandInfo = try {
            GsonUtils.fromJson(messageInfo.expandInfo, ExpandInfo::class.java)
        } catch (e:Exception){
            null
        }
        viewModel.expandInfo?.rideId?.let {
            // Runs in lifecycleScope, so the load is cancelled when the activity is destroyed, and
            // onCreate does not wait for it.
            lifecycleScope.launch {
                viewModel.loadSportData(it)
            }
        }
    }

    override fun initViewModel(): InteractionViewModel {

        // The viewModels delegate is scoped to this activity, so it gives back the same instance
        // across configuration changes instead of creating a new one.
        val viewModel: InteractionViewModel by viewModels()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or holds another type, this cast throws and the screen fails to
        // open.
        messageInfo = (intent.getSerializableExtra(MESSAGE_INFO)) as MsgCenterBean
        if (messageInfo.type == 14){
            initData()
        }

        setContent {
            Column(Modifier.fillMaxSize().background(colorResource(id = R.color.new_gray ))) {
                // Keyed on a constant, so the load starts once when this content first enters
                // composition and is not restarted by later recompositions.
                LaunchedEffect(key1 = true){
                    loadLinkedData(this@GenericNoticeActivity)
                }
                // Types 12, 13 and 14 share one title; every type not listed, including unknown
                // ones, gets the generic title.
                IGSTitleBar(title = when(messageInfo.type) {
                    7 -> getString(R.string.favorite_notification)
                    8 -> getString(R.string.like_notification)
                    12, 13, 14 -> getString(R.string.segment_notification)
                    else -> {getString(R.string.smart_notification)}
                }, onBack = { finish() })

                // Type 13 replaces the whole body with a centred deleted placeholder, so no
                // message line or card is shown.
                if (messageInfo.type == 13){
                    Box(Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center) {
                        Column(Modifier.wrapContentSize().background(colorResource(id = R.color.new_gray)), horizontalAlignment = Alignment.CenterHorizontally){
                            Image(painter = painterResource(id = R.mipmap.segment_gone) , contentDescription = "", modifier = Modifier.size(200.dp))
                            Spacer(modifier = Modifier.height(12.dp))
                            Text(getString(R.string.segment_deleted_prompt), color = colorResource(id = R.color.gray_new), fontSize = 16.sp, textAlign = TextAlign.Center)
                        }
                    }
                } else {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(horizontal = 16.dp, vertical = 32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Row(modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top) {
                            // Only types 7, 8 and 14 use a template; the empty string for other
                            // types sends them to the plain descr branch below.
                            val contentText = when(messageInfo.type){
                                7 -> getString(R.string.user_bookmarked_your_roadbook)
                                8 -> getString(R.string.user_liked_your_roadbook)
                                14 -> { getString(R.string.segment_edit_prompt)}
                                else -> {""}
                            }
                            if (contentText.isNotEmpty()){
                                // Type 14 fills the template with the segment title from
                                // expandInfo, and the other templated types use the nickname from
                                // viewModel.data; a missing value becomes an empty string.
                                val text = if (messageInfo.type==14){
                                    viewModel.expandInfo?.segmentTitle ?: ""
                                }  else viewModel.data?.nickName ?: ""
                                // Every "[]" placeholder in the template is replaced by the value
                                // wrapped in double quotes, so the quotes become part of the
                                // highlighted span.
                                val replaceText = contentText.replace("[]", "\"$text\"")
                                val mText = replaceText
                                // highlighted range covers the title and its surrounding quotes
                                val startIndex = 0.coerceAtLeast(mText.indexOf(text)) - 1
                                val endIndex = startIndex + text.length + 2
                                LogUtils.d("startIndex = $startIndex, endIndex = $endIndex")
                                // A negative start means there is nothing to highlight, and in
                                // that case the whole message row stays empty instead of falling
                                // back to descr.
                                if (startIndex >= 0) {
                                    val annotatedString = buildAnnotatedString {
                                        withStyle(style = SpanStyle(color = Color(0xFF242328), fontSize = 14.sp)){
                                            append(mText)
                                            // The blue style is layered over the base dark style
                                            // only for the startIndex to endIndex range, while the
                                            // rest of the text keeps the base colour.
                                            addStyle(SpanStyle(color = Color(0xFF008DFA), fontSize = 14.sp), startIndex, endIndex)
                                        }
                                    }
                                    // The same range goes to TitleClickHandler, so that handler
                                    // receives the highlighted span together with the activity.
                                    ClickableText(
                                        text = annotatedString,
                                        onClick = TitleClickHandler(startIndex, endIndex, this@GenericNoticeActivity)
                                    )
                                }
                            } else {
                                // Used for types without a template; a null descr leaves the row
                                // empty.
                                messageInfo.descr?.let {
                                    Text(text = it, color = Color(0xFF242328), fontSize = 14.sp)
                                }
                            }
                        }

                        // The whole grey card is a single tap target. Type 14 opens the ride, 7 and 8
                        // the route and 12 the segment of viewModel.data (ContentJumpAction).
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(80.dp)
                                .background(
                                    color = Color(0xFFF9F9F9),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = rememberRipple(
                                        color = colorResource(id = R.color.text_pressed)
                                    ), onClick = ContentJumpAction(this@GenericNoticeActivity)
                                )
                                .padding(8.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Row(modifier = Modifier
                                .fillMaxHeight()
                                .align(Alignment.CenterStart), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top ){
                                // Type 14 takes its thumbnail from the loaded ride and the others
                                // from viewModel.data; while that value is null, the local default
                                // drawable is shown.
                                val thumb = if (messageInfo.type == 14){
                                    viewModel.sportData?.thumbnailRed
                                } else viewModel.data?.thumbnail
                                val defaultRes = if (messageInfo.type == 14) R.mipmap.notification_segment_default else R.mipmap.notification_segment_default
                                // A non-null thumbnail is handed to the Coil painter, which loads
                                // it asynchronously.
                                Image(painter = thumb?.let {
                                    rememberImagePainter(data = it)
                                } ?: painterResource(id =defaultRes), contentDescription = "", modifier = Modifier
                                    .size(64.dp)
                                    .clip(
                                        RoundedCornerShape(4.dp)
                                    ))
                                if (messageInfo.type == 14){
                                    // Shows the ride summary when sportData has loaded, and the
                                    // deleted prompt while it is null, including before the load
                                    // finishes or after it fails.
                                    if (viewModel.sportData != null){
                                        viewModel.sportData?.let {
                                            Column(modifier = Modifier.align(Alignment.CenterVertically), horizontalAlignment = Alignment.Start) {
                                                Text(text = it.title, color = colorResource(id = R.color.color_242328), fontSize = 14.sp, fontWeight = FontWeight.W600)
                                                Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                                                    // The ride distance is turned into a Double for
                                                    // DistanceLabel, which formats it using the unit
                                                    // setting in mUnitTypeLength.
                                                    DistanceLabel(18.sp, 10.sp, it.rideDistance.toDouble(), unitType = mUnitTypeLength)
                                                    Text(text = DigitalDisplayUtil.secondToTime(it.movingTime),modifier = Modifier.alignByBaseline(),fontSize = 18.sp, textAlign = TextAlign.Start, fontFamily = FontFamily(FontUtil.getTypeface(Utils.getApp(), "DIN-Medium.otf")))
                                                    Row(verticalAlignment = Alignment.Top) {
                                                        // The average speed is multiplied by 3.6 before unit
                                                        // conversion, so 5 becomes 18.0; Locale.ENGLISH
                                                        // keeps a dot as the decimal separator on any device
                                                        // locale, and one decimal place is shown.
                                                        Text(text = String.format(Locale.ENGLISH, "%.1f", ValueUnitConverter.getHorizontalSpeed(it.avgSpeed * 3.6f,mUnitTypeLength)),modifier = Modifier.alignByBaseline(),fontSize = 18.sp, textAlign = TextAlign.Start, fontFamily = FontFamily(FontUtil.getTypeface(Utils.getApp(), "DIN-Medium.otf")))
                                                        Spacer(modifier = Modifier.width(2.dp))
                                                        Text(text = speedUnit(),modifier = Modifier.alignByBaseline(),fontSize = 10.sp,color = Color(0xFF7C7C7E))
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Tells the user the linked item is gone when no ride data
                                        // is available for a type 14 notice.
                                        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                                            Text(getString(R.string.segment_deleted_prompt), color = colorResource(id = R.color.color_242328), fontSize = 14.sp, textAlign = TextAlign.Center, fontFamily = FontFamily(FontUtil.getTypeface(Utils.getApp(), "DIN-Medium.otf")))
                                        }
                                    }
                                } else {
                                    // For non-14 types the card depends on viewModel.data; its
                                    // title, ascent and slope are each optional and are simply
                                    // left out when null.
                                    if (viewModel.data != null){
                                        viewModel.data?.let {
                                            Column(modifier = Modifier.align(Alignment.CenterVertically), horizontalAlignment = Alignment.Start) {
                                                it.title?.let { title ->
                                                    Text(
                                                        text = title,
                                                        color = colorResource(id = R.color.color_242328),
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight.W600
                                                    )
                                                }
                                                Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top){
                                                    // Distance and ascent share the same DistanceLabel
                                                    // styling and unit setting, so both follow
                                                    // mUnitTypeLength.
                                                    DistanceLabel(18.sp, 10.sp, it.distance, unitType = mUnitTypeLength)
                                                    it.totalAscent?.let { ascent ->
                                                        DistanceLabel(18.sp, 10.sp, ascent.toDouble(), unitType = mUnitTypeLength)
                                                    }
                                                    it.avgSlope?.let { slope ->
                                                        Row(verticalAlignment = Alignment.Top) {
                                                            // The slope is multiplied by 100 and shown with two
                                                            // decimals next to a percent sign, so 0.0345 is
                                                            // shown as 3.45 %.
                                                            Text(text = String.format(Locale.ENGLISH, "%.2f", slope * 100),modifier = Modifier.alignByBaseline(),fontSize = 18.sp, textAlign = TextAlign.Start, fontFamily = FontFamily(FontUtil.getTypeface(Utils.getApp(), "DIN-Medium.otf")))
                                                            Spacer(modifier = Modifier.width(2.dp))
                                                            Text(text = "%",modifier = Modifier.alignByBaseline(),fontSize = 10.sp,color = Color(0xFF7C7C7E))
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // When data is null, types 7 and 8 show only the thumbnail
                                        // and arrow, while every other type shows the deleted
                                        // prompt.
                                        if (messageInfo.type != 7 && messageInfo.type != 8){
                                            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                                                Text(getString(R.string.segment_deleted_prompt), color = colorResource(id = R.color.color_242328), fontSize = 14.sp, textAlign = TextAlign.Center, fontFamily = FontFamily(FontUtil.getTypeface(Utils.getApp(), "DIN-Medium.otf")))
                                            }
                                        }
                                    }
                                }
                            }
                            // Pinned to the end of the card, outside the Row, so it stays
                            // right-aligned whatever content the Row shows.
                            Image(painter = painterResource(id = R.mipmap.another_right_arrow), contentDescription = "", modifier = Modifier.align(Alignment.CenterEnd))
                        }
                    }
                }
            }
        }

    }
}
