/*
 * Holds the state of the device-binding flow. It reads the bound device's alarm, lap, automatic,
 * key and sound settings over BLE into LiveData, and loads the user's heart-rate, power, speed and
 * cadence zones from the server. It then writes edited values back to the device and the server.
 * getUserInfo fills the zone LiveData and the id lists that updateIntervalInfo indexes, so it has
 * to succeed before requestSaveUserInformation; otherwise the indexing throws and the save reports
 * failure. Reads are awaited one after another in readDeviceConfig, while every device write is
 * enqueued with a callback that ignores its result.
 */
package com.melnevel.globalapp.bindingprocess.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.IntervalBean
import com.melnevel.globalapp.core.MemberBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RangeBase
import com.melnevel.globalapp.core.UpdatePersonalSettingsIntervalInfoRequestBean
import com.melnevel.globalapp.core.UserBaseInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.deviceconfig.AlarmConfig
import com.melnevel.globalapp.devicemodule.deviceconfig.AlarmParamsSetMsg
import com.melnevel.globalapp.devicemodule.deviceconfig.LapConfig
import com.melnevel.globalapp.userinfo.UpdatePersonalSettingsHelper
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class BindingProcessViewModel : BaseViewModel() {

    /**
     * Passed with the settings in writeUserInformation. Nothing in this class sets it, so a caller
     * must assign it before that write.
     */
    var loadDataUidEncrypted: String = ""

    /**
     * Posted by getUserInfo from the server member. requestSaveUserInformation needs it for any
     * upload, and writeUserInformation prefers it over the profile.
     */
    val mUserInfo = MutableLiveData<UserBaseInfo>()

    /** 心率区间及区间值 */
    val hrZone1Low = MutableLiveData(50)
    /**
     * Each value is a zone's lower bound. In updateIntervalInfo a zone ends one below the next
     * zone's lower bound, and hrZone5High closes zone 5.
     */
    val hrZone2Low = MutableLiveData(100)
    val hrZone3Low = MutableLiveData(120)
    val hrZone4Low = MutableLiveData(150)
    val hrZone5Low = MutableLiveData(170)
    val hrZone5High = MutableLiveData(180)
    /**
     * Server ids of the heart-rate zones in server order. updateIntervalInfo reads indexes 0 to 4,
     * so it throws while this list is still empty.
     */
    var hrIdList = emptyList<Int>()

    /** 功率区间及区间值 */
    val powerZone2Low = MutableLiveData(100)
    /**
     * Power zone 1 has no LiveData: updateIntervalInfo starts it at 0 and ends zone 7 at 9999.
     */
    val powerZone3Low = MutableLiveData(120)
    val powerZone4Low = MutableLiveData(150)
    val powerZone5Low = MutableLiveData(170)
    val powerZone6Low = MutableLiveData(170)
    val powerZone7Low = MutableLiveData(170)
    /**
     * Seven ids are needed, indexes 0 to 6, for the same reason as hrIdList.
     */
    var pwrIdList = emptyList<Int>()

    // Speed
    private var speedZoneList = emptyList<RangeBase>()

    // Cad
    private var cadZoneList = emptyList<RangeBase>()

    /**
     * Only posted by readAlarmConfig; writeAlarmConfig takes its input as a parameter instead.
     */
    val alarmConfig = MutableLiveData<AlarmConfig>()
    val lapConfig = MutableLiveData<MutableList<LapConfig>>(mutableListOf())
    val autoSetMsg = MutableLiveData<MutableList<Config.auto_set_msg>>(mutableListOf())
    val keySetMsg = MutableLiveData<MutableList<Config.key_set_msg>>(mutableListOf())
    val isLogEmpty = MutableLiveData<Boolean>()

    val isUploadFinish = MutableLiveData<Boolean>()

    /**
     * Stays empty unless the device reports a sound function and the read returns a message.
     */
    val readDevSoundConfig = MutableLiveData<List<Config.sound_set_msg>>(mutableListOf())
    /**
     * Created on first use and shared by the server uploads below.
     */
    val updatePersonalSettingsHelper: UpdatePersonalSettingsHelper by lazy {
        UpdatePersonalSettingsHelper()
    }

    /**
     * Only the first alarm message is used. Each of its parameter entries becomes an
     * AlarmParamsSetMsg, and an empty reply leaves alarmConfig unchanged.
     */
    private suspend fun readAlarmConfig() {
        val alarmMsgResponseCmd = currBleManagerHandler?.manager?.readAlarmConfig()
        // This returns early when there is no current handler or manager.
        val list = alarmMsgResponseCmd?.await() ?: return
        if (list.isEmpty()) return
        list[0].let { msg ->
            LogUtils.e("onReadAlarmConfig msg = $msg")
            val alarmParamsSetMsgList = mutableListOf<AlarmParamsSetMsg>()
            msg.setMsgList.map {
                AlarmParamsSetMsg(
                    it.alarmType,it.valueMax,it.valueMin,it.status)
            }.run {
                alarmParamsSetMsgList.addAll(this)
            }
            // postValue delivers on the main thread later, so observers may see the value after
            // this function has returned.
            this.alarmConfig.postValue(AlarmConfig(alarmParamsSetMsgList))
        }
    }

    /**
     * A missing handler gives null and returns. An empty reply also keeps the previous autoSetMsg.
     */
    private suspend fun readAutomaticSetting() {
        val autoSetMessageList = currBleManagerHandler?.manager?.readAutomaticSetting()?.await()
        LogUtils.e("onReadAutomaticSettingmessage = ${autoSetMessageList}")
        val list = autoSetMessageList ?: return

        if (list.isNotEmpty()) {
            this.autoSetMsg.postValue(list.toMutableList())
        }
    }

    /**
     * Same pattern as readAutomaticSetting, with the null and empty checks merged into one
     * condition.
     */
    private suspend fun readKeySetting() {
        val message = currBleManagerHandler?.manager?.readKeySetting()?.await()
        LogUtils.e("onReadKeySettingmessage = ${message}")
        if (message?.isNotEmpty() == true) {
            this.keySetMsg.postValue(message.toMutableList())
        }
    }

    /**
     * Converts each lap message to LapConfig, keeping type, value and status, so the UI and
     * writeLapConfig share one shape.
     */
    private suspend fun readLapConfig() {
        val message = currBleManagerHandler?.manager?.readLapConfig()?.await()
        LogUtils.e("onReadLapConfigmessage = ${message}")
        if (message?.isNotEmpty() == true) {
            val mLapConfigList = message
                .map {
                    LapConfig(it.lapType, it.value, it.status)
                }
            this.lapConfig.postValue(mLapConfigList.toMutableList())
        }
    }

    /**
     * The read is skipped unless the device's function list has the key-sound or beep-sound
     * function. A missing handler, device info or list gives null and also skips it.
     */
    private suspend fun readSoundSetting() {
        val funcs = currBleManagerHandler
            ?.deviceInfo
            ?.devPbBean
            ?.functionTypeListList
        val has = funcs?.let {
            it.contains(DeviceInformation.FunctionType.SOUND_KEY_FUNCTION) || it.contains(DeviceInformation.FunctionType.SOUND_BEEP_FUNCTION)
        }
        if (has != true) return
        val message = currBleManagerHandler?.manager?.readSoundSetting()?.await()
        LogUtils.e("onReadSoundSetting  message = ${message?.soundSetMessageList.toString()}")
        val list = message!!.soundSetMessageList
        readDevSoundConfig.postValue(list.toMutableList())
    }

    /**
     * Builds the member record and zone lists from the current LiveData and sends them through the
     * helper, returning its result. Example: hrZone2Low 100 and hrZone3Low 120 give heart-rate
     * zone 2 as 100..119. Calorie and sleep are sent empty, while speed and cadence go out exactly
     * as loaded.
     */
    suspend fun updateIntervalInfo(useBaseInfo: UserBaseInfo): UpdatePersonalSettingsIntervalInfoRequestBean? {
        // Inside run, this is the user id, used as memberId.
        UserIdentity().userId.run {
            val member = MemberBean(
                memberId = this,
                heartRateComputeMode = useBaseInfo.heartRateComputeMode,
                quietHeartRate = useBaseInfo.quietHeartRate,
                mhr = useBaseInfo.mhr,
                lthr = useBaseInfo.lthr,
                ftp = useBaseInfo.ftp
            )

            val hrList = listOf(
                IntervalBean(hrIdList[0], hrZone1Low.value!!, hrZone2Low.value!! - 1),
                IntervalBean(hrIdList[1], hrZone2Low.value!!, hrZone3Low.value!! - 1),
                IntervalBean(hrIdList[2], hrZone3Low.value!!, hrZone4Low.value!! - 1),
                IntervalBean(hrIdList[3], hrZone4Low.value!!, hrZone5Low.value!! - 1),
                IntervalBean(hrIdList[4], hrZone5Low.value!!, hrZone5High.value!!)
            )

            // Sent as empty lists, not left out.
            val calorie = listOf<IntervalBean>()

            val sleep = listOf<IntervalBean>()

            val pwrList = listOf(
                IntervalBean(pwrIdList[0], 0, powerZone2Low.value!! - 1),
                IntervalBean(pwrIdList[1], powerZone2Low.value!!, powerZone3Low.value!! - 1),
                IntervalBean(pwrIdList[2], powerZone3Low.value!!, powerZone4Low.value!! - 1),
                IntervalBean(pwrIdList[3], powerZone4Low.value!!, powerZone5Low.value!! - 1),
                IntervalBean(pwrIdList[4], powerZone5Low.value!!, powerZone6Low.value!! - 1),
                IntervalBean(pwrIdList[5], powerZone6Low.value!!, powerZone7Low.value!! - 1),
                IntervalBean(pwrIdList[6], powerZone7Low.value!!, 9999),
            )

            // Speed and cadence zones are not editable here, so the server's ranges go back
            // unchanged.
            val speed = speedZoneList.map {
                IntervalBean(it.id, it.start, it.end)
            }

            val cad = cadZoneList.map {
                IntervalBean(it.id, it.start, it.end)
            }

            return updatePersonalSettingsHelper.updateIntervalInfo(
                member, hrList, calorie, sleep, pwrList, speed, cad,
            )
        }
    }


    /**
     * Goes through igpDeviceService's handler rather than currBleManagerHandler. It does nothing
     * if either is null.
     */
    fun fetchDeviceData(){
        LogUtils.d("fetchDeviceData---  绑定流程  Service= ${igpDeviceService},  Handler=${igpDeviceService?.getBleManagerHandler()}")
        igpDeviceService?.getBleManagerHandler()?.fetchDeviceData()
    }

    /** 请求个人详细资料 */
    fun getUserInfo() {
        // On a successful response with data, zone 1's lower bound becomes half the max heart
        // rate, truncated: mhr 185 gives 92. Zones 2 to 5 take heartRate[1..4].start and the top
        // takes heartRate[4].end. For power, index 0 supplies only its id. Any exception, such as
        // lists shorter than five or seven entries, is printed and stops the rest; isRequesting is
        // reset in all cases.
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                val response = NewApiService.create().getMemberIntervalInfo()

                if (response.isSuccessful) {
                    response.body()?.data?.run {
                        UserIdentity().apply {
                            mUserInfo.postValue(this@run.member)
                            //心率
                            hrZone1Low.postValue((this@run.member.mhr * 0.5).toInt())
                            hrZone2Low.postValue(this@run.heartRate[1].start)
                            hrZone3Low.postValue(this@run.heartRate[2].start)
                            hrZone4Low.postValue(this@run.heartRate[3].start)
                            hrZone5Low.postValue(this@run.heartRate[4].start)
                            hrZone5High.postValue(this@run.heartRate[4].end)
                            // The id and speed/cadence lists are assigned directly. They are in
                            // place at once, unlike the LiveData values, which arrive on the next
                            // main-thread pass.
                            hrIdList = this@run.heartRate.map { it.id }
                            //功率
                            powerZone2Low.postValue(this@run.power[1].start)
                            powerZone3Low.postValue(this@run.power[2].start)
                            powerZone4Low.postValue(this@run.power[3].start)
                            powerZone5Low.postValue(this@run.power[4].start)
                            powerZone6Low.postValue(this@run.power[5].start)
                            powerZone7Low.postValue(this@run.power[6].start)
                            pwrIdList = this@run.power.map { it.id }
                            //速度区间
                            speedZoneList = this@run.speed
                            cadZoneList = this@run.cad
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isRequesting.postValue(false)
            }
        }
    }

    /**
     * The sound type is the sum of the listed enum numbers, and the given scene is applied. Status
     * 1 turns the tone on and 0 turns it off. The write is fire-and-forget, and nothing is sent
     * without a handler.
     */
    fun openOrCloseCueTone(isOpen: Boolean, sceneType: Config.SOUND_SCENE_TYPE) {
        val mMsg = Config.sound_set_msg.newBuilder()
            .setSoundType(
                // 支持所有
                Config.SOUND_TYPE.enum_SOUND_TYPE_INVALID.number +
                        Config.SOUND_TYPE.enum_SOUND_RECORD_START.number +
                        Config.SOUND_TYPE.enum_SOUND_RECORD_PAUSE.number +
                        Config.SOUND_TYPE.enum_SOUND_RECORD_SAVE.number +
                        Config.SOUND_TYPE.enum_SOUND_LAP.number +
                        Config.SOUND_TYPE.enum_SOUND_ALART.number +
                        Config.SOUND_TYPE.enum_SOUND_USB.number +
                        Config.SOUND_TYPE.enum_SOUND_GPS.number +
                        Config.SOUND_TYPE.enum_SOUND_SENSOR.number +
                        Config.SOUND_TYPE.enum_SOUND_CALL.number +
                        Config.SOUND_TYPE.enum_SOUND_SOCIAL.number +
                        Config.SOUND_TYPE.enum_SOUND_BURGLAR_ALARM.number +
                        Config.SOUND_TYPE.enum_SOUND_DEV_FIND.number
            )
            .setSoundScene(sceneType)
            .setStatus(if (isOpen) 1 else 0)
            .build()
        currBleManagerHandler
            ?.manager
            ?.writeSoundSetting(mMsg)
            ?.enqueue { _, _, _ -> }
    }

    /**
     * Same write for the key sound alone, applied to every scene.
     */
    fun openOrCloseKeyTone(isOpen: Boolean) {
        val mMsg = Config.sound_set_msg.newBuilder()
            .setSoundType(Config.SOUND_TYPE.enum_SOUND_KEY.number)
            .setSoundScene(Config.SOUND_SCENE_TYPE.enum_ALL_SCENE)
            .setStatus(if (isOpen) 1 else 0)
            .build()
        currBleManagerHandler
            ?.manager
            ?.writeSoundSetting(mMsg)
            ?.enqueue { _, _, _ -> }

    }

    /**
     * Read Device's config
     *
     *  包括：警告 ， 自动设置 ， 自定义分圈 ，
     */
    fun readDeviceConfig() {
        // The finally always reports the ReadLapConfig request status, whether the reads finished
        // or stopped early.
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                // The reads run one after another. Only CommandError is caught, so any other
                // exception, including a failed null assertion when the sound read returns nothing,
                // skips the remaining reads. The finally still runs.
                readAlarmConfig()
                readLapConfig()
                readAutomaticSetting()
                readKeySetting()
                readSoundSetting()
            }catch (e: CommandError){
                LogUtils.d("error = $e")
            }finally {
                setRequestStatus(WriteCommand.ReadLapConfig,true)

            }
        }
    }

    /**
     * The three uploads run concurrently inside coroutineScope. If one throws, the others are
     * cancelled and runCatching turns the error into callback(false). A null result from
     * updateUserInfo fails through the !!, but the interval and training results are not checked.
     * After the uploads, every handler's stored user details are cleared. If mUserInfo is null the
     * uploads are skipped, yet handlers are still cleared and the callback gets true.
     */
    fun requestSaveUserInformation(callback: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            runCatching { coroutineScope {
                mUserInfo.value
                    ?.let { userInfo ->
                        val taskUserBaseInfo = async {
                            updatePersonalSettingsHelper.updateUserInfo(userInfo)
                        }

                        val taskIntervalInfo = async {
                            updateIntervalInfo(userInfo)
                        }
                        val taskTrainingObj = async {
                            updatePersonalSettingsHelper.updateTrainingObjectives(userInfo)
                        }
                        taskUserBaseInfo.await()!!
                        taskIntervalInfo.await()
                        taskTrainingObj.await()
                    }

                igpDeviceService?.run {
                    allBleManagerHandler?.forEach { handler ->
                        handler.clearUserDetailsInfo()
                    }
                }

            } }.onSuccess {
                LogUtils.d("更新个人设置-> onSuccess")
                callback?.invoke(true)
            }.onFailure {
                LogUtils.d("更新个人设置-> onFailure ${it.stackTraceToString()}")
                callback?.invoke(false)
            }
        }
    }



    /**
     * Sends one alarm message with the interval time fixed at 20, carrying one parameter entry per
     * alarmParamSetMsgList item with its type, bounds and status.
     */
    fun writeAlarmConfig(alarmConfig: AlarmConfig) {
        currBleManagerHandler
            ?.manager
            ?.writeAlarmConfig(
                arrayOf(
                    Config.alarm_msg.newBuilder()
                        .setAlarmIntervalTime(20)
                        .addAllSetMsg(
                            alarmConfig.alarmParamSetMsgList.map { alarmMsg ->
                                Config.alarm_params_set_msg.newBuilder()
                                    .setAlarmType(alarmMsg.alarmType)
                                    .setValueMin(alarmMsg.minValue)
                                    .setValueMax(alarmMsg.maxValue)
                                    .setStatus(alarmMsg.status)
                                    .build()
                            }
                        ).build()
                )
            )
            ?.enqueue { _, _, _ -> }
    }

    /**
     * The whole array goes in as one argument here, whereas writeKeySetting spreads its array into
     * varargs.
     */
    fun writeAutomaticSetting(autoSetting: List<Config.auto_set_msg>) {
        currBleManagerHandler
            ?.manager
            ?.writeAutomaticSetting(autoSetting.toTypedArray())
            ?.enqueue { _, _, _ -> }
    }

    fun writeKeySetting(keySetting: List<Config.key_set_msg>) {
        currBleManagerHandler
            ?.manager
            ?.writeKeySetting(*keySetting.toTypedArray())
            ?.enqueue { _, _, _ -> }
    }

    /**
     * Converts back the LapConfig shape produced by readLapConfig.
     */
    fun writeLapConfig(lapConfig: List<LapConfig>) {
        currBleManagerHandler
            ?.manager
            ?.writeLapConfig(
                lapConfig.map { lapConfig ->
                    Config.lap_msg.newBuilder()
                        .setLapType(lapConfig.lapType)
                        .setValue(lapConfig.value)
                        .setStatus(lapConfig.status)
                        .build()
                }.toTypedArray()
            )
            ?.enqueue { _, _, _ -> }
    }


    /**
     * Without a stored profile nothing is written. Gender 1 sets isGendar to true. With
     * isUpdateTimeZone, a phone at UTC+8 gives getOffset 28800000 ms, so timezone becomes 28800.
     * Only CommandError is caught, and the result is only logged.
     */
    fun writeUserInformation(isUpdateTimeZone: Boolean) {
        viewModelScope.launch {
            // The user as the set-up pages edited it, else the signed-in user's profile; the bike from the profile.
            val profile = mUserIdentity.userInformation ?: return@launch
            val user = mUserInfo.value
            val deviceSettings = DeviceSettings().apply {
                isGendar = (user?.gender ?: profile.sex) == 1
                age = Util.getAgeByBirthDay(user?.birthDate ?: profile.birthDate)
                height = (user?.height ?: profile.height).toDouble()
                weight = user?.weight ?: profile.weight
                wheelSize = profile.bikeWheelSize.toDouble()
                bikeWeight = profile.bikeWeight.toDouble()
                // The phone's offset now (seconds, daylight saving included) when the device follows the phone's time zone
                timezone = if (isUpdateTimeZone) Calendar.getInstance().timeZone.getOffset(Date().time) / 1000 else profile.timeZone
            }
            try {
                // isSuccess is null when there is no handler or manager.
                val isSuccess = currBleManagerHandler?.manager?.writeDeviceInformation(deviceSettings, loadDataUidEncrypted)?.await()
                LogUtils.d("writeUserInformation isSuccess = $isSuccess")
            } catch (e: CommandError) {
                LogUtils.d("error = $e")
            }
        }
    }
}
