/*
 * Holds the Compose state behind a form that creates or edits a club activity, and submits it. The
 * UI calls the setter methods. Most setters also recompute submitButtonEnableState from the
 * current fields. The init block seeds the image list with an "add image" placeholder and loads
 * the selectable tags in the background. When setEditActivityInfo runs first, it fills the form
 * and records activityId. submit later sends every field, with only the selected tags and the real
 * images, and reports success as a single boolean.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ClubActivityTagBean
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.features.club.create_activity.ui.CreateActivityActivity
import com.melnevel.globalapp.ktx.toDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.Date

class ClubCreateActivityViewModel : BaseViewModel() {

    /**
     * Chooses which rule setSubmitButtonEnable applies. It is a plain var, so changing it does not
     * recompute the button state until the next setter that calls setSubmitButtonEnable runs.
     */
    var isEdit: Boolean = false
    var clubId: Long = 0
    /**
     * Stays null unless setEditActivityInfo has been called, and is passed unchanged to
     * saveClubActivity.
     */
    private var activityId: Long? = null

    var title by mutableStateOf("")
    var description by mutableStateOf("")

    /**
     * Each change replaces the whole list with a new one, so Compose readers of activityTagsState
     * see the update.
     */
    private val _activityTagsState = mutableStateOf<List<ClubActivityTagBean>>(emptyList())
    val activityTagsState: State<List<ClubActivityTagBean>> = _activityTagsState

    var imageListState: SnapshotStateList<CreateActivityActivity.AddImageBean> = mutableStateListOf()


    var startDateState by mutableStateOf<Date?>(null)
    var signUpStartDateState by mutableStateOf<Date?>(null)
    var signUpEndDateState by mutableStateOf<Date?>(null)
    var routeUiState by mutableStateOf<RouteUiState?>(null)
    var meetingPointUiState by mutableStateOf<MeetingPoint?>(null)
    /**
     * Defaults to 20. setSignUpLimit does not touch the submit button state.
     */
    var signUpLimitState by mutableStateOf(20)
    var contactNameState by mutableStateOf("")
    var contactWechatState by mutableStateOf("")
    var contactPhoneState by mutableStateOf("")
    var agreementCheckedState by mutableStateOf(false)
    /**
     * Only the setters that call setSubmitButtonEnable recompute this value. Assigning the public
     * vars such as title or startDateState directly leaves it stale.
     */
    var submitButtonEnableState by mutableStateOf(false)


    init {
        // 初始保留一个“添加图片”占位项
        imageListState.add(CreateActivityActivity.AddImageBean(true, ""))
        // If the request fails, the tag list stays empty and only a log line is written.
        viewModelScope.launch {
            runCatching { newApiService.getClubActivityTags() }
                .onSuccess { response ->
                    _activityTagsState.value = response.data.orEmpty()
                }
                .onFailure { throwable ->
                    LogUtils.e("获取活动标签失败 = $throwable")
                }
        }
    }

    /**
     * Edit mode checks only the three dates and the meeting point. Create mode also needs a
     * non-blank title, description and phone, plus the agreement. For example, a create form with
     * everything filled but the agreement unchecked gives false.
     */
    private fun setSubmitButtonEnable() {
        submitButtonEnableState = if (isEdit) {
            startDateState != null && signUpStartDateState != null && signUpEndDateState != null && meetingPointUiState != null
        } else {
            title.isNotBlank() && description.isNotBlank() && startDateState != null &&
                    signUpStartDateState != null && signUpEndDateState != null && meetingPointUiState != null &&
                    contactPhoneState.isNotBlank() && agreementCheckedState
        }
    }

    fun addImage(addImageBean: CreateActivityActivity.AddImageBean) {
        imageListState.add(addImageBean)
    }

    /**
     * After a removal, a placeholder is put back at index 0 when fewer than four items remain and
     * none is a placeholder. For example, four real images minus one leaves three, then the
     * placeholder makes four.
     */
    fun delImage(bean: CreateActivityActivity.AddImageBean) {
        imageListState.remove(bean)
        if (imageListState.size < 4 && imageListState.none { it.isAddIcon }) {
            imageListState.add(0, CreateActivityActivity.AddImageBean(true, ""))
        }
    }

    fun setActivityIntroduction(text: String) {
        description = text
        setSubmitButtonEnable()
    }

    fun setActivityName(text: String) {
        title = text
        setSubmitButtonEnable()
    }

    /**
     * The cap is checked against the passed bean's own isSelect, not the stored tag's. With two
     * tags selected, tapping an unselected tag does nothing, while tapping a selected one clears
     * it.
     */
    fun setActivityTags(clubActivityTagBean: ClubActivityTagBean) {
        val selectedTags = _activityTagsState.value.filter { it.isSelect }
        // 最多选择两个标签，已满时只允许取消选择
        if (selectedTags.size >= 2 && !clubActivityTagBean.isSelect) {
            return
        }
        _activityTagsState.value =
            _activityTagsState.value.map { tag ->
                if (tag.code == clubActivityTagBean.code) {
                    tag.copy(isSelect = !tag.isSelect)
                } else {
                    tag
                }
            }.toMutableList()
    }

    fun setAgreementChecked(checked: Boolean) {
        agreementCheckedState = checked
        setSubmitButtonEnable()
    }

    fun setContactName(name: String) {
        contactNameState = name
    }

    fun setContactPhone(phone: String) {
        contactPhoneState = phone
        setSubmitButtonEnable()
    }

    fun setContactWechat(wechat: String) {
        contactWechatState = wechat
    }

    /**
     * Title, description, contacts and tags are not filled here, which matches the shorter
     * edit-mode rule in setSubmitButtonEnable.
     */
    fun setEditActivityInfo(editActivityInfo: UpdateClubActivityRequestBean) {
        activityId = editActivityInfo.id
        startDateState = editActivityInfo.startTime.toDate()
        signUpStartDateState = editActivityInfo.joinStartTime.toDate()
        signUpEndDateState = editActivityInfo.joinEndTime.toDate()
        // Without a roadBookId, any earlier routeUiState is kept. Otherwise, missing name,
        // distance and start name become "" and missing coordinates become 0.0.
        if (editActivityInfo.roadBookId != null) {
            routeUiState =
                RouteUiState(
                    editActivityInfo.roadBookId.toString(),
                    editActivityInfo.routeBookName ?: "",
                    editActivityInfo.routeBookDistance?.toString() ?: "",
                    editActivityInfo.routeBookStartName ?: "",
                    editActivityInfo.routeBookStartLat ?: 0.0,
                    editActivityInfo.routeBookStartLng ?: 0.0,
                    editActivityInfo.routeBookImg,
                )
        }
        // A restored meeting point always starts with isChoose false.
        meetingPointUiState = MeetingPoint(
            editActivityInfo.gatherPlace,
            editActivityInfo.gatherCoordinate.latitude,
            editActivityInfo.gatherCoordinate.longitude,
            false
        )
        signUpLimitState = editActivityInfo.joinCountLimit
        setSubmitButtonEnable()
    }

    fun setMeetingPoint(meetingPoint: MeetingPoint) {
        meetingPointUiState = meetingPoint
        setSubmitButtonEnable()
    }

    fun setRoute(route: RouteUiState?) {
        routeUiState = route
    }

    fun setSignUpEndDate(date: Date) {
        signUpEndDateState = date
        setSubmitButtonEnable()
    }

    fun setSignUpLimit(limit: Int) {
        signUpLimitState = limit
    }

    fun setSignUpStartDate(date: Date) {
        signUpStartDateState = date
        setSubmitButtonEnable()
    }

    fun setStartDate(date: Date) {
        startDateState = date
        setSubmitButtonEnable()
    }

    /**
     * The flow is cold, so every collection repeats the save call. runCatching keeps exceptions
     * inside the flow, and any failure is emitted as false.
     */
    fun submit(): Flow<Boolean> =
        flow {
            val result =
                runCatching {
                    newApiService.saveClubActivity(
                        clubId = clubId,
                        activityId = activityId,
                        title = title,
                        description = description,
                        startDate = startDateState,
                        signUpStartDate = signUpStartDateState,
                        signUpEndDate = signUpEndDateState,
                        route = routeUiState,
                        meetingPoint = meetingPointUiState,
                        signUpLimit = signUpLimitState,
                        contactName = contactNameState,
                        contactWechat = contactWechatState,
                        contactPhone = contactPhoneState,
                        tags = _activityTagsState.value.filter { it.isSelect },
                        images = imageListState.filterNot { it.isAddIcon },
                    )
                }
            // Exactly one value is emitted: true when saveClubActivity returned without throwing.
            emit(result.isSuccess)
        }.flowOn(Dispatchers.IO)

}
