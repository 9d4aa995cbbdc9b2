/*
 * Builds the BLE commands that read bonding information, request bonding, report connection status
 * and cancel bonding. Each builder gets a header/body byte pair for one BLE operation from
 * PairBondServiceFactory and lays the bytes out according to the device generation. It then wraps
 * them in a BaseCommand on the manager's firstQueue and sets a tag. It also sets a receiveFinish
 * predicate that accepts only a completion frame for the BLE service and that same operation, and
 * a translation that turns the reply into the result. requestBonding2 awaits its command itself,
 * while the other builders return the command to the caller.
 */
package com.melnevel.blelib.devicemanager

import android.os.Build
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Ble
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.pbfactory.PairBondServiceFactory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils

/**
 * 设备绑定相关：读取设备绑定信息，请求绑定，发送连接状态，取消绑定
 */
class PairBindingDelegate private constructor(private val deviceManager: IGPDeviceManager) {

    /**
     * The constructor is private, so create is the only way to get an instance.
     */
    companion object {
        fun create(deviceManager: IGPDeviceManager): PairBindingDelegate {
            return PairBindingDelegate(deviceManager)
        }
    }

    /**
     * Both values are read from the manager once, when the delegate is built; every builder
     * branches on this type's generation.
     */
    private val iGPDeviceType: IGPDevice? = deviceManager.iGPDeviceType
    private val firstQueue = deviceManager.firstQueue

    /**
     * 读取设备绑定信息
     */
    fun readBondingInformation(): BaseCommand<BleData> {
        val pairBondServiceFactory = PairBondServiceFactory()
        val message =
            pairBondServiceFactory.getMessage(Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_INFO)
        // These stay empty when the generation is null or not 2, 3 or 4, so the command is then
        // built with an empty header and body.
        var bluetoothHeadData = byteArrayOf()
        var byteArray = byteArrayOf()
        // For generation 2 or 3 the factory's first array becomes the header and the second the
        // body. For generation 4, byteMerger gets message.second then message.first, its result
        // becomes the header, and the body stays empty.
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                bluetoothHeadData = message.first
                byteArray = message.second
            }

