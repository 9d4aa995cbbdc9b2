/*
 * Builds the light-peripheral commands that a device manager queues and sends over BLE. Each
 * public method picks an operate type (get or set), a light sub-service and a command tag, and
 * fills a fresh protobuf message builder. It then hands these to getCommand, which stamps the type
 * fields into the message, puts a header in front of it, and installs a reply matcher. Each method
 * then attaches a translation that turns the matched reply into a typed result. Set commands read
 * only the status bytes, while get commands parse the reply body and pick out one field.
 */
package com.melnevel.blelib.devicemanager

import androidx.lifecycle.MutableLiveData
import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralLightApp.BLE_LIGHT_MODE
import com.melnevel.blelib.bean.PeripheralLightApp.BLE_LIGHT_SERVICE
import com.melnevel.blelib.bean.PeripheralLightApp.blt_cus_mode_arg
import com.melnevel.blelib.bean.PeripheralLightApp.blt_cus_mode_get
import com.melnevel.blelib.bean.PeripheralLightApp.blt_cus_mode_modify
import com.melnevel.blelib.bean.PeripheralLightApp.blt_light_mode_cur
import com.melnevel.blelib.bean.PeripheralLightApp.blt_message_format
import com.melnevel.blelib.bean.PeripheralLightApp.blt_mode_enable
import com.melnevel.blelib.bean.PeripheralLightApp.blt_mode_sup
import com.melnevel.blelib.bean.PeripheralLightApp.blt_smt_cfg
import com.melnevel.blelib.pbfactory.CommonHead20Bytes
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils

/**
 * The constructor is private, so instances come only from create in the companion object.
 */
class AccessoriesLight2Delegate private constructor(private val deviceManager: IGPDeviceManager) {

    /**
     * Read once at construction, so every command this delegate builds goes to the same queue
     * object of the given manager.
     */
    private val firstQueue = deviceManager.firstQueue

    val lightModeChangedLiveData = MutableLiveData<BLE_LIGHT_MODE>()
    val lightRemainingTimeLiveData = MutableLiveData<Long>()

    // 获取部分通用的 BaseCommand
    private fun <T> getCommand(
        commandOperateType: PERIPHERAL_OPERATE_TYPE,
        commandSubServiceType: BLE_LIGHT_SERVICE,
        commandTag: WriteCommand,
        dataMsg: blt_message_format.Builder
    ): BaseCommand<T> {
        // Fixed for all commands here, so every payload and header this delegate produces names
        // the light service.
        val serviceType = PERIPHERAL_SERVICE_TYPE.PST_BLE_LIGHT
        // The payload carries the same three type fields as the header. Each public method passes
        // a new builder, so these setters never touch another command's message.
        val dataMsgBytes =
            dataMsg.setServiceType(serviceType).setOperateType(commandOperateType).setBltServiceType(commandSubServiceType)
                .build().toByteArray()
        // Each header byte is the low byte of an enum number from toByte, so a number such as 200
        // becomes -56. The reply check below uses the same conversion, so the two still compare
        // equal.
        val headBytes = CommonHead20Bytes().apply {
            modifyMainServiceByte(serviceType.number.toByte())
            modifyMainOperationByte(commandOperateType.number.toByte())
            modifySecondServiceByte(commandSubServiceType.number.toByte())
            // The header receives the payload before it is turned into bytes below, so anything it
            // derives from the payload is set when it is serialised.
            setPbDataBytes(dataMsgBytes)
        }
        // The frame sent to the device is the confirmed header bytes followed directly by the
        // protobuf payload.
        val headAndDataMsgBytes = StringUtils.byteMerger(headBytes.confirmCommandByteArray(), dataMsgBytes)
        // T is the result type produced by the translation lambda that each public method attaches
        // after this returns.
        return BaseCommand<T>(deviceManager, firstQueue, 1, headAndDataMsgBytes, byteArrayOf()).apply {
            this.commandTag = commandTag
            // Decides whether an incoming reply completes this command. The reply's header must
            // match all three of service, operation and sub-service. For example, a reply for
            // BLS_MODE_CUR arriving while BLS_MODE_SUP is pending fails the sub-service check and
            // returns false.
            this.receiveFinish = { callbackBytes, _ ->
                val commandComplete = try {
                    // If callbackBytes is null, the !! throws. That throw is caught below, so the
                    // reply does not match and nothing crashes.
                    TransmitCompleteCommand(callbackBytes!!)
                } catch (_: Throwable) {
                    // Catching Throwable turns any failure to read the reply header into a
                    // non-match rather than an exception in the receive path.
                    null
                }
                commandComplete?.let {
                    it.mainService == serviceType.number.toByte() && it.mainOperation == commandOperateType.number.toByte() && it.secondService == commandSubServiceType.number.toByte()
                } ?: false
            }
        }
    }

