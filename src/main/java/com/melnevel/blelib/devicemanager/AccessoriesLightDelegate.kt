/*
 * Builds the BLE commands for the light peripheral. Each public method fills a protobuf
 * light-format message and passes it to getCommand. getCommand stamps the message with the light
 * main service, a get or set operation and a sub-service, prefixes the serialized bytes with a
 * 20-byte common header carrying the same three numbers, and wraps the frame in a BaseCommand on
 * the manager's first queue. A reply is matched to its command by comparing the echoed header
 * bytes, then translation turns it into the typed result: reads parse the protobuf payload, and
 * sets ask the device manager whether the status succeeded.
 */
package com.melnevel.blelib.devicemanager

import androidx.lifecycle.MutableLiveData
import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.WriteCommand.ReadAllLightMode
import com.melnevel.blelib.WriteCommand.ReadAutoConfigMessage
import com.melnevel.blelib.WriteCommand.ReadCurrentLightMode
import com.melnevel.blelib.WriteCommand.ReadCustomModeConfig
import com.melnevel.blelib.WriteCommand.ReadLightRemainingTime
import com.melnevel.blelib.WriteCommand.SetAutoConfigMessage
import com.melnevel.blelib.WriteCommand.SetCustomModeConfig
import com.melnevel.blelib.WriteCommand.SetLightCustomMode
import com.melnevel.blelib.WriteCommand.SwitchLightMode
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_GET
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_SET
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_MODE
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_SERVICE
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_SERVICE.PLS_CUSTOME_SET
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_SERVICE.PLS_LIGHT_AUTO_CONFIG
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_SERVICE.PLS_LIGHT_CURRENT
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_SERVICE.PLS_LIGHT_CUSTOME
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_SERVICE.PLS_LIGHT_MODE_SUP
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_SERVICE.PLS_REMAINING_TIME
import com.melnevel.blelib.bean.PeripheralLight.custome_mode_config
import com.melnevel.blelib.bean.PeripheralLight.peripheral_auto_config_message
import com.melnevel.blelib.bean.PeripheralLight.peripheral_light_format
import com.melnevel.blelib.bean.PeripheralLight.peripheral_light_message
import com.melnevel.blelib.pbfactory.CommonHead20Bytes
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils

/**
 * Only reachable through create, so every instance is bound to one device manager for its
 * lifetime.
 */
class AccessoriesLightDelegate private constructor(private val deviceManager: IGPDeviceManager) {

    /**
     * Taken once from the manager, so every command built by this delegate goes onto the same
     * queue.
     */
    private val firstQueue = deviceManager.firstQueue

    val lightRemainingTimeLiveData = MutableLiveData<Long>()
    val lightModeChangedLiveData = MutableLiveData<PERIPHERAL_LIGHT_MODE>()

    companion object {
        fun create(deviceManager: IGPDeviceManager): AccessoriesLightDelegate {
            return AccessoriesLightDelegate(deviceManager)
        }
    }

    /**
     * Shared builder for every light command, where T is the type that translation will produce.
     * It writes the routing triple into both the protobuf payload and the binary header, so the
     * two always agree, and installs the reply matcher. Callers still set translation afterwards.
     */
    private fun <T> getCommand(
            commandOperateType: PERIPHERAL_OPERATE_TYPE,
            commandSubServiceType: PERIPHERAL_LIGHT_SERVICE,
            commandTag: WriteCommand,
            dataMsg: PeripheralLight.peripheral_light_format.Builder
    ): BaseCommand<T> {
        val converterMainService = PERIPHERAL_SERVICE_TYPE.PST_LIGHT
        val converterMainOperation = commandOperateType
        val converterSecondService = commandSubServiceType

        // The caller's builder is mutated in place. Any message field the caller already set is
        // kept, and only the three routing fields are overwritten before serialization.
        val dataMsgByteArray = dataMsg
                .setServiceType(converterMainService)
                .setOperateType(converterMainOperation)
                .setSubServiceType(converterSecondService)
                .build().toByteArray()
        // The header gets the same main service, operation and sub-service numbers as the payload,
        // each narrowed to a byte, plus the serialized payload itself.
        val commonHead20Bytes = CommonHead20Bytes().apply {
            modifyMainServiceByte(converterMainService.number.toByte())
            modifyMainOperationByte(converterMainOperation.number.toByte())
            modifySecondServiceByte(converterSecondService.number.toByte())
            setPbDataBytes(dataMsgByteArray)
        }
        // The transmitted frame is the confirmed header bytes immediately followed by the protobuf
        // bytes.
        val commandByteArray = StringUtils.byteMerger(commonHead20Bytes.confirmCommandByteArray(), dataMsgByteArray)

        return BaseCommand<T>(
                deviceManager,
                firstQueue,
                1,
                commandByteArray,
                byteArrayOf()
        ).apply {
            this.commandTag = commandTag
            // The response belongs to this command only if its header echoes the sent service and operation bytes
            receiveFinish = { receiveData, _ ->
                var transmitCompleteCommand: TransmitCompleteCommand? = null
                try {
                    // A null receiveData makes the double-bang throw, and so does a frame that
                    // TransmitCompleteCommand cannot parse. The catch swallows both, leaving the
                    // value null, so the matcher returns false instead of crashing.
                    transmitCompleteCommand = TransmitCompleteCommand(receiveData!!)
                } catch (ignored: Throwable) {
                }
                transmitCompleteCommand != null &&
                        transmitCompleteCommand.mainService == converterMainService.number.toByte() &&
                        transmitCompleteCommand.mainOperation == converterMainOperation.number.toByte() &&
                        transmitCompleteCommand.secondService == converterSecondService.number.toByte()
            }
        }
    }

