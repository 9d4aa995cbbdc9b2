/*
 * Holds the create-or-edit club form as Compose observable state, loads badge, club ID and
 * member-limit data from the API, and sends the finished request. Each public setter writes one
 * field and then recalculates submitButtonEnableState, so the button always reflects the latest
 * inputs. clubId, isEdit and isCaptain are plain fields that getEditClubInfo, refreshClubIdList,
 * the button rules and submit all read, so they need to be set before those run. getPhoneCode and
 * submit return cold flows that do nothing until collected. submit first uploads any local images
 * through OssUtil, then calls create or update depending on isEdit.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ClubBadgeBean
import com.melnevel.globalapp.core.ClubTypeLimitResponse
import com.melnevel.globalapp.core.CreateClubRequestBean
import com.melnevel.globalapp.core.GetClubVerifyCodeRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 创建车队V2-ViewModel，创建车队与编辑车队公用
 */
class CreateClubViewModel : BaseViewModel() {

    /**
     * isSelected is a var. refreshClubIdList flips it in place, while updateClubIdList replaces
     * the list with copies so Compose sees a new value.
     */
    data class ClubIdBean(
        val num: String,
        var isSelected: Boolean = false
    )

    data class ClubAreaBean(
        val province: String,
        val city: String,
        val provinceCode: Int,
        val cityCode: Int,
    )

    /**
     * When isLocal is true, path is a local file that submit uploads. Otherwise ossId is sent as
     * is.
     */
    data class ClubImgBean(
        val isLocal: Boolean,
        val path: String? = null,
        val url: String? = null,
        val ossId: String? = null
    )

    /**
     * type is the numeric code sent in the request and matched against ClubTypeLimitResponse.type.
     */
    enum class ClubType(val type: Int) {
        PERSONAL(1),
        BICYCLE_SHOP(2),
        PUBLIC_BENEFIT(3);

        companion object {
            /**
             * Returns null for an unknown code, and getEditClubInfo then falls back to PERSONAL.
             */
            fun fromType(valueNumber: Int) = entries.find { it.type == valueNumber }
            /**
             * Maps a code to its label. Any code other than 1–3 gives an empty string.
             */
            fun fromTypeName(valueNumber: Int): String {
                return when (valueNumber) {
                    1 -> "个人"
                    2 -> "车店"
                    3 -> "公益"
                    else -> ""
                }
            }
        }
    }

    /**
     * 车队id；编辑模式使用
     */
    var clubId: Long? = null

    /**
     * 是否是编辑模式
     */
    var isEdit = false

    /**
     * 是否是队长（编辑模式使用）
     */
    var isCaptain = true

    /* 头像 */
    var clubAvatarState: ClubImgBean? by mutableStateOf(null)

    /* 车队背景 */
    var clubBgState: ClubImgBean? by mutableStateOf(null)

    /* 车队类型 */
    var clubTypeState: ClubType by mutableStateOf(ClubType.PERSONAL)

    /* 车队人员上限 */
    var clubMemberLimitState: String by mutableStateOf("100")

    /* 车队授权书 */
    var clubAuthImgState: String? by mutableStateOf(null)

    /* 车队名称 */
    var clubNameState: String by mutableStateOf("")

    /**
     * 车队名称是否重复
     */
    var clubNameRepeatState: Boolean by mutableStateOf(false)

    /* 车队id */
    var clubIdListState: List<ClubIdBean> by mutableStateOf(emptyList())

    /* 车队介绍 */
    var clubIntroState: String by mutableStateOf("")

    /* 车队所在地区 */
    var clubAreaState: ClubAreaBean? by mutableStateOf(null)

    /* 允许自动加入 */
    var allowAutoJoinState: Boolean by mutableStateOf(true)

    /* 队长姓名 */
    var leaderNameState: String by mutableStateOf("")

    /* 队长手机号 */
    var leaderPhoneState: String by mutableStateOf("")

    /* 手机验证码 */
    var phoneCodeState: String by mutableStateOf("")

    /* 同意协议 */
    var agreementCheckedState: Boolean by mutableStateOf(false)

    /* 提交按钮是否可用 */
    var submitButtonEnableState: Boolean by mutableStateOf(false)

    /**
     * Changed only through setEnableRequiredCheck, and it has no effect on
     * submitButtonEnableState.
     */
    var requiredCheckState: Boolean by mutableStateOf(false)

