/*
 * Backs a club activity detail screen. It holds Compose state for the shown activity, audit id and
 * ownership flags, plus LiveData for the detail, route locations and an empty-state message. Each
 * server action (join, cancel, audit, delete, check-in, apply to join, share info) is a cold Flow,
 * so its NewApiService call runs only when the Flow is collected. Helpers convert coordinates,
 * build remaining-time text and upload images to OSS while toggling isRequesting.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.ApplyJoinClubRequestBean
import com.melnevel.globalapp.core.ApplyJoinClubResponse
import com.melnevel.globalapp.core.ClubActivityShareInfoResponse
import com.melnevel.globalapp.core.ClubAudiRequestBean
import com.melnevel.globalapp.core.ClubDetailInfo
import com.melnevel.globalapp.core.ClubDetailResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.OssUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class ClubDetailViewModel : BaseViewModel() {
    /**
     * A plain field, not snapshot state, so changing it does not trigger recomposition.
     */
    var isEdited = false
    var clubDetailId by mutableStateOf(0L)
    var iconList: MutableList<String> = mutableListOf()

    /**
     * Zero means no audit id is set, which is what isAudit checks.
     */
    var audiId by mutableStateOf(0L)

    var detailClubInfo by mutableStateOf<ClubDetailInfo?>(null)

    var isMyActivity by mutableStateOf(false)

    var isEditOrDelete by mutableStateOf(false)

    val detailClubInfoLiveData = MediatorLiveData<ClubDetailInfo>()

    val clubDetailLocations = MutableLiveData<List<Location>>()

    val emptyMsgLiveData = MutableLiveData<String>()

    fun getDetailClubActivity(id: Long): Flow<Response<ClubDetailResponse>?> = flow {
        // A failed call is logged and emitted as null, so collectors receive null instead of an
        // exception.
        val data = kotlin.runCatching {
            NewApiService.getInstance().getClubDetailActivity(id)
        }.onFailure {
            LogUtils.d(" getDetailClubActivity ===== ${it.message}")
        }.getOrNull()
        emit(data)
    }

    /**
     * 申请加入俱乐部
     */
    fun applyJoinClub(clubId: Long, applyReason: String) = flow {
        // Exceptions from this call, or from either throw below, reach the collector. A non-zero
        // code throws with the server's message, and a zero code whose payload is not an
        // ApplyJoinClubResponse throws a fixed message.
        val data = NewApiService.getInstance()
            .applyJoinClub(ApplyJoinClubRequestBean(clubId, applyReason))
        if (data.code == 0) {
            val status =
                (data.data as? ApplyJoinClubResponse)?.status ?: throw Exception("申请加入俱乐部失败")
            emit(status)
        } else {
            throw Exception(data.message)
        }
    }

    /**
     * 加入俱乐部活动
     */
    fun clubActivityJoin(rideActivityId: Long) = flow<Boolean> {
        val data =
            NewApiService.getInstance().newClubActivityJoin(rideActivityId)
        // Emits the payload as-is, without checking the response code.
        emit(data.data)
    }


    /*
    加密
     */
    fun encrypt(location: Location): Location {
        var locationTmp = location
        // Converts only when Util.isCN() is true. Otherwise the same Location instance is returned
        // unchanged.
        if (Util.isCN()) {
            val gcj = GpsMath.gcj_encrypt(
                location.latitude,
                location.longitude
            )
            // The converted pair fills latitude and longitude in that order. Every other field is
            // copied unchanged from the input.
            locationTmp = Location(
                gcj[0], gcj[1],
                location.poiInformation,
                location.altitude,
                location.accumulatedDistance,
                location.accumulatedAscent,
                location.accumulatedAscentDistance,
                location.speed,
                location.heartRate,
                location.cadence,
                location.power,
                location.isDelete,
                location.rideTime
            )
        }
        return locationTmp
    }

    fun activityAudit(
        auditId: Long? = null, content: String? = null,
         rideActivityId: Long? = null, type: Int
    ) = flow<Boolean> {
        val data =
            NewApiService.getInstance()
                .activityAudit(ClubAudiRequestBean(auditId, content, rideActivityId, type))
        // Emits true only for code 0. Any other code emits false, while a thrown call error
        // propagates.
        emit(data.code == 0)
    }

    fun isAudit(): Boolean {
        return audiId != 0L
    }

    fun clubActivityCancelJoin(rideActivityId: Long) = flow {
        val data = NewApiService.getInstance().newClubActivityCancelJoin(rideActivityId)
        emit(data.data)
    }

    fun clubActivityDelete(rideActivityId: Long) = flow {
        val data = NewApiService.getInstance().newClubActivityDelete(rideActivityId)
        emit(data.data)
    }

    /**
     * 活动完成打卡
     */
    fun clubActivityDone(rideActivityId: Long, wonderfulImg: String) = flow {
        LogUtils.d("clubActivityDone rideActivityId $rideActivityId wonderfulImg $wonderfulImg")
        val data =
            NewApiService.getInstance().newClubActivityDone(rideActivityId, wonderfulImg)
        emit(data.data)
    }

    fun getTimeDifference(targetTimeStr: String): String {
        // Parsing uses the device's default locale and time zone. Input that does not match this
        // pattern makes parse throw.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val targetTime = dateFormat.parse(targetTimeStr)
        val currentTime = Date()

        if (targetTime != null) {
            val difference = targetTime.time - currentTime.time
            val hours = TimeUnit.MILLISECONDS.toHours(difference)
            // This is the minute remainder after whole hours. For example, 90 minutes ahead gives
            // hours 1 and minutes 30, which becomes "01h 30min".
            val minutes = TimeUnit.MILLISECONDS.toMinutes(difference) % 60

            // A zero minute part is shown as 1. For example, exactly two hours ahead gives "02h
            // 01min".
            val remainingTimeStr =String.format("%02dh %02dmin", hours, if (minutes == 0L) 1L else minutes)

            return "（剩余$remainingTimeStr）"
        }

        return ""
    }
    suspend fun uploadIcons(path: String) :String? {
       return runCatching {
            // isRequesting is set true before the upload and reset on both success and failure.
            isRequesting.postValue(true)
            OssUtil.uploadFileToOSS(path)
        }.apply {
           onSuccess {
               isRequesting.postValue(false)
               LogUtils.d("上传图片成功 -> $it")
           }
           onFailure {
               isRequesting.postValue(false)
               // On failure the error is shown as a toast and logged, and the function returns
               // null.
               it.toastErrorMessage()
               LogUtils.e("上传图片失败 -> ${it.stackTraceToString()}")
           }
        }.getOrNull()
    }

    fun getWeChatShareInfo(clubActivityId: Long) = flow<ClubActivityShareInfoResponse> {
         val data = NewApiService.getInstance().getClubActivityShareInfo(clubActivityId)
        // flowOn(Dispatchers.IO) runs the service call on the IO dispatcher. A payload that is not
        // a ClubActivityShareInfoResponse throws instead of emitting.
        emit(data.data as? ClubActivityShareInfoResponse ?: throw Exception("获取微信分享信息失败"))
    }.flowOn(Dispatchers.IO)

}
