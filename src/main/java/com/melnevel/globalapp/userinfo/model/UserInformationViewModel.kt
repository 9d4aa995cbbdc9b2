/*
 * Holds a user's profile and their training zones as LiveData for editing, loads them from the
 * server and saves them back. The zones are three heart-rate sets, power, speed and cadence.
 * requestUserInformation fetches member and interval data and passes it to updateZone, which
 * copies each zone's start into the LiveData fields and records the id of every interval.
 * requestSaveUserInformationNew rebuilds interval lists from those fields and ids, sends user
 * info, intervals and training objectives concurrently, then pushes the results to the device.
 * userIdentity must be assigned and a load must have succeeded before a save, because the save
 * indexes the id lists that loading fills.
 */
package com.melnevel.globalapp.userinfo.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.EditAvatarsResponse
import com.melnevel.globalapp.core.IntervalBean
import com.melnevel.globalapp.core.MemberBean
import com.melnevel.globalapp.core.RangeBase
import com.melnevel.globalapp.core.UpdatePersonalSettingsIntervalInfoRequestBean
import com.melnevel.globalapp.core.UserBaseInfo
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.userinfo.UpdatePersonalSettingsHelper
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class UserInformationViewModel: BaseViewModel() {

    /**
     * Read by updateZone and updateIntervalInfo for the user id; it must be assigned before either
     * runs, or the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var userIdentity: UserIdentity

    private val dataRepository: DataRepository by lazy {
        DataRepository()
    }

    val userInfoBean: MutableLiveData<UserBaseInfo> = MutableLiveData()
    private val uid: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Set from the member's heartRateComputeMode when zones load, and passed to the device sync on
     * save, where its !! relies on it never being set to null.
     */
    val hrZoneType: MutableLiveData<Int> = MutableLiveData(0)
    // 最大心率分区
    val hrZone1Low: MutableLiveData<Int> = MutableLiveData(50)
    /**
     * Each ZoneNLow field is the lower bound of zone N, and updateIntervalInfo uses the next
     * zone's lower bound as zone N's upper bound. The top zone ends at hrZone5High. These literals
     * are only defaults until updateZone overwrites them.
     */
    val hrZone2Low: MutableLiveData<Int> = MutableLiveData(100)
    val hrZone3Low: MutableLiveData<Int> = MutableLiveData(120)
    val hrZone4Low: MutableLiveData<Int> = MutableLiveData(150)
    val hrZone5Low: MutableLiveData<Int> = MutableLiveData(170)
    val hrZone5High: MutableLiveData<Int> = MutableLiveData(180)
    /**
     * Ids of the five max-heart-rate intervals in load order. updateIntervalInfo reads indices 0
     * to 4, so a save before a successful load throws IndexOutOfBoundsException.
     */
    private var hrIdList: List<Int> = emptyList()
    // 储备区
    val hrZone1LowReserve: MutableLiveData<Int> = MutableLiveData(50)
    val hrZone2LowReserve: MutableLiveData<Int> = MutableLiveData(100)
    val hrZone3LowReserve: MutableLiveData<Int> = MutableLiveData(120)
    val hrZone4LowReserve: MutableLiveData<Int> = MutableLiveData(150)
    val hrZone5LowReserve: MutableLiveData<Int> = MutableLiveData(170)
    val hrZone5HighReserve: MutableLiveData<Int> = MutableLiveData(180)
    /**
     * Same role as hrIdList for the reserve zones; it is filled only by updateZone.
     */
    private var hrIdReserveList: List<Int> = emptyList()
    // 乳酸阈值分区
    val hrZone1LowLH: MutableLiveData<Int> = MutableLiveData(50)
    val hrZone2LowLH: MutableLiveData<Int> = MutableLiveData(100)
    val hrZone3LowLH: MutableLiveData<Int> = MutableLiveData(120)
    val hrZone4LowLH: MutableLiveData<Int> = MutableLiveData(150)
    val hrZone5LowLH: MutableLiveData<Int> = MutableLiveData(170)
    val hrZone5HighLH: MutableLiveData<Int> = MutableLiveData(180)
    /**
     * Same role as hrIdList for the lactate-threshold zones; it is filled only by updateZone.
     */
    private var hrIdLHList: List<Int> = emptyList()

    /**
     * Seven power lower bounds with no High field; when saving, the seventh interval is closed
     * with the literal 2500 instead.
     */
    val powerZone1Low: MutableLiveData<Int> = MutableLiveData(0)
    val powerZone2Low: MutableLiveData<Int> = MutableLiveData(100)
    val powerZone3Low: MutableLiveData<Int> = MutableLiveData(120)
    val powerZone4Low: MutableLiveData<Int> = MutableLiveData(150)
    val powerZone5Low: MutableLiveData<Int> = MutableLiveData(170)
    val powerZone6Low: MutableLiveData<Int> = MutableLiveData(170)
    val powerZone7Low: MutableLiveData<Int> = MutableLiveData(170)
    private var pwrIdList: List<Int> = emptyList()

    /**
     * Speed fields hold display units. updateZone fills them through getSpeed, and
     * updateIntervalInfo converts them back through setSpeed.
     */
    val speedZone1Low: MutableLiveData<Int> = MutableLiveData(0)
    val speedZone2Low: MutableLiveData<Int> = MutableLiveData(18)
    val speedZone3Low: MutableLiveData<Int> = MutableLiveData(25)
    val speedZone4Low: MutableLiveData<Int> = MutableLiveData(30)
    val speedZone5Low: MutableLiveData<Int> = MutableLiveData(35)
    /**
     * Kept private and set only by updateZone, so resetSpeedZone leaves the top speed bound as it
     * was.
     */
    private val speedZone5High: MutableLiveData<Int> = MutableLiveData(999)
    private var speedIdList: List<Int> = emptyList()

    /**
     * Six cadence lower bounds. The top interval ends at cadZone6High, which updateZone takes from
     * the sixth cadence entry's end.
     */
    val cadZone1Low: MutableLiveData<Int> = MutableLiveData(0)
    val cadZone2Low: MutableLiveData<Int> = MutableLiveData(60)
    val cadZone3Low: MutableLiveData<Int> = MutableLiveData(80)
    val cadZone4Low: MutableLiveData<Int> = MutableLiveData(100)
    val cadZone5Low: MutableLiveData<Int> = MutableLiveData(120)
    val cadZone6Low: MutableLiveData<Int> = MutableLiveData(160)
    private val cadZone6High: MutableLiveData<Int> = MutableLiveData(999)
    private var cadIdList: List<Int> = emptyList()

    // 公制单位直接返回, 英制单位按 1.6 换算
    private fun getSpeed(speed: Number): Number {
        // The branches return different types: metric returns the Double unchanged, so callers'
        // toInt() truncates it, while imperial divides and rounds to an Int. For example, a stored
        // 30 gives 18.75 and is shown as 19.
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            speed.toDouble()
        } else {
            speed.toDouble().div(1.6).roundToInt()
        }
    }
    /**
     * This is the inverse of getSpeed, used when saving. In imperial mode 25 becomes 25 × 1.6,
     * rounded to 40.
     */
    private fun setSpeed(speed: Number): Number {
        // In metric mode the value passes through as a Double, and the toInt() calls in
        // updateIntervalInfo drop any fraction.
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            speed.toDouble()
        } else {
            speed.toDouble().times(1.6).roundToInt()
        }
    }


    private val updatePersonalSettingsHelper: UpdatePersonalSettingsHelper by lazy {
        UpdatePersonalSettingsHelper()
    }

    // 更新区间信息
    private suspend fun updateIntervalInfo(bean: UserBaseInfo): UpdatePersonalSettingsIntervalInfoRequestBean?{
        // Copies the mode, heart-rate and ftp fields from the given bean and tags them with
        // userIdentity's id; updatePersonalSettings passes in the current userInfoBean value.
        val member = MemberBean(
            userIdentity.userId,
            bean.heartRateComputeMode,
            bean.quietHeartRate,
            bean.mhr,
            bean.lthr,
            bean.ftp
        )
        // Each interval pairs a stored id with the range from zone N's start to zone N+1's start.
        // With the defaults 50, 100, 120, 150, 170 and high 180, this gives 50–100, 100–120,
        // 120–150, 150–170 and 170–180. Every .value!! relies on the fields keeping non-null
        // values.
        val heartRateList = listOf<IntervalBean>(
            IntervalBean(
                hrIdList[0],
                hrZone1Low.value!!, hrZone2Low.value!!
            ),
            IntervalBean(
                hrIdList[1],
                hrZone2Low.value!!, hrZone3Low.value!!
            ),
            IntervalBean(
                hrIdList[2],
                hrZone3Low.value!!, hrZone4Low.value!!
            ),
            IntervalBean(
                hrIdList[3],
                hrZone4Low.value!!, hrZone5Low.value!!
            ),
            IntervalBean(
                hrIdList[4],
                hrZone5Low.value!!, hrZone5High.value!!
            )
        )
        val heartRateReserveList = listOf<IntervalBean>(
            IntervalBean(
                hrIdReserveList[0],
                hrZone1LowReserve.value!!, hrZone2LowReserve.value!!
            ),
            IntervalBean(
                hrIdReserveList[1],
                hrZone2LowReserve.value!!, hrZone3LowReserve.value!!
            ),
            IntervalBean(
                hrIdReserveList[2],
                hrZone3LowReserve.value!!, hrZone4LowReserve.value!!
            ),
            IntervalBean(
                hrIdReserveList[3],
                hrZone4LowReserve.value!!, hrZone5LowReserve.value!!
            ),
            IntervalBean(
                hrIdReserveList[4],
                hrZone5LowReserve.value!!, hrZone5HighReserve.value!!
            )
        )
        val heartRateLactateThresholdList = listOf<IntervalBean>(
            IntervalBean(
                hrIdLHList[0],
                hrZone1LowLH.value!!, hrZone2LowLH.value!!
            ),
            IntervalBean(
                hrIdLHList[1],
                hrZone2LowLH.value!!, hrZone3LowLH.value!!
            ),
            IntervalBean(
                hrIdLHList[2],
                hrZone3LowLH.value!!, hrZone4LowLH.value!!
            ),
            IntervalBean(
                hrIdLHList[3],
                hrZone4LowLH.value!!, hrZone5LowLH.value!!
            ),
            IntervalBean(
                hrIdLHList[4],
                hrZone5LowLH.value!!, hrZone5HighLH.value!!
            )

        )
        // Unlike the other lists, the last power interval takes its end from a constant rather
        // than a LiveData field; the seven entries need pwrIdList to hold seven ids.
        val powerList = listOf<IntervalBean>(
            IntervalBean(
                pwrIdList[0],
                powerZone1Low.value!!, powerZone2Low.value!!
            ),
            IntervalBean(
                pwrIdList[1],
                powerZone2Low.value!!, powerZone3Low.value!!
            ),
            IntervalBean(
                pwrIdList[2],
                powerZone3Low.value!!, powerZone4Low.value!!
            ),
            IntervalBean(
                pwrIdList[3],
                powerZone4Low.value!!, powerZone5Low.value!!
            ),
            IntervalBean(
                pwrIdList[4],
                powerZone5Low.value!!, powerZone6Low.value!!
            ),
            IntervalBean(
                pwrIdList[5],
                powerZone6Low.value!!, powerZone7Low.value!!
            ),
            IntervalBean(
                pwrIdList[6],
                powerZone7Low.value!!, 2500
            )
        )
        // Displayed speeds go back to stored units and are rounded. In imperial mode a displayed
        // 11 becomes 11 × 1.6 = 17.6, which is sent as 18.
        val speedList = listOf<IntervalBean>(
            IntervalBean(
                speedIdList[0],
                setSpeed(speedZone1Low.value!!).toInt(), setSpeed(speedZone2Low.value!!).toInt()
            ),
            IntervalBean(
                speedIdList[1],
                setSpeed(speedZone2Low.value!!).toInt(), setSpeed(speedZone3Low.value!!).toInt()
            ),
            IntervalBean(
                speedIdList[2],
                setSpeed(speedZone3Low.value!!).toInt(), setSpeed(speedZone4Low.value!!).toInt()
            ),
            IntervalBean(
                speedIdList[3],
                setSpeed(speedZone4Low.value!!).toInt(), setSpeed(speedZone5Low.value!!).toInt()
            ),
            IntervalBean(
                speedIdList[4],
                setSpeed(speedZone5Low.value!!).toInt(), setSpeed(speedZone5High.value!!).toInt()
            ),
        )
        // Six intervals, so cadIdList must hold six ids; updateZone guarantees this by appending a
        // sixth range when only five arrive.
        val cadList = listOf<IntervalBean>(
            IntervalBean(
                cadIdList[0],
                cadZone1Low.value!!, cadZone2Low.value!!
            ),
            IntervalBean(
                cadIdList[1],
                cadZone2Low.value!!, cadZone3Low.value!!
            ),
            IntervalBean(
                cadIdList[2],
                cadZone3Low.value!!, cadZone4Low.value!!
            ),
            IntervalBean(
                cadIdList[3],
                cadZone4Low.value!!, cadZone5Low.value!!
            ),
            IntervalBean(
                cadIdList[4],
                cadZone5Low.value!!, cadZone6Low.value!!
            ),
            IntervalBean(
                cadIdList[5],
                cadZone6Low.value!!, cadZone6High.value!!
            ),
        )

        // Only the starts and the final end are logged, which is enough to rebuild every interval
        // because each end equals the next start.
        LogUtils.d("更新区间信息->心率 最大 ${heartRateList.map { it.start }} , ${heartRateList.last().end}")
        LogUtils.d("更新区间信息->心率 储备 ${heartRateReserveList.map { it.start }}, ${heartRateReserveList.last().end}")
        LogUtils.d("更新区间信息->心率 乳酸 ${heartRateLactateThresholdList.map { it.start }}, ${heartRateLactateThresholdList.last().end}")
        // The helper's result is returned as is; a null here fails the !! in
        // updatePersonalSettings, which then reports false.
        return updatePersonalSettingsHelper.updateIntervalInfo(
            member,
            heartRateList,
            heartRateReserveList,
            heartRateLactateThresholdList,
            powerList,
            speedList,
            cadList
        )
    }

    /**
     * Returns true when the save path finishes without an exception, false when anything in it
     * throws.
     */
    private suspend fun updatePersonalSettings(): Boolean {
        try {
            // When no profile is loaded, nothing is sent and the method still reaches the success
            // log and returns true.
            val bean = userInfoBean.value
            if (bean != null) {
                // The three requests start together in viewModelScope and run concurrently. An
                // exception in any of them is rethrown by its await below and caught, so the
                // method returns false.
                val userInfo = viewModelScope.async {
                    updatePersonalSettingsHelper.updateUserInfo(bean)
                }
                val intervalInfo = viewModelScope.async {
                    updateIntervalInfo(bean)
                }
                val trainObj = viewModelScope.async {
                    updatePersonalSettingsHelper.updateTrainingObjectives(bean)
                }
                // The awaits run in order, and the device sync starts only after all three finish.
                // The training-objectives result is discarded, but awaiting it means its failure
                // still fails the save.
                val userInfoBean = userInfo.await()
                val intervalInfoBean = intervalInfo.await()
                trainObj.await()
                // A null from either helper call throws on !! and is caught as a failed save.
                updatePersonalSettingsHelper.sendUserInfoAndIntervalInfoToDevice(
                    userInfoBean!!,
                    intervalInfoBean!!,
                    hrZoneType.value!!,
                )
            }
            LogUtils.d("更新个人设置-> onSuccess")
            return true

        } catch (e: Exception) {
            LogUtils.d("更新个人设置-> onFailure ${e.stackTraceToString()}")
        }
        return false
    }




    /**
     * Fills the editable zone fields from a server response, and records every interval's id so a
     * later save can send it with the same id.
     */
    internal fun updateZone(userDetailInfo: UserDetailsInfo) {
        // The profile is assigned before the validity checks, so a response with unusable zone
        // lists still updates userInfoBean.
        userInfoBean.value = userDetailInfo.member
        uid.value = userIdentity.userId

        // If any list is empty, every zone field and id list keeps its previous value, including
        // the defaults when nothing has loaded yet.
        if (userDetailInfo.heartRate.isEmpty() ||
            userDetailInfo.power.isEmpty() ||
            userDetailInfo.speed.isEmpty() ||
            userDetailInfo.cad.isEmpty()
        ) {
            return
        }

        // Zones are copied only for exactly 5 heart-rate, 7 power and 5 speed entries. The reserve
        // and lactate-threshold lists are read at indices 0 to 4 too, so they must also hold five
        // entries.
        if (userDetailInfo.heartRate.size == 5 && userDetailInfo.power.size == 7 && userDetailInfo.speed.size == 5) {
            // 更新 hrZoneType
            hrZoneType.value = userDetailInfo.member.heartRateComputeMode
            // This works on the same object as userDetailInfo.member and changes it in place: a
            // resting rate of 0 becomes 60. Observers are not notified, because the LiveData value
            // itself is not reassigned.
            userInfoBean.value?.run {
                quietHeartRate = if (quietHeartRate == 0) 60 else quietHeartRate
            }
            // 更新 心率 数据
            hrZone1Low.value = userDetailInfo.heartRate[0].start
            hrZone2Low.value = userDetailInfo.heartRate[1].start
            hrZone3Low.value = userDetailInfo.heartRate[2].start
            hrZone4Low.value = userDetailInfo.heartRate[3].start
            hrZone5Low.value = userDetailInfo.heartRate[4].start
            hrZone5High.value = userDetailInfo.heartRate[4].end
            hrIdList = userDetailInfo.heartRate.map { it.id }
            // 储备 数据赋值
            hrZone1LowReserve.value = userDetailInfo.heartRateReserve[0].start
            hrZone2LowReserve.value = userDetailInfo.heartRateReserve[1].start
            hrZone3LowReserve.value = userDetailInfo.heartRateReserve[2].start
            hrZone4LowReserve.value = userDetailInfo.heartRateReserve[3].start
            hrZone5LowReserve.value = userDetailInfo.heartRateReserve[4].start
            hrZone5HighReserve.value = userDetailInfo.heartRateReserve[4].end
            hrIdReserveList = userDetailInfo.heartRateReserve.map { it.id }
            // 乳酸阈值 数据赋值
            hrZone1LowLH.value = userDetailInfo.heartRateLactateThreshold[0].start
            hrZone2LowLH.value = userDetailInfo.heartRateLactateThreshold[1].start
            hrZone3LowLH.value = userDetailInfo.heartRateLactateThreshold[2].start
            hrZone4LowLH.value = userDetailInfo.heartRateLactateThreshold[3].start
            hrZone5LowLH.value = userDetailInfo.heartRateLactateThreshold[4].start
            hrZone5HighLH.value = userDetailInfo.heartRateLactateThreshold[4].end
            hrIdLHList = userDetailInfo.heartRateLactateThreshold.map{it.id}
            // 更新 功率 数据
            powerZone1Low.value = userDetailInfo.power[0].start
            powerZone2Low.value = userDetailInfo.power[1].start
            powerZone3Low.value = userDetailInfo.power[2].start
            powerZone4Low.value = userDetailInfo.power[3].start
            powerZone5Low.value = userDetailInfo.power[4].start
            powerZone6Low.value = userDetailInfo.power[5].start
            powerZone7Low.value = userDetailInfo.power[6].start
            pwrIdList = userDetailInfo.power.map { it.id }
            // 更新 速度 数据
            speedZone1Low.value = getSpeed(userDetailInfo.speed[0].start).toInt()
            speedZone2Low.value = getSpeed(userDetailInfo.speed[1].start).toInt()
            speedZone3Low.value = getSpeed(userDetailInfo.speed[2].start).toInt()
            speedZone4Low.value = getSpeed(userDetailInfo.speed[3].start).toInt()
            speedZone5Low.value = getSpeed(userDetailInfo.speed[4].start).toInt()
            speedZone5High.value = getSpeed(userDetailInfo.speed[4].end).toInt()
            // Ids come from the raw list, in the same order as the zones they were read into.
            speedIdList = userDetailInfo.speed.map { it.id }
            // 更新 踏频 数据
            if (userDetailInfo.cad.size == 5) {
                // 说明原数据里面没有第六段 新增
                userDetailInfo.cad.add(
                    RangeBase(
                        40649,
                        userDetailInfo.cad[4].end,
                        999
                    )
                )
            }
            // After the append above, indices 0 to 5 exist for a five- or six-entry response.
            run {
                // 更新六段踏频数据
                cadZone1Low.value = userDetailInfo.cad[0].start
                // This block copies cadence starts into the LiveData. When only five entries
                // arrive, the list first gains a sixth range running from zone 5's end to 999.
                cadZone2Low.value = userDetailInfo.cad[1].start
                cadZone3Low.value = userDetailInfo.cad[2].start
                cadZone4Low.value = userDetailInfo.cad[3].start
                cadZone5Low.value = userDetailInfo.cad[4].start
                cadZone6Low.value = userDetailInfo.cad[5].start
                cadZone6High.value = userDetailInfo.cad[5].end
            }
            // Because the cadence list was changed in place, this also picks up the id of the
            // appended sixth range.
            cadIdList = userDetailInfo.cad.map {
                it.id
            }

        }
    }

    /**
     * Any exception becomes null, so callers see one result for every kind of failure.
     */
    suspend fun editAvatar(type: Int, avatarUrl: String): EditAvatarsResponse? {
        return try {
            dataRepository.editAvatar(type, avatarUrl)
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Public suspend entry for saving; callers must run it in a coroutine.
     */
    suspend fun requestSaveUserInformationNew(): Boolean {
        return updatePersonalSettings()
    }

    /**
     * Fetches member and interval data in viewModelScope. A missing body or data is turned into an
     * exception, so it reaches onNetworkFail just like a failed request. onSuccess runs only after
     * updateZone has applied the data.
     */
    fun requestUserInformation(showLoading: Boolean = true, onNetworkFail: (() -> Unit)? = null, onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch {
                    // The loading flag is set only when requested. Because runCatching absorbs
                    // request failures, the reset below runs after either outcome.
                    if (showLoading) {
                        isRequesting.postValue(true)
                    }

                    runCatching {
                        return@runCatching newApiService.getMemberIntervalInfo().body()?.data
                            ?: throw Exception(
                                "获取用户信息+区间失败"
                            )
                    }.onSuccess {
                        // updateZone assigns LiveData.value, which must happen on the main thread;
                        // viewModelScope runs on the main dispatcher.
                        updateZone(it)
                        onSuccess?.invoke()
                    }.onFailure {
                        onNetworkFail?.invoke()
                    }

                    if (showLoading) {
                        isRequesting.postValue(false)
                    }
        }

    }

    companion object

    /**
     * Restores the five displayed speed starts to defaults converted for display. In imperial mode
     * 0, 18, 25, 30 and 35 show as 0, 11, 16, 19 and 22, and saving then sends 0, 18, 26, 30 and
     * 35. In metric mode they stay unchanged.
     */
    fun resetSpeedZone() {
        speedZone1Low.value = getSpeed(0).toInt()
        speedZone2Low.value = getSpeed(18).toInt()
        speedZone3Low.value = getSpeed(25).toInt()
        speedZone4Low.value = getSpeed(30).toInt()
        speedZone5Low.value = getSpeed(35).toInt()
    }

}