    var clubBadgeListState: List<ClubBadgeBean> by mutableStateOf(emptyList())

    /**
     * Limit table cached after the first fetch. A failed fetch leaves it null, so the next type
     * change tries again.
     */
    private var clubMemberLimitList: List<ClubTypeLimitResponse>? = null

    var isRealNameAuth: Boolean? = null
    var authImgByteArrays: ByteArray? = null

    /**
     * getClubBadgeList and refreshClubIdList each launch their own coroutine and return at once.
     * Only the member-limit lookup is awaited here, so the three loads overlap.
     */
    init {
        viewModelScope.launch {
            getClubBadgeList()
            refreshClubIdList()
            getClubTypeMemberLimit(ClubType.PERSONAL)
        }
    }

    /**
     * A null data list becomes an empty list. A failure is only logged and keeps the previous
     * badges.
     */
    private fun getClubBadgeList() {
        viewModelScope.launch {
            runCatching {
                newApiService.getClubBadgeList().data?.toMutableList()
            }.onSuccess {
                clubBadgeListState = it ?: emptyList()
            }.onFailure {
                LogUtils.e("获取车队徽章库失败$it")
            }
        }
    }

    /**
     * Example: if the table holds type 2 with memberLimit 50, choosing BICYCLE_SHOP sets
     * clubMemberLimitState to "50". A type with no entry, or a failed fetch, falls through to the
     * default below.
     */
    private suspend fun getClubTypeMemberLimit(clubType: ClubType) {
        if (clubMemberLimitList == null) {
            val rst = runCatching {
                newApiService.getClubTypeLimit().data
            }
            rst.onFailure {
                LogUtils.e("获取车队类型对应的人员上限失败: $it")
            }
            clubMemberLimitList = rst.getOrNull()
        }
        clubMemberLimitList?.firstOrNull {
            it.type == clubType.type
        }?.let {
            setClubMemberLimit(it.memberLimit.toString())
            // Returning here skips the fallback limit.
            return
        }

        // Only memberLimit is read from this fallback object.
        val defaultResponse = ClubTypeLimitResponse(100, "个人", 1)
        setClubMemberLimit(defaultResponse.memberLimit.toString())
    }

    /**
     * showLoading wraps the request in isRequesting true/false. The button state is not
     * recalculated here, so the preselected ID counts only from the next setter call.
     */
    fun refreshClubIdList(showLoading: Boolean = false) {
        viewModelScope.launch {
            if (showLoading) {
                isRequesting.postValue(true)
            }
            runCatching {
                newApiService.getClubIdList().data?.map {
                    ClubIdBean(it)
                }
            }.onSuccess {
                // In edit mode the fetched list is dropped, so the club's own ID set by
                // getEditClubInfo stays in place.
                if (isEdit) return@onSuccess
                clubIdListState = it ?: emptyList()
                clubIdListState.firstOrNull()?.isSelected = true
            }.onFailure {
                LogUtils.e("获取车队id list失败$it")
            }
            if (showLoading) {
                // Reached after both success and failure, because runCatching absorbs the
                // exception.
                isRequesting.postValue(false)
            }
        }
    }

    private fun setClubMemberLimit(limit: String) {
        clubMemberLimitState = limit
    }

    /**
     * 设置提交按钮是否可用
     * 车店、公益类型车队需添加车队授权书
     */
    private fun setSubmitButtonEnable() {
        // Edit mode: a captain needs avatar, name, intro, leader name, phone and code, while a
        // non-captain needs only avatar, name and intro. Create mode also needs a selected ID, an
        // area and the agreement. Example: PERSONAL with every field filled but the agreement
        // unchecked gives false.
        submitButtonEnableState = if (isEdit) {
            if (isCaptain) {
                clubAvatarState != null &&
                        clubNameState.isNotEmpty() &&
                        clubIntroState.isNotEmpty() &&
                        leaderNameState.isNotEmpty() &&
                        leaderPhoneState.isNotEmpty() &&
                        phoneCodeState.isNotEmpty()
            } else {
                clubAvatarState != null &&
                        clubNameState.isNotEmpty() &&
                        clubIntroState.isNotEmpty()
            }
        } else {
            val isClubAreaSelected = clubAreaState != null
            val isClubIdSelected = clubIdListState.any { it.isSelected }
            clubAvatarState != null &&
                    clubNameState.isNotEmpty() &&
                    isClubIdSelected &&
                    clubIntroState.isNotEmpty() &&
                    isClubAreaSelected &&
                    leaderNameState.isNotEmpty() &&
                    leaderPhoneState.isNotEmpty() &&
                    phoneCodeState.isNotEmpty() &&
                    agreementCheckedState &&
                    when (clubTypeState) {
                        // This `when` is exhaustive over ClubType, so any new type needs its own
                        // branch here.
                        ClubType.PERSONAL -> true
                        ClubType.BICYCLE_SHOP,
                        ClubType.PUBLIC_BENEFIT -> clubAuthImgState != null
                    }
        }

    }

