/*
 * Keeps the rider's profile and training zones in step between the server and connected devices,
 * in both directions. On upload, the device's user record is read, server details are fetched, and
 * four groups are compared: profile fields, FTP, power boundaries and heart-rate boundaries. A
 * label naming the groups that differ is built, then the device values are pushed to the server.
 * On download, every device handler has its cached details cleared and is routed to a
 * heart-rate-zone write, the watch helper or a full user-data write. The remaining methods wrap
 * single server updates; most turn failures into null or a log line.
 */
package com.melnevel.globalapp.userinfo

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.ktx.writeAccessoriesHeartRateZone
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.event.UpdateMonthlyRidingGoalsEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.IntervalBean
import com.melnevel.globalapp.core.MemberBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UpdatePersonalSettingsIntervalInfoRequestBean
import com.melnevel.globalapp.core.UpdatePersonalSettingsTrainingObjectivesRequestBean
import com.melnevel.globalapp.core.UpdatePersonalSettingsUserInfoRequestBean
import com.melnevel.globalapp.core.UserBaseInfo
import com.melnevel.globalapp.core.UserConfigInfoBean
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

/**
 * Holds no fields, so no state is kept between calls; every method works directly through
 * NewApiService or the device handlers passed in.
 */
class UpdatePersonalSettingsHelper {

    /***
     * 向服务器请求用户信息和区间信息
     */
    private suspend fun requestUserInfoAndZoneInfo(): UserDetailsInfo? {
        // Any network or parsing exception becomes null, the same as a missing body or data, so
        // callers cannot tell the two causes apart.
        return kotlin.runCatching {
            NewApiService.instance.getMemberIntervalInfo().body()?.data
        }.getOrNull()
    }

