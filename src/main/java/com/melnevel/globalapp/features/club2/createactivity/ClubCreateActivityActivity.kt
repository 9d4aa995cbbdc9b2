/*
 * Drives a Compose form for creating or editing a club activity, with all field values kept in
 * ClubCreateActivityViewModel and each edit written back through its setters. Two activity-result
 * launchers feed road book and meeting point choices from other screens into the view model. Time
 * fields open a shared date-time picker dialog whose bounds come from minCalendar and maxCalendar.
 * onCreate must set clubId and, when an edit bean arrives, isEdit before setContent, because the
 * screen's isCreate branch hides create-only fields in edit mode. Taps on rows and icons are
 * throttled per element so that a second tap within 800 ms is dropped.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.features.club2.createactivity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.web.BaseWebViewActivity
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.ChooseRoadBookTypeDialog
import com.melnevel.globalapp.dialog.picker.TimePickerType
import com.melnevel.globalapp.dialog.picker.YearMonthDateTimePickerDialog
import com.melnevel.globalapp.features.club.create_activity.ui.ChooseMeetingPointActivity
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ToastUtil
import java.util.Calendar
import java.util.Date
import retrofit2.HttpException

/**
 * Hosts the create/edit form; the view model comes from initViewModel and is read throughout the
 * composables, launchers and dialogs below.
 */