    /**
     * Copies every badge with isSelected false, producing a new list.
     */
    fun clearClubBadgeSelectedStatus() {
        clubBadgeListState = clubBadgeListState.map {
            it.copy(isSelected = false)
        }
    }

    /**
     * Needs clubId to be set first. The `!!` failure is caught by runCatching and logged, not
     * thrown.
     */
    fun getEditClubInfo() {
        viewModelScope.launch {
            val rst = runCatching {
                newApiService.getClubInfo(clubId!!).data
            }
            rst.onSuccess {
                // ossId is the text after the last "/". For example, ".../img/a.png" gives
                // "a.png", and a URL with no "/" is kept whole because lastIndexOf returns -1. The
                // bean is non-null even when headImg is null, which satisfies the avatar check.
                clubAvatarState =
                    ClubImgBean(
                        false, null,
                        it?.headImg,
                        it?.headImg?.substring(it.headImg!!.lastIndexOf("/") + 1)
                    )
                clubBgState =
                    ClubImgBean(
                        false, null,
                        it?.backImg,
                        it?.backImg?.substring(it.backImg!!.lastIndexOf("/") + 1)
                    )
                clubNameState = it?.name ?: ""
                // The ID list becomes one preselected entry, and a null num becomes "".
                clubIdListState = listOf(ClubIdBean(it?.num?.toString() ?: "", true))
                clubIntroState = it?.profile ?: ""
                // Missing fields become "" or 0, but the area itself is always non-null
                // afterwards.
                clubAreaState = ClubAreaBean(
                    it?.province ?: "",
                    it?.city ?: "",
                    it?.provinceId ?: 0,
                    it?.cityId ?: 0
                )
                // joinType 1 means allowed and any other value means not allowed, matching the 1/2
                // that submit sends.
                allowAutoJoinState = it?.joinType == 1
                leaderNameState = it?.ownerName ?: ""
                leaderPhoneState = it?.ownerPhone ?: ""
                clubTypeState =
                    ClubType.fromType(it?.type ?: 1) ?: ClubType.PERSONAL
                // For shop or public-benefit clubs, "" marks the authorisation as present without
                // an image. submit turns "" into null.
                clubAuthImgState = when (clubTypeState) {
                    ClubType.PERSONAL -> null
                    ClubType.BICYCLE_SHOP, ClubType.PUBLIC_BENEFIT -> ""
                }
                // phoneCodeState is not filled from the server, so a captain's button stays
                // disabled until a code is entered.
                setSubmitButtonEnable()
            }
            rst.onFailure {
                LogUtils.e("获取编辑车队信息失败$it")
            }
        }

    }

    /**
     * Sends one request per collection, using scene 2 when editing and 1 when creating. It emits
     * true only for response code 0, and request exceptions reach the collector.
     */
    fun getPhoneCode(): Flow<Boolean> = flow {
        val rst = newApiService.getClubVerifyCode(
            GetClubVerifyCodeRequestBean(
                if (isEdit) 2 else 1,
                leaderPhoneState
            )
        )
        emit(rst.code == 0)
    }

    fun setAgreementChecked(checked: Boolean) {
        agreementCheckedState = checked
        setSubmitButtonEnable()
    }

    fun setAllowAutoJoin(allow: Boolean) {
        allowAutoJoinState = allow
        setSubmitButtonEnable()
    }

    fun setClubArea(bean: ClubAreaBean) {
        clubAreaState = bean
        setSubmitButtonEnable()
    }

    fun setClubAuthImg(img: String?) {
        clubAuthImgState = img
        setSubmitButtonEnable()
    }

    fun setClubAvatar(bean: ClubImgBean) {
        clubAvatarState = bean
        setSubmitButtonEnable()
    }