    //设备的用户信息上传给服务器
    suspend fun deviceUserInfoUploadToServer(bleManagerHandler: DeviceBleManagerHandler): String? =
        kotlin.runCatching {
            // A missing manager or a null read result throws here, which ends the whole block; the
            // method then returns null and nothing is uploaded.
            val deviceUserInfo =
                bleManagerHandler.manager?.readUserInformation()?.await()
                    ?: throw RuntimeException("设备的用户信息读取失败")

            val serverUserInfo = requestUserInfoAndZoneInfo()
                ?: throw RuntimeException("服务器用户信息读取失败")

            // The server keeps a birth date while the device reports an age, so the age is derived
            // here to make the two comparable.
            val serverAge = Util.getAgeByBirthDay(serverUserInfo.member.birthDate)
            val serverSex = serverUserInfo.member.gender
            val serverHeight = serverUserInfo.member.height
            val serverWeight = serverUserInfo.member.weight
            val serverFtp = serverUserInfo.member.ftp

            // Builds a boundary list: the start of each zone plus the end of the last one. For
            // example, zones 0–99 and 100–199 give [0, 100, 199]. An empty power list makes last()
            // throw, and the method returns null.
            val serverPowerValue = serverUserInfo.power.map { it.start }.toMutableList()
            serverPowerValue.add(serverUserInfo.power.last().end)

            // The compute mode selects which of the three heart-rate zone sets is used; any value
            // other than 0 or 1 falls back to the lactate-threshold set.
            val serverHrValue = when (serverUserInfo.member.heartRateComputeMode) {
                0 -> serverUserInfo.heartRate
                1 -> serverUserInfo.heartRateReserve
                2 -> serverUserInfo.heartRateLactateThreshold
                else -> serverUserInfo.heartRateLactateThreshold
            }
            val serverHrmValue = serverHrValue.map { it.start }.toMutableList()
            // The top boundary is member.mhr rather than the last zone's end, so the list lines up
            // with deviceHrmValue, whose final entry is the device's sixth hrm value.
            serverHrmValue.add(serverUserInfo.member.mhr)


            LogUtils.d("用户信息变更->server 生日=$serverAge 性别=$serverSex 身高=$serverHeight 体重=$serverWeight")
            LogUtils.d("用户信息变更->server 功率区间=$serverPowerValue")
            LogUtils.d("用户信息变更->server 心率区间=$serverHrmValue")
            LogUtils.d("用户信息变更->server FTP=$serverFtp")

            val deviceAge = deviceUserInfo.age
            val deviceSex = deviceUserInfo.sex
            val deviceHeight = deviceUserInfo.height
            // The device reports weight scaled by 10, so 725 becomes 72.5 before it is compared
            // with the server weight.
            val deviceWeight = deviceUserInfo.weight.toDouble() / 10
            val deviceFtp = deviceUserInfo.sectionData.ftp
            // Needs at least seven entries, or indexing throws and the method returns null. Each
            // zone ends one below the next start, and the last is capped at 2500. For example,
            // [0,55,76,91,106,121,151] gives the value list [0,55,76,91,106,121,151,2500].
            val devicePower = deviceUserInfo.sectionData.powerList.run {
                listOf(
                    UserConfigInfoBean.Range(this[0], this[1] - 1),
                    UserConfigInfoBean.Range(this[1], this[2] - 1),
                    UserConfigInfoBean.Range(this[2], this[3] - 1),
                    UserConfigInfoBean.Range(this[3], this[4] - 1),
                    UserConfigInfoBean.Range(this[4], this[5] - 1),
                    UserConfigInfoBean.Range(this[5], this[6] - 1),
                    UserConfigInfoBean.Range(this[6], 2500),
                )
            }
            val devicePowerValue = devicePower.map { it.start }.toMutableList()
            devicePowerValue.add(devicePower.last().end)
            // Needs six entries. The last zone ends at this[5] itself, not one below it, so
            // deviceHrmValue equals the first six hrm entries; for example [0,110,130,150,170,190]
            // stays the same.
            val deviceHrm = deviceUserInfo.sectionData.hrmList.run {
                listOf(
                    UserConfigInfoBean.Range(this[0], this[1] - 1),
                    UserConfigInfoBean.Range(this[1], this[2] - 1),
                    UserConfigInfoBean.Range(this[2], this[3] - 1),
                    UserConfigInfoBean.Range(this[3], this[4] - 1),
                    UserConfigInfoBean.Range(this[4], this[5]),
                )
            }
            val deviceHrmValue = deviceHrm.map { it.start }.toMutableList()
            deviceHrmValue.add(deviceHrm.last().end)


            LogUtils.d("用户信息变更->dev 年龄=$deviceAge 性别=$deviceSex 身高=$deviceHeight 体重=$deviceWeight")
            LogUtils.d("用户信息变更->dev 功率区间=$devicePowerValue")
            LogUtils.d("用户信息变更->dev 心率区间=$deviceHrmValue")
            LogUtils.d("用户信息变更->dev FTP=$deviceFtp")

            // Collects the localized names of the groups that differ, separated by "、". It stays
            // empty when everything matches.
            val updateTypeSb = StringBuilder()

            // A difference in any one of the four fields adds the personal-settings name, and it
            // is added only once.
            if (serverAge != deviceAge || serverSex != deviceSex || serverHeight != deviceHeight || serverWeight != deviceWeight) {
                LogUtils.d("用户信息变更-> 个人信息 变更")
                updateTypeSb.append(Utils.getApp().getString(R.string.personal_settings))
            }

            if (serverFtp != deviceFtp) {
                LogUtils.d("用户信息变更-> FTP 变更")
                // The separator is added only before the second and later names, so the label
                // never starts with "、".
                if (updateTypeSb.isNotEmpty()) {
                    updateTypeSb.append("、")
                }
                updateTypeSb.append("FTP")
            }

            // List equality compares element by element and in order, so a length or order
            // mismatch also counts as a change.
            if (serverPowerValue != devicePowerValue) {
                LogUtils.d("用户信息变更-> 功率区间 变更")
                if (updateTypeSb.isNotEmpty()) {
                    updateTypeSb.append("、")
                }
                updateTypeSb.append(Utils.getApp().getString(R.string.power_zones))
            }

            if (serverHrmValue != deviceHrmValue) {
                LogUtils.d("用户信息变更-> 心率区间 变更")
                if (updateTypeSb.isNotEmpty()) {
                    updateTypeSb.append("、")
                }
                updateTypeSb.append(Utils.getApp().getString(R.string.heart_rate_zones))
            }


            LogUtils.d("用户信息变更-> 变更信息 $updateTypeSb")



            // The upload is built from the device values whether or not any difference was found;
            // the device's data replaces the server's.
            val baseInfo = UserConfigInfoBean.BaseInfo(
                deviceSex,
                deviceHeight,
                deviceWeight,
                deviceAge,
                deviceFtp
            )
            val powerSections = devicePower
            val userConfigInfoBean =
                UserConfigInfoBean(baseInfo, deviceHrm, powerSections, emptyList())
            LogUtils.d("读取码表用户配置信息 码表有更新 这里需要将设备的用户信息上传到后台 userConfigInfoBean=$userConfigInfoBean")
            // The response is not inspected; only a thrown exception counts as failure. Clearing
            // the handler's cached details therefore happens only after this call returns
            // normally.
            NewApiService.instance.updateUserConfigInfo(userConfigInfoBean)
            bleManagerHandler.clearUserDetailsInfo()
            // An empty string means nothing differed but the upload still ran; null means some
            // step threw.
            updateTypeSb.toString()
        }.onSuccess {
            LogUtils.d("设备的用户信息上传到服务器-> 成功")
        }.onFailure {
            LogUtils.d("设备的用户信息上传到服务器-> 失败 $it")
        }.getOrNull()

