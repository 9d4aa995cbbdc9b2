/*
 * Builds Bluetooth commands that drive an accessory's factory and test service and decode the
 * accessory's replies. Each public method picks a get or set operate type and a factory
 * sub-service code, then passes a protobuf builder to getCommand. getCommand writes the three
 * codes into the message, puts a common header carrying the same codes in front of it and wraps
 * the bytes in a BaseCommand on the device manager's firstQueue. Each caller then attaches a
 * translation: set commands report success from the raw reply through
 * deviceManager.isCommandStatusSuccess, and get commands parse the protobuf payload and return one
 * part of it, or null when parsing fails.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralFactory.PERIPHERAL_FACTORY_SERVICE
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_data_bsp_acc
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_data_radar_snr
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_data_sn
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_data_void_welding
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_format
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_message
import com.melnevel.blelib.pbfactory.CommonHead20Bytes
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils

/**
 * The constructor is private, so the companion's create is the only way to get an instance. The
 * held deviceManager both owns the queue the commands run on and judges set replies.
 */
class AccessoriesFactoryDelegate private constructor(private val deviceManager: IGPDeviceManager) {

  /**
   * This is read once, when the delegate is created, and every command built below is placed on
   * this same queue.
   */
  private val firstQueue = deviceManager.firstQueue

  /**
   * T is the result type that the caller's translation later produces. The caller's builder is
   * changed in place, because the service, operate and sub-service fields are written into it
   * before it is built.
   */
  private fun <T> getCommand(
    commandOperateType: PERIPHERAL_OPERATE_TYPE,
    commandSubServiceType: PERIPHERAL_FACTORY_SERVICE,
    commandTag: WriteCommand?,
    dataMsg: peripheral_factory_format.Builder
  ): BaseCommand<T> {
    // Every command from this delegate uses the factory service type. Only the operate type and
    // sub-service differ between methods.
    val serviceType = PERIPHERAL_SERVICE_TYPE.PST_FACTORY
    // Setting the type fields on the builder leaves any message the caller already set untouched,
    // so writeAccessoriesSN keeps its SN payload.
    val messageBytes = dataMsg.setServiceType(serviceType)
      .setOperateType(commandOperateType)
      .setSubServiceType(commandSubServiceType)
      .build()
      .toByteArray()
    // The header holds each enum's number as a single byte, and toByte keeps only the low 8 bits.
    // For example, a number of 300 is stored as 44. The reply check below converts with toByte in
    // the same way, so the two sides still compare equal.
    val commonByte = CommonHead20Bytes()
    commonByte.apply {
      modifyMainServiceByte(serviceType.number.toByte())
      modifyMainOperationByte(commandOperateType.number.toByte())
      modifySecondServiceByte(commandSubServiceType.number.toByte())
      setPbDataBytes(messageBytes)
    }
    // The header's confirmed bytes are passed first and the protobuf payload second, so the header
    // leads the outgoing frame.
    val command = StringUtils.byteMerger(commonByte.confirmCommandByteArray(), messageBytes)
    return BaseCommand<T>(deviceManager, firstQueue, 1, command, byteArrayOf()).apply {
      // Most commands pass null here. Only the enter-factory, SN read, SN write and all-info
      // commands carry a WriteCommand tag.
      setCommandTag(commandTag)
      // the reply must echo the service, operation and sub service of the request
      setReceiveFinish { srcBytes, _ ->
        val tempComplete = runCatching { TransmitCompleteCommand(srcBytes!!) }.getOrNull()
        // runCatching turns both a null srcBytes, which makes !! throw, and a throwing
        // TransmitCompleteCommand constructor into null, so such a reply is rejected. A reply
        // whose service and operation match but whose sub-service differs, such as FAS_SN arriving
        // for an FAS_BSP_ACC request, is also not accepted as this command's reply.
        tempComplete != null &&
          tempComplete.mainService == serviceType.number.toByte() &&
          tempComplete.mainOperation == commandOperateType.number.toByte() &&
          tempComplete.secondService == commandSubServiceType.number.toByte()
      }
    }
  }

