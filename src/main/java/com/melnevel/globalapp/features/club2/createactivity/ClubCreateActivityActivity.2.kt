package com.melnevel.globalapp.features.club2.createactivity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.web.BaseWebViewActivity
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.ChooseRoadBookTypeDialog
import com.melnevel.globalapp.features.club.create_activity.ui.ChooseMeetingPointActivity
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.util.ToastUtil

class ClubCreateActivityActivity : BaseActivity<ClubCreateActivityViewModel>() {

    companion object {
        fun start(
            activity: Activity,
            clubId: Long,
        ) {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java)
            // The create path carries only the club id.
            intent.putExtra("club_id", clubId)
            activity.startActivity(intent)
        }

        fun getIntent(activity: Activity, editActivityInfo: UpdateClubActivityRequestBean? = null): Intent {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java)
            // The edit path carries the activity detail, which may be null, and no club id.
            intent.putExtra("activity_detail", editActivityInfo)
            return intent
        }
    }

    /**
     * Must be assigned before the meeting-point item is clicked. Launching through an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var chooseMeetingPointResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Create or edit form: title bar, scrollable activity fields, the agreement (create only)
     * and the submit button.
     */
    @Composable
    private fun ClubCreateActivityScreen() {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Edit mode shows only the time, registration window, road book, meeting point and
            // sign-up limit fields. Name, description, tags, images, contacts and the agreement
            // are create-only.
            val isCreate = !viewModel.isEdit()
            IGSTitleBar(
                titleText = getString(if (isCreate) R.string.publish_activity else R.string.edit_activity),
                onClick = {
                    onBackPressedDispatcher.onBackPressed()
                },
            )

            // weight(1f) gives the scrolling fields only the height left over, so the agreement
            // and submit button stay pinned below them instead of scrolling away.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                // ActivityName
                if (isCreate) {
                    ActivityNameTextField(
                        hintText = getString(R.string.input_activity_name),
                        textState = viewModel.title,
                        height = 64.dp,
                    ) {
                        // Input is cut to 18 characters rather than rejected, so pasted text past
                        // the limit is silently dropped.
                        viewModel.setActivityName(it.take(18))
                    }
                }

                // ActivityDescribe
                if (isCreate) {
                    ActivityDescribeTextField(
                        hintText = getString(R.string.input_activity_intro),
                        textState = viewModel.description,
                        height = 95.dp,
                    ) {
                        // Same truncation rule as the name, with a 100-character cap.
                        viewModel.setActivityIntroduction(it.take(100))
                    }
                }

                // Activity Tag
                if (isCreate) {
                    val activityTags by viewModel.activityTagsState
                    ActivityTag(
                        title = "活动标签",
                        list = activityTags,
                    ) { tag ->
                        viewModel.setActivityTags(tag)
                    }
                }

                // upload picture
                if (isCreate) {
                    AddImage(viewModel.imageListState, { addImage() }, { bean -> viewModel.delImage(bean) })
                }

                // ActivityTime
                ActivityStartTime(
                    title = getString(R.string.activity_time),
                    date = viewModel.startDateState,
                ) {
                    // The picker always opens at getTomorrowNoon(), not at the currently chosen
                    // start date.
                    showTimePickerDialog(
                        getString(R.string.start_time),
                        getTomorrowNoon(),
                        onPicked = { viewModel.setStartDate(it) },
                    )
                }

                // Registration Time
                ActivityRegistrationTimeStart(
                    title = "报名时间",
                    startDate = viewModel.signUpStartDateState,
                    endDate = viewModel.signUpEndDateState,
                    startTimeHint = "开始报名时间",
                    endTimeHint = "截止报名时间",
                    onStartTimeClick = {
                        showTimePickerDialog(
                            "开始报名时间",
                            viewModel.signUpStartDateState,
                            onPicked = { viewModel.setSignUpStartDate(it) },
                        )
                    },
                    onEndTimeClick = {
                        val minMillis = viewModel.signUpStartDateState?.time ?: return@ActivityRegistrationTimeStart
                        showTimePickerDialog(
                            "截止报名时间",
                            viewModel.signUpEndDateState,
                            minMillis,
                            onPicked = { viewModel.setSignUpEndDate(it) },
                        )
                    },
                )

                // Related Road Book
                val routeUiState = viewModel.routeUiState
                // The route state captured here is handed to the type handler, so it reflects the
                // value at composition time. The end sign-up picker above does nothing until a
                // start sign-up date exists, and it uses that start as its minimum.
                RelatedRoadBook(
                    title = "关联路书",
                    routeUiState,
                    onClick = {
                        // choose the road book type
                        val chooseRouteDialog = ChooseRoadBookTypeDialog.newInstance()
                        chooseRouteDialog.setOnSelectItemClickListener { type ->
                            onRoadBookTypeSelected(type, routeUiState)
                        }
                        chooseRouteDialog.show(supportFragmentManager, "")
                    },
                    onClear = {
                        viewModel.setRoute(null)
                    },
                )

                // Assembling Place
                val meetingPointUiState = viewModel.meetingPointUiState
                Item(
                    title = getString(R.string.assembling_place),
                    value = meetingPointUiState?.name,
                    hint = getString(R.string.input_assembling_place),
                    isNeedValue = true,
                    isNeedArrow = false,
                    onClick = {
                        XXPermissions.with(this@ClubCreateActivityActivity)
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .permission(Permission.ACCESS_COARSE_LOCATION)
                            .request { _, all ->
                                if (all) {
                                    // Reached only when every requested location permission is
                                    // granted. A partial grant falls through to the toast.
                                    val intent = Intent(this@ClubCreateActivityActivity, ChooseMeetingPointActivity::class.java)
                                    // With no meeting point chosen yet, 0.0/0.0 and an empty name
                                    // are sent instead of omitting the extras.
                                    intent.putExtra("extra_address_lat", meetingPointUiState?.lat ?: 0.0)
                                    intent.putExtra("extra_address_lng", meetingPointUiState?.lng ?: 0.0)
                                    intent.putExtra("EXTRA_ADDRESS", meetingPointUiState?.name ?: "")
                                    // The chosen point comes back through the launcher's result
                                    // callback, not from this click.
                                    chooseMeetingPointResultLauncher.launch(intent)
                                } else {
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
                // Shown as the count followed by 人. The dialog opens seeded with the current
                // limit.
                Item(
                    "报名人数限制",
                    value = "${signUpLimitState}人",
                    "",
                    isNeedValue = false,
                    isNeedArrow = false,
                    onClick = { showSignUpLimitDialog(signUpLimitState) },
                )

                // contact person
                if (isCreate) {
                    ClubInputTextField(
                        title = "联系人",
                        hintText = "请填写联系人",
                        textState = viewModel.contactNameState,
                        height = 64.dp,
                    ) {
                        // The contact name is capped at 10 characters.
                        viewModel.setContactName(it.take(10))
                    }
                }

                // WeChat
                if (isCreate) {
                    ClubInputTextField(
                        title = "微信号",
                        hintText = "请填写微信号",
                        textState = viewModel.contactWechatState,
                        height = 64.dp,
                    ) {
                        // The WeChat ID is capped at 20 characters.
                        viewModel.setContactWechat(it.take(20))
                    }
                }

                // contact number
                if (isCreate) {
                    ClubInputTextField(
                        title = "联系电话",
                        hintText = "请填写电话号码",
                        textState = viewModel.contactPhoneState,
                        height = 64.dp,
                        showDivider = true,
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    ) {
                        // The number keyboard only limits the keys offered. Pasted text is not
                        // filtered, only cut to 15 characters.
                        viewModel.setContactPhone(it.take(15))
                    }
                }
            }
            if (isCreate) {
                Spacer(modifier = Modifier.height(8.dp))
                // Toggling flips the current checked state. The link opens the disclaimer page in
                // a web view.
                ProductServiceAgreement(
                    checked = viewModel.agreementCheckedState,
                    onCheckClick = {
                        LogUtils.d("onCheckClick-> ${!viewModel.agreementCheckedState}")
                        viewModel.setAgreementChecked(!viewModel.agreementCheckedState)
                    },
                    onUrlClick = {
                        LogUtils.d("跳转车队活动免责声明 $it")
                        BaseWebViewActivity.start(this@ClubCreateActivityActivity, it, "车队活动免责声明")
                    },
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Read once per composition. The click lambda uses this captured value, which is
            // refreshed on the next recomposition.
            val submitButtonEnableState = viewModel.submitButtonEnableState
            CommonRoundButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 24.dp),
                text = stringResource(if (isCreate) R.string.submit else R.string.confirm_the_changes),
                textColor = colorResource(R.color.white),
                backgroundColor = if (submitButtonEnableState) colorResource(R.color.color_FF4B27) else Color.Black.copy(0.2f),
                onClick = {
                    if (submitButtonEnableState) {
                        // The button stays clickable when disabled, so this check is what blocks
                        // submission. The grey background is only the visual cue.
                        viewModel.submit()
                    }
                },
            )
        }
    }
}