    //向支持高级心率的设备写入服务器上的心率区间
    private suspend fun writeHeartRateZone(handler: DeviceBleManagerHandler, deviceName: String?) {
        kotlin.runCatching {
            // The !! throws when the body or data is missing; runCatching catches it and the
            // failure is logged.
            val serverUserInfo =
                NewApiService.instance.getMemberIntervalInfo().body()?.data!!
            // Without a manager, the block yields null and nothing is written; this is logged as a
            // success with a null result.
            val manager = handler.manager ?: return@runCatching null
            // Sends only the zone starts. The top value appended below is a fixed constant, not
            // member.mhr as in getHrValue.
            val hzValues = when (serverUserInfo.member.heartRateComputeMode) {
                0 -> serverUserInfo.heartRate
                1 -> serverUserInfo.heartRateReserve
                2 -> serverUserInfo.heartRateLactateThreshold
                else -> serverUserInfo.heartRateLactateThreshold
            }.map { it.start.toLong() }
            val data = PeripheralHr.peripheral_hr_data_zone.newBuilder().run {
                addAllValue(hzValues)
                // 区间起点之后追加的结束值
                addValue(254L)
                build()
            }
            // If the write call returns null, the ?. chain skips the await and the block's result
            // is null.
            manager.writeAccessoriesHeartRateZone(data)
                ?.retry(0)?.await()
        }.onSuccess {
            LogUtils.d("心率、功率、踏频等区间 onSuccess $deviceName $it")
        }.onFailure {
            LogUtils.d("心率、功率、踏频等区间 onFailure $deviceName ${it.stackTraceToString()}")
        }
    }

    /**
     * 心率区间的数据
     * @param intervalInfo 区间信息
     * @param typeZone 心率区间类型
     * @return 区间数据
     */
    private fun getHrValue(
        intervalInfo: UpdatePersonalSettingsIntervalInfoRequestBean,
        typeZone: Int
    ): MutableList<Int> {
        // Uses the same mode mapping as the upload path. For example, starts [0,110,130,150,170]
        // with mhr 190 give [0,110,130,150,170,190].
        val hzValues = when (typeZone) {
            0 -> intervalInfo.heartRate
            1 -> intervalInfo.heartRateReserve
            2 -> intervalInfo.heartRateLactateThreshold
            else -> intervalInfo.heartRateLactateThreshold
        }.map { it.start }.toMutableList()
        hzValues.add(intervalInfo.member.mhr)
        return hzValues
    }