    /**
     * 读取所有支持的灯模式
     */
    fun readAllLightMode(): BaseCommand<List<PERIPHERAL_LIGHT_MODE>> {
        // Sends an empty GET on the supported-modes sub-service. The result is the repeated mode
        // list from the reply message.
        return getCommand<List<PERIPHERAL_LIGHT_MODE>>(
                POT_GET,
                PLS_LIGHT_MODE_SUP,
                ReadAllLightMode,
                peripheral_light_format.newBuilder()
        ).apply {
            // Translation receives the decoded protobuf bytes first and the raw frame second. Read
            // commands use only the protobuf bytes.
            translation = { pbData, _ ->
                var result: List<PERIPHERAL_LIGHT_MODE>? = null
                try {
                    // Only InvalidProtocolBufferException is caught, so a malformed payload yields
                    // a null result while any other exception still propagates.
                    result = peripheral_light_format.parseFrom(pbData)
                            .message.lightModesSupportList
                } catch (ignored: InvalidProtocolBufferException) {
                }
                result
            }
        }
    }

    /**
     * 读取自动照明配置
     */
    fun readAutoConfigMessage(): BaseCommand<peripheral_auto_config_message> {
        // GET on the auto-config sub-service, which setAutoConfigMessage writes with the same
        // sub-service but POT_SET.
        return getCommand<peripheral_auto_config_message>(
                POT_GET,
                PLS_LIGHT_AUTO_CONFIG,
                ReadAutoConfigMessage,
                peripheral_light_format.newBuilder()
        ).apply {
            translation = { pbData, _ ->
                var result: peripheral_auto_config_message? = null
                try {
                    // Protobuf message getters return a default instance when the field is absent,
                    // so a well-formed reply without autoConfig gives an empty config, not null.
                    result = peripheral_light_format.parseFrom(pbData)
                            .message.autoConfig
                } catch (ignored: InvalidProtocolBufferException) {
                }
                result
            }
        }
    }

    /**
     * 读取灯当前模式
     */
    fun readCurrentLightMode(): BaseCommand<PERIPHERAL_LIGHT_MODE> {
        // GET on PLS_LIGHT_CURRENT. switchLightMode uses the same sub-service, so only the
        // operation byte separates their replies. For example, a reply echoing POT_SET fails this
        // command's matcher.
        return getCommand<PERIPHERAL_LIGHT_MODE>(
                POT_GET,
                PLS_LIGHT_CURRENT,
                ReadCurrentLightMode,
                peripheral_light_format.newBuilder()
        ).apply {
            translation = { pbData, _ ->
                var result: PERIPHERAL_LIGHT_MODE? = null
                try {
                    // An absent curMode reads as the enum's default (zero-numbered) value, not
                    // null.
                    result = peripheral_light_format.parseFrom(pbData)
                            .message.curMode
                } catch (ignored: InvalidProtocolBufferException) {
                }
                result
            }
        }
    }

