/*
 * Defines one listener type that receives both the cycling-computer callbacks of
 * CSCManager.CSCManagerCallback and the Nordic BleManagerCallbacks connection-lifecycle events.
 * Every callback overridden here has an empty body, so an implementing class only overrides the
 * events it cares about; any other event is dropped without notice. The callbacks fall into a few
 * kinds: connection and bonding state, command results that carry only an isSuccess flag or a raw
 * error byte, read results that carry parsed bean or protobuf-style message objects, and progress
 * reports for file, map and firmware transfers. Every callback takes the BluetoothDevice as its
 * first argument, so one listener can serve several connected devices and tell them apart by that
 * argument.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice

import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.LanguagePack
import com.melnevel.blelib.bean.Log
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.WiFiData
import com.melnevel.blelib.manager.CSCManager
import com.melnevel.blelib.utils.ErrorCode

import no.nordicsemi.android.ble.BleManagerCallbacks
import no.nordicsemi.android.ble.data.Data

/**
 * Merging both parent interfaces lets a caller register one object for both GATT lifecycle events
 * and device-protocol events. Because each override below supplies a default body, forgetting to
 * override a callback never causes a compile error; the event is ignored instead. A member added
 * later to either parent without a default body here would force every implementer to implement
 * it.
 */
interface IGPBleManagerCallback : CSCManager.CSCManagerCallback, BleManagerCallbacks {
    /**
     * 心率传感器特征心率测量返回数据
     */
    override fun onHeartRateMeasurementReceived(
        device: BluetoothDevice, heartRate: Int, contactDetected: Boolean?, energyExpanded: Int?, rrIntervals: List<Int>?
    ) {}

    /**
     * 解析异常
     */
    override fun onParsingPBException(device: BluetoothDevice, errMsg: String) {}

    /**
     * 通道准备好
     */
    override fun onChannelEnable(device: BluetoothDevice, isDataChannelEnable: Boolean, isControlChannelEnable: Boolean) {}

    /**
     * 获取设备电池数据
     */
    override fun onBatteryDataReceived(device: BluetoothDevice, data: Data) {}

    /**
     * 获取设备电池电压
     */
    override fun onBatteryOnVoltReceived(device: BluetoothDevice, data: Int) {}

    /**
     * 获取设备版本数据
     */
    override fun onDeviceVersionDataReceived(device: BluetoothDevice, data: Data) {}

    /**
     * 获取设备硬件版本
     */
    override fun onHardwareVersionDataReceived(device: BluetoothDevice, data: Data) {}

    /**
     * 获取设备固件版本
     */
    override fun onFirmwareVersionDataReceived(device: BluetoothDevice, data: Data) {}

    /**
     * 获取设备软件版本
     */
    override fun onSoftwareVersionDataReceived(device: BluetoothDevice, data: Data) {}

    /**
     * 获取设备厂商数据
     */
    override fun onManufacturerNameDataReceived(device: BluetoothDevice, data: Data) {}