    private suspend fun writeUserData(
        manager: IGPDeviceManager,
        userInfo: UpdatePersonalSettingsUserInfoRequestBean,
        intervalInfo: UpdatePersonalSettingsIntervalInfoRequestBean,
        hrZoneType: Int,
        deviceName: String?
    ) {
        kotlin.runCatching {
            val userDataMsg = Config.user_data_msg.newBuilder().run {
                setAge(Util.getAgeByBirthDay(userInfo.birthDate))
                setHeight(userInfo.height)
                // Scaled by 10 to match the division on read; toInt truncates, so 72.56 becomes
                // 725.
                setWeight((userInfo.weight * 10).toInt())
                setMemberId(UserIdentity().getUserIdEncrypted())
                // The default time zone's offset at the current instant, daylight saving included,
                // is converted from milliseconds to seconds; UTC+8 gives 28800.
                setTimeZone(
                    Calendar.getInstance().timeZone.getOffset(Date().time) / 1000
                )
                setSex(userInfo.gender)

                val sectionDataMsg = Config.section_data_msg.newBuilder().run {
                    setFTP(intervalInfo.member.ftp)
                    // Only the zone starts are sent here, with no closing end value, unlike the
                    // boundary list built for comparison on upload.
                    addAllPower(intervalInfo.power.map { it.start })
                    addAllHrm(getHrValue(intervalInfo, hrZoneType))
                    addAllCad(intervalInfo.cad.map { it.start })
                    // Each speed start is scaled by 10000/36 and rounded up; a start of 25 gives
                    // 6944.44, which becomes 6945.
                    addAllSpd(intervalInfo.speed.map {
                        ceil(it.start * 10000.0 / 36).toInt()
                    })
                    build()
                }
                setSectionData(sectionDataMsg)
                build()
            }
            // Errors are caught and logged inside this method, so a failed write does not stop the
            // caller's loop over devices.
            manager.writeUserInformation(userDataMsg)?.retry(0)?.await()
        }.onSuccess {
            LogUtils.d("心率、功率、踏频等区间 onSuccess $deviceName $it")
        }.onFailure {
            LogUtils.d("心率、功率、踏频等区间 onFailure $deviceName ${it.stackTraceToString()}")
        }
    }