    fun setClubBg(bean: ClubImgBean) {
        clubBgState = bean
        setSubmitButtonEnable()
    }

    fun setClubIntro(intro: String) {
        clubIntroState = intro
        setSubmitButtonEnable()
    }

    fun setClubName(name: String) {
        clubNameState = name
        setSubmitButtonEnable()
    }

    /**
     * Launched because the first limit lookup may suspend on the network. The button is
     * recalculated only after the new limit is in place.
     */
    fun setClubType(type: ClubType) {
        viewModelScope.launch {
            clubTypeState = type
            getClubTypeMemberLimit(type)
            setSubmitButtonEnable()
        }
    }

    fun setEnableRequiredCheck(isEnable: Boolean) {
        this.requiredCheckState = isEnable
    }

    fun setLeaderName(name: String) {
        leaderNameState = name
        setSubmitButtonEnable()
    }

    fun setLeaderPhone(phone: String) {
        leaderPhoneState = phone
        setSubmitButtonEnable()
    }

    fun setPhoneCode(code: String) {
        phoneCodeState = code
        setSubmitButtonEnable()
    }

    /**
     * Reads the state at collection time, not at call time. The log hides the verification code as
     * one star per digit.
     */
    fun submit() = flow {
        val clubIdList = clubIdListState.filter { it.isSelected }
        LogUtils.d(
            "submit \n" +
                    "车队头像 = $clubAvatarState\n" +
                    "车队背景 = $clubBgState\n" +
                    "车队名称 = $clubNameState\n" +
                    "车队ID = $clubIdList\n" +
                    "车队介绍 = $clubIntroState\n"+
                    "车队区域 = $clubAreaState\n"+
                    "允许自动加入 = $allowAutoJoinState\n" +
                    "队长姓名 = $leaderNameState\n" +
                    "队长手机号 = $leaderPhoneState\n" +
                    "手机验证码 = ${"*".repeat(phoneCodeState.length)}\n" +
                    "是否同意协议 = $agreementCheckedState"
        )
        // Takes the first selected ID. Its toLong conversion below runs inside this flow, so any
        // exception goes to the collector.
        val idNumber = clubIdListState.firstOrNull { it.isSelected }?.num
        // Local images are uploaded, and remote ones reuse their ossId. A null result from either
        // path becomes "".
        val headImg = if (clubAvatarState?.isLocal == true) {
            OssUtil.uploadFileToOSSWithTimeout(clubAvatarState?.path)
        } else {
            clubAvatarState?.ossId
        } ?: ""
        val backImg = if (clubBgState?.isLocal == true) {
            OssUtil.uploadFileToOSSWithTimeout(clubBgState?.path)
        } else {
            clubBgState?.ossId
        } ?: ""
        // Arguments are positional. Auto-join becomes 1 or 2, and an empty code or authorisation
        // image becomes null.
        val createClubRequestBean = CreateClubRequestBean(
            clubId,
            headImg,
            backImg,
            clubNameState,
            idNumber?.toLong(),
            clubIntroState,
            clubAreaState?.province,
            clubAreaState?.provinceCode,
            clubAreaState?.city,
            clubAreaState?.cityCode,
            if (allowAutoJoinState) 1 else 2,
            leaderNameState,
            leaderPhoneState,
            phoneCodeState.ifEmpty { null },
            clubTypeState.type,
            clubAuthImgState?.ifEmpty { null }
        )
        // In create mode clubId is normally null, while update sends the edited club's id.
        val rst = if (!isEdit) {
            newApiService.createClub(createClubRequestBean).data
        } else {
            newApiService.updateClub(createClubRequestBean).data
        }
        emit(rst)
    }

    /**
     * Single selection by ossId: the matching badge is selected and all others are cleared. If
     * nothing matches, every badge ends up unselected.
     */
    fun updateClubBadgeList(clubBadgeBean: ClubBadgeBean) {
        clubBadgeListState = clubBadgeListState.map {
            if (it.ossId == clubBadgeBean.ossId) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        }
    }

    /**
     * 更新车队id list
     */
    fun updateClubIdList(clubBean: ClubIdBean) {
        // Same single-selection rule keyed on num, with every element copied.
        clubIdListState = clubIdListState.map {
            if (it.num == clubBean.num) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        }
        // Recalculated because a selected ID is required in create mode.
        setSubmitButtonEnable()
    }
}