    /*public command function start*/
    fun enableOrDisableLightMode(modeEnable: blt_mode_enable): BaseCommand<Boolean> {
        val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
        val commandSubServiceType = BLE_LIGHT_SERVICE.BLS_MODE_ENABLE
        val commandTag = WriteCommand.EnableOrDisableLightMode
        val dataMsgBuilder = blt_message_format.newBuilder().setModeSet(modeEnable)

        // Set commands ignore the reply body, and the result comes only from the status bytes as
        // judged by the device manager.
        val translation: (callbackBytes: ByteArray?, SCS: ByteArray?) -> Boolean? =
            { _, statusBytes -> deviceManager.isCommandStatusSuccess(statusBytes) }
        return getCommand<Boolean>(commandOperateType, commandSubServiceType, commandTag, dataMsgBuilder).apply {
            this.translation = translation
        }
    }

    fun readAllLightMode(): BaseCommand<List<blt_mode_sup>> {
        val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
        val commandSubServiceType = BLE_LIGHT_SERVICE.BLS_MODE_SUP
        val commandTag = WriteCommand.ReadAllLightMode
        val dataMsgBuilder = blt_message_format.newBuilder()

        val translation: (callbackBytes: ByteArray?, SCS: ByteArray?) -> List<blt_mode_sup>? =
            { callbackBytes, _ ->
                try {
                    // Only modeSupList is read. A well-formed reply without that field gives an
                    // empty list, while malformed bytes give null.
                    blt_message_format.parseFrom(callbackBytes).modeSupList
                } catch (_: InvalidProtocolBufferException) {
                    null
                }
            }
        return getCommand<List<blt_mode_sup>>(commandOperateType, commandSubServiceType, commandTag, dataMsgBuilder).apply {
            this.translation = translation
        }
    }

    fun readCurrentLightMode(): BaseCommand<BLE_LIGHT_MODE> {
        val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
        val commandSubServiceType = BLE_LIGHT_SERVICE.BLS_MODE_CUR
        val commandTag = WriteCommand.ReadCurrentLightMode
        val dataMsgBuilder = blt_message_format.newBuilder()

        val translation: (callbackBytes: ByteArray?, SCS: ByteArray?) -> BLE_LIGHT_MODE? =
            { callbackBytes, _ ->
                try {
                    // If the reply has no curMode message, protobuf returns its default instance,
                    // so the result is the enum's default value rather than null.
                    blt_message_format.parseFrom(callbackBytes).curMode.curMode
                } catch (_: InvalidProtocolBufferException) {
                    null
                }
            }
        return getCommand<BLE_LIGHT_MODE>(commandOperateType, commandSubServiceType, commandTag, dataMsgBuilder).apply {
            this.translation = translation
        }
    }

    fun readCustomModeConfig(mode: BLE_LIGHT_MODE): BaseCommand<blt_cus_mode_arg> {
        val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
        // Reading and setting a custom mode share this sub-service. Only the operate byte tells
        // them apart, and the mode in the message selects which config to return.
        val commandSubServiceType = BLE_LIGHT_SERVICE.BLS_CUSTOME_MODE
        val commandTag = WriteCommand.ReadCustomModeConfig
        val dataMsgBuilder =
            blt_message_format.newBuilder().setCusModeGet(blt_cus_mode_get.newBuilder().setMode(mode).build())

        val translation: (callbackBytes: ByteArray?, SCS: ByteArray?) -> blt_cus_mode_arg? =
            { callbackBytes, _ ->
                try {
                    blt_message_format.parseFrom(callbackBytes).modeArg
                } catch (_: InvalidProtocolBufferException) {
                    null
                }
            }
        return getCommand<blt_cus_mode_arg>(commandOperateType, commandSubServiceType, commandTag, dataMsgBuilder).apply {
            this.translation = translation
        }
    }