    /**
     * 读取自定义模式配置
     */
    fun readCustomModeConfig(): BaseCommand<custome_mode_config> {
        // GET on the custom-config sub-service, paired with setCustomModeConfig, which writes it.
        return getCommand<custome_mode_config>(
                POT_GET,
                PLS_LIGHT_CUSTOME,
                ReadCustomModeConfig,
                peripheral_light_format.newBuilder()
        ).apply {
            translation = { pbData, _ ->
                var result: custome_mode_config? = null
                try {
                    // Same fallback rule as the other reads: a parse failure gives null, and a
                    // missing field gives the default instance.
                    result = peripheral_light_format.parseFrom(pbData)
                            .message.cusConfig
                } catch (ignored: InvalidProtocolBufferException) {
                }
                result
            }
        }

    }


    /**
     * 读取灯剩余时间
     */
    fun readLightRemainingTime(): BaseCommand<Long> {
        // GET on the remaining-time sub-service; the reply's remainTime becomes the command
        // result.
        return getCommand<Long>(
                POT_GET,
                PLS_REMAINING_TIME,
                ReadLightRemainingTime,
                peripheral_light_format.newBuilder()
        ).apply {
            translation = { pbData, _ ->
                var result: Long? = null
                try {
                    // The protobuf field is converted with toLong so it fits the command's Long
                    // result type.
                    result = peripheral_light_format.parseFrom(pbData)
                            .message.remainTime.toLong()
                } catch (ignored: InvalidProtocolBufferException) {
                }
                result
            }
        }
    }

    /**
     * 设置自动照明配置
     */
    fun setAutoConfigMessage(autoConfig: peripheral_auto_config_message): BaseCommand<Boolean> {
        // SET commands carry their data inside peripheral_light_message. Translation ignores the
        // protobuf payload and reports success from the raw frame.
        return getCommand<Boolean>(
                POT_SET,
                PLS_LIGHT_AUTO_CONFIG,
                SetAutoConfigMessage,
                peripheral_light_format.newBuilder().apply {
                    // Kotlin property assignment on the builder calls setMessage, nesting the
                    // filled light message in the outer format before getCommand adds routing.
                    message = peripheral_light_message.newBuilder().apply {
                        this.autoConfig = autoConfig
                    }.build()
                }
        ).apply {
            // Success is decided by the device manager from the whole received frame, not by
            // parsing the reply payload.
            translation = { _, receiveData -> deviceManager.isCommandStatusSuccess(receiveData) }
        }
    }

    /**
     * 设置自定义模式配置
     */
    fun setCustomModeConfig(modeConfig: custome_mode_config): BaseCommand<Boolean> {
        // SET on PLS_LIGHT_CUSTOME with the supplied config, the counterpart of
        // readCustomModeConfig.
        return getCommand<Boolean>(
                POT_SET,
                PLS_LIGHT_CUSTOME,
                SetCustomModeConfig,
                peripheral_light_format.newBuilder().apply {
                    message = peripheral_light_message.newBuilder().apply {
                        this.cusConfig = modeConfig
                    }.build()
                }
        ).apply {
            translation = { _, receiveData -> deviceManager.isCommandStatusSuccess(receiveData) }
        }
    }

    /**
     * 设置灯的自定义模式
     */
    fun setLightCustomMode(customMode: PERIPHERAL_LIGHT_CUSTOME_MODE): BaseCommand<Boolean> {
        // SET on PLS_CUSTOME_SET, a separate sub-service from the custom-config one, carrying only
        // the chosen custom mode enum.
        return getCommand<Boolean>(
                POT_SET,
                PLS_CUSTOME_SET,
                SetLightCustomMode,
                peripheral_light_format.newBuilder().apply {
                    message = peripheral_light_message.newBuilder().apply {
                        this.cusMode = customMode
                    }.build()
                }
        ).apply {
            // Same status-based result as the other setters; a failed status maps to false.
            translation = { _, receiveData -> deviceManager.isCommandStatusSuccess(receiveData) }
        }
    }

    /**
     * 切换当前模式
     */
    fun switchLightMode(lightMode: PERIPHERAL_LIGHT_MODE): BaseCommand<Boolean> {
        // SET on PLS_LIGHT_CURRENT with the requested mode. Its header differs from
        // readCurrentLightMode only in the operation byte, which keeps the two replies apart.
        return getCommand<Boolean>(
                POT_SET,
                PLS_LIGHT_CURRENT,
                SwitchLightMode,
                peripheral_light_format.newBuilder().apply {
                    message = peripheral_light_message.newBuilder().apply {
                        this.curMode = lightMode
                    }.build()
                }
        ).apply {
            // Returns the manager's status verdict; the light mode in the reply, if any, is not
            // read.
            translation = { _, receiveData -> deviceManager.isCommandStatusSuccess(receiveData) }
        }
    }
}
