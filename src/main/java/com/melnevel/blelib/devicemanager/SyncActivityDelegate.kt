/*
 * Builds BLE commands that list, count, read and delete cycling activity FIT files on a device,
 * and picks the wire format by device generation. Each public builder encodes a request:
 * generation 1 uses a fixed Command, and generations 2 to 4 use a CyclingDataServiceFactory
 * protobuf message. It wraps the request in a BaseCommand or FileCommand and attaches a
 * receiveFinish predicate that decides when a reply is complete, plus a translation that turns the
 * reply into the result. Generations 3 and above go on thirdQueue with the value 3, and the rest
 * go on firstQueue with 1. For generations 2 and 3, file reads arrive in chunks that
 * checkActivityFitFile verifies, appends and confirms until the last one.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.FileCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.SyncActivityBean
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.CyclingDataServiceFactory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.CRC8
import com.melnevel.blelib.utils.Command
import com.melnevel.blelib.utils.StringUtils

/**
 * Built only through create. It keeps no state beyond the three values taken from the device
 * manager, so each builder call returns a separate command object.
 */
class SyncActivityDelegate private constructor(private val deviceManager: IGPDeviceManager) {
  /**
   * Read once when the delegate is created. Every builder branches on its generation. A null type
   * or generation matches no numbered branch, and in the queue choice it counts as 0.
   */
  private val iGPDeviceType = deviceManager.iGPDeviceType
  private val firstQueue = deviceManager.firstQueue
  private val thirdQueue = deviceManager.thirdQueue

  companion object {
    /**
     * 创建同步活动类对象
     * @param deviceManager 设备管理对象
     * @return 此类对象 SyncActivityDelegate
     **/
    fun create(deviceManager: IGPDeviceManager) = SyncActivityDelegate(deviceManager)
  }