            4 -> {
                bluetoothHeadData = StringUtils.byteMerger(message.second, message.first)
            }
        }
        val baseCommand =
            BaseCommand<BleData>(
                deviceManager,
                firstQueue,
                1,
                bluetoothHeadData,
                byteArray
            )
        baseCommand.commandTag = WriteCommand.ReadBondingInformation
        // Returns true only when the completion frame names the BLE service index and the
        // BOND_INFO operation; bytes!! throws if no bytes arrive.
        baseCommand.receiveFinish = { bytes, _ ->
            val transmitCompleteCommand = TransmitCompleteCommand(bytes!!)
            //不需要确认是否成功,因为这是查询读的
            transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_BLE.number.toByte() && (transmitCompleteCommand.mainOperation == Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_INFO.number.toByte())
        }

        // The reply state is ignored and the payload goes to the device type's own parser; a null
        // device type or null data throws here.
        baseCommand.translation = { data, state ->
            iGPDeviceType!!.parseBondingInformation(data!!)
        }
        return baseCommand
    }

    /**
     * 请求绑定设备
     */

    @Deprecated("废弃")
    fun requestBonding(): BaseCommand<Boolean?>? {
        //API28后
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// On API 28 and above bonding is left to the system via createBond, and null is
			// returned, so there is no command to queue.
			deviceManager.log("requestBonding", "请求设备绑定------- >=28")
            deviceManager.bluetoothDevice?.createBond()
            return null
        }
		deviceManager.log("requestBonding", "请求设备绑定------- <28")
        // Below API 28 the bond request is sent as a protocol command built the same way as the
        // others.
        val pairBondServiceFactory = PairBondServiceFactory()
        val message =
            pairBondServiceFactory.getMessage(Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_REQ)
        var bluetoothHeadData: ByteArray = byteArrayOf()
        var byteArray: ByteArray = byteArrayOf()
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                bluetoothHeadData = message.first
                byteArray = message.second
            }
            4 -> {
                bluetoothHeadData =
                    StringUtils.byteMerger(message.second, message.first)
            }
        }
        val baseCommand = BaseCommand<Boolean?>(
            deviceManager,
            firstQueue,
            1,
            bluetoothHeadData, byteArray
        )
        baseCommand.commandTag = WriteCommand.RequestBonding
        // Accepts only a completion frame for the BLE service with the BOND_REQ operation.
        baseCommand.receiveFinish = { bytes, state ->
            val transmitCompleteCommand = TransmitCompleteCommand(bytes!!)
            transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_BLE.number.toByte() && (transmitCompleteCommand.mainOperation == Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_REQ.number.toByte())
        }

        // The result depends only on the command status, not on the reply payload.
        baseCommand.translation = { data, state ->
            deviceManager.isCommandStatusSuccess(state)
        }
        return baseCommand
    }

    /**
     * 请求绑定设备：API28及以上由系统创建绑定，否则发送绑定请求并等待结果
     */
    @Throws(CommandError::class)
    suspend fun requestBonding2(): Boolean? {
        //API28后
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			deviceManager.log("requestBonding", "请求设备绑定------- >=28")
            // On API 28 and above no command is sent; the manager's toCreateBond result is
            // returned as is.
            return deviceManager.toCreateBond()
        }
		deviceManager.log("requestBonding", "请求设备绑定------- <28")
        val pairBondServiceFactory = PairBondServiceFactory()
        val message =
            pairBondServiceFactory.getMessage(Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_REQ)
        var bluetoothHeadData: ByteArray = byteArrayOf()
        var byteArray: ByteArray = byteArrayOf()
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                bluetoothHeadData = message.first
                byteArray = message.second
            }
            4 -> {
                bluetoothHeadData =
                    StringUtils.byteMerger(message.second, message.first)
            }
        }
        val baseCommand = BaseCommand<Boolean?>(
            deviceManager,
            firstQueue,
            1,
            bluetoothHeadData, byteArray
        )
        baseCommand.commandTag = WriteCommand.RequestBonding
        // Same completion check as requestBonding: BLE service and BOND_REQ operation.
        baseCommand.receiveFinish = { bytes, state ->
            val transmitCompleteCommand = TransmitCompleteCommand(bytes!!)
            transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_BLE.number.toByte() && (transmitCompleteCommand.mainOperation == Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_REQ.number.toByte())
        }
        baseCommand.translation = { data, state ->
            deviceManager.isCommandStatusSuccess(state)
        }
        // Suspends until the command finishes and returns the translated status; the function is
        // declared to throw CommandError.
        return baseCommand.await()
    }

    /**
     * 发送(蓝牙)连接状态
     *
     */
    fun sendBondingStatus(bleData: BleData): BaseCommand<Boolean?> {
        val pairBondServiceFactory = PairBondServiceFactory()
        // The caller's bleData is handed to the factory along with the operation, so this
        // message's payload comes from the caller.
        val message =
            pairBondServiceFactory.getMessage(
                Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_CONNECT_STATUS,
                bleData
            )
        var bluetoothHeadData: ByteArray = byteArrayOf()
        var byteArray: ByteArray = byteArrayOf()
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                bluetoothHeadData = message.first
                byteArray = message.second
            }
            4 -> {
                bluetoothHeadData =
                    StringUtils.byteMerger(message.second, message.first)
            }
        }

        val baseCommand =
            BaseCommand<Boolean?>(
                deviceManager,
                firstQueue,
                1,
                bluetoothHeadData, byteArray,
            )
        baseCommand.commandTag = WriteCommand.SendBondingStatus

        // Accepts only a completion frame for the BLE service with the CONNECT_STATUS operation.
        baseCommand.receiveFinish = { bytes, state ->
            val transmitCompleteCommand = TransmitCompleteCommand(bytes!!)
            transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_BLE.number.toByte() && (transmitCompleteCommand.mainOperation == Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_CONNECT_STATUS.number.toByte())
        }
        // The reply payload is ignored; the result is whether the command status counts as
        // success.
        baseCommand.translation = { _, state ->
            deviceManager.isCommandStatusSuccess(state)
        }

        return baseCommand
    }

    /**
     * 发送取消绑定
     *
     */
    fun sendCancelBonding(): BaseCommand<Boolean?> {
        val pairBondServiceFactory = PairBondServiceFactory()
        // Unlike the others, this message carries no caller data; only the UNBOND operation type
        // is passed.
        val message =
            pairBondServiceFactory.getMessage(Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_UNBOND)
        var bluetoothHeadData: ByteArray = byteArrayOf()
        var byteArray: ByteArray = byteArrayOf()
        when (iGPDeviceType?.generation) {
            2, 3 -> {
                bluetoothHeadData = message.first
                byteArray = message.second
            }
            4 -> {
                bluetoothHeadData =
                    StringUtils.byteMerger(message.second, message.first)
            }
        }
        val baseCommand = BaseCommand<Boolean?>(
            deviceManager,
            firstQueue,
            1,
            bluetoothHeadData,
            byteArray,
        )
        baseCommand.commandTag = WriteCommand.SendCancelBonding
        // Only this builder sets retryTime, to 0; the others keep BaseCommand's default.
        baseCommand.retryTime = 0
        // Accepts only a completion frame for the BLE service with the UNBOND operation.
        baseCommand.receiveFinish = { bytes, state ->
            val transmitCompleteCommand = TransmitCompleteCommand(bytes!!)
            transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_BLE.number.toByte() && ((transmitCompleteCommand.mainOperation == Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_UNBOND.number.toByte()) )
        }

        // The result is whether the command status counts as success, as for the other write
        // commands.
        baseCommand.translation = { data, state ->
            deviceManager.isCommandStatusSuccess(state)
        }

        return baseCommand
    }


}