  /**
   * 设置附件进入工厂模式
   */
  fun accessoriesEnterFactory(): BaseCommand<Boolean> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_ENTER_FACTORY
    val commandTag = WriteCommand.AccessoriesEnterFactory
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<Boolean>(commandOperateType, commandSubServiceType, commandTag, dataMsg).apply {
      // A set command carries no data back, so the parsed payload is ignored and success is judged
      // from the raw reply bytes alone.
      setTranslation { _, srcBytes ->
        deviceManager.isCommandStatusSuccess(srcBytes)
      }
    }
  }

  /**
   * 获取ACC、陀螺仪校准结果
   */
  fun readAccessoriesBspAcc(): BaseCommand<peripheral_factory_data_bsp_acc> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_BSP_ACC
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<peripheral_factory_data_bsp_acc>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { pbBytes, _ ->
        try {
          // Only InvalidProtocolBufferException is caught, and it yields null. If the reply parses
          // but has no bspAcc set, the protobuf getter returns that message's default instance
          // rather than null.
          peripheral_factory_format.parseFrom(pbBytes).message.bspAcc
        } catch (e: InvalidProtocolBufferException) {
          null
        }
      }
    }
  }

  /**
   * 获取环境光敏值
   */
  fun readLightSensitivity(): BaseCommand<Int> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_BSP_LSR
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<Int>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { pbBytes, _ ->
        try {
          // An unset int field in protobuf reads as 0, so a missing lightness value cannot be told
          // apart from a real reading of zero.
          peripheral_factory_format.parseFrom(pbBytes).message.bspLsr.lightness
        } catch (e: InvalidProtocolBufferException) {
          null
        }
      }
    }
  }

  /**
   * 获取温敏值
   */
  fun readThermistorVoltage(): BaseCommand<Int> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_THERMISTOR_VOL
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<Int>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { pbBytes, _ ->
        try {
          // The result is the thermistor voltage as whatever integer the accessory reports. As
          // with lightness, an absent value reads as 0.
          peripheral_factory_format.parseFrom(pbBytes).message.thermVol.vol
        } catch (e: InvalidProtocolBufferException) {
          null
        }
      }
    }
  }

  /**
   * 获取雷达信噪比数据
   */
  fun snrCollection(): BaseCommand<peripheral_factory_data_radar_snr> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_RADAR_CALIB_FDECT
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<peripheral_factory_data_radar_snr>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { pbBytes, _ ->
        try {
          peripheral_factory_format.parseFrom(pbBytes).message.otaData
        } catch (e: InvalidProtocolBufferException) {
          null
        }
      }
    }
  }

  /**
   * 获取雷达本底噪声数据
   */
  fun noiseEvaluation(): BaseCommand<Boolean> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_RADAR_CALIB_FCAL
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<Boolean>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { pbBytes, _ ->
        try {
          // This is a get command, yet it yields a boolean taken from fcalResult. An absent result
          // reads as false, which looks the same as a reported failure.
          peripheral_factory_format.parseFrom(pbBytes).message.fcalResult.result
        } catch (e: InvalidProtocolBufferException) {
          null
        }
      }
    }
  }

  /**
   * 获取附件SN
   */
  fun readAccessoriesSN(): BaseCommand<String> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_SN
    // The read and the write of the SN share the FAS_SN sub-service and differ in their tag and
    // operate type.
    val commandTag = WriteCommand.ReadAccessoriesSN
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<String>(commandOperateType, commandSubServiceType, commandTag, dataMsg).apply {
      setTranslation { pbBytes, _ ->
        try {
          peripheral_factory_format.parseFrom(pbBytes).message.sn.sn
        } catch (e: InvalidProtocolBufferException) {
          null
        }
      }
    }
  }

  /**
   * 获取附件出产信息
   */
  fun readAccessoriesAllFactoryInfo(): BaseCommand<peripheral_factory_format> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_ALL_FACTORY
    val commandTag = WriteCommand.ReadAccessoriesAllFactoryInfo
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<peripheral_factory_format>(commandOperateType, commandSubServiceType, commandTag, dataMsg).apply {
      setTranslation { pbBytes, _ ->
        try {
          // Unlike the other get commands, this one returns the whole parsed message rather than
          // one sub-field, so the caller picks out what it needs.
          peripheral_factory_format.parseFrom(pbBytes)
        } catch (e: InvalidProtocolBufferException) {
          null
        }
      }
    }
  }

  /**
   * 附件指示灯测试
   */
  fun indicatorLightTest(): BaseCommand<Boolean> {
    // This and the following set-type tests send an empty factory message, and they differ only in
    // the sub-service code the accessory receives.
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_BSP_RGB
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<Boolean>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { _, srcBytes ->
        deviceManager.isCommandStatusSuccess(srcBytes)
      }
    }
  }

  /**
   * 设备休眠电流测试
   */
  fun sleepCurrentTest(): BaseCommand<Boolean> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_SLEEP_ENTER_TEST
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<Boolean>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { _, srcBytes ->
        deviceManager.isCommandStatusSuccess(srcBytes)
      }
    }
  }

  /**
   * 设备最大亮度测试
   */
  fun highestBrightnessTest(): BaseCommand<Boolean> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_MAX_LUMEN_TEST
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<Boolean>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { _, srcBytes ->
        deviceManager.isCommandStatusSuccess(srcBytes)
      }
    }
  }

  /**
   * 电流测试
   */
  fun electricCurrentTest(): BaseCommand<Boolean> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_CURRENT_TEST
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<Boolean>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { _, srcBytes ->
        deviceManager.isCommandStatusSuccess(srcBytes)
      }
    }
  }

  /**
   * 蓬车灯测试
   */
  fun ringLightTest(): BaseCommand<Boolean> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_LED_TEST_PERI
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<Boolean>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { _, srcBytes ->
        deviceManager.isCommandStatusSuccess(srcBytes)
      }
    }
  }

  /**
   * 设备老化测试
   */
  fun deviceAgingTest(): BaseCommand<Boolean> {
    // The test is started by a set command, and the translation reports only whether the accessory
    // acknowledged it.
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_FACTORY_ARG
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<Boolean>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { _, srcBytes ->
        deviceManager.isCommandStatusSuccess(srcBytes)
      }
    }
  }

  /**
   * 主光源测试
   */
  fun mainLightTest(): BaseCommand<Boolean> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_LED_TEST_BUTTON
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<Boolean>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { _, srcBytes ->
        deviceManager.isCommandStatusSuccess(srcBytes)
      }
    }
  }

  /**
   * 虚拟焊接测试
   */
  fun virtualWeldingTest(): BaseCommand<peripheral_factory_data_void_welding> {
    // Among the test commands, only this one uses POT_GET, so its reply is parsed for voidWelding
    // data instead of being checked for status.
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_GET
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_VOID_WELDING_TEST
    val dataMsg = peripheral_factory_format.newBuilder()
    return getCommand<peripheral_factory_data_void_welding>(commandOperateType, commandSubServiceType, null, dataMsg).apply {
      setTranslation { pbBytes, _ ->
        try {
          peripheral_factory_format.parseFrom(pbBytes).message.voidWelding
        } catch (e: InvalidProtocolBufferException) {
          null
        }
      }
    }
  }

  /**
   * 写入附件SN
   */
  fun writeAccessoriesSN(sn: String): BaseCommand<Boolean> {
    val commandOperateType = PERIPHERAL_OPERATE_TYPE.POT_SET
    // This uses the same sub-service as readAccessoriesSN. Because the reply check also compares
    // the operation byte, a reply to a read does not complete this write.
    val commandSubServiceType = PERIPHERAL_FACTORY_SERVICE.FAS_SN
    val commandTag = WriteCommand.WriteAccessoriesSN
    // This is the only command here that sends a payload: the SN is nested in a
    // peripheral_factory_message, and getCommand then adds the type fields.
    val dataMsg = peripheral_factory_format.newBuilder().setMessage(
      peripheral_factory_message.newBuilder().setSn(peripheral_factory_data_sn.newBuilder().setSn(sn).build()).build()
    )
    return getCommand<Boolean>(commandOperateType, commandSubServiceType, commandTag, dataMsg).apply {
      // The reply's status decides success. The SN is not read back, so confirming what was stored
      // needs a separate readAccessoriesSN.
      setTranslation { _, srcBytes ->
        deviceManager.isCommandStatusSuccess(srcBytes)
      }
    }
  }

  companion object {
    /**
     * 获取工厂模式功能
     */
    fun create(deviceManager: IGPDeviceManager): AccessoriesFactoryDelegate {
      // A new delegate is returned on every call. Each one captures the manager's firstQueue as it
      // is at creation time.
      return AccessoriesFactoryDelegate(deviceManager)
    }
  }
}