  /**
   * 检验 活动fit文件校验方法
   */
  private fun checkActivityFitFile(
      command: FileCommand<SyncActivityBean>,
      commandStatusByteArray: ByteArray?,
      storedData: ByteArray?,
      fileSize: Int?,
  ): Boolean {
    // Header of the current chunk. It carries the service, the operation, the CRC, the data size
    // and the end marker checked below.
    val dataCompleteCommand =
        TransmitCompleteCommand(commandStatusByteArray!!)
    // A reply that is not a cycling-data FILE_SEND header returns false straight away, and nothing
    // is sent back to the device.
    if (!(dataCompleteCommand.mainService ==
        Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA_VALUE.toByte() &&
        dataCompleteCommand.mainOperation ==
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_SEND_VALUE
                .toByte())) {
      return false
    }
    // A chunk is accepted only when both its CRC8 and its byte count match the header. For
    // example, a 4096-byte chunk whose header says 4096 and whose CRC matches goes on to parsing.
    // If only 4095 bytes arrived, the else branch discards the chunk and asks for it again.
    return if (CRC8.calcCrc8(storedData) == dataCompleteCommand.protoBufCRC &&
        storedData?.size == dataCompleteCommand.dataSize) {
      try {
        // 解析接收到的数据
        val messageElement: List<CyclingData.cycling_data_file_flag_message>
        // One parse gives both the FIT content to append and the file flag list, whose first
        // timestamp identifies the file.
        val cyclingDataMsg = CyclingData.cycling_data_msg.parseFrom(storedData)
        // 将接收到的数据写入文件
        command.syncActivityBean.fitByteArray
            .write(cyclingDataMsg.getFileContent().toByteArray())
        deviceManager.log("NEW SDK fileContent ",
            "fit内容大小 ${cyclingDataMsg.getFileContent().size()}")
        // 将接收到的fit文件id转list
        messageElement = cyclingDataMsg.getCyclingDataFileFlagMsgList()
        // 检验 请求的 fit id 是否匹配
        val id = messageElement.first().getTimestamp().toLong()
        val idIsMatched = id == command.syncActivityBean.fileID
        deviceManager.log("NEW SDK", "  活动fit id是否匹配  ${idIsMatched}")
        command.syncActivityBean.isFileIdMatched = idIsMatched
        // 接收完成 清空 文件
        command.clearStoredData()
      } catch (e: InvalidProtocolBufferException) {
        deviceManager.log("NEW SDK", "  pb解析失败")
        // pb 解析失败 意味着当前数据有问题 返回 false
        command.clearStoredData()
        deviceManager.writeCharacteristicToDevice(deviceManager.controlRxCharacteristic,
            ConfirmCommand(
                dataCompleteCommand.mainService,
                0xFF.toByte(),
                dataCompleteCommand.mainOperation,
                0xFF.toByte(),
                0.toByte(),
            ).byte)
        // A parse failure clears the stored chunk and is confirmed the same way as a good chunk,
        // with a trailing 0.
        return false
      }
      deviceManager.log("最后一包了吗 ", "${dataCompleteCommand.endType == 3.toByte()}")
      // 是否为最后一包
      if (dataCompleteCommand.endType == 3.toByte()) {
        deviceManager.log("文件大小一致性校验", " fileSize= $fileSize ,  getSize= ${command.syncActivityBean.fitByteArray
            .size()}")
        // 校验 需要的文件大小 是否和下载的文件大小一致
        if (fileSize != command.syncActivityBean.fitByteArray.size()) {
          // 文件大小不一致
          deviceManager.writeCharacteristicToDevice(deviceManager.controlRxCharacteristic,
              ConfirmCommand(
                  dataCompleteCommand.mainService,
                  0xFF.toByte(),
                  dataCompleteCommand.mainOperation,
                  0xFF.toByte(),
                  0.toByte(),
              ).byte)
          return false
        }
        // The size can match while the id does not. That case is also confirmed and ends with
        // false.
        if (!command.syncActivityBean.isFileIdMatched) {
          // 请求的id 和 设备的id不一致
          deviceManager.writeCharacteristicToDevice(deviceManager.controlRxCharacteristic,
              ConfirmCommand(
                  dataCompleteCommand.mainService,
                  0xFF.toByte(),
                  dataCompleteCommand.mainOperation,
                  0xFF.toByte(),
                  0.toByte(),
              ).byte)
          deviceManager.log("NEW SDK", " 收到的 id 和请求 id 不匹配 重新同步整条活动")
          return false
        }
        deviceManager.log("NEW SDK ", " 文件获取成功 开始下一个 fitFileId= ${command.syncActivityBean.fileID} fitByteArraySize= ${command.syncActivityBean.fitByteArray
            .size()}")
        // On success the whole file stays in fitByteArray, and no confirmation is written on this
        // path.
        return true
      } else {
        deviceManager.log("NEW SDK ", "  继续获取文件---")
        // Intermediate chunk: it is confirmed with a trailing 0 and the method returns false,
        // because the file is not complete yet.
        deviceManager.writeCharacteristicToDevice(deviceManager.controlRxCharacteristic,
            ConfirmCommand(
                dataCompleteCommand.mainService,
                0xFF.toByte(),
                dataCompleteCommand.mainOperation,
                0xFF.toByte(),
                0.toByte(),
            ).byte)
      }
      false
    } else {
      // 校验失败 删除已经拼装好的数据
      command.clearStoredData()
      // 返回补包数据
      deviceManager.writeCharacteristicToDevice(deviceManager.controlRxCharacteristic,
          ConfirmCommand(
              dataCompleteCommand.mainService,
              0xFF.toByte(),
              dataCompleteCommand.mainOperation,
              0xFF.toByte(),
              1.toByte(),
          ).byte)
      deviceManager.log("NEW SDK", "  4K包错误 发命令重新获取该4k文件")
      false
    }
  }

