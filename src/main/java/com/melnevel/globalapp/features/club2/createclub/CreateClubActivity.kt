/*
 * Builds a Compose form for creating a club or editing an existing one. CreateClubViewModel holds
 * every field value, and the activity only renders them and forwards edits back. A FlutterBoost
 * event listener, registered when the activity is constructed, feeds results from Flutter pages
 * (city, auth image, image bytes, club type) into the view model. Album, camera, the badge library
 * and the club type popup write into the view model directly. onCreate settles create versus edit
 * mode and captain rights from the intent before any content is set, and most rows read
 * viewModel.requiredCheckState to paint empty required fields red.
 */
package com.melnevel.globalapp.features.club2.createclub

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.google.gson.Gson
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.melnevel.commonui.menu.FloatCardMenu
import com.melnevel.commonui.menu.MenuItem
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.web.BaseWebViewActivity
import com.melnevel.globalapp.core.ClubBadgeBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.SelectPhotoBottomDialog
import com.melnevel.globalapp.features.club2.createactivity.ClubInputTextField
import com.melnevel.globalapp.features.club2.createactivity.DividerLine
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel.ClubIdBean
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel.ClubType
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel.ClubType.BICYCLE_SHOP
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel.ClubType.PERSONAL
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel.ClubType.PUBLIC_BENEFIT
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.melnevel.globalapp.uic.compose.CustomEditHint
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.util.CommonUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.config.SelectModeConfig
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