class ClubCreateActivityActivity : BaseActivity<ClubCreateActivityViewModel>() {
    companion object {
        /**
         * Both keys match the string literals that onCreate reads, so renaming a constant here
         * without changing onCreate would break the hand-off.
         */
        private const val EXTRA_CLUB_ID = "club_id"
        private const val EXTRA_ACTIVITY_DETAIL = "activity_detail"

        /**
         * Builds the intent only and does not start it, so the caller chooses how to launch it;
         * only the edit bean is attached, so onCreate reads a clubId of -1 for intents built here.
         */
        fun getIntent(activity: Activity, editActivityInfo: UpdateClubActivityRequestBean? = null): Intent {
            return Intent(activity, ClubCreateActivityActivity::class.java).apply {
                putExtra(EXTRA_ACTIVITY_DETAIL, editActivityInfo)
            }
        }

        /**
         * Starts the screen in create mode: no activity_detail extra is put, so onCreate leaves
         * isEdit unset.
         */
        fun start(activity: Activity, clubId: Long) {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java).apply {
                putExtra(EXTRA_CLUB_ID, clubId)
            }
            activity.startActivity(intent)
        }
    }

    // Applies the chosen road book; its start point becomes the meeting point unless one was picked by hand
    val chooseRoadBookResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any result other than RESULT_OK is ignored, so cancelling the road book chooser leaves
        // the current route and meeting point untouched.
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data = it.data ?: return@registerForActivityResult
        // Each string extra is required; if any one of id, title, mileage, start name or thumbnail
        // is missing, the whole result is dropped and no partial route is stored.
        val roadId = data.getStringExtra("result_extra_road_book_id") ?: return@registerForActivityResult
        val roadTitle = data.getStringExtra("result_extra_road_book_title") ?: return@registerForActivityResult
        val roadMileage = data.getStringExtra("result_extra_road_book_mileage") ?: return@registerForActivityResult
        val roadStartName = data.getStringExtra("result_extra_road_book_start_name") ?: return@registerForActivityResult
        // Coordinates are not checked: a missing latitude or longitude becomes 0.0 and is stored
        // as is.
        val roadStartLatitude = data.getDoubleExtra("result_extra_road_book_start_latitude", 0.0)
        val roadStartLongitude = data.getDoubleExtra("result_extra_road_book_start_longitude", 0.0)
        val roadThumbnail = data.getStringExtra("result_extra_road_book_thumbnail") ?: return@registerForActivityResult
        viewModel.setRoute(
            RouteUiState(
                roadId,
                roadTitle,
                roadMileage,
                roadStartName,
                roadStartLatitude,
                roadStartLongitude,
                roadThumbnail
            )
        )
        // The road book's start point becomes the meeting point only when the current one was not
        // picked by hand (isChoose is not true); a null meeting point also counts as not picked.
        if (viewModel.meetingPointUiState?.isChoose != true) {
            viewModel.setMeetingPoint(
                MeetingPoint(
                    name = roadStartName,
                    lat = roadStartLatitude,
                    lng = roadStartLongitude
                )
            )
        }
        LogUtils.d("ResultLauncher roadId = $roadId, roadMileage = $roadMileage, roadStartName = $roadStartName, roadStartLatitude = $roadStartLatitude, roadStartLongitude = $roadStartLongitude")
    }

    private val chooseMeetingPointResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Cancelled or failed results leave the meeting point unchanged.
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val address = it.data?.getStringExtra("EXTRA_ADDRESS")
        // With data present but extras missing, the coordinates read as 0.0 and the address as an
        // empty string after orEmpty below.
        val lat = it.data?.getDoubleExtra("extra_address_lat", 0.0)
        val lng = it.data?.getDoubleExtra("extra_address_lng", 0.0)
        // isChoose = true marks this point as picked by hand, so a later road book choice no
        // longer replaces it.
        viewModel.setMeetingPoint(
            MeetingPoint(
                name = address.orEmpty(),
                lat = lat ?: 0.0,
                lng = lng ?: 0.0,
                isChoose = true
            )
        )
        LogUtils.d("ResultLauncher address = $address")
    }

    /**
     * Create or edit form: title bar, scrollable activity fields, the agreement (create only)
     * and the submit button.
     */
    @Composable
    fun ClubCreateActivityScreen() {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Edit mode hides the name, intro, tags, images, contact fields and the agreement,
            // leaving only the time, road book, meeting point and sign-up limit rows editable.
            val isCreate = !viewModel.isEdit
            IGSTitleBar(
                titleText = getString(if (isCreate) R.string.publish_activity else R.string.edit_activity),
                onClick = {
                    onBackPressedDispatcher.onBackPressed()
                },
            )

            // weight(1f) gives the scrolling field list all the height the title bar, agreement
            // and button leave, so those stay fixed while the fields scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                // ActivityName
                if (isCreate) {
                    ActivityNameTextField(
                        placeholderText = getString(R.string.input_activity_name),
                        inputValue = viewModel.title,
                        textFieldHeight = 64.dp,
                    ) {
                        // Input is cut to 18 characters before it reaches the view model; pasting
                        // 20 characters keeps the first 18.
                        viewModel.setActivityName(it.take(18))
                    }
                }

                // ActivityDescribe
                if (isCreate) {
                    ActivityDescribeTextField(
                        placeholderText = getString(R.string.input_activity_intro),
                        inputValue = viewModel.description,
                        textFieldHeight = 95.dp,
                    ) {
                        // Introductions keep at most 100 characters; longer input is truncated,
                        // not rejected.
                        viewModel.setActivityIntroduction(it.take(100))
                    }
                }

                // Activity Tag
                if (isCreate) {
                    // Delegated read of the view model's tag state, so this branch recomposes when
                    // the tag list changes.
                    val activityTags by viewModel.activityTagsState
                    ActivityTag(
                        title = "活动标签",
                        tagList = activityTags,
                    ) { tag ->
                        viewModel.setActivityTags(tag)
                    }
                }

                // upload picture
                if (isCreate) {
                    // Adding goes through addImage for the permission flow; deleting passes the
                    // tapped bean straight to the view model.
                    AddImage(viewModel.imageListState, { addImage() }, { bean -> viewModel.delImage(bean) })
                }

                // ActivityTime
                ActivityStartTime(
                    title = getString(R.string.activity_time),
                    date = viewModel.startDateState,
                ) {
                    // The picker always opens at tomorrow 12:00, not at the currently chosen start
                    // time, with the default bounds from minCalendar and maxCalendar.
                    showTimePickerDialog(
                        getString(R.string.start_time),
                        getTomorrowNoon(),
                        onSelectedTimeListener = StartDateSetter(this@ClubCreateActivityActivity),
                    )
                }

                // Registration Time
                ActivityRegistrationTimeStart(
                    title = "报名时间",
                    startTimeDate = viewModel.signUpStartDateState,
                    endTimeDate = viewModel.signUpEndDateState,
                    startTimeHint = "开始报名时间",
                    endTimeHint = "截止报名时间",
                    onStartTimeClick = {
                        showTimePickerDialog(
                            "开始报名时间",
                            viewModel.signUpStartDateState,
                            onSelectedTimeListener = SignUpStartDateSetter(this@ClubCreateActivityActivity),
                        )
                    },
                    onEndTimeClick = {
                        val minMillis = viewModel.signUpStartDateState?.time ?: return@ActivityRegistrationTimeStart
                        showTimePickerDialog(
                            "截止报名时间",
                            viewModel.signUpEndDateState,
                            minMillis,
                            onSelectedTimeListener = SignUpEndDateSetter(this@ClubCreateActivityActivity),
                        )
                    },
                )

                // Related Road Book
                val routeUiState = viewModel.routeUiState
                // The road book type dialog gets the current route state; delete clears the route
                // but leaves the meeting point, which may still hold the road book's start point.
                RelatedRoadBook(
                    title = "关联路书",
                    routeUiState,
                    onClick = {
                        // choose the road book type
                        val chooseRouteDialog = ChooseRoadBookTypeDialog.newInstance()
                        chooseRouteDialog.onSelectItemClickListener = RoadBookTypeChooser(this@ClubCreateActivityActivity, routeUiState)
                        chooseRouteDialog.show(supportFragmentManager, "")
                    },
                    onDelete = {
                        viewModel.setRoute(null)
                    },
                )

                // Assembling Place
                val meetingPointUiState = viewModel.meetingPointUiState
                // Both fine and coarse location must be granted before the meeting point chooser
                // opens.
                Item(
                    title = getString(R.string.assembling_place),
                    rightText = meetingPointUiState?.name,
                    rightTextHint = getString(R.string.input_assembling_place),
                    onClick = {
                        XXPermissions.with(this@ClubCreateActivityActivity)
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .permission(Permission.ACCESS_COARSE_LOCATION)
                            .request { _, all ->
                                if (all) {
                                    // The chooser starts at the current meeting point, or at
                                    // 0.0/0.0 with an empty address when none is set.
                                    val intent = Intent(this@ClubCreateActivityActivity, ChooseMeetingPointActivity::class.java)
                                    intent.putExtra("extra_address_lat", meetingPointUiState?.lat ?: 0.0)
                                    intent.putExtra("extra_address_lng", meetingPointUiState?.lng ?: 0.0)
                                    intent.putExtra("EXTRA_ADDRESS", meetingPointUiState?.name ?: "")
                                    chooseMeetingPointResultLauncher.launch(intent)
                                } else {
                                    // A partial or refused grant only shows the toast; the meeting
                                    // point stays as it was.
                                    ToastUtil.show(
                                        this@ClubCreateActivityActivity,
                                        getString(R.string.need_to_turn_on_always_location_permission),
                                    )
                                }
                            }
                    },
                )

                // Registration Quantity Limit
                val signUpLimitState = viewModel.signUpLimitState
                // The current limit is shown with a unit suffix; the hint is empty because the
                // value always has text, even when the state is 0.
                Item(
                    "报名人数限制",
                    rightText = "${signUpLimitState}人",
                    rightTextHint = "",
                    onClick = SignUpLimitDialogAction(signUpLimitState, this@ClubCreateActivityActivity),
                )

                // contact person
                if (isCreate) {
                    // Contact name, WeChat id and phone are capped at 10, 20 and 15 characters
                    // respectively, each by truncating in the change callback.
                    ClubInputTextField(
                        title = "联系人",
                        placeholderText = "请填写联系人",
                        inputValue = viewModel.contactNameState,
                        textFieldHeight = 64.dp,
                    ) {
                        viewModel.setContactName(it.take(10))
                    }
                }

                // WeChat
                if (isCreate) {
                    ClubInputTextField(
                        title = "微信号",
                        placeholderText = "请填写微信号",
                        inputValue = viewModel.contactWechatState,
                        textFieldHeight = 64.dp,
                    ) {
                        viewModel.setContactWechat(it.take(20))
                    }
                }

                // contact number
                if (isCreate) {
                    ClubInputTextField(
                        title = "联系电话",
                        placeholderText = "请填写电话号码",
                        inputValue = viewModel.contactPhoneState,
                        textFieldHeight = 64.dp,
                        showBottomDivider = true,
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    ) {
                        // The numeric keyboard only shapes the soft keyboard; pasted non-digit
                        // text still passes, cut to 15 characters.
                        viewModel.setContactPhone(it.take(15))
                    }
                }
            }
            // The agreement row exists only in create mode; edit mode shows only the spacer and
            // the button.
            if (isCreate) {
                Spacer(modifier = Modifier.height(8.dp))
                ProductServiceAgreement(
                    isChecked = viewModel.agreementCheckedState,
                    onCheckClick = {
                        LogUtils.d("onCheckClick-> ${!viewModel.agreementCheckedState}")
                        viewModel.setAgreementChecked(!viewModel.agreementCheckedState)
                    },
                    onDisclaimerClick = {
                        LogUtils.d("跳转车队活动免责声明 $it")
                        BaseWebViewActivity.start(this@ClubCreateActivityActivity, it, "车队活动免责声明")
                    },
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Read once per composition so the button colour and the click handler both use the
            // same enable value.
            val submitButtonEnableState = viewModel.submitButtonEnableState
            // Text switches between submit and confirm-changes based on create or edit mode.
            CommonRoundButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 24.dp),
                text = stringResource(if (isCreate) R.string.submit else R.string.confirm_the_changes),
                textColor = colorResource(R.color.white),
                bgColor = if (submitButtonEnableState) colorResource(R.color.color_FF4B27) else Color.Black.copy(0.2f),
                // The button stays clickable when disabled; the handler's check is what blocks
                // submission. The grey background is only the visual cue.
                onClick = SubmitClickHandler(submitButtonEnableState, this@ClubCreateActivityActivity),
            )
        }
    }

    /**
     * 勾选的产品服务协议
     */
    @Composable
    private fun ProductServiceAgreement(
        isChecked: Boolean,
        onCheckClick: () -> Unit = {},
        onDisclaimerClick: (String) -> Unit,
    ) {
        // The label and the check icon are stacked in one Box; the icon is drawn over the start of
        // the text rather than laid out beside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                val readTips = "我已阅读并同意示例"
                val tipsTag = "车队活动免责声明"
                val tips = "《车队活动免责声明》"
                val commitTips = "，我承诺本次活动不包含任何商业化行为"
                // The six leading spaces push the first line past the 12 dp icon that the overlay
                // Box below draws at the start.
                val builder = buildAnnotatedString {
                    // 前导空格为复选框图标留出位置
                    append("      ")
                    append(readTips)
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.color_FF4B27),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        // The disclaimer URL is stored as a string annotation under tipsTag, which
                        // the click handler looks up by character offset.
                        pushStringAnnotation(
                            tag = tipsTag,
                            annotation = Constants.CLUB_ACTIVITY_DISCLAIMER_URL
                        )
                        append(tips)
                    }
                    append(commitTips)
                }
                val style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color.Black.copy(0.6f)
                )
                // A tap reports a character offset; only an offset inside the annotated range
                // yields an annotation, whose URL is then handed to onDisclaimerClick, so taps
                // elsewhere in the label do nothing.
                ClickableText(
                    text = builder,
                    modifier = Modifier.fillMaxWidth(),
                    style = style,
                    onClick = remember<(Int) -> Unit>(builder, onDisclaimerClick) {
                        { offset ->
                            builder.getStringAnnotations(tag = tipsTag, start = offset, end = offset)
                                .firstOrNull()
                                ?.let { onDisclaimerClick(it.item) }
                        }
                    }
                )
            }

            // 800ms 内的重复点击被忽略
            var lastClickTime by remember { mutableStateOf(0L) }
            // No ripple is shown (indication = null); the icon swap between checked and unchecked
            // images is the only feedback.
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .height(19.dp)
                    .padding(start = 1.dp, end = 2.dp)
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                        enabled = true,
                        onClick = {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - lastClickTime >= 800) {
                                // Saving the time before calling onCheckClick means a double tap
                                // toggles once, not twice back to the original state.
                                lastClickTime = currentTime
                                onCheckClick()
                            }
                        },
                        role = null,
                        onClickLabel = null
                    ),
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
        }
    }

    /**
     * Tappable time cell: grey rounded background, ripple on tap, and the given alpha on the text,
     * which callers use to dim hints (0.4) against real values (0.9).
     */
    @Composable
    private fun Time(
        modifier: Modifier = Modifier,
        timeStr: String,
        alpha: Float = 1f,
        onClick: () -> Unit
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // 时间
            var lastClickTime by remember { mutableStateOf(0L) }
            // The throttle clock is remembered per Time instance, so the start and end cells
            // throttle independently.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF9F9F9), RoundedCornerShape(4.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(
                            color = colorResource(R.color.text_pressed)
                        ),
                        enabled = true,
                        onClick = {
                            // Ignore clicks within 800 ms of the previous one
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime >= 800) {
                                lastClickTime = now
                                onClick()
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = timeStr,
                    color = Color.Black.copy(alpha = alpha),
                    fontSize = 14.sp
                )
            }
        }
    }

    /**
     * Camera and media-image permissions are asked together; if both are already granted, the
     * picker opens without any explanation dialog.
     */
    private fun addImage() {
        // 申请权限
        val permissionList =
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        if (XXPermissions.isGranted(this, permissionList)) {
            doAddImage(permissionList)
        } else {
            // When Util.isCN() is true, an explanation dialog is shown first and the system
            // request only follows its confirm callback; otherwise the request goes out directly.
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc(
                    "相册权限说明：\n选择本地图片。",
                    this
                ) {
                    doAddImage(permissionList)
                }
            } else {
                doAddImage(permissionList)
            }
        }
    }

    /**
     * Requests the permissions (a no-op prompt if already granted) and opens the image chooser
     * only when all are granted; a partial grant ends silently.
     */
    private fun doAddImage(permissionList: List<String>) {
        XXPermissions
            .with(this)
            .permission(permissionList)
            .request { _, allGranted ->
                if (allGranted) {
                    // Entries flagged isAddIcon are the add button, not images, so they are left
                    // out of the count.
                    val chooseImageCount =
                        viewModel.imageListState.filter { !it.isAddIcon }.size
                    // At most four images in total: with one already chosen, count is 4 - 1 = 3
                    // more; the caller's add button is assumed hidden once four are chosen, since
                    // count would otherwise reach 0.
                    val count = 4 - chooseImageCount
                    // Selected images come back through ClubImageSelectListener, not through this
                    // method.
                    CommonUtils.chooseImage(
                        this@ClubCreateActivityActivity,
                        this@ClubCreateActivityActivity,
                        selectionMode = 2,
                        maxSelectNum = count,
                        listener = ClubImageSelectListener(this@ClubCreateActivityActivity)
                    )
                }
            }
    }

    /**
     * Adds one day to now and zeroes everything below the hour, so at any time on one day it
     * returns noon of the next day; DAY_OF_YEAR rolls over month and year ends.
     */
    private fun getTomorrowNoon(): Date {
        val calendar =
            Calendar.getInstance().apply {
                // 获取当前时间

                // 将时间加一天
                add(Calendar.DAY_OF_YEAR, 1)

                // 设置时间为明天中午 12:00
                set(Calendar.HOUR_OF_DAY, 12) // 设置小时为 12
                set(Calendar.MINUTE, 0) // 设置分钟为 0
                set(Calendar.SECOND, 0) // 设置秒为 0
                set(Calendar.MILLISECOND, 0) // 设置毫秒为 0
            }

        // 返回时间的 Date 对象
        return calendar.time
    }

    /**
     * Every error is logged with its stack trace, but only an HTTP 403 produces user feedback; all
     * other failures show nothing.
     */
    fun handleSubmissionError(throwable: Throwable) {
        LogUtils.e("submit error ${throwable.stackTraceToString()}")
        if (throwable is HttpException) {
            if (throwable.code() == 403) { // 403 错误
                // The 403 body is parsed as NewCommonResponse and its message shown via toast();
                // an empty body skips this, and a parse failure is only logged.
                throwable.response()?.errorBody()?.string()?.let { errorBody ->
                    try {
                        val gson = Gson()
                        val errorResponse = gson.fromJson(errorBody, NewCommonResponse::class.java)
                        val message = errorResponse.message
                        message.toast()
                    } catch (parseException: Exception) {
                        LogUtils.e("Error parsing error body: $parseException")
                    }
                }
            }
        }
    }

    /**
     * Year, month, day, hour and minute are set to fixed values; MONTH is zero-based, so 11 is the
     * last month of the year, while seconds and milliseconds keep the current time's values.
     */
    private fun maxCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, 2030)
        calendar.set(Calendar.MONTH, 11)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        return calendar
    }

    /**
     * The lower bound is the moment of the call, so the pickers never offer a time in the past.
     */
    private fun minCalendar(): Calendar {
        return Calendar.getInstance()
    }

    /**
     * minTime and maxTime are evaluated at call time, so each dialog opening gets a fresh "now" as
     * its minimum unless the caller passes one.
     */
    private fun showTimePickerDialog(
        title: String,
        curDate: Date?,
        minTime: Long = minCalendar().timeInMillis,
        maxTime: Long = maxCalendar().timeInMillis,
        onSelectedTimeListener: (Calendar) -> Unit
    ) {
        // With no current date the picker starts one minute ahead (now + 60 000 ms), which is
        // above the default minimum of now.
        val yearMonthDateTimePickerDialog =
            YearMonthDateTimePickerDialog.newInstance(
                TimePickerType.YearMonthDayHourMinute,
                title,
                curDate?.time ?: (System.currentTimeMillis() + 60_000L),
                minTime = minTime,
                maxTime = maxTime
            )
        // The chosen Calendar reaches the caller's setter through TimePickerSelectCallback.
        yearMonthDateTimePickerDialog.onSelectedTimeListener = TimePickerSelectCallback(onSelectedTimeListener)
        yearMonthDateTimePickerDialog.show(supportFragmentManager, "")
    }

    /**
     * Renders a date as year/month/day hour:minute in TimeUtils' default locale and time zone;
     * seconds are dropped.
     */
    private fun Date.toYearMonthDayHourMinuteStr(): String =
        TimeUtils.date2String(this, "yyyy/MM/dd HH:mm")

    /**
     * Two side-by-side cells for sign-up start and end; a null date shows its hint at 0.4 alpha, a
     * set date shows its formatted value at 0.9.
     */
    @Composable
    fun ActivityRegistrationTimeStart(title: String, startTimeDate: Date?, endTimeDate: Date?, startTimeHint: String,
                                      endTimeHint: String, onStartTimeClick: () -> Unit, onEndTimeClick: () -> Unit,
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(Modifier.height(40.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painterResource(R.mipmap.ic_required_star),
                        contentDescription = "required star",
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = title,
                        color = Color.Black.copy(alpha = 0.9f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp), verticalAlignment = Alignment.Top) {
                    // The elvis fallback to the hint only applies if formatting returns null; a
                    // null date already takes the hint branch.
                    Time(
                        Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        (if (startTimeDate == null) startTimeHint else startTimeDate.toYearMonthDayHourMinuteStr()
                            ?: startTimeHint),
                        if (startTimeDate == null) 0.4f else 0.9f,
                        onStartTimeClick
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Time(
                        Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        (if (endTimeDate == null) endTimeHint else endTimeDate.toYearMonthDayHourMinuteStr()
                            ?: endTimeHint),
                        if (endTimeDate == null) 0.4f else 0.9f,
                        onEndTimeClick
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
            // The divider is aligned to the bottom of the outer Box, under the 20 dp bottom
            // spacer.
            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

    // Row with the required title on the left and the start-time picker on the right.
    @Composable
    fun ActivityStartTime(title: String, date: Date?, onTimeClick: () -> Unit) {
        // The title sits at the start and a fixed 163 × 48 dp Time cell at the end, both
        // vertically centred in a 64 dp row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 24.dp)
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier
                        .size(12.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = title,
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // Text falls back to the input-start-time hint when date is null, but dimming reads
            // viewModel.startDateState directly; at the one call site both are the same value.
            Time(
                Modifier
                    .align(Alignment.CenterEnd)
                    .size(width = 163.dp, height = 48.dp),
                date?.let {
                    it.toYearMonthDayHourMinuteStr()
                } ?: getString(R.string.input_start_time),
                if (viewModel.startDateState == null) 0.4f else 0.9f,
                onTimeClick
            )
            DividerLine(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
            )
        }
    }

    /**
     * A 64 dp tappable row with an optional route thumbnail below it; the row shows a delete icon
     * when a route is set and an enter arrow otherwise.
     */
    @Composable
    fun RelatedRoadBook(
        title: String,
        routeUiState: RouteUiState?,
        onClick: () -> Unit = {},
        onDelete: () -> Unit = {}
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)) {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The row and the delete icon each keep their own throttle clock, so deleting
                // right after opening the chooser is not blocked.
                var lastClickTime by remember { mutableStateOf(0L) }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Ignore clicks that arrive within 800 ms of the previous one
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - lastClickTime >= 800) {
                                lastClickTime = currentTime
                                onClick.invoke()
                            }
                        },
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
                ) {
                    Row(
                        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                    ) {
                        Text(
                            text = title,
                            color = Color.Black.copy(alpha = 0.9f),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = routeUiState?.title
                                ?: stringResource(R.string.choose_road_plan),
                            color = Color.Black.copy(alpha = if (routeUiState != null) 0.9f else 0.4f),
                            fontSize = 14.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // The delete icon sits inside the clickable row; its own clickable handles
                        // the tap, so deleting doesn't also open the chooser.
                        if (routeUiState != null) {
                            var lastDeleteClickTime by remember { mutableStateOf(0L) }
                            Image(
                                painter = painterResource(id = R.mipmap.icon_del_black),
                                contentDescription = "enter",
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(start = 10.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Ignore clicks that arrive within 800 ms of the previous one
                                        val currentTime = System.currentTimeMillis()
                                        if (currentTime - lastDeleteClickTime >= 800) {
                                            lastDeleteClickTime = currentTime
                                            onDelete()
                                        }
                                    }
                            )
                        } else {
                            Image(
                                painter = painterResource(id = R.mipmap.icon_enter),
                                contentDescription = "enter",
                                modifier = Modifier.padding(start = 4.dp)
                            )
                        }
                    }
                }
                // Logged on every recomposition of this composable.
                LogUtils.d("routeUiState?.routeImage = ${routeUiState?.routeImage}")
                val routeImage = routeUiState?.routeImage
                if (routeImage != null) {
                    // The 56 dp top padding starts the thumbnail near the bottom of the 64 dp row,
                    // since both are stacked in the same Box.
                    Column(
                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                        horizontalAlignment = androidx.compose.ui.Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 56.dp)
                    ) {
                        val context = LocalContext.current
                        val imageLoader = LocalImageLoader.current
                        // Uses the composition's Coil image loader with the route image as the
                        // request data; a failed load leaves the 132 dp slot without a picture.
                        val painter = rememberImagePainter(
                            request = ImageRequest.Builder(context)
                                .data(routeImage).build(),
                            imageLoader = imageLoader
                        )
                        Image(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(132.dp)
                                .clip(RoundedCornerShape(4.dp)),
                            painter = painter,
                            contentDescription = "road book img",
                            contentScale = ContentScale.FillBounds
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }
            DividerLine(Modifier.align(Alignment.BottomCenter))
        }
    }

    /**
     * viewModels() scopes the instance to this activity, so it survives configuration changes and
     * the launchers and composables all share it.
     */
    override fun initViewModel(): ClubCreateActivityViewModel {
        val vm: ClubCreateActivityViewModel by viewModels()
        return vm
    }

    override fun isFinishOnBluetoothError() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as -1, which is what edit launches via getIntent produce.
        viewModel.clubId = intent.getLongExtra("club_id", -1L)

        // 获取编辑模式的活动详情
        val editInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up use the typed overload; older versions use the deprecated one with a
            // safe cast, so a wrong type also yields null.
            intent.getParcelableExtra("activity_detail", UpdateClubActivityRequestBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("activity_detail") as? UpdateClubActivityRequestBean
        }
        // Edit mode is switched on only when a bean arrives; isEdit is set before the view model
        // is loaded from it, and both happen before setContent reads them.
        if (editInfo != null) {
            viewModel.isEdit = true
            viewModel.setEditActivityInfo(editInfo)
        }

        // Content is composed inside QiWuTheme, with the activity passed to
        // ClubCreateActivityContent.
        setContent {
            QiWuTheme {
                ClubCreateActivityContent(this@ClubCreateActivityActivity).invoke()
            }
        }
    }
}