  /**
   * 删除单项活动fit数据
   * @see BaseCommand
   */
  fun deleteActivityFitFile(vararg ids: Long): BaseCommand<Boolean> {
    // The send and response bytes depend on the generation. Generations 1 and 4 keep an empty
    // response. Generation 4 puts the factory's second array in front of its first and sends the
    // two as one array.
    var sendCommand = byteArrayOf()
    var responseCommand = byteArrayOf()
    when (iGPDeviceType?.generation) {
      // 一代产品
      1 -> {
        // 一代删活动fit文件 发送指令
        sendCommand = Command.sendDeleteActivityFitFile(*ids)
        // 一代删活动fit文件 接收指令 为空
      }
      // 二代三代 pb
      2, 3 -> {
        val aboutCycling = CyclingDataServiceFactory()
        // 删活动fit文件 发送指令
        val pair = aboutCycling.getMessage(
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL,
            *ids.map { i -> CyclingData.cycling_data_file_flag_message.newBuilder().setTimestamp(i.toInt()).build() }
                .toTypedArray()
        )
        sendCommand = pair.first
        responseCommand = pair.second
      }
      // 四代 pb 收发大不相同
      4 -> {
        val aboutCycling = CyclingDataServiceFactory()
        // 删活动fit文件 发送指令
        val pair = aboutCycling.getMessage(
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL,
            *ids.map { i -> CyclingData.cycling_data_file_flag_message.newBuilder().setTimestamp(i.toInt()).build() }
                .toTypedArray()
        )
        sendCommand = StringUtils.byteMerger(pair.second, pair.first)
        // 四代删活动fit文件 接收指令 为空
      }
    }
    // The elvis operator binds tighter than >=, so this reads as (generation ?: 0) >= 3.
    // Generation 4 gets thirdQueue and 3, generation 2 gets firstQueue and 1, and a null
    // generation becomes 0 and gets firstQueue.
    val baseCommand = BaseCommand<Boolean>(
        deviceManager,
        if (iGPDeviceType?.generation ?: 0 >= 3) thirdQueue else firstQueue,
        if (iGPDeviceType?.generation ?: 0 >= 3) 3 else 1,
        sendCommand,
        responseCommand,
    )
    baseCommand.commandTag = WriteCommand.DeleteActivityFitFile
    // Generation 1 treats any reply as the finish. Later generations finish only on a cycling-data
    // FILE_DEL header.
    baseCommand.receiveFinish = { commandStatusByteArray: ByteArray?, _: ByteArray? ->
      when (iGPDeviceType?.generation) {
        1 -> true // 一代只要收到回传包 就返回true
        else -> TransmitCompleteCommand(commandStatusByteArray!!).run {
          // 是否是CyclingData服务
          mainService ==
              Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA_VALUE.toByte() &&
              mainOperation ==
              CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL_VALUE.toByte()
          // 是否是删除活动fit文件项
        }
      }
    }
    // A null result from isCommandStatusSuccess is reported as false, so a missing status counts
    // as a failed delete.
    baseCommand.translation = { _: ByteArray?, statusByteArray: ByteArray? ->
      when (iGPDeviceType?.generation) {
        1 -> true // 一代只要收到回传包 即为true
        else -> deviceManager.isCommandStatusSuccess(statusByteArray) ?: false // 不是一代 直接判定状态
      }
    }
    return baseCommand
  }

  /**
   * 删除全部activity fit 文件
   * @see BaseCommand
   */
  fun deleteAllActivityFitFile(): BaseCommand<Boolean> {
    // Unlike the single-file delete, this builder does not branch on generation. It always sends
    // an ALL_DEL message with no file flags and uses the factory's response bytes as they are.
    val aboutCycling = CyclingDataServiceFactory()
    val pair = aboutCycling.getMessage(
        CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL,
    )
    // 删活动fit文件 发送指令
    val sendCommand: ByteArray = pair.first
    val responseCommand: ByteArray = pair.second
    val baseCommand = BaseCommand<Boolean>(
        deviceManager,
        if (iGPDeviceType?.generation ?: 0 >= 3) thirdQueue else firstQueue,
        if (iGPDeviceType?.generation ?: 0 >= 3) 3 else 1,
        sendCommand,
        responseCommand,
    )
    baseCommand.commandTag = WriteCommand.DeleteAllActivityFitFile
    // Only a cycling-data ALL_DEL header ends this command. Any other reply returns false here.
    baseCommand.receiveFinish = { commandStatusByteArray: ByteArray?, _: ByteArray? ->
      TransmitCompleteCommand(commandStatusByteArray!!).run {
        // 是否是CyclingData服务
        (mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA_VALUE.toByte()
            // 是否是删除全部活动fit文件项
            && mainOperation ==
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL_VALUE.toByte())
      }
    }
    baseCommand.translation = { _: ByteArray?, statusByteArray: ByteArray? ->
      deviceManager.isCommandStatusSuccess(statusByteArray) ?: false
    }
    return baseCommand
  }