// Screen for creating or editing a club; the companion object starts it.
// 创建车队及编辑
class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    /**
     * start is the only entry point shown. A null clubId opens the form in create mode and a
     * non-null one opens it in edit mode, because onCreate derives isEdit from whether a club id
     * arrived in the intent.
     */
    companion object {
        // 扩展参数key
        private const val EXTRA_CLUB_ID = "extra_club_id"
        /**
         * onCreate reads these extras with identical literal strings rather than through these
         * constants. A key changed here must be changed there too, or the extra falls back to its
         * default: -1 for the club id and true for captain.
         */
        private const val EXTRA_IS_CAPTAIN = "extra_is_captain"

        /**
         * isCaptain defaults to true, so a caller that only creates a club needs to pass nothing
         * but the activity.
         */
        fun start(
            activity: Activity,
            clubId: Long? = null,
            isCaptain: Boolean = true,
        ) {
            activity.startActivity(Intent(activity, CreateClubActivity::class.java).apply {
                // For a new club, clubId is null. onCreate's getLongExtra then yields -1, which it
                // treats as "no club id" and so stays in create mode.
                putExtra(EXTRA_CLUB_ID, clubId)
                putExtra(EXTRA_IS_CAPTAIN, isCaptain)
            })
        }

        // 路由标识
        private const val PAGE_CLUB_EMBLEM = "page_club_emblem"
        /**
         * Route name of the form page, the counterpart of PAGE_CLUB_EMBLEM in the navigation graph
         * that hosts both pages.
         */
        private const val PAGE_CREATED_CLUB = "page_created_club"

        /**
         * Minimum gap in milliseconds between two accepted taps on the club type selector.
         * ClubTypeItem requires the gap to be strictly greater than this value.
         */
        private const val CLICK_SPACE = 800L
    }

    /**
     * Handle returned when the FlutterBoost event listener is added. onDestroy calls remove on it
     * so Flutter events stop reaching this activity once it is destroyed.
     */
    private val listenerRemover: ListenerRemover

    /**
     * The listener is added while the activity object is constructed, before onCreate runs. It
     * therefore exists before any Flutter page can be opened from this screen. Its body touches
     * viewModel only when an event actually arrives.
     */
    init {
        // Receives city, auth image and club type results sent back from the Flutter club edit page
        listenerRemover =
            FlutterBoost.instance().addEventListener("native_club_team_edit_event") { name, params ->
                LogUtils.d("create club flutter event name = $name, params = $params")
                // Each key is handled on its own, so one event may update any mix of area, auth
                // image reference, image bytes and club type. A key that is absent leaves the
                // matching view model state untouched.
                params?.get("cityInfo")?.let { cityInfoJson ->
                    LogUtils.d("club选择城市-> cityInfoJson =  $cityInfoJson")
                    // The value is turned back into text and parsed with Gson into ClubAreaBean.
                    // Its string form must therefore be JSON whose fields match that bean. The
                    // resulting province and city then appear in the area row as "province/city".
                    val cityInfo = Gson().fromJson(
                        cityInfoJson.toString(),
                        CreateClubViewModel.ClubAreaBean::class.java
                    )
                    viewModel.setClubArea(cityInfo)
                }
                // The uploaded file's ossName becomes the club's auth image reference. This flips
                // UploadAuthItem to its uploaded state, because the screen passes clubAuthImgState
                // != null as isUploaded.
                params?.get("ossName")?.toString()?.let { ossId ->
                    LogUtils.d("club上传认证资料-> ossId =  $ossId")
                    viewModel.setClubAuthImg(ossId)
                }
                // Any value that is not a ByteArray becomes null through the safe cast and is
                // ignored.
                val authImgByteArrays = params?.get("imageData") as? ByteArray
                authImgByteArrays?.let {
                    LogUtils.d("club上传认证资料-> authImgByteArrays =  ${it.size}")
                    // Stored so the bytes can be sent back to the Flutter upload page as imageData
                    // the next time it is opened from the auth row.
                    viewModel.authImgByteArrays = it
                }
                // clubType may arrive as any value whose text is an integer, such as 2 or "2".
                // Non-numeric text, and numbers that ClubType.fromType cannot map, are dropped
                // without changing the current type.
                params?.get("clubType")?.toString()?.toIntOrNull()?.let { clubType ->
                    LogUtils.d("club车队类型-> clubType =  $clubType")
                    CreateClubViewModel.ClubType.fromType(clubType)?.let {
                        viewModel.setClubType(it)
                    }
                }
            }
    }

    /**
     * Screen position of the last ACTION_DOWN. dispatchTouchEvent writes it and
     * showClubTypePopupMenu reads it, so the popup opens where the user touched.
     */
    private val point: Point = Point()

    /**
     * Row with a required marker and a Switch. It keeps no state of its own: the switch only moves
     * after the caller writes the new value into the view model and the row recomposes with it.
     */
    @Composable
    private fun AllowAutoJoinItem(
        allowAutoJoin: Boolean,
        onCheckedChange: (Boolean) -> Unit
    ) {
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
                // The switch forwards the requested value unchanged. checkedTrackAlpha 1f makes
                // the checked track a fully opaque primary colour instead of the default faded
                // track.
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
            // Aligned to the bottom of the 64 dp Box, the divider separates this row from the next
            // one, as in the other rows of the form.
            DividerLine(
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }

    // Draws a club emblem, with a check badge in the bottom end corner when it is selected.
    @Composable
    fun ClubEmblemItem(bean: ClubBadgeBean, onClick: () -> Unit) {
        // Remembered per grid item, so each badge tracks its own 800 ms click window. A quick tap
        // on one badge does not block a tap on another.
        var lastClickTime by remember { mutableStateOf(0L) }
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        // Ignore clicks that follow the previous one within 800 ms
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 800) {
                            lastClickTime = now
                            onClick()
                        }
                    })
        ) {
            // Coil loads the badge from its remote systemAvatarUrl with the shared image loader.
            // aspectRatio 1f makes each cell square at whatever width its grid column gives it.
            Image(
                painter = rememberImagePainter(
                    request = ImageRequest.Builder(LocalContext.current)
                        .data(bean.systemAvatarUrl)
                        .build(),
                    imageLoader = LocalImageLoader.current
                ),
                contentDescription = "club badge",
                modifier = Modifier.aspectRatio(1f),
                contentScale = ContentScale.FillBounds,
            )
            // The check mark is drawn only for a badge whose isSelected flag is set in the list
            // held by the view model.
            if (bean.isSelected) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_selected_white),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.BottomEnd)
                        .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 4.dp),
                    colorFilter = ColorFilter.tint(color = colorResource(R.color.color_reset))
                )
            }
        }
    }

    // Club emblem picker: title bar, badge grid and a confirm button pinned to the bottom.
    @Composable
    fun ClubEmblemPage(controller: NavHostController) {
        // The column keeps 68 dp of bottom padding so the last grid row can scroll clear of the
        // confirm button that sits over the bottom of this Box.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(bottom = 68.dp)
            ) {
                IGSTitleBar(title = "队徽库", backClickAction = {
                    controller.popBackStack()
                })
                // Three fixed columns. The grid reads clubBadgeListState directly, so a selection
                // change in the view model recomposes the items with their new check marks.
                LazyVerticalGrid(
                    GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(22.dp),
                ) {
                    items(viewModel.clubBadgeListState) {
                        // Selection is exclusive: the view model keeps at most one badge checked.
                        ClubEmblemItem(it, UpdateBadgeAction(this@CreateClubActivity, it))
                    }
                }
            }

            CommonRoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 12.dp, end = 12.dp, bottom = 24.dp),
                text = stringResource(id = R.string.confirm),
                bgColor = colorResource(id = R.color.color_FF4B27),
                textColor = colorResource(id = R.color.white),
            ) {
                // Takes the first badge whose isSelected flag is set. With nothing selected, a
                // toast appears and the page stays open.
                val checkedItem: ClubBadgeBean? = viewModel.clubBadgeListState.firstOrNull { it.isSelected }

                if(checkedItem == null) {
                    getString(R.string.pls_select_at_least_one).toast(0)
                    return@CommonRoundButton
                }

                // The library badge is stored as a remote image: isLocal false, no path, the badge
                // URL for display and its ossId. SelectImgItem therefore loads it by URL rather
                // than from a file.
                viewModel.setClubAvatar(CreateClubViewModel.ClubImgBean(false, null, checkedItem.systemAvatarUrl, checkedItem.ossId))

                // Pops back only after the avatar is stored, so the form recomposes with the new
                // image as soon as it is visible again.
                controller.popBackStack()
            }
        }
    }

    /**
     * Multi-line intro row with a required marker, an input filling the row and a length counter
     * in the bottom end corner.
     */
    @Composable
    private fun ClubIntroduceItem(
        inputValue: String, onValueChange: (String) -> Unit
    ) {
        // Highlight the hint when the required-field check is on and nothing was entered
        val colorHighLight = if (viewModel.requiredCheckState && inputValue.isEmpty()) {
            colorResource(id = R.color.color_FF4B27)
        } else {
            Color.Black.copy(alpha = 0.4f)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(95.dp)
                .padding(horizontal = 24.dp), contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    modifier = Modifier.size(12.dp),
                    painter = painterResource(id = R.mipmap.ic_required_star),
                    contentDescription = "required star"
                )
                Spacer(modifier = Modifier.width(4.dp))
                CustomEditHint(
                    text = inputValue,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxSize(),
                    hint = "请输入车队介绍",
                    singleLine = false,
                    textStyle = TextStyle(
                        color = Color.Black.copy(alpha = 0.9f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    textHintColor = colorHighLight,
                    contentAlignment = Alignment.CenterStart
                )
            }

            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Shows the current length against 50, for example 12/50. This row only displays
                // the count; the cap comes from the caller, which trims input with take(50) before
                // storing it.
                Text(
                    text = "${inputValue.length}",
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 10.sp
                )
                Text(
                    text = "/50",
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 10.sp
                )
            }

            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }

    }

    /**
     * Single-line name row. Under the required check, both hint and text turn red while fewer than
     * 2 characters are entered. A 1-character name shows red; a 2-character name does not.
     */
    @Composable
    private fun ClubNameInputItem(
        inputValue: String,
        clubNameRepeat: Boolean,
        onValueChange: (String) -> Unit
    ){
        val hintColor = if (viewModel.requiredCheckState && inputValue.length < 2) {
            colorResource(id = R.color.color_FF4B27)
        } else Color.Black.copy(alpha = 0.4f)

        val textColor = if (viewModel.requiredCheckState && inputValue.length < 2) {
            colorResource(id = R.color.color_FF4B27)
        } else Color.Black.copy(alpha = 0.9f)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .height(64.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                CustomEditHint(
                    text = inputValue,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxSize(),
                    hint = "请输入车队名称",
                    singleLine = true,
                    textHintColor = hintColor,
                    contentAlignment = Alignment.CenterStart,
                    textStyle = TextStyle(
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500
                    )
                )
            }

            // Shown when the view model reports that the name is already taken. The note is
            // aligned to the end of the row over the input area.
            if (clubNameRepeat) {
                Text(
                    text = "已有重名",
                    modifier = Modifier.align(Alignment.CenterEnd),
                    color = colorResource(id = R.color.color_FF4B27),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W500
                )
            }

            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 5.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "${inputValue.length}",
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 10.sp
                )
                // The 14 shown here mirrors the take(14) that CreateClubScreen applies to the
                // name. Change both together or the counter and the real limit drift apart.
                Text(
                    text = "/14",
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 10.sp
                )
            }

            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

    /**
     * Club type row that also shows the member limit. The selector on the right reacts only in
     * create mode, and a translucent white overlay covers the row in edit mode.
     */
    @Composable
    private fun ClubTypeItem(
        clubType: String,
        clubMemberLimit: String,
        isCreate: Boolean,
        onClick: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 24.dp, vertical = 0.dp)
        ) {
            //车队类型
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "车队类型",
                        color = Color.Black.copy(alpha = 0.9f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = "人员上限：${clubMemberLimit}人",
                        color = Color.Black.copy(alpha = 0.6f),
                        fontSize = 14.sp
                    )
                }
            }
            //点击（防止连续点击）
            var lastClick by remember { mutableStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            // The guard uses a strict greater-than against CLICK_SPACE, so a tap exactly 800 ms
            // after the last accepted one is still ignored. The other rows in this screen use >=
            // 800. The lastClick timestamp moves only on an accepted tap.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = isCreate,
                        onClick = {
                            val current = System.currentTimeMillis()
                            if ((current - lastClick) > CLICK_SPACE) {
                                lastClick = current
                                onClick()
                            }
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = clubType,
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Image(
                    painter = painterResource(R.mipmap.icon_down_workout),
                    contentDescription = "enter",
                    modifier = Modifier.width(10.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            //不可编辑时的白色遮罩
            if (!isCreate) {
                // Drawn last inside the Box, so it lies above the title and selector. It only dims
                // the look; the selector is already disabled through enabled = isCreate.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White.copy(alpha = 0.7f))
                )
            }
        }
    }

    /**
     * 创建/编辑车队页面
     */
    @Composable
    fun CreateClubScreen(navController: NavHostController) {
        // Both flags come from the view model fields that onCreate sets before setContent. Every
        // create-only control below branches on isCreate, and the leader fields branch on
        // isCaptain.
        val isCreate = !viewModel.isEdit
        val isCaptain = viewModel.isCaptain
        Column(modifier = Modifier.fillMaxWidth()) {
            // Back goes through the dispatcher, so the title bar's arrow follows the same path as
            // the system back button.
            IGSTitleBar(
                title = if (isCreate) "创建车队" else "编辑车队",
                onBack = { onBackPressedDispatcher.onBackPressed() }
            )
            // weight(1f) gives the scrolling form all the height left after the title bar, the
            // agreement and the submit button. Those three stay fixed on screen while only the
            // fields scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                ClubTypeItem(
                    CreateClubViewModel.ClubType.fromTypeName(viewModel.clubTypeState.type),
                    viewModel.clubMemberLimitState,
                    isCreate
                ) {
                    // Each label is the type name plus "车队". showClubTypePopupMenu compares the
                    // clicked label against strings built the same way, so both places must change
                    // together.
                    showClubTypePopupMenu(
                        listOf(
                            MenuItem().apply {
                                item = CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.PERSONAL.type) + "车队"
                            },
                            MenuItem().apply {
                                item = CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.BICYCLE_SHOP.type) + "车队"
                            },
                            MenuItem().apply {
                                item = CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.PUBLIC_BENEFIT.type) + "车队"
                            }
                        )
                    )
                }
                // The auth row gets whether an auth image reference exists. A click sends the
                // current type, plus any stored bytes and ossName, to the Flutter page so it can
                // show earlier uploads. The results come back through the event listener set up in
                // init.
                UploadAuthItem(viewModel.clubTypeState, viewModel.clubAuthImgState != null, isCreate) { _ ->
                    LogUtils.d("跳转认证资料上传页面")
                    val params = HashMap<String, Any>()
                    params["clubType"] = viewModel.clubTypeState.type
                    viewModel.authImgByteArrays?.let { params["imageData"] = it }
                    viewModel.clubAuthImgState?.let { params["ossName"] = it }
                    IgpPlugin.sInstance.jumpToFlutterPage(this@CreateClubActivity, "club_type_edit_page", params)
                }
                // Only the avatar row is marked required. Its dialog offers the badge library as
                // well as album and camera, while the background dialog below offers album and
                // camera only.
                SelectImgItem("车队头像", viewModel.clubAvatarState, true) {
                    val dialog = SelectPhotoBottomDialog.newInstance(
                        listOf("队徽库", getString(R.string.album), getString(R.string.camera))
                    )
                    dialog.show(supportFragmentManager, "SelectPhotoBottomDialog")
                    // The map is keyed by the same strings shown in the dialog's list. A label
                    // changed in one place must be changed in the other, or that option gets no
                    // action.
                    dialog.setOnClickMap(
                        mapOf(
                            "队徽库" to { onAvatarLibraryPick(navController) },
                            getString(R.string.album) to OpenAlbumAction(this@CreateClubActivity),
                            getString(R.string.camera) to OpenCameraAction(this@CreateClubActivity)
                        )
                    )
                }
                SelectImgItem("上传背景图", viewModel.clubBgState) {
                    val dialog = SelectPhotoBottomDialog.newInstance(
                        listOf(getString(R.string.album), getString(R.string.camera))
                    )
                    dialog.show(supportFragmentManager, "SelectPhotoBottomDialog")
                    dialog.setOnClickMap(
                        mapOf(
                            getString(R.string.album) to OpenBackgroundAlbumAction(this@CreateClubActivity),
                            getString(R.string.camera) to OpenBackgroundCameraAction(this@CreateClubActivity)
                        )
                    )
                }
                // Names are cut to 14 characters before they reach the view model. Pasting 20
                // characters keeps only the first 14.
                ClubNameInputItem(viewModel.clubNameState, viewModel.clubNameRepeatState) {
                    viewModel.setClubName(it.take(14))
                }
                // Club ID chips exist only in create mode. The refresh callback passes true to
                // refreshClubIdList to request a new list from the view model.
                if (isCreate) {
                    SelectClubIdItem(
                        viewModel.clubIdListState,
                        { viewModel.updateClubIdList(it) },
                        { viewModel.refreshClubIdList(true) }
                    )
                }
                ClubIntroduceItem(viewModel.clubIntroState) {
                    viewModel.setClubIntro(it.take(50))
                }
                // The area shows as "province/city". With no area set it is empty, which
                // SelectAreaItem replaces with its prompt and treats as missing under the required
                // check.
                val area = viewModel.clubAreaState?.let { "${it.province}/${it.city}" } ?: ""
                SelectAreaItem(area, isCreate) {
                    // pickClubArea does not suspend and returns at once. The chosen area arrives
                    // later as cityInfo through the Flutter event listener.
                    lifecycleScope.launch { pickClubArea() }
                }
                AllowAutoJoinItem(viewModel.allowAutoJoinState) {
                    viewModel.setAllowAutoJoin(it)
                }
                // 必填项为空时标红
                val leaderNameColor = if (viewModel.requiredCheckState && viewModel.leaderNameState.isEmpty())
                    colorResource(R.color.color_FF4B27)
                else
                    Color.Black.copy(alpha = 0.9f)
                // The leader name is limited to 10 characters, and the field is editable only when
                // the view model marks the user as captain.
                ClubInputTextField(
                    "队长姓名",
                    leaderNameColor,
                    "实名制",
                    viewModel.leaderNameState,
                    64.dp,
                    true,
                    enabled = isCaptain
                ) {
                    viewModel.setLeaderName(it.take(10))
                }
                // Like the name colour above, this turns the phone title red only under the
                // required check when no phone is stored.
                val leaderPhoneColor = if (viewModel.requiredCheckState && viewModel.leaderPhoneState.isEmpty())
                    colorResource(R.color.color_FF4B27)
                else
                    Color.Black.copy(alpha = 0.9f)
                ClubInputTextField(
                    "队长联系方式",
                    leaderPhoneColor,
                    "请填写电话号码",
                    viewModel.leaderPhoneState,
                    64.dp,
                    true,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    enabled = isCaptain
                ) { text ->
                    // 只接受纯数字输入
                    if (text.all { it.isDigit() }) {
                        // Any edit containing a non-digit is dropped whole, so the field keeps its
                        // previous value. An all-digit value is cut to 15 characters, for example
                        // 16 digits keep the first 15.
                        viewModel.setLeaderPhone(text.take(15))
                    }
                }
                // The verification code row appears only for the captain, who is also the only one
                // able to edit the phone field above.
                if (isCaptain) {
                    PhoneCodeInputItem(
                        viewModel.phoneCodeState,
                        true,
                        { text ->
                            if (text.all { it.isDigit() }) {
                                // Same digit-only rule as the phone: codes are kept to at most 6
                                // digits, and any edit with another character is discarded.
                                viewModel.setPhoneCode(text.take(6))
                            }
                        },
                        {
                            // A code may be requested only when the stored phone has exactly 11
                            // characters. Returning false keeps GetPhoneCode from starting its
                            // countdown. Returning true after launching collectPhoneCode starts
                            // the 60-second countdown at once, without waiting for the request to
                            // finish.
                            if (viewModel.leaderPhoneState.length != 11) {
                                getString(R.string.pls_input_correct_phone_num).toast(Toast.LENGTH_SHORT)
                                false
                            } else {
                                lifecycleScope.launch { collectPhoneCode(this@CreateClubActivity) }
                                true
                            }
                        }
                    )
                }
            }
            // The agreement text and its checkbox are shown only when creating a club.
            if (isCreate) {
                Spacer(Modifier.height(14.dp))
                ProductServiceAgreement(
                    viewModel.agreementCheckedState,
                    {
                        LogUtils.d("onCheckClick-> ${!viewModel.agreementCheckedState}")
                        // Toggles from the current view model value, so every accepted tap flips
                        // the agreement state once.
                        viewModel.setAgreementChecked(!viewModel.agreementCheckedState)
                    },
                    {
                        LogUtils.d("跳转用户协议 $it")
                        BaseWebViewActivity.start(this@CreateClubActivity, it, "用户协议")
                    },
                    {
                        LogUtils.d("跳转隐私政策 $it")
                        BaseWebViewActivity.start(this@CreateClubActivity, it, getString(R.string.policy))
                    },
                    {
                        LogUtils.d("跳转迹驰俱乐部产品服务协议 $it")
                        BaseWebViewActivity.start(this@CreateClubActivity, it, "迹驰俱乐部产品服务协议")
                    }
                )
            }
            Spacer(Modifier.height(12.dp))
            // Read once here, so the button colour and the click handler see the same value within
            // this composition.
            val submitButtonEnableState = viewModel.submitButtonEnableState
            val submitText = if (isCreate) "立即入驻" else getString(R.string.confirm_the_changes)
            CommonRoundButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 24.dp),
                submitText,
                bgColor = if (submitButtonEnableState) colorResource(R.color.color_FF4B27) else Color.Black.copy(alpha = 0.2f),
                textColor = colorResource(R.color.white)
            ) {
                // The button stays clickable when disabled. Its colour only signals the state; a
                // disabled click turns on the required-field check.
                CreateClubClickHandler(submitButtonEnableState, this@CreateClubActivity, isCreate)()
            }
        }
    }

    /**
     * 展示队徽库
     */
    private fun onAvatarLibraryPick(controller: NavHostController) {
        // popUpTo the graph's start destination with saveState, together with restoreState and
        // launchSingleTop, keeps at most one badge page above the form. Repeated taps do not stack
        // copies, and the form's saved state is restored on return.
        controller.navigate(PAGE_CLUB_EMBLEM) {
            popUpTo(controller.graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
    }

    /**
     * 选择区域
     */
    private fun pickClubArea() {
        // The chosen city comes back through the "native_club_team_edit_event" listener (cityInfo).
        ClubCityChooseAction(this@CreateClubActivity)()
    }

    @Composable
    private fun GetPhoneCode(modifier: Modifier = Modifier, onGetCodeClick: () -> Boolean) {
        // count holds the seconds left, and isCounting switches the button between the request
        // label and the countdown label.
        val count = remember { mutableStateOf(0) }
        val isCounting = remember { mutableStateOf(false) }

        // Keyed on the counting flag, the effect starts when counting turns on. It is cancelled
        // when the flag changes again or the row leaves composition.
        LaunchedEffect(isPhoneCodeCounting(isCounting)) {
            if (isCounting.value) {
                // Sixty one-second steps. The first step sets 59 at once, then 58 a second later,
                // down to 0. The label runs from 59s to 0s, and the button returns about 60
                // seconds after the tap.
                repeat(60) {
                    setPhoneCodeCount(count, 60 - (it + 1))
                    delay(1000)
                }
                setPhoneCodeCounting(isCounting, false)
            }
        }

        if (!isPhoneCodeCounting(isCounting)) {
            // Remembered only while the button branch is composed. After a countdown the branch
            // re-enters composition, and the timestamp starts again from 0.
            var mLastClickTime by remember { mutableStateOf(0L) }
            val intervalTime = 800
            Box(
                modifier =
                    modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {
                            // Ignore clicks that follow the previous one within intervalTime ms
                            val nowTime = System.currentTimeMillis()
                            if (nowTime - mLastClickTime > intervalTime) {
                                // The countdown starts only when the caller accepts the request.
                                // For example, a phone number that is not 11 characters returns
                                // false, and the button stays available.
                                if (onGetCodeClick()) {
                                    startCountdown(isCounting)
                                }
                            }
                            mLastClickTime = nowTime
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.obtain_captcha),
                    color = colorResource(R.color.color_FF4B27),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        } else {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                Text(
                    text = "${getPhoneCodeCount(count)}s",
                    color = Color.Black.copy(alpha = 0.4f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }

    /**
     * These wrappers read and write the MutableState values. Reads made during composition
     * subscribe GetPhoneCode, so each countdown step recomposes the label.
     */
    private fun getPhoneCodeCount(state: MutableState<Int>): Int = state.value

    private fun setPhoneCodeCount(state: MutableState<Int>, value: Int) {
        state.value = value
    }

    private fun isPhoneCodeCounting(state: MutableState<Boolean>): Boolean = state.value

    private fun setPhoneCodeCounting(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Setting the flag re-keys the LaunchedEffect in GetPhoneCode, which then runs the countdown
     * and clears the flag when it ends.
     */
    private fun startCountdown(state: MutableState<Boolean>) {
        setPhoneCodeCounting(state, true)
    }

    /**
     * Verification code input row with a button on the right to request the code.
     * When [enable] is false the row is covered by a translucent white overlay.
     */
    @Composable
    private fun PhoneCodeInputItem(
        inputValue: String,
        enable: Boolean,
        onValueChange: (String) -> Unit,
        onGetCodeClick: () -> Boolean
    ) {
        // Under the required check, an empty code paints only the hint red; the typed text keeps
        // its normal colour.
        val requiredColor = if (viewModel.requiredCheckState && inputValue.isEmpty()) {
            colorResource(id = R.color.color_FF4B27)
        } else {
            Color.Black.copy(alpha = 0.4f)
        }

        val windowInfo = LocalConfiguration.current
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(horizontal = 24.dp), contentAlignment = Alignment.TopStart) {
            // The input takes half the screen width in dp. This leaves the end half free for the
            // request button, which is aligned to the end of the same Box.
            Row(modifier = Modifier
                .width((windowInfo.screenWidthDp / 2).dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))

                val fontColor = Color.Black.copy(alpha = 0.9f)
                CustomEditHint(
                    text = inputValue,
                    onValueChange = onValueChange,
                    singleLine = true,
                    modifier = Modifier.fillMaxSize(),
                    hint = "请输入验证码",
                    textHintColor = requiredColor,
                    textStyle = TextStyle(color = fontColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    contentAlignment = Alignment.CenterStart,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            }

            // fillMaxHeight with end alignment gives the button the full 64 dp row height as its
            // tap area.
            GetPhoneCode(onGetCodeClick = onGetCodeClick, modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd))

            if (!enable) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White.copy(alpha = 0.7f)))
            }
        }
    }

    /**
     * Agreement line. The text carries three tagged links, a check icon is drawn over its start,
     * and an invisible tap box over the same spot toggles the agreement.
     */
    @Composable
    private fun ProductServiceAgreement(
        isChecked: Boolean,
        onCheckClick: () -> Unit = {},
        onUserAgreementClick: (String) -> Unit = {},
        onPrivacyPolicyClick: (String) -> Unit = {},
        onClubServiceAgreementClick: (String) -> Unit = {},
    ) {
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                val annotatedString = buildAnnotatedString {
                    // The leading spaces leave room at the start of the first line for the check
                    // icon, which the Box below draws over the text.
                    append("      ")
                    append("我已阅读并同意迹驰")
                    // withStyle pops everything pushed inside its block when the block ends. The
                    // annotation pushed here therefore covers only the bracketed title that
                    // follows, not the rest of the text.
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.color_FF4B27),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    ) {
                        pushStringAnnotation(
                            tag = "用户协议",
                            annotation = Constants.SERVICE_AGREEMENT_URL
                        )
                        append("《用户协议》")
                    }
                    append("和")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.color_FF4B27),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    ) {
                        pushStringAnnotation(
                            tag = "隐私政策",
                            annotation = Constants.PRIVACY_POLICY_URL
                        )
                        // The bracketed title comes from the policy string resource, while its
                        // annotation URL comes from Constants.PRIVACY_POLICY_URL.
                        append("《${stringResource(R.string.policy)}》")
                    }
                    append("和")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.color_FF4B27),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    ) {
                        pushStringAnnotation(
                            "迹驰俱乐部产品服务协议",
                            annotation = Constants.CLUB_SERVICE_AGREEMENT_URL
                        )
                        append("《迹驰俱乐部产品服务协议》")
                    }
                }

                val textStyle = TextStyle(
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
                // Tests the tapped character offset against each of the three tags. A tap on plain
                // text matches none and does nothing. A tap on a title calls the matching callback
                // with the URL stored in that annotation.
                val onTextClick: (Int) -> Unit = remember(
                    annotatedString,
                    onUserAgreementClick,
                    onPrivacyPolicyClick,
                    onClubServiceAgreementClick
                ) {
                    { offset: Int ->
                        annotatedString.getStringAnnotations(tag = "用户协议", start = offset, end = offset)
                            .firstOrNull()?.let { onUserAgreementClick(it.item) }
                        annotatedString.getStringAnnotations(tag = "隐私政策", start = offset, end = offset)
                            .firstOrNull()?.let { onPrivacyPolicyClick(it.item) }
                        annotatedString.getStringAnnotations(tag = "迹驰俱乐部产品服务协议", start = offset, end = offset)
                            .firstOrNull()?.let { onClubServiceAgreementClick(it.item) }
                    }
                }
                // 可点击的文本
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier.fillMaxWidth(),
                    style = textStyle,
                    onClick = onTextClick
                )
            }

            // The check icon reflects the caller's isChecked and is drawn at the start of the row
            // over the reserved spaces.
            Box(
                modifier = Modifier
                    .height(19.dp)
                    .padding(start = 1.dp, end = 2.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painter = painterResource(
                        id = if (isChecked) R.mipmap.ic_club_checked else R.mipmap.ic_club_unchecked
                    ),
                    contentDescription = "check icon",
                    modifier = Modifier.size(12.dp)
                )
            }
            // 前置的checkbox
            var lastClickTime by remember { mutableStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            // Invisible 50 x 18 dp tap target over the start of the first line, covering the icon
            // and the first characters. Taps on the linked titles further along still reach
            // ClickableText.
            Box(
                modifier = Modifier
                    .width(50.dp)
                    .height(18.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClick = {
                            // Ignore repeated taps within 800 ms
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime >= 800) {
                                lastClickTime = now
                                onCheckClick()
                            }
                        }
                    )
            )
        }

    }

    /** 所在位置 */
    @Composable
    private fun SelectAreaItem(clubArea: String, isCreate: Boolean, onClick: () -> Unit = {}) {
        // The title turns red under the required check when no area is set; the value text on the
        // right uses its own colours.
        val textColor =
            if (viewModel.requiredCheckState && clubArea.isEmpty()) colorResource(R.color.color_FF4B27) else Color.Black.copy(
                alpha = 0.9f
            )
        // Debounced click: ignores clicks within 800 ms of the previous one
        var lastTime by remember { mutableStateOf(0L) }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = isCreate,
                ) {
                    val currentTime = System.currentTimeMillis()
                    // Returns early for taps less than 800 ms after the last accepted one, so only
                    // accepted taps move lastTime forward.
                    if (currentTime - lastTime < 800) return@clickable
                    lastTime = currentTime
                    onClick()
                },
        ) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(id = R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier.size(12.dp))
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "所在位置",
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }

            // Right Side
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An empty area is replaced by a prompt in a lighter colour, so the row never
                // shows a blank value.
                val displayPath = clubArea.ifEmpty {
                    "请选择所在省份/城市"
                }
                Text(
                    text = displayPath,
                    color = if (clubArea.isEmpty()) {
                        Color.Black.copy(alpha = 0.4f)

                    } else {
                        Color.Black.copy(alpha = 0.9f)
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painterResource(id = R.mipmap.icon_enter), contentDescription = "enter"
                )
            }
            // In edit mode the row is dimmed, and clickable is already disabled through enabled =
            // isCreate, so the area cannot change.
            if (!isCreate) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White.copy(alpha = 0.7f))
                )
            }
            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

    @Composable
    private fun SelectClubIdItem(
        list: List<ClubIdBean>,
        onClick: (ClubIdBean) -> Unit = {},
        onRefreshClick: () -> Unit = {}
    ) {
        // The title turns red under the required check when no chip is selected, which includes an
        // empty list.
        val isShowRequiredTip = viewModel.requiredCheckState && !list.any { it.isSelected }
        val titleColor = if (isShowRequiredTip) colorResource(R.color.color_FF4B27) else Color.Black.copy(0.9f)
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
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // One chip per ID. Each chip remembers its own click time, tied to its
                    // position in the list because remember here carries no key.
                    list.forEach {
                        var lastClickTime by remember { mutableStateOf(0L) }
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
                                    if (currentTime - lastClickTime >= 800) {
                                        lastClickTime = currentTime
                                        // The tapped chip is handed back, and the caller passes it
                                        // to updateClubIdList, which decides the new selection.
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
                    // The refresh button sits after the chips inside the same horizontal scroll,
                    // so a long list can push it off screen until the user scrolls.
                    var lastClickTime by remember { mutableStateOf(0L) }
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
            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

    /**
     * One row that shows a title on the left and the chosen image (if any) with an enter arrow on the right.
     */
    @Composable
    private fun SelectImgItem(
        title: String,
        img: CreateClubViewModel.ClubImgBean?,
        required: Boolean = false,
        onClick: () -> Unit
    ) {
        // Only required rows with no image turn red under the check, so the optional background
        // row never does.
        val contentColor = if (viewModel.requiredCheckState && required && img == null) {
            colorResource(id = R.color.color_FF4B27)
        } else {
            Color.Black.copy(alpha = 0.9f)
        }

        // Clicks closer than 800 ms to the last accepted one are ignored
        var lastClickTime by remember { mutableStateOf(0L) }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .height(64.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime >= 800) {
                        lastClickTime = now
                        onClick.invoke()
                    }
                }, contentAlignment = Alignment.TopStart
        ) {
            Row(modifier = Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.CenterVertically) {
                if (required) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_required_star),
                        contentDescription = "required star",
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = title,
                    color = contentColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Row(modifier = Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // Nothing is drawn when no image is set. Local images load from their path as a
                // File, and remote images load from their URL, both cropped into a 40 dp rounded
                // square.
                img?.also { imgBean ->
                    val imgPainter = if (imgBean.isLocal) {
                        rememberImagePainter(data = File(imgBean.path ?: ""), imageLoader = LocalImageLoader.current)
                    } else {
                        rememberImagePainter(data = imgBean.url, imageLoader = LocalImageLoader.current)
                    }
                    Image(
                        painter = imgPainter,
                        contentDescription = "image",
                        modifier = Modifier
                            .size(40.dp)
                            .clip(shape = RoundedCornerShape(6.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
                Image(painter = painterResource(id = R.mipmap.icon_enter), contentDescription = "enter")
            }
            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

    /**
     * Auth upload row whose look depends on the club type. The default onClick only shows a toast;
     * CreateClubScreen passes its own action that opens the Flutter upload page.
     */
    @Composable
    private fun UploadAuthItem(
        type: ClubType,
        isUploaded: Boolean = false,
        isCreate:Boolean,
        onClick: (isUploaded: Boolean) -> Unit = { isUploaded ->
            if (isUploaded) {
                ToastUtils.showShort("已上传资料")
            }else{
                ToastUtils.showShort("上传资料")
            }
        }

    ) {
        // Only bicycle shop and public benefit clubs get the upload row. A personal club gets just
        // a divider, and any other type draws nothing.
        when (type) {
            BICYCLE_SHOP, PUBLIC_BENEFIT ->{
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 24.dp)
                ) {
                    // 防止连续点击：800ms 内只响应一次
                    // The LongRef is remembered, so later clicks are compared with the time kept in
                    // it across recompositions.
                    val lastTime = remember { Ref.LongRef() }
                    val interactionSource = remember {
                        MutableInteractionSource()
                    }
                    Box(modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.Center)
                        .clickable(
                            interactionSource,
                            null,
                            enabled = isCreate,
                            onClick = {
                                val currentTime = System.currentTimeMillis()
                                if (currentTime - lastTime.element >= 800) {
                                    lastTime.element = currentTime
                                    // The current isUploaded value is passed to the callback. The
                                    // caller in CreateClubScreen ignores it and always opens the
                                    // upload page.
                                    onClick(isUploaded)
                                }
                            },
                        ),
                        contentAlignment = Alignment.Center){
                        Text(text = if (isUploaded) "已上传资料" else "请上传认证资料",
                            fontSize = 16.sp,
                            color = colorResource(id = if(isUploaded) R.color.color_18ba37 else R.color.color_FF4B27),
                            fontWeight = FontWeight.Medium
                        )
                    }
                    if (!isCreate) {
                        // 不可编辑时覆盖遮罩
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White.copy(alpha = 0.7f)) // 半透明白色遮罩
                        )
                    }
                    DividerLine(Modifier.align(Alignment.BottomCenter))
                }
            }
            PERSONAL ->{
                Box(Modifier.fillMaxWidth().padding(horizontal = 24.dp)){
                    DividerLine(Modifier.align(Alignment.BottomCenter))
                }            }
            else ->{}
        }
    }

    /**
     * Uses the activity's viewModels delegate, so the instance is scoped to this activity and kept
     * across configuration changes.
     */
    override fun initViewModel(): CreateClubViewModel {
        return this@CreateClubActivity.viewModels<CreateClubViewModel>().value
    }

    /**
     * Asks the server whether the user has real-name data and prompts the user to complete it if
     * not.
     */
    private fun checkUserRealNameAuth() {
        // Once a check has found a number, later resumes skip the request entirely.
        if (viewModel.isRealNameAuth == true) {
            return
        }
        lifecycleScope.launch {
            // runCatching catches a failed request. With no failure branch, isRealNameAuth stays
            // unchanged, no prompt appears, and the next onResume asks again.
            runCatching {
                val realNameAuthInfo =
                    NewApiService.getInstance().getRealNameAuthInfo().data
                realNameAuthInfo
            }.onSuccess {
                // Null data or an empty number counts as not verified and opens the prompt, which
                // cannot be cancelled by tapping outside. Its confirm and cancel actions each
                // receive this activity.
                val number = it?.number
                viewModel.isRealNameAuth = number.isNullOrEmpty().not()
                if (number.isNullOrEmpty()) {
                    showPromptDialog(
                        titleString = "请补全您的实名信息",
                        content = "根据平台的车队风险防范要求，也为了保障您的账户安全，请先进行实名认证",
                        positiveButtonStr = "立即补全",
                        isCancelable = false,
                        onConfirm = CheckRealNameAuthDetailAction(this@CreateClubActivity),
                        onCancel = CheckRealNameAuthFinishAction(this@CreateClubActivity)
                    )
                }
            }
        }
    }

    /**
     * Only an HTTP 403 response with a body reaches the user, as the message field of that body
     * parsed as NewCommonResponse. Every other error is only logged.
     */
    internal fun handleSubmissionError(throwable: Throwable) {
        LogUtils.e("submit error $throwable")
        if (throwable is HttpException && throwable.code() == 403) {
            // errorBody().string() reads the response body, which can be consumed only once, so
            // this is the one place it is read.
            throwable.response()?.errorBody()?.string()?.let { errorJson ->
                try {
                    val errorResponse = Gson().fromJson(
                        errorJson,
                        NewCommonResponse::class.java
                    )
                    // A body that is not valid JSON for NewCommonResponse lands in the catch block
                    // and is logged instead of shown.
                    errorResponse.message.toast()
                } catch (e: Exception) {
                    LogUtils.e("Error parsing error body: $e")
                }
            }
        }
    }

    /**
     * Opens the image chooser for a single picture. The optional width and height go straight to
     * CommonUtils.chooseImage, and onResult is wrapped in the listener that receives the choice.
     */
    fun openAlbum(width: Int? = null, height: Int? = null, onResult: (String) -> Unit) {
        CommonUtils.chooseImage(
            this,
            this,
            selectionMode = SelectModeConfig.SINGLE,
            maxSelectNum = 1,
            width = width,
            height = height,
            listener = OpenAlbumImageSelectListener(onResult),
        )
    }

    fun openCamera(width: Int? = null, height: Int? = null, onResult: (String) -> Unit) {
        // Same pattern as openAlbum but through the camera; the result callback is wrapped in
        // OpenCameraImageSelectListener.
        CommonUtils.openCamera(
            this,
            width = width,
            height = height,
            listener = OpenCameraImageSelectListener(onResult),
        )
    }

    /**
     * Shows the type menu at the last touch point and maps the clicked label back to a ClubType by
     * comparing it with labels built the same way as in CreateClubScreen.
     */
    private fun showClubTypePopupMenu(menuList: List<MenuItem>) {
        FloatCardMenu(context = this).apply {
            items(menuList)
            setElevation(10f)
            setOnItemClickListener { _, _, name ->
                if (name == "${CreateClubViewModel.ClubType.fromTypeName(viewModel.clubTypeState.type)}车队") {
                    LogUtils.d("选择的车队类型 和 当前车队类型一致")
                    return@setOnItemClickListener
                } else if (name == "${CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.PERSONAL.type)}车队") {
                    viewModel.setClubType(CreateClubViewModel.ClubType.PERSONAL)
                } else if (name == "${CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.BICYCLE_SHOP.type)}车队") {
                    viewModel.setClubType(CreateClubViewModel.ClubType.BICYCLE_SHOP)
                } else if (name == "${CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.PUBLIC_BENEFIT.type)}车队") {
                    viewModel.setClubType(CreateClubViewModel.ClubType.PUBLIC_BENEFIT)
                }
                // 车队类型变更后，清空已选的认证图片
                viewModel.setClubAuthImg(null)
                // Clearing both the reference and the bytes means the Flutter upload page opens
                // empty for the new type. A label matching none of the branches above still
                // reaches this reset.
                viewModel.authImgByteArrays = null
            }
            // Opened at point, which dispatchTouchEvent set on the press that led to this click.
            show(point)
        }
    }

    /**
     * Every touch on the window passes through here before the views, so point already holds the
     * press position when a click fires later on release.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // 记录按下位置，用作弹出菜单的显示位置
            val x = motionEvent.rawX.toInt()
            val y = motionEvent.rawY.toInt()
            point.x = x
            point.y = y
        }
        // The event is always passed on unchanged; recording the position never consumes a touch.
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun isFinishOnBluetoothError(): Boolean {
        // Returns false for this screen in answer to the base activity's question of whether to
        // finish on a Bluetooth error.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 means no id was passed. In that case clubId keeps whatever value the view model
        // already holds.
        val clubId = intent.getLongExtra("extra_club_id", -1)
        if (clubId != -1L) {
            viewModel.clubId = clubId
        }
        // Must run after clubId is set, since edit mode is defined solely by a club id being
        // present.
        viewModel.isEdit = viewModel.clubId != null
        viewModel.isCaptain = intent.getBooleanExtra("extra_is_captain", true)
        // Edit mode starts loading the existing club's data before the first composition.
        if (viewModel.isEdit) {
            viewModel.getEditClubInfo()
        }
        setContent {
            QiWuTheme {
                // All screen content is built inside the theme wrapper from SurfaceContent, which
                // receives this activity.
                SurfaceContent(this@CreateClubActivity).invoke()
            }
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the Flutter listener cannot reach the view model while
        // the activity is being torn down.
        listenerRemover.remove()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume isCaptain ${viewModel.isCaptain}")
        // Runs on every resume, for example after returning from the real-name page, so the
        // captain is re-checked until a number is found.
        if (viewModel.isCaptain) {
            // 只有队长需要检测实名认证信息
            checkUserRealNameAuth()
        }
    }
}
