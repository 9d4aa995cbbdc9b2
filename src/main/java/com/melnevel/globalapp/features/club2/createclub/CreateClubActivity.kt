package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.club2.createactivity.DividerLine

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    companion object {
        // 扩展参数key
        private const val EXTRA_CLUB_ID = "extra_club_id"
        private const val EXTRA_IS_CAPTAIN = "extra_is_captain"

        fun start(
            activity: Activity,
            clubId: Long? = null,
            isCaptain: Boolean = true,
        ) {
            activity.startActivity(Intent(activity, CreateClubActivity::class.java).apply {
                // clubId is nullable, so it is stored as a boxed value rather than a primitive
                // long. The key is still written when clubId is null.
                putExtra(EXTRA_CLUB_ID, clubId)
                putExtra(EXTRA_IS_CAPTAIN, isCaptain)
            })
        }

        // 路由标识
        private const val PAGE_CLUB_EMBLEM = "page_club_emblem"
        private const val PAGE_CREATED_CLUB = "page_created_club"
    }

    private val listenerRemover: ListenerRemover

    /**
     * This runs at construction, before onCreate, but viewModel is only read once an event
     * arrives. The listener stays attached until listenerRemover is called.
     */
    init {
        // Receives city, auth image and club type results sent back from the Flutter club edit page
        listenerRemover =
            FlutterBoost.instance().addEventListener("native_club_team_edit_event") { name, params ->
                LogUtils.d("create club flutter event name = $name, params = $params")
                // Each key is handled on its own, so one event may carry any subset. Keys that are
                // absent leave the matching view-model state unchanged.
                params?.get("cityInfo")?.let { cityInfoJson ->
                    LogUtils.d("club选择城市-> cityInfoJson =  $cityInfoJson")
                    // The value is turned back into text and parsed by Gson, so that text has to
                    // be valid JSON for the parse to succeed.
                    val cityInfo = Gson().fromJson(
                        cityInfoJson.toString(),
                        CreateClubViewModel.ClubAreaBean::class.java
                    )
                    viewModel.setClubArea(cityInfo)
                }
                params?.get("ossName")?.toString()?.let { ossId ->
                    LogUtils.d("club上传认证资料-> ossId =  $ossId")
                    viewModel.setClubAuthImg(ossId)
                }
                // The image bytes are taken only when the value really is a ByteArray. Any other
                // type is skipped without a log line.
                val authImgByteArrays = params?.get("imageData") as? ByteArray
                authImgByteArrays?.let {
                    LogUtils.d("club上传认证资料-> authImgByteArrays =  ${it.size}")
                    viewModel.setAuthImgByteArrays(it)
                }
                // The value is matched by its text, so only an integer string is accepted. A
                // number like 2.0 reads as "2.0", fails toIntOrNull and is dropped. A code that
                // fromType does not recognise is ignored too.
                params?.get("clubType")?.toString()?.toIntOrNull()?.let { clubType ->
                    LogUtils.d("club车队类型-> clubType =  $clubType")
                    CreateClubViewModel.ClubType.fromType(clubType)?.let {
                        viewModel.setClubType(it)
                    }
                }
            }
    }

    private val point: Point = Point()

    @Composable
    private fun AllowAutoJoinItem(
        allowAutoJoin: Boolean,
        onCheckedChange: (Boolean) -> Unit
    ) {
        // The Box stacks the label row at the start, the switch row at CenterEnd and the divider
        // at the bottom of the 64dp height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 24.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "允许成员自动加入",
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Switch(
                    checked = allowAutoJoin,
                    onCheckedChange = { onCheckedChange(it) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colors.primary,
                        checkedTrackColor = MaterialTheme.colors.primary,
                        checkedTrackAlpha = 1f,
                    )
                )
            }
            DividerLine(
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }

}