    /**
     * 将用户信息与区间信息数据同步给到设备
     * @param userInfo 用户信息
     * @param intervalInfo 区间信息
     * @param hrZoneType 心率区间类型
     */
    suspend fun sendUserInfoAndIntervalInfoToDevice(
        userInfo: UpdatePersonalSettingsUserInfoRequestBean,
        intervalInfo: UpdatePersonalSettingsIntervalInfoRequestBean,
        hrZoneType: Int
    ) {
        kotlin.runCatching {
            // With no device service, the method returns quietly and the run is logged as a
            // success.
            val devices = MelnevelApp.igpDeviceService?.allBleManagerHandler ?: return@runCatching
            // Caches are cleared for every handler first, including those skipped below because
            // they are not ready.
            devices.forEach { it.clearUserDetailsInfo() }
            devices.forEach {
                val manager = it.manager
                val deviceType = manager?.iGPDeviceType?.generation
                LogUtils.d("区间下发到设备-> $deviceType")
                // Handlers without a manager, or whose manager is not ready, get nothing written.
                if (manager == null || !manager.isReady) {
                    return@forEach
                }
                val deviceName = it.deviceInfo?.deviceName
                val isSupportHr =
                    it.deviceInfo?.isCompatible(DeviceInformation.FunctionType.ADVANCED_HR_DEVICE)
                        ?: false
                val isCycleComputer =
                    it.deviceInfo?.deviceType == DeviceType.CycleComputer
                // Branch order matters. Advanced-HR devices get only the zone write, with no
                // profile. Watches are written only while connected. Other devices need generation
                // 2 or higher and the cycle-computer type; a null generation defaults to 1 and so
                // never qualifies. Any other device gets nothing.
                if (isSupportHr) {
                    // Writes are awaited one device at a time. This call, unlike the watch helper
                    // calls, fetches zones from the server instead of using intervalInfo.
                    writeHeartRateZone(it, deviceName)
                } else if (it.isWatchDevice) {
                    if (it.isConnectStatus) {
                        // The watch helper calls are not wrapped here, so an exception from them
                        // ends the loop for the remaining devices and is logged by the outer
                        // onFailure.
                        it.watchManagerHelper.setHeartRateRange(getHrValue(intervalInfo, hrZoneType))
                        it.watchManagerHelper.setDeviceInformation(
                            userInfo.gender,
                            userInfo.height,
                            userInfo.weight,
                            userInfo.birthDate
                        )
                    }
                } else if ((deviceType ?: 1) >= 2 && isCycleComputer) {
                    writeUserData(manager, userInfo, intervalInfo, hrZoneType, deviceName)
                }
            }

        }.onSuccess {
            LogUtils.d("心率、功率、踏频等区间 流程结束 onSuccess")
        }.onFailure {
            LogUtils.d("心率、功率、踏频等区间 流程结束 onFailure ${it.stackTraceToString()}")
        }
    }

    suspend fun updateIntervalInfo(
        member: MemberBean,
        heartRate: List<IntervalBean>,
        heartRateReserve: List<IntervalBean>,
        heartRateLactateThreshold: List<IntervalBean>,
        power: List<IntervalBean>,
        speed: List<IntervalBean>,
        cad: List<IntervalBean>,
    ): UpdatePersonalSettingsIntervalInfoRequestBean? {
        // The server response is ignored and the request itself is returned, matching the
        // intervalInfo parameter of sendUserInfoAndIntervalInfoToDevice. The result is null only
        // if the call throws.
        return runCatching {
            val request = UpdatePersonalSettingsIntervalInfoRequestBean(
                member,
                heartRate,
                heartRateReserve,
                heartRateLactateThreshold,
                power,
                speed,
                cad
            )
            NewApiService.instance.updatePersonalSettingsIntervalInfo(request)
            request
        }.getOrNull()
    }

    /**
     * 更新训练目标
     */
    suspend fun updateTrainingObjectives(bean: UserBaseInfo) {
        // The event is posted only on success. A failure is logged and then rethrown by
        // getOrThrow, unlike the other update methods, which return null.
        kotlin.runCatching {
            NewApiService.instance.updatePersonalSettingsTrainingObjectives(
                UpdatePersonalSettingsTrainingObjectivesRequestBean(bean.monthAims)
            )
        }.onSuccess {
            UpdateMonthlyRidingGoalsEvent.post()
        }.onFailure {
            LogUtils.d("更新训练目标 onFailure ${it.stackTraceToString()}")
        }.getOrThrow()
    }

    suspend fun updateUserInfo(bean: UserBaseInfo): UpdatePersonalSettingsUserInfoRequestBean? {
        // Returns the request, matching the userInfo parameter of
        // sendUserInfoAndIntervalInfoToDevice; any exception from the call gives null.
        return runCatching {
            val request = UpdatePersonalSettingsUserInfoRequestBean(
                bean.nickName,
                bean.gender,
                bean.areaId,
                bean.height,
                bean.weight,
                bean.birthDate
            )
            NewApiService.instance.updatePersonalSettingsUserInfo(request)
            request
        }.getOrNull()
    }
}