  /**
   * 读取单项活动fit文件信息
   * @see BaseCommand
   */
  fun readActivityFitFile(
      id: Long,
      fileSize: Int? = null,
      onReadActivityFitFileProgress: ((Long, Int) -> Unit)? = null,
  ): FileCommand<SyncActivityBean> {
    // id names the file both in the request and in the later id check. fileSize is used only to
    // check the total at the end. The progress callback receives the id and a running byte count.
    var sendCommand = byteArrayOf()
    var responseCommand = byteArrayOf()
    when (iGPDeviceType?.generation) {
      // 一代产品
      1 -> {
        // 一代读活动fit文件 发送指令
        sendCommand = Command.sendReadActivityFitFile(id)
        // 一代不存在读活动fit文件的回传指令 响应指令为空
      }
      // 二代三代pb
      2, 3 -> {
        val aboutCycling = CyclingDataServiceFactory()
        // 获取活动fit 文件 详情
        val pair = aboutCycling.getMessage(
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET,
            CyclingData.cycling_data_file_flag_message
                .newBuilder().setTimestamp(id.toInt()).build()
        )
        sendCommand = pair.first
        responseCommand = pair.second
      }
      // 四代pb
      4 -> {
        val aboutCycling = CyclingDataServiceFactory()
        // 获取活动fit 文件 详情
        val pair = aboutCycling.getMessage(
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET,
            CyclingData.cycling_data_file_flag_message
                .newBuilder().setTimestamp(id.toInt()).build()
        )
        // Generation 4 sends one array. Its first part is the completion header built from the
        // factory's second array, with byte 3 set to 0x55 and then passed through
        // BaseFactory.updateCRC. The request follows it.
        val dataCompleteCommand = TransmitCompleteCommand(pair.second).byteArray
        dataCompleteCommand[3] = 0x55.toByte()
        sendCommand = StringUtils.byteMerger(BaseFactory.updateCRC(dataCompleteCommand), pair.first)
        // 四代读活动fit文件 接收指令 为空
      }
    }
    val baseCommand = FileCommand<SyncActivityBean>(
        deviceManager,
        if (iGPDeviceType?.generation ?: 0 >= 3) thirdQueue else firstQueue,
        if (iGPDeviceType?.generation ?: 0 >= 3) 3 else 1,
        sendCommand,
        responseCommand,
    )
    baseCommand.commandTag = WriteCommand.ReadActivityFitFile
    // fileID is set before anything is received, so the progress callback and the id check in
    // checkActivityFitFile both compare against it.
    baseCommand.syncActivityBean.fileID = id
    // Generation 1 writes each stored block straight into fitByteArray and reports the accumulated
    // size. Generations 2 to 4 only add the block length to currentFitSize, because their content
    // is written later by checkActivityFitFile or translation. For example, blocks of 4096 and
    // then 1000 bytes report 4096 and then 5096.
    baseCommand.onStoreDataListener = { data: ByteArray? ->
      // 数据拼装完成后回调
      when (iGPDeviceType?.generation) {
        // 一代
        1 -> {
          baseCommand.syncActivityBean.fitByteArray.write(data)
          onReadActivityFitFileProgress?.invoke(baseCommand.syncActivityBean.fileID,
              baseCommand.syncActivityBean.fitByteArray.size())
        }
        // 二代三代
        2, 3 -> {
          baseCommand.syncActivityBean.currentFitSize = baseCommand.syncActivityBean.currentFitSize +
              (data?.size ?: 0)
          onReadActivityFitFileProgress?.invoke(baseCommand.syncActivityBean.fileID,
              baseCommand.syncActivityBean.currentFitSize)
        }
        // 四代
        4 -> {
          baseCommand.syncActivityBean.currentFitSize = baseCommand.syncActivityBean.currentFitSize +
              (data?.size ?: 0)
          onReadActivityFitFileProgress?.invoke(baseCommand.syncActivityBean.fileID,
              baseCommand.syncActivityBean.currentFitSize)
        }
      }
    }
    baseCommand.receiveFinish = { commandStatusByteArray: ByteArray?, storedData: ByteArray? ->
      when (iGPDeviceType?.generation) {
        // Generation 1 has no end header, so completion is judged by size alone. A mismatch calls
        // retry with DifferentFileSizes and returns false.
        1 -> {
          deviceManager.log("文件大小一致性校验", " fileSize= $fileSize ,  getSize= ${baseCommand.syncActivityBean.fitByteArray
              .size()}")
          if (fileSize != baseCommand.syncActivityBean.fitByteArray.size()) {
            baseCommand.retry(CommandError(CommandErrorType.DifferentFileSizes, null))
            false
          } else true
        }
        // For generations 2 and 3, completion, appending and device confirmation are all handled
        // chunk by chunk in checkActivityFitFile.
        2, 3 ->
          checkActivityFitFile(baseCommand, commandStatusByteArray, storedData, fileSize)
        // Generation 4 finishes on the first cycling-data FILE_SEND header. The file bytes are
        // then taken from the response in translation.
        4 -> {
          // 数据完成判定
          TransmitCompleteCommand(commandStatusByteArray!!).run {
            (mainService ==
                Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA_VALUE.toByte() &&
                mainOperation ==
                CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_SEND_VALUE.toByte())
          }
        }
        else -> false
      }
    }
    // Only generation 4 writes file bytes here. For the other generations fitByteArray is already
    // filled, and the same bean is returned.
    baseCommand.translation = { data: ByteArray?, _: ByteArray? ->
      // 解析数据
      when (iGPDeviceType?.generation) {
        4 -> {
          try {
            // The second element from getFileInfoAndFilePair is the file body, which is appended
            // to the bean. An index error is logged, and the bean is returned with whatever it
            // already held.
            val filePair: ByteArray = baseCommand.getFileInfoAndFilePair(data!!).second
            baseCommand.syncActivityBean.fitByteArray.write(filePair)
          } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
            deviceManager.log("NEW SDK", " 码表 返回的pb中 fileSize 异常 ${e.message}")
          }
        }
      }
      baseCommand.syncActivityBean
    }
    return baseCommand
  }

  /**
   * 读取活动列表
   * @param range file_list_get_message
   * @see BaseCommand
   */
  fun readActivityList(range: Common.file_list_get_message? = null): BaseCommand<List<HistoryActivity>> {
    // Generation 1 sends a fixed command with no response bytes. range only shapes the protobuf
    // request for generations 2 to 4, and a null range is passed on as null.
    var sendCommand = byteArrayOf()
    var responseCommand = byteArrayOf()
    when (iGPDeviceType?.generation) {
      // 一代产品
      1 -> {
        // 一代读活动列表 发送指令
        sendCommand = Command.sendReadActivityCommand()
        // 一代读活动列表 接收指令 为空
      }
      // 二代三代pb
      2, 3 -> {
        val aboutCycling = CyclingDataServiceFactory()
        // 读活动列表 发送指令
        val pair = aboutCycling.getMessage(
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET,
            range = range
        )
        sendCommand = pair.first
        responseCommand = pair.second
      }
      // 四代 pb 收发大不相同
      4 -> {
        val aboutCycling = CyclingDataServiceFactory()
        // 读活动列表 发送指令
        val pair = aboutCycling.getMessage(
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET,
            range = range
        )
        sendCommand = StringUtils.byteMerger(pair.second, pair.first)
        // 四代读历史活动列表 接收指令 为空
      }
    }
    val baseCommand = BaseCommand<List<HistoryActivity>>(
        deviceManager,
        if (iGPDeviceType?.generation ?: 0 >= 3) thirdQueue else firstQueue,
        if (iGPDeviceType?.generation ?: 0 >= 3) 3 else 1,
        sendCommand,
        responseCommand,
    )
    baseCommand.commandTag = WriteCommand.ReadActivity
    // For generation 1 any reply finishes the command. For later generations the header must be
    // cycling data with either LIST_SEND or LIST_GET as its operation.
    baseCommand.receiveFinish = { commandStatusByteArray: ByteArray?, _: ByteArray? ->
      when (iGPDeviceType?.generation) {
        1 -> true
        else -> {
          TransmitCompleteCommand(commandStatusByteArray!!).run {
            // 是否是CyclingData服务
            mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA_VALUE
                .toByte()
                // 判定 mainOperation 是否是 获取活动列表 或 发送活动列表
                && (mainOperation == CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_SEND_VALUE.toByte() ||
                mainOperation == CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET_VALUE.toByte())
          }
        }
      }
    }
    // The full response is handed to iGPDeviceType.parseActivityList, which produces the
    // HistoryActivity list.
    baseCommand.translation = { responseData: ByteArray?, _: ByteArray? ->
      iGPDeviceType!!.parseActivityList(responseData!!)
    }
    return baseCommand
  }

  /**
   * 读取活动列表信息
   * @see BaseCommand
   */
  fun readActivityListInformation(): BaseCommand<Common.file_list_get_message> {
    // The LIST_NUM_GET request is built first, and the switch below uses it only for generations 2
    // and 3 and for generation 4.
    val aboutCycling = CyclingDataServiceFactory()
    // 读取活动列表信息 发送指令
    val pair = aboutCycling.getMessage(
        CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET,
    )
    var sendCommand: ByteArray = byteArrayOf()
    var responseCommand: ByteArray = byteArrayOf()
    // 读取历史活动列表信息 接收指令
    when (iGPDeviceType?.generation) {
      2, 3 -> {
        sendCommand = pair.first
        responseCommand = pair.second
      }
      4 -> {
        sendCommand = StringUtils.byteMerger(pair.second, pair.first)
        // pb 四代 历史活动列表信息 接收指令 为空
      }
    }
    val baseCommand = BaseCommand<Common.file_list_get_message>(
        deviceManager,
        if (iGPDeviceType?.generation ?: 0 >= 3) thirdQueue else firstQueue,
        if (iGPDeviceType?.generation ?: 0 >= 3) 3 else 1,
        sendCommand,
        responseCommand,
    )
    baseCommand.commandTag = WriteCommand.ReadActivityListInformation
    // Only a cycling-data LIST_NUM_GET header ends this command.
    baseCommand.receiveFinish = { commandStatusByteArray: ByteArray?, _: ByteArray? ->
      TransmitCompleteCommand(commandStatusByteArray!!).run {
        // 是否是CyclingData服务
        (mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA_VALUE.toByte()
            // 是否是获取活动列表数量项
            && mainOperation ==
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET_VALUE.toByte())
      }
    }
    // A protobuf parse failure returns a default-built file_list_get_message instead of throwing.
    baseCommand.translation = { responseData: ByteArray?, _: ByteArray? ->
      try {
        // The listMsg of the parsed message is the result. It has the same type that
        // readActivityList accepts as its range.
        CyclingData.cycling_data_msg.parseFrom(responseData)
            .listMsg
      } catch (e: InvalidProtocolBufferException) {
        Common.file_list_get_message.newBuilder().build()
      }
    }
    return baseCommand
  }
}