    /**
     * 设置厂商名称
     */
    override fun onWriteManufacturerNameReceived(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 获取设备厂商
     */
    override fun onManufacturerIDReceived(device: BluetoothDevice, id: String) {}

    /**
     * 设置厂商
     */
    override fun onWriteManufacturerIDReceived(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 获取设备序列号数据
     */
    override fun onReadSerialNumber(device: BluetoothDevice, serialNumber: String) {}

    /**
     * 设置序列号数据
     */
    override fun onWriteSerialNumber(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 获取设备名称数据
     */
    override fun onDeviceNameDataReceived(device: BluetoothDevice, name: String) {}

    /**
     * 设置设备名称数据
     */
    override fun onWriteDeviceNameReceived(device: BluetoothDevice, name: String) {}

    /**
     * 解析Log数据
     */
    override fun onReadLog(device: BluetoothDevice, message: Log.log_msg) {}

    /**
     * 获取设备日志最新编号
     */
    override fun onReadLogNumber(device: BluetoothDevice, message: Log.log_msg) {}

    /**
     * 解析语言包数据
     */
    override fun onReadLanguagePack(device: BluetoothDevice, message: Config.language_msg) {}

    /**
     * 获取触发关联通知
     */
    override fun onStartNotificationReceived(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 解析设备信息
     */
    override fun onReadDeviceInformation(device: BluetoothDevice, settings: DeviceSettings) {}

    /**
     * 写入设备信息
     */
    override fun onWriteDeviceInformation(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 获取速度码表数据包
     *
     * @param device 设备
     * @param totalDistance 总距离
     * @param distance 时间内距离
     * @param speed 时间内速度
     */
    override fun onDistanceChanged(device: BluetoothDevice, totalDistance: Float, distance: Float, speed: Float) {}

    /**
     * 设备状态
     */
    @Deprecated(message = "")
    override fun onCyclingStatusChange(device: BluetoothDevice, cyclingStatus: CyclingStatus) {}

    /**
     * 设备转速发生变化
     */
    override fun onCrankDataChanged(device: BluetoothDevice, crankCadence: Float, gearRatio: Float) {}

    /**
     * 请求环境信息
     */
    @Deprecated(message = "")
    override fun onRequestEnvironmentInformation(device: BluetoothDevice) {}

    /**
     * 来电通知发送结果
     */
    override fun onSendPhoneCallIncomingNotification(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 消息通知发送结果
     */
    override fun onSendMessageIncomingNotification(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 设备就绪
     */
    override fun onDeviceReady(device: BluetoothDevice) {}

    /**
     * 服务发现完成
     */
    override fun onServicesDiscovered(device: BluetoothDevice, optionalServicesFound: Boolean) {}

    /**
     * 固件升级状态
     */
    override fun onFirmwareUpdateStatus(device: BluetoothDevice, errorCode: Byte) {}

    /**
     * 进入DFU结果
     */
    override fun onEnterDFU(device: BluetoothDevice, errorCode: Byte) {}

    /**
     * 蓝牙运行出现异常
     */
    override fun onError(device: BluetoothDevice, message: String, errorCode: Int) {}

    /**
     * 传输出现异常
     */
    override fun onTransmissionError(device: BluetoothDevice, msg: String, errorCode: Int) {}

    /**
     * 请求星历信息
     *
     * @param device
     */
    @Deprecated(message = "")
    override fun onRequestEphemerisInformation(device: BluetoothDevice) {}

    /**
     * 发送星历信息完成
     *
     * @param device
     */
    override fun onSendEphemerisComplete(device: BluetoothDevice) {}

    /**
     * 收到拒接来电回应
     *
     * @param device
     */
    override fun onPhoneCallReject(device: BluetoothDevice) {}

    /**
     * 连接意外断开
     *
     * @param device
     */
    override fun onLinkLossOccurred(device: BluetoothDevice) {}

    /**
     * 设备连接中
     *
     * @param device
     */
    override fun onDeviceConnecting(device: BluetoothDevice) {}

    /**
     * 收到蓝牙配对请求
     */
    override fun onBondingRequest(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 蓝牙已连接
     */
    override fun onDeviceConnected(device: BluetoothDevice) {}

    /**
     * 设备正在断开
     *
     * @param device
     */
    override fun onDeviceDisconnecting(device: BluetoothDevice) {}

    /**
     * 蓝牙已断开连接
     *
     * @param device
     */
    override fun onDeviceDisconnected(device: BluetoothDevice) {}

    /**
     * 蓝牙配对成功
     */
    override fun onBonded(device: BluetoothDevice) {}

    /**
     * 设备连接超时
     *
     * @param device
     */
    override fun onTimeOut(device: BluetoothDevice) {}

    /**
     * 指令发送超时
     *
     * @param writeCommand 发送的指令
     */
    override fun onSendCommandTimeOut(device: BluetoothDevice, writeCommand: WriteCommand) {}


    /**
     * 第一代设备写入出错
     *
     * @param writeCommand 写入的特征值
     * @param errorCode 错误码
     */
    override fun onFirstGenerationDeviceError(device: BluetoothDevice, writeCommand: WriteCommand, errorCode: Int) {}

    /**
     * 需要配对
     *
     * @param device
     */
    override fun onBondingRequired(device: BluetoothDevice) {}

    /**
     * 取消配对指令回应
     *
     * @param device
     * @param isSuccess 是否设置成功
     */
    override fun onCancelBondingStatus(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 发送主动连接指令返回
     *
     * @param device
     * @param isSuccess 是否设置成功
     */
    override fun onSendBondingStatus(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 第一代设备发送的数据
     *
     * @param device
     * @param data
     */
    override fun onUARTDataSent(device: BluetoothDevice, data: Data) {}

    /**
     * 第一代Notify数据
     *
     * @param device
     * @param data
     */
    override fun onUARTDataReceived(device: BluetoothDevice, data: Data) {}

    /**
     * 收到无效数据
     *
     * @param device
     * @param data
     */
    override fun onInvalidDataReceived(device: BluetoothDevice, data: Data?) {}

    /**
     * 设备不支持
     *
     * @param device
     */
    override fun onDeviceNotSupported(device: BluetoothDevice) {}

    /**
     * 读取信号强度
     *
     * @param device
     * @param rssi
     */
    override fun onReadRssi(device: BluetoothDevice, rssi: Int) {}

    /**
     * 活动读取错误统计
     *
     * @param device
     * @param errorCode 错误码
     */
    override fun onActivityReadErrorStatistics(
        device: BluetoothDevice, fileID: Long, errorCode: ErrorCode.ActivityReadErrorStatistics
    ) {}

    /**
     * 是否成功设置控制命令
     *
     * @param device
     * @param isSuccess
     */
    override fun onSetControlCommand(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 发送组队信息结果
     *
     * @param device
     * @param isSuccess
     */
    override fun onSendTeamInformation(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * Carries only the success flag of a set-language-pack command, not the language that was set.
     * To see the resulting state, the caller has to read it again, for example through
     * onReadLanguagePack or onReadLanguagePackInformation.
     */
    override fun onSetLanguagePack(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * Reports only whether adding a language pack succeeded. Like the other language-pack result
     * callbacks here, the default does nothing, so a listener that never overrides it cannot tell
     * a failed add from a missing reply.
     */
    override fun onAddLanguagePack(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * Reports only whether deleting a language pack succeeded. The payload does not say which pack
     * was targeted, so a caller that issues several deletes must track the order of its own
     * requests to match each result to its request.
     */
    override fun onDeleteLanguagePack(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * Reports only whether the device accepted a language-pack download URL. The URL itself is not
     * echoed back in this callback.
     */
    override fun onWriteLanguagePackDownloadUrl(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 读取用户信息
     */
    override fun onReadUserInformation(device: BluetoothDevice, msg: Config.user_data_msg) {}

    /**
     * 写入用户信息
     */
    override fun onWriteUserInformation(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 更新单位数据
     */
    override fun onReadUnit(device: BluetoothDevice, msg: List<Config.unit_msg>) {}

    /**
     * 更新单位数据
     */
    override fun onWriteUnit(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 更新自动设置
     */
    override fun onReadAutomaticSetting(device: BluetoothDevice, message: List<Config.auto_set_msg>) {}

    /**
     * 更新自动设置
     */
    override fun onWriteAutomaticSetting(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 更新声音设置
     */
    override fun onReadSoundSetting(device: BluetoothDevice, message: Config.config_msg) {}

    /**
     * 更新声音设置
     */
    override fun onWriteSoundSetting(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 更新背光设置
     */
    override fun onReadBackgroundLightSetting(device: BluetoothDevice, message: Config.config_msg) {}

    /**
     * 更新背光设置
     */
    override fun onWriteBackgroundLightSetting(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 更新显示颜色
     */
    override fun onReadDisplayColorSetting(device: BluetoothDevice, message: Config.config_msg) {}

    /**
     * 更新显示颜色
     */
    override fun onWriteDisplayColorSetting(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 更新功率设置
     */
    override fun onReadPowerSetting(device: BluetoothDevice, message: Config.config_msg) {}

    /**
     * 更新功率设置
     */
    override fun onWritePowerSetting(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 更新GPS状态
     */
    override fun onReadGPSSetting(device: BluetoothDevice, message: Config.config_msg) {}

    /**
     * 更新GPS状态
     */
    override fun onWriteGPSSetting(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 更新按键设置
     */
    override fun onReadKeySetting(device: BluetoothDevice, message: List<Config.key_set_msg>) {}

    /**
     * 更新按键设置
     */
    override fun onWriteKeySetting(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 更新当前页面
     */
    override fun onReadPage(device: BluetoothDevice, msg: List<Config.page_msg>, pageStatus: Config.cur_page_status_msg) {}

    /**
     * 更新当前页面
     */
    override fun onReadPageInformation(device: BluetoothDevice, pageStatus: Config.cur_page_status_msg) {}

    /**
     * 更新当前页面
     */
    override fun onWritePage(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 添加自行车配置
     */
    override fun onAddBikeInformation(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 删除自行车配置
     */
    override fun onDeleteBikeInformation(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 更新骑行车辆信息
     */
    override fun onReadBikeInformation(device: BluetoothDevice, msg: List<Config.bike_msg>) {}

    /**
     * 写入自行车配置
     */
    override fun onWriteBikeInformation(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 读取蓝牙配对信息
     */
    override fun onReadBondingInformation(device: BluetoothDevice, bleData: BleData) {}

    /**
     * 返回活动列表信息
     */
    override fun onReadActivityListInformation(device: BluetoothDevice, listInformation: Common.file_list_get_message) {}

    /**
     * 更新设备状态
     */
    override fun onReadDeviceStatus(device: BluetoothDevice, msg: DevStatus.dev_status_msg) {}

    /**
     * 设置传感器结果
     */
    override fun onSetSensorResult(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 更新骑行列表
     */
    override fun onReadActivityReceived(device: BluetoothDevice, activityList: List<HistoryActivity>) {}

    /**
     * 读取活动FIT文件完成
     */
    override fun onReadActivityFitFileComplete(
        device: BluetoothDevice, fileID: Long, fitByteArray: ByteArray, isCheckFileIntegrity: Boolean
    ) {}

    /**
     * 读取活动FIT文件出错
     */
    override fun onReadActivityFitFileError(device: BluetoothDevice, fileID: Long, error: ErrorCode.CyclingDataError) {}

    /**
     * FIT文件传输进度
     */
    override fun onReadActivityFitFileProgress(device: BluetoothDevice, fileID: Long, size: Int) {}

    /**
     * 发送使用训练
     */
    override fun onSendUseWorkout(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 返回训练列表信息
     */
    override fun onReadWorkoutListInformation(device: BluetoothDevice, listInformation: Common.file_list_get_message) {}

    /**
     * 删除训练
     */
    override fun onDeleteWorkout(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 按范围返回训练列表
     */
    override fun onReadWorkoutListByRange(device: BluetoothDevice, message: Training.training_message) {}

    /**
     * 删除路线规划文件
     */
    @Deprecated(message = "废弃了")
    override fun onDeleteRoutePlanFile(device: BluetoothDevice, errorCode: Byte) {}

    /**
     * 设置路线规划文件
     */
    @Deprecated(message = "废弃了")
    override fun onRoutePlanFileSet(device: BluetoothDevice, errorCode: Byte) {}

    /**
     * 路线规划文件发送完成
     */
    @Deprecated(message = "废弃了")
    override fun onSendRoutePlanFileComplete(device: BluetoothDevice, id: Long, fileType: String, isSuccess: Boolean) {}

    /**
     * 路线规划文件传输进度
     */
    @Deprecated(message = "废弃了")
    override fun onRoutePlanFileProgress(device: BluetoothDevice, id: Long, size: Long) {}

    /**
     * 读取WiFi状态
     *
     * @param isOpen true-开启 false-关闭
     */
    @Deprecated(message = "droped")
    override fun onReadWiFiStatus(device: BluetoothDevice, isOpen: Boolean) {}

    /**
     * 设置WiFi状态
     */
    @Deprecated(message = "droped")
    override fun onSetWiFiStatus(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * Delivers the Wi-Fi connection outcome as a raw byte rather than a Boolean, unlike the
     * deprecated onSetWiFiStatus above. The meanings of the byte values are defined by whatever
     * code invokes this callback and are not interpreted here. It sits beside onReadWiFiList,
     * onReadWiFiAutoStatus and onSetWiFiAutoStatus, which, unlike onReadWiFiStatus and
     * onSetWiFiStatus, are not marked deprecated.
     */
    override fun onConnectWiFiResult(device: BluetoothDevice, errorCode: Byte) {}


    /**
     *  地图更新状态
     */
    override fun onMapUpdateStatus(device: BluetoothDevice, errorCode: Byte) {}

    /**
     * 地图下载状态
     */
    override fun onMapDownloadStatus(device: BluetoothDevice, errorCode: Byte) {}

    /**
     * 地图更新信息
     */
    override fun onMapUpdateReceived(device: BluetoothDevice, mapList: List<MapData>) {}

    /**
     * 地图文件传输进度
     *
     * @param mapList
     */
    override fun onMapProgressReceived(device: BluetoothDevice, mapList: List<MapData>) {}

    /**
     * 下载中的地图信息
     */
    override fun onMapDownloadReceived(device: BluetoothDevice, downloadingMapInfoList: List<MapData>) {}

    /**
     * 删除地图
     */
    override fun onMapDeleteReceived(device: BluetoothDevice, errorCode: Byte) {}

    /**
     * 删除指定区域内的所有地图
     */
    override fun onAllMapInSpecifiedIslandDeleteReceived(device: BluetoothDevice, errorCode: Byte) {}

    /**
     * 地图更新错误
     */
    override fun onMapUpdateError(device: BluetoothDevice, errorCode: Byte) {}

    /**
     * 接收地图列表
     */
    override fun onMapListReceived(device: BluetoothDevice, mapList: List<MapData>) {}

    /**
     *  设置地图旋转
     */
    override fun onConfigMapRotation(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 读取训练模块信息
     */
    override fun onReadWorkoutModuleInformation(device: BluetoothDevice, message: Training.training_message) {}

    /**
     * 删除活动FIT文件应答
     */
    override fun onDeleteActivityFitFile(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * 路线规划文件发送状态
     */
    @Deprecated(message = "废弃了")
    override fun onSendRoutePlanFileStatus(device: BluetoothDevice, errorCode: Byte) {}

    /**
     * 返回路线规划列表信息
     */
    override fun onReadRoutePlanListInformation(device: BluetoothDevice, listInformation: Common.file_list_get_message) {}

    /**
     * 读取路线规划列表
     */
    @Deprecated(message = "废弃了")
    override fun onReadRoutePlanList(device: BluetoothDevice, message: RoutePlan.route_plan_data_msg) {}

    /**
     * 读取传感器信息
     *
     * @param msg
     */
    override fun onReadSensorList(device: BluetoothDevice, msg: List<Sensor.sensor_data_message>) {}

    /**
     * Completes the bonding set declared above. onBondingRequired signals that pairing is needed,
     * onBondingRequest reports a pairing request with a success flag, onBonded signals success,
     * and this callback signals failure. With the empty default, a listener that overrides
     * onBonded but not this callback waits for an event that never comes when pairing fails.
     */
    override fun onBondingFailed(device: BluetoothDevice) {}


    /**
     * Reports only whether deleting a sensor succeeded. The current sensor list arrives separately
     * through onReadSensorList as a List of Sensor.sensor_data_message, so a refreshed list has to
     * be requested again.
     */
    override fun onDelSensorResult(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * Reports only whether connecting a sensor succeeded. It is separate from onSetSensorResult
     * above, so a listener following both set and connect operations must override both callbacks.
     */
    override fun onConnectSensorResult(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * Reports only whether leaving the sensor page on the device succeeded. No sensor data comes
     * with it.
     */
    override fun onExitSensorPageResult(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * Reports firmware-update progress as a bare Int. The scale is set by the caller, not checked
     * here. It complements onEnterDFU and onFirmwareUpdateStatus, which report state as raw error
     * bytes rather than progress.
     */
    override fun onFirmwareUpdateProgress(device: BluetoothDevice, progress: Int) {}

    //读取WiFi列表
    override fun onReadWiFiList(device: BluetoothDevice, wiFiInformationList: List<WiFiData>) {}

    //读取WiFi自动连接状态
    override fun onReadWiFiAutoStatus(device: BluetoothDevice, isOpen: Boolean) {}

    //设置WiFi自动连接状态
    override fun onSetWiFiAutoStatus(device: BluetoothDevice, isSuccess: Boolean) {}

    //模拟FIT文件结果
    override fun onSimulateFitFile(device: BluetoothDevice, isSuccess: Boolean) {}

    //实时轨迹数据
    override fun onRealTimeTrackingDataReceived(device: BluetoothDevice, id: Long, fitContent: ByteArray) {}

    //实时轨迹结束
    override fun onRealTimeTrackEnd(device: BluetoothDevice, id: Long, fitContent: ByteArray) {}

    /**
     * Receives a LanguagePack.language_pack_msg, the same type as onReadLanguagePackInformation
     * below. Which callback fired, not the payload type, tells a list reply from an information
     * reply. onReadLanguagePack above uses a different type, Config.language_msg.
     */
    override fun onReadLanguagePackList(device: BluetoothDevice, languagePackMessage: LanguagePack.language_pack_msg) {}

    /**
     * Shares its payload type with onReadLanguagePackList. An implementation that sends both kinds
     * of reply to one handler has to keep them apart by callback, because the message class alone
     * does not distinguish them.
     */
    override fun onReadLanguagePackInformation(device: BluetoothDevice, languagePackMessage: LanguagePack.language_pack_msg) {}

    /**
     * Delivers the device's lap configuration as a List of Config.lap_msg, one element per entry
     * the device returns. An empty list reaches the listener unchanged, since this default
     * performs no checks.
     */
    override fun onReadLapConfig(device: BluetoothDevice, message: List<Config.lap_msg>) {}

    /**
     * Carries only whether writing the lap configuration succeeded. It does not echo the stored
     * entries, so a caller wanting the applied values must read them again through
     * onReadLapConfig.
     */
    override fun onWriteLapConfig(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * Delivers alarm settings as a List of Config.alarm_msg, following the same list-based read
     * pattern as onReadLapConfig, onReadKeySetting and onReadUnit.
     */
    override fun onReadAlarmConfig(device: BluetoothDevice, message: List<Config.alarm_msg>) {}

    /**
     * Carries only whether writing the alarm configuration succeeded. The stored alarms come back
     * only through a later onReadAlarmConfig.
     */
    override fun onWriteAlarmConfig(device: BluetoothDevice, isSuccess: Boolean) {}

    /**
     * Delivers a single Factory.factory_msg rather than a list or a success flag. It is the only
     * callback here using the Factory message type.
     */
    override fun onReadFactoryDebugMessage(device: BluetoothDevice, message: Factory.factory_msg) {}


}
