package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context

import com.melnevel.blelib.CyclingStatus
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.bean.LanguagePack
import com.melnevel.blelib.bean.Log
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.WiFiData

import java.util.UUID

import no.nordicsemi.android.ble.data.Data

/**
 * Adds the control UART channel on top of GenericAccessManager. Subclasses supply the GATT
 * callback and decide what happens when the channel is enabled and when the device sends data on
 * it.
 */
abstract class ControlUARTManager
/**
 * @param context - context
 */
(context: Context) : GenericAccessManager(context) {

    // Assigned only during service discovery and reset to null on invalidation. Null means the
    // device lacks the control service or this particular characteristic.
    protected var mControlTxCharacteristic: BluetoothGattCharacteristic? = null
    protected var mControlRxCharacteristic: BluetoothGattCharacteristic? = null

    // Gives other classes in the module read access to the write characteristic, while assignment
    // stays within this class hierarchy through the protected field.
    internal val controlRxCharacteristic: BluetoothGattCharacteristic?
        get() = mControlRxCharacteristic

    /**
     * 设备管理回调
     */
    interface ControlUARTManagerCallback : GenericAccessManagerCallback {

        /**
         * 读取 车辆信息
         * @param msg List<bike_msg>
         */
        fun onReadBikeInformation(device: BluetoothDevice, msg: List<Config.bike_msg>)

        /**
         * 写入 车辆信息
         * @param isSuccess Boolean
         */
        fun onWriteBikeInformation(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 写入 单位
         * @param isSuccess Boolean
         */
        fun onWriteUnit(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 单位
         * @param msg List<unit_msg>
         */
        fun onReadUnit(device: BluetoothDevice, msg: List<Config.unit_msg>)

        /**
         * 设置 控制命令
         */
        fun onSetControlCommand(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 发送 已使用的训练课程
         * @param isSuccess Boolean
         */
        fun onSendUseWorkout(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 注册蓝牙手机 pin码
         * @param isSuccess Boolean 是否注册成功
         */
        fun onBondingRequest(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 设备取消配对
         */
        fun onCancelBondingStatus(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 开始通知  开始发送通知数据
         * @param isSuccess Boolean
         */
        fun onStartNotificationReceived(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 发送手机通知状态
         * @param isSuccess Boolean  是否发送成功
         */
        fun onSendMessageIncomingNotification(device: BluetoothDevice, isSuccess: Boolean)


        /**
         *发送电话来电通知请求
         *@param isSuccess 发送是否成功
         */
        fun onSendPhoneCallIncomingNotification(device: BluetoothDevice, isSuccess: Boolean)

        /**
         *设置来电消息的拒绝状态
         */
        fun onPhoneCallReject(device: BluetoothDevice)

        /**
         * 读取 传感器列表
         * @param msg List<sensor_data_message>
         */
        fun onReadSensorList(device: BluetoothDevice, msg: List<Sensor.sensor_data_message>)

        /**
         * 设置 传感器参数
         * @param isSuccess Boolean
         */
        fun onSetSensorResult(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 连接 传感器
         * @param isSuccess Boolean  连接是否成功
         */
        fun onConnectSensorResult(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 断开 传感器
         * @param isSuccess Boolean
         */
        fun onDelSensorResult(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 传感器数据广播 结束
         * @param isSuccess Boolean
         */
        fun onExitSensorPageResult(device: BluetoothDevice, isSuccess: Boolean)

        /**
         *  更新固件 进度
         * @param progress Int  百分比
         */
        fun onFirmwareUpdateProgress(device: BluetoothDevice, progress: Int)

        /**
         *设置固件状态
         *@param errorCode Byte
         */
        fun onFirmwareUpdateStatus(device: BluetoothDevice, errorCode: Byte)

        /**
         * 设置 背景灯参数
         * @param isSuccess Boolean
         */
        fun onWriteBackgroundLightSetting(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 背景灯参数
         * @param message config_msg
         */
        fun onReadBackgroundLightSetting(device: BluetoothDevice, message: Config.config_msg)

        /**
         * 设置 显示颜色参数
         * @param isSuccess Boolean
         */
        fun onWriteDisplayColorSetting(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 显示颜色参数
         * @param message config_msg
         */
        fun onReadDisplayColorSetting(device: BluetoothDevice, message: Config.config_msg)

        /**
         * 设置 GPS参数
         * @param isSuccess Boolean
         */
        fun onWriteGPSSetting(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 GPS参数
         * @param message config_msg
         */
        fun onReadGPSSetting(device: BluetoothDevice, message: Config.config_msg)

        /**
         * 写入 提示音设置
         * @param isSuccess Boolean
         */
        fun onWriteSoundSetting(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 提示音设置
         * @param message config_msg
         */
        fun onReadSoundSetting(device: BluetoothDevice, message: Config.config_msg)

        /**
         * 写入 电源设置
         * @param isSuccess Boolean
         */
        fun onWritePowerSetting(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 电源设置
         * @param message config_msg
         */
        fun onReadPowerSetting(device: BluetoothDevice, message: Config.config_msg)

        /**
         * 写入 按键设置
         * @param isSuccess Boolean
         */
        fun onWriteKeySetting(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 按键设置
         * @param message key_set_msg
         */
        fun onReadKeySetting(device: BluetoothDevice, message: List<Config.key_set_msg>)

        /**
         * 写入 提醒设置
         * @param isSuccess Boolean
         */
        fun onWriteAlarmConfig(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 提醒设置
         * @param message alarm_msg
         */
        fun onReadAlarmConfig(device: BluetoothDevice, message: List<Config.alarm_msg>)

        /**
         * 写入 圈速数据
         * @param isSuccess Boolean
         */
        fun onWriteLapConfig(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 圈速数据
         * @param message List<lap_msg>
         */
        fun onReadLapConfig(device: BluetoothDevice, message: List<Config.lap_msg>)

        /**
         * 写入 自动检测利用
         * @param isSuccess Boolean
         */
        fun onWriteAutomaticSetting(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 自动检测利用
         * @param message auto_set_msg
         */
        fun onReadAutomaticSetting(device: BluetoothDevice, message: List<Config.auto_set_msg>)

        /**
         * 设置 是否开启wifi
         * @param isSuccess Boolean
         */
        fun onSetWiFiStatus(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 wifi状态
         * @param isOpen wifi是否开启
         */
        fun onReadWiFiStatus(device: BluetoothDevice, isOpen: Boolean)

        /**
         * 设置 是否自动开启wifi
         * @param isSuccess Boolean
         */
        fun onSetWiFiAutoStatus(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 是否自动开启wifi
         * @param isOpen Boolean  是否自动开启wifi
         */
        fun onReadWiFiAutoStatus(device: BluetoothDevice, isOpen: Boolean)

        /**
         * 读取 wifi列表
         * @param wiFiInformationList List<WiFiData>
         */
        fun onReadWiFiList(device: BluetoothDevice, wiFiInformationList: List<WiFiData>)

        /**
         * 连接 wifi反馈
         * @param errorCode Byte
         */
        fun onConnectWiFiResult(device: BluetoothDevice, errorCode: Byte)

        /**
         * 路线规划 获取数据库页面信息
         * @param listInformation file_list_get_message
         */
        fun onReadRoutePlanListInformation(device: BluetoothDevice, listInformation: Common.file_list_get_message)

        /**
         * 路线规划 获取数据内容
         * @param message route_plan_data_msg
         */
        fun onReadRoutePlanList(device: BluetoothDevice, message: RoutePlan.route_plan_data_msg)

        /**
         * 删除规划路线 回调
         * @param errorCode Byte
         */
        fun onDeleteRoutePlanFile(device: BluetoothDevice, errorCode: Byte)

        /**
         * 发送规划路线 状态回调
         * @param errorCode Byte
         */
        fun onSendRoutePlanFileStatus(device: BluetoothDevice, errorCode: Byte)

        /**
         * 路线规划 发送文件完成回调
         */
        fun onSendRoutePlanFileComplete(
            device: BluetoothDevice,
            id: Long,
            fileType: String,
            isSuccess: Boolean
        )

        /**
         *进度
         *@param id  文件id
         *@param size  大小
         */
        fun onRoutePlanFileProgress(device: BluetoothDevice, id: Long, size: Long)

        /**
         *设置规划路线状态
         */
        fun onRoutePlanFileSet(device: BluetoothDevice, errorCode: Byte)

        /**
         * 读取 地图列表
         * @param mapList List<MapData>
         */
        fun onMapListReceived(device: BluetoothDevice, mapList: List<MapData>)

        /**
         * 读取 地图下载列表
         * @param downloadingMapInfoList List<MapData>
         */
        fun onMapDownloadReceived(
            device: BluetoothDevice,
            downloadingMapInfoList: List<MapData>
        )

        /**
         * 删除 地图 状态
         * @param errorCode Byte
         */
        fun onMapDeleteReceived(device: BluetoothDevice, errorCode: Byte)

        /**
         * 更新 地图列表
         * @param mapList List<MapData>
         */
        fun onMapUpdateReceived(device: BluetoothDevice, mapList: List<MapData>)

        /**
         * 下载 地图进度
         * @param mapList List<MapData>
         */
        fun onMapProgressReceived(device: BluetoothDevice, mapList: List<MapData>)

        /**
         * 地图旋转
         * @param isSuccess Boolean
         */
        fun onConfigMapRotation(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 地图岛屿删除操作
         * @param errorCode Byte
         */
        fun onAllMapInSpecifiedIslandDeleteReceived(device: BluetoothDevice, errorCode: Byte)

        fun onMapDownloadStatus(device: BluetoothDevice, errorCode: Byte)

        fun onMapUpdateStatus(device: BluetoothDevice, errorCode: Byte)

        fun onMapUpdateError(device: BluetoothDevice, errorCode: Byte)

        /**
         * 读取 设备状态
         * @param msg dev_status_msg
         */
        fun onReadDeviceStatus(device: BluetoothDevice, msg: DevStatus.dev_status_msg)

        /**
         * 订阅 运动状态
         * @param cyclingStatus CyclingStatus
         */
        fun onCyclingStatusChange(device: BluetoothDevice, cyclingStatus: CyclingStatus)

        /**
         * 读取 设备序列号
         * @param serialNumber String
         */
        fun onReadSerialNumber(device: BluetoothDevice, serialNumber: String)

        /**
         * 写入 设备序列号
         * @param isSuccess Boolean
         */
        fun onWriteSerialNumber(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 设备版本数据
         * @param data Data
         */
        fun onDeviceVersionDataReceived(device: BluetoothDevice, data: Data)

        /**
         * 错误点 数据传递
         * @param msg 错误信息
         * @param errorCode 错误代码
         */
        fun onTransmissionError(device: BluetoothDevice, msg: String, errorCode: Int)

        /**
         * 读取 设备工厂信息 (测试用)
         * @param message factory_msg
         */
        fun onReadFactoryDebugMessage(device: BluetoothDevice, message: Factory.factory_msg)

        /**
         * 写入 页面显示
         * @param isSuccess Boolean
         */
        fun onWritePage(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 读取 页面（展示在App上）信息
         * @param msg List<page_msg>  回调页面集合
         * @param pageStatus cur_page_status_msg  当前 设备 页面信息
         */
        fun onReadPage(device: BluetoothDevice, msg: List<Config.page_msg>, pageStatus: Config.cur_page_status_msg)

        /**
         * 读取 页面 当前信息
         * @param pageStatus cur_page_status_msg
         */
        fun onReadPageInformation(device: BluetoothDevice, pageStatus: Config.cur_page_status_msg)

        /**
         * 实时跟踪数据
         * @param id  fid
         * @param fitContent fit文件内容
         */
        fun onRealTimeTrackingDataReceived(device: BluetoothDevice, id: Long, fitContent: ByteArray)

        /**
         * 完成实时跟踪
         * @param id  fid
         * @param fitContent fit文件内容
         */
        fun onRealTimeTrackEnd(device: BluetoothDevice, id: Long, fitContent: ByteArray)

        /**
         *请求环境信息
         */
        fun onRequestEnvironmentInformation(device: BluetoothDevice)

        /**
         * 请求卫星的星历信息
         */
        fun onRequestEphemerisInformation(device: BluetoothDevice)

        /**
         *发送卫星的星历完成
         */
        fun onSendEphemerisComplete(device: BluetoothDevice)

        /**
         * 读取  单个指令超时
         * @param writeCommand 命令数据
         */
        fun onSendCommandTimeOut(device: BluetoothDevice, writeCommand: WriteCommand)

        /**
         * 读取  传输总时间超时
         */
        fun onTimeOut(device: BluetoothDevice)

        /**
         *读取 模拟fit文件
         * @param isSuccess Boolean
         */
        fun onSimulateFitFile(device: BluetoothDevice, isSuccess: Boolean)


        /**
         * 发送 组队信息
         * @param isSuccess Boolean
         */
        fun onSendTeamInformation(device: BluetoothDevice, isSuccess: Boolean)

        /**
         *添加或更新语言包信息
         */
        fun onAddLanguagePack(device: BluetoothDevice, isSuccess: Boolean)


        /**
         *删除语言包信息
         */
        fun onDeleteLanguagePack(device: BluetoothDevice, isSuccess: Boolean)


        /**
         *设置语言包默认
         */
        fun onSetLanguagePack(device: BluetoothDevice, isSuccess: Boolean)

        /**
         *写入语言包下载地址
         */
        fun onWriteLanguagePackDownloadUrl(device: BluetoothDevice, isSuccess: Boolean)

        /**
         *获取语言包列表信息 （已下载的语言包信息）
         */
        fun onReadLanguagePackList(device: BluetoothDevice, languagePackMessage: LanguagePack.language_pack_msg)

        /**
         *获取指定语言包信息
         */
        fun onReadLanguagePackInformation(device: BluetoothDevice, languagePackMessage: LanguagePack.language_pack_msg)

        /**
         *读取 语言包状态 （当前使用语言包）
         */
        fun onReadLanguagePack(device: BluetoothDevice, message: Config.language_msg)

        /**
         *读取日志号段编码
         */
        fun onReadLogNumber(device: BluetoothDevice, message: Log.log_msg)

        /**
         *读取指定日志信息
         */
        fun onReadLog(device: BluetoothDevice, message: Log.log_msg)

        /**
         *请求OTA固件即将升级
         *@param errorCode Byte
         */
        fun onEnterDFU(device: BluetoothDevice, errorCode: Byte)

        /**
         *读取用户资料信息
         */
        fun onReadUserInformation(device: BluetoothDevice, msg: Config.user_data_msg)

        /**
         *获取训练模块信息
         */
        fun onReadWorkoutModuleInformation(device: BluetoothDevice, message: Training.training_message)

        /**
         *更新用户资料返回信息
         */
        fun onWriteUserInformation(device: BluetoothDevice, isSuccess: Boolean)

        /**
         *添加车辆信息返回
         */
        fun onAddBikeInformation(device: BluetoothDevice, isSuccess: Boolean)

        /**
         *删除车辆信息返回
         */
        fun onDeleteBikeInformation(device: BluetoothDevice, isSuccess: Boolean)

        /**
         *获取绑定信息
         */
        fun onReadBondingInformation(device: BluetoothDevice, bleData: BleData)

        /**
         *获取活动列表信息
         */
        fun onReadActivityListInformation(
            device: BluetoothDevice,
            listInformation: Common.file_list_get_message
        )


        /**
         *获取训练列表信息
         */
        fun onReadWorkoutListInformation(
            device: BluetoothDevice,
            listInformation: Common.file_list_get_message
        )


        /**
         *获取训练列表信息（通过范围）
         */
        fun onReadWorkoutListByRange(
            device: BluetoothDevice,
            message: Training.training_message
        )

        /**
         *删除训练课程返回
         */
        fun onDeleteWorkout(device: BluetoothDevice, isSuccess: Boolean)

        /**
         *发送 绑定状态
         */
        fun onSendBondingStatus(device: BluetoothDevice, isSuccess: Boolean)

        /**
         * 数据通道 / 控制通道 启用状态
         */
        fun onChannelEnable(device: BluetoothDevice, isDataChannelEnable: Boolean, isControlChannelEnable: Boolean)


    }

    /**
     * GATT回调，在此数据通道上定义字符用于发送和接收数据
     */
    protected abstract inner class ControlUARTManagerGattCallback : GenericAccessManagerGattCallback() {


        /**
         * The control service is optional. A device without it still passes when the parent check
         * returns true, and it fails only if neither the parent's services nor either control
         * characteristic is found.
         */
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(Control_UART_SERVICE_UUID)
            if (service != null) {
                // When the service is absent these fields are left untouched. They are null then
                // only because onServicesInvalidated reset them after any earlier connection.
                mControlTxCharacteristic = service.getCharacteristic(Control_TX_CHAR_UUID)
                mControlRxCharacteristic = service.getCharacteristic(Control_RX_CHAR_UUID)

            }

            // Logs each characteristic separately, so a missing service (both false) can be told
            // apart from a partly supported one (one true).
            log("sdk初始化 ", "获取特征  mControlRxCharacteristic ${mControlRxCharacteristic != null}  mControlTxCharacteristic ${mControlTxCharacteristic != null}")
            // The characteristic lookups above run before this expression, so the short-circuit of
            // || never skips them, even when the parent check already returns true. The result is
            // true if the parent found its own optional service or either control characteristic
            // exists. One of the two can still be null while this returns true, so check each
            // before use.
            return super.isOptionalServiceSupported(gatt) || mControlRxCharacteristic != null || mControlTxCharacteristic != null
        }

        /**
         * Both references are dropped before super runs so characteristic objects from a lost GATT
         * table are not reused. They stay null until the next discovery assigns them again.
         */
        override fun onServicesInvalidated() {
            mControlTxCharacteristic = null
            mControlRxCharacteristic = null
            log("sdk初始化 ", "服务失效 mControlTxCharacteristic")
            super.onServicesInvalidated()
        }

    }

    /**
     * 通道启用时回调
     * @param device BluetoothDevice
     */
    protected abstract fun onControlChannelEnabled(device: BluetoothDevice)

    /**
     *设备发送数据后的通知
     *@param device BluetoothDevice  设备
     * @param data     接收数据
     * @param characteristic 特征
     */
    protected abstract fun onControlTxReceived(
        device: BluetoothDevice,
        data: Data,
        characteristic: BluetoothGattCharacteristic
    )

    companion object {
        // These are the Nordic UART Service UUIDs. Only the eighth hex digit differs: ...0001 is
        // the service, ...0002 is the characteristic the phone writes to, and ...0003 is the one
        // the device notifies on. A mismatch in the shared part makes getService or
        // getCharacteristic return null.
        internal val Control_UART_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca8e")
        // RX is named from the device's side. This is therefore the characteristic the phone
        // writes to, and it is exposed through controlRxCharacteristic.
        internal val Control_RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca8e")
        // TX is the device's outgoing side; the data it notifies is what onControlTxReceived is
        // given.
        internal val Control_TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca8e")
    }


}