    fun readLightRemainingTime(): BaseCommand<Long> {
        val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
        val commandSubServiceType = BLE_LIGHT_SERVICE.BLS_LEFT_TIME
        val commandTag = WriteCommand.ReadLightRemainingTime
        val dataMsgBuilder = blt_message_format.newBuilder()

        val translation: (callbackBytes: ByteArray?, SCS: ByteArray?) -> Long? =
            { callbackBytes, _ ->
                try {
                    // A well-formed reply without leftTime yields 0, since protobuf returns a
                    // default instance whose time is 0.
                    blt_message_format.parseFrom(callbackBytes).leftTime.time
                } catch (_: InvalidProtocolBufferException) {
                    null
                }
            }
        return getCommand<Long>(commandOperateType, commandSubServiceType, commandTag, dataMsgBuilder).apply {
            this.translation = translation
        }
    }

    fun readSmartConfig(): BaseCommand<List<blt_smt_cfg>> {
        val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
        val commandSubServiceType = BLE_LIGHT_SERVICE.BLS_SMT_CONFIG
        val commandTag = WriteCommand.ReadSmartConfig
        val dataMsgBuilder = blt_message_format.newBuilder()

        val translation: (callbackBytes: ByteArray?, SCS: ByteArray?) -> List<blt_smt_cfg>? =
            { callbackBytes, _ ->
                try {
                    // Reads the cfgSupList field, so an absent field gives an empty list and
                    // unparseable bytes give null.
                    blt_message_format.parseFrom(callbackBytes).cfgSupList
                } catch (_: InvalidProtocolBufferException) {
                    null
                }
            }
        return getCommand<List<blt_smt_cfg>>(commandOperateType, commandSubServiceType, commandTag, dataMsgBuilder).apply {
            this.translation = translation
        }
    }

    /**
     * Uses the same sub-service as readCustomModeConfig but with POT_SET. A pending read therefore
     * won't be completed by this command's reply, because the operation byte differs.
     */
    fun setCustomModeConfig(modeConfig: blt_cus_mode_modify): BaseCommand<Boolean> {
        val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
        val commandSubServiceType = BLE_LIGHT_SERVICE.BLS_CUSTOME_MODE
        val commandTag = WriteCommand.SetCustomModeConfig
        val dataMsgBuilder = blt_message_format.newBuilder().setCustomCfg(modeConfig)

        val translation: (callbackBytes: ByteArray?, SCS: ByteArray?) -> Boolean? =
            { _, statusBytes -> deviceManager.isCommandStatusSuccess(statusBytes) }
        return getCommand<Boolean>(commandOperateType, commandSubServiceType, commandTag, dataMsgBuilder).apply {
            this.translation = translation
        }
    }

    fun setSmartConfig(smartConfig: blt_smt_cfg): BaseCommand<Boolean> {
        val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
        val commandSubServiceType = BLE_LIGHT_SERVICE.BLS_SMT_CONFIG
        val commandTag = WriteCommand.SetSmartConfig
        val dataMsgBuilder = blt_message_format.newBuilder().setCfgSet(smartConfig)

        val translation: (callbackBytes: ByteArray?, SCS: ByteArray?) -> Boolean? =
            { _, statusBytes -> deviceManager.isCommandStatusSuccess(statusBytes) }
        return getCommand<Boolean>(commandOperateType, commandSubServiceType, commandTag, dataMsgBuilder).apply {
            this.translation = translation
        }
    }

    /**
     * Shares BLS_MODE_CUR with readCurrentLightMode. The reply check also compares the operation
     * byte, so a GET reply cannot complete this SET.
     */
    fun switchLightMode(lightMode: BLE_LIGHT_MODE): BaseCommand<Boolean> {
        val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
        val commandSubServiceType = BLE_LIGHT_SERVICE.BLS_MODE_CUR
        val commandTag = WriteCommand.SwitchLightMode
        val dataMsgBuilder =
            blt_message_format.newBuilder().setCurMode(blt_light_mode_cur.newBuilder().setCurMode(lightMode).build())

        val translation: (callbackBytes: ByteArray?, SCS: ByteArray?) -> Boolean? =
            { _, statusBytes -> deviceManager.isCommandStatusSuccess(statusBytes) }
        return getCommand<Boolean>(commandOperateType, commandSubServiceType, commandTag, dataMsgBuilder).apply {
            this.translation = translation
        }
    }
    /*public command function end*/

    companion object {
        /**
         * Each call returns a new delegate bound to the given manager and its first queue, and no
         * instance is cached here.
         */
        fun create(deviceManager: IGPDeviceManager): AccessoriesLight2Delegate {
            return AccessoriesLight2Delegate(deviceManager)
        }
    }
}
