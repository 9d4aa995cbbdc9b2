/*
 * Builds the byte commands that read and change a device's themes, backgrounds, startup picture
 * and dark mode, and hands each one back as a BaseCommand for the caller to send. Most commands
 * follow the same path: a Theme.theme_message gets its service type and op code, a Head20BytesInfo
 * header is built from the same values and payload, and the header is put in front of the payload.
 * The two picture uploads use the general file operation service instead, with a length-prefixed
 * descriptor followed by the raw file bytes. Each command gets a tag, a receiveFinish filter that
 * recognises its reply by service and operation bytes, and a translation that turns that reply
 * into the typed result.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.bean.Theme
import com.melnevel.blelib.pbfactory.BaseFactory
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.writeInt32BE

/**
 * The constructor is private, so instances come only from create; the device manager is kept to
 * build commands, log and check reply status.
 */
class ThemeDelegate private constructor(private val deviceManager: IGPDeviceManager) {
    /**
     * Read once at construction, so every command made by this instance goes to the same queue
     * even if the manager later exposes a different one.
     */
    private val fourthQueue = deviceManager.fourthQueue

    companion object {
        /**
         * Plain factory with no caching: each call returns a new delegate bound to the given
         * manager.
         */
        fun create(deviceManager: IGPDeviceManager): ThemeDelegate {
            return ThemeDelegate(deviceManager)
        }
    }

    /**
     * 获取命令
     */
    private fun <T> getCommand(commandOperateType: Theme.enum_operate, commandTag: WriteCommand, themeDataMsg: Theme.theme_message.Builder): BaseCommand<T> {
        // Shared builder for theme-service commands: the caller supplies only the op code, the tag
        // and any extra fields already set on the builder, and the caller attaches its own
        // translation.
        val enumSERVICETYPEINDEXTHEME = Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME
        // setServiceType and setOpCode run last on the caller's builder, so they replace any
        // service type or op code the caller may have set.
        var sendPbBytes = themeDataMsg
            .setServiceType(enumSERVICETYPEINDEXTHEME)
            .setOpCode(commandOperateType).build().toByteArray()
        // pbDataBytes is assigned before confirmCommandByteArray is called, so the header is
        // produced from the final payload bytes together with the service type and operation byte.
        val head20BytesInfo = Head20BytesInfo().apply {
            mainServiceType = enumSERVICETYPEINDEXTHEME
            modifyMainOperationByte(commandOperateType.number.toByte())
            pbDataBytes = sendPbBytes
        }
        // The frame sent is the header bytes followed by the unchanged protobuf payload.
        sendPbBytes = StringUtils.byteMerger(head20BytesInfo.confirmCommandByteArray(), sendPbBytes!!)
        // Every command in this class is built with the same queue, the constant 4 and an empty
        // byte array; only the request bytes differ.
        return BaseCommand<T>(deviceManager, fourthQueue, 4, sendPbBytes, byteArrayOf()).apply {
            this.commandTag = commandTag
            // A reply finishes this command only when its service byte is the theme service and
            // its operation byte equals the request's op code, so a THEME_OP_SET reply can never
            // complete a THEME_OP_GET_BG command.
            this.receiveFinish = { byteArray, _ -> TransmitCompleteCommand(byteArray!!).let { it.mainService == enumSERVICETYPEINDEXTHEME.number.toByte() && it.mainOperation == commandOperateType.number.toByte() } }
        }
    }

    /**
     * 读取所有主题
     */
    fun readAllTheme(): BaseCommand<List<Theme.theme_infor_msg>> {
        // Builds the same frame as getCommand would for THEME_OP_LIST_GET with no extra fields,
        // written out inline instead of calling it.
        var defaultBackground =
            Theme.theme_message
                .newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME)
                .setOpCode(Theme.enum_operate.THEME_OP_LIST_GET).build().toByteArray()
        val head20BytesInfo = Head20BytesInfo().apply {
            mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME
            modifyMainOperationByte(Theme.enum_operate.THEME_OP_LIST_GET.number.toByte())
            pbDataBytes = defaultBackground
        }
        defaultBackground =
            StringUtils.byteMerger(
                head20BytesInfo.confirmCommandByteArray(),
                defaultBackground
            )

        return BaseCommand<List<Theme.theme_infor_msg>>(
            deviceManager,
            fourthQueue,
            4,
            defaultBackground,
            byteArrayOf()
        ).apply {
            // The reply filter below is the same one readDarkThemes uses, since both send
            // THEME_OP_LIST_GET.
            commandTag = WriteCommand.ReadAllTheme
            // 结果过滤条件
            receiveFinish = { byteArray, _ ->
                val transmitCompleteCommand = TransmitCompleteCommand(byteArray!!)
                (transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Theme.enum_operate.THEME_OP_LIST_GET.number.toByte())
            }

            // 结果转换实体
            translation = { byteArray, _ ->
                try {
                    // The first lambda argument is parsed as a full theme_message, and only its
                    // themeInfo list is returned; a reply that does not parse is logged and yields
                    // a null result instead of throwing.
                    Theme.theme_message.parseFrom(byteArray).themeInfoList
                } catch (e: InvalidProtocolBufferException) {
                    deviceManager.log("读取所有主题", " InvalidProtocolBufferException: $e")
                    null
                }
            }
        }
    }

    /**
     * Sends exactly the same LIST_GET request as readAllTheme; only the tag and the field read
     * from the reply differ.
     */
    fun readDarkThemes(): BaseCommand<Theme.enum_theme_dark_mode> {
        var defaultBackground =
            Theme.theme_message
                .newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME)
                .setOpCode(Theme.enum_operate.THEME_OP_LIST_GET).build().toByteArray()
        val head20BytesInfo = Head20BytesInfo().apply {
            mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME
            modifyMainOperationByte(Theme.enum_operate.THEME_OP_LIST_GET.number.toByte())
            pbDataBytes = defaultBackground
        }
        defaultBackground =
            StringUtils.byteMerger(
                head20BytesInfo.confirmCommandByteArray(),
                defaultBackground
            )

        return BaseCommand<Theme.enum_theme_dark_mode>(
            deviceManager,
            fourthQueue,
            4,
            defaultBackground,
            byteArrayOf()
        ).apply {
            commandTag = WriteCommand.ReadDarkThemes
            // 结果过滤条件
            receiveFinish = { byteArray, _ ->
                val transmitCompleteCommand = TransmitCompleteCommand(byteArray!!)
                (transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Theme.enum_operate.THEME_OP_LIST_GET.number.toByte())
            }

            // 结果转换实体
            translation = { byteArray, _ ->
                try {
                    // Returns the darkMode field of the list reply rather than the theme list.
                    Theme.theme_message.parseFrom(byteArray).darkMode
                } catch (e: InvalidProtocolBufferException) {
                    // Unlike readAllTheme, a parse failure here is not logged; the result is
                    // simply null.
                    null
                }
            }
        }
    }

    // region 主页背景
    /**
     * 主页背景是否为默认背景
     */
    fun readHomeBackgroundIsDefault(enumBgType: Theme.enum_bg_type): BaseCommand<Boolean> {
        // Asks for the background of the given type with THEME_OP_GET_BG; the answer comes from
        // the reply's status check, not from a field of a parsed message.
        return getCommand<Boolean>(
            Theme.enum_operate.THEME_OP_GET_BG,
            WriteCommand.ReadBackgroundIsDefault,
            Theme.theme_message.newBuilder().setBgType(enumBgType)
        ).apply {
            // The second lambda argument is checked by isCommandStatusSuccess, and a null from
            // that check is turned into false, so the result is never null.
            this.translation = { _, data ->
                deviceManager.isCommandStatusSuccess(data) ?: false
            }
        }
    }

    /**
     * 发送主页背景图片
     */
    fun sendHomeBackgroundPicture(fileByteArray: ByteArray, fileName: String, fileExtension: String, onProgress: ((Int) -> Unit)? = null): BaseCommand<Boolean> {
        // Picture uploads use the file operation service with an ADD operation, not the theme
        // service, so getCommand and its reply filter do not apply.
        val enumSERVICETYPEINDEXFILEOPERATION = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
        val enumSERVICEOPERATETYPEADD = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD
        // The descriptor always uses file id 0 and declares the byte length of the picture, so it
        // must be given the whole file in one array.
        val sendPbBytes = GeneralFileOperation.general_file_operation.newBuilder()
            .setServiceType(enumSERVICETYPEINDEXFILEOPERATION)
            .setOperateType(enumSERVICEOPERATETYPEADD)
            .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_THEME_BACKGOUND)
            .setFileId(0)
            .setFileExtension(fileExtension)
            .setFileName(fileName)
            .setFileSize(fileByteArray.size)
            .build()
            .toByteArray()
        // The request layout is header, then a 4-byte big-endian length of the descriptor, then
        // the descriptor, then the file bytes; for a 37-byte descriptor the prefix is 00 00 00 25.
        val sendPbBytesSize = ByteArray(4).writeInt32BE(sendPbBytes.size)
        // Unlike the theme commands, pbDataBytes is not set here; the header instead gets
        // sendFileTag, and its bytes go through BaseFactory.updateCRC before merging.
        val head20BytesInfo = Head20BytesInfo().apply {
            mainServiceType = enumSERVICETYPEINDEXFILEOPERATION
            modifyMainOperationByte(enumSERVICEOPERATETYPEADD.number.toByte())
            sendFileTag = -86
        }
        val requestData = StringUtils.byteMerger(BaseFactory.updateCRC(head20BytesInfo.confirmCommandByteArray()), sendPbBytesSize, sendPbBytes, fileByteArray)
        return BaseCommand<Boolean>(deviceManager, fourthQueue, 4, requestData, byteArrayOf()).apply {
            // The counter below is created once for each command object and is captured by the
            // listener, so progress is tracked separately for every upload.
            this.commandTag = WriteCommand.SendHomeBackgroundPicture

            // 回调发送进度
            var currentSendDataSize = 0
            // Progress is measured against the whole request, header and descriptor included; with
            // a 2000-byte request sent in 500-byte chunks it reports 25, 50, 75 and 100, and a
            // null chunk adds nothing.
            this.onSendDataListener = { data: ByteArray? ->
                currentSendDataSize += data?.size ?: 0
                val progress = (currentSendDataSize * 100.0 / requestData.size).toInt()
                onProgress?.invoke(progress)
            }

            // Any exception while reading the reply, including a null array, is caught and treated
            // as not this command's reply, so a malformed frame does not end the upload.
            this.receiveFinish = { byteArray, _ ->
                try {
                    val transmitCompleteCommand = TransmitCompleteCommand(byteArray!!)
                    transmitCompleteCommand.mainService == enumSERVICETYPEINDEXFILEOPERATION.number.toByte() &&
                            transmitCompleteCommand.mainOperation == enumSERVICEOPERATETYPEADD.number.toByte()
                } catch (e: Exception) {
                    // 解析错误
                    false
                }
            }

            // Success is taken only from the reply status, and a null status counts as failure.
            this.translation = { _, data ->
                deviceManager.isCommandStatusSuccess(data) ?: false
            }
        }
    }

    /**
     * 恢复主页背景图的默认
     */
    fun setBackgroundAsDefault(enumBgType: Theme.enum_bg_type): BaseCommand<Boolean> {
        // Uses THEME_OP_DEFAULT_BG with the chosen background type, so only that background is
        // reset.
        return getCommand<Boolean>(
            Theme.enum_operate.THEME_OP_DEFAULT_BG,
            WriteCommand.SetBackgroundAsDefault,
            Theme.theme_message.newBuilder().setBgType(enumBgType)
        ).apply {
            // Status-based Boolean result, with a null status mapped to false.
            translation = { _, data ->
            deviceManager.isCommandStatusSuccess(data) ?: false
            }
        }
    }
    // endregion

    // region 开机画面
    /**
     * 恢复开机画面的默认
     */
    fun deviceStartupPictureRestoresDefault(): BaseCommand<Boolean> {
        // Sends the same THEME_OP_DEFAULT_BG op code as setBackgroundAsDefault but sets no
        // background type, so the reply filter cannot tell the two commands' replies apart.
        return getCommand<Boolean>(
            Theme.enum_operate.THEME_OP_DEFAULT_BG,
            WriteCommand.DeviceStartupPictureRestoresDefault,
            Theme.theme_message.newBuilder()
        ).apply {
            // Status-based Boolean result, with a null status mapped to false.
            translation = { _, data ->
                deviceManager.isCommandStatusSuccess(data) ?: false
            }
        }
    }

    /**
     * 发送开机画面
     */
    fun sendPowerOnPicture(fileByteArray: ByteArray, fileName: String, fileExtension: String, onProgress: ((Int) -> Unit)? = null): BaseCommand<Boolean> {
        // Built the same way as sendHomeBackgroundPicture; the only differences are the file type
        // written into the descriptor and the command tag.
        val enumSERVICETYPEINDEXFILEOPERATION = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION
        val enumSERVICEOPERATETYPEADD = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD
        val sendPbBytes = GeneralFileOperation.general_file_operation.newBuilder()
            .setServiceType(enumSERVICETYPEINDEXFILEOPERATION)
            .setOperateType(enumSERVICEOPERATETYPEADD)
            .setFileType(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_POWERON_IMG)
            .setFileId(0)
            .setFileExtension(fileExtension)
            .setFileName(fileName)
            .setFileSize(fileByteArray.size)
            .build()
            .toByteArray()
        // The 4-byte big-endian length of the descriptor, placed between the header and the
        // descriptor.
        val sendPbBytesSize = ByteArray(4).writeInt32BE(sendPbBytes.size)

        // Header for the file service ADD operation, carrying sendFileTag in place of pbDataBytes.
        val head20BytesInfo = Head20BytesInfo().apply {
            mainServiceType = enumSERVICETYPEINDEXFILEOPERATION
            modifyMainOperationByte(enumSERVICEOPERATETYPEADD.number.toByte())
            sendFileTag = -86
        }

        // The CRC-updated header comes first, then the length, the descriptor and the file bytes.
        val requestData =
            StringUtils.byteMerger(BaseFactory.updateCRC(head20BytesInfo.confirmCommandByteArray()), sendPbBytesSize, sendPbBytes, fileByteArray)
        return BaseCommand<Boolean>(deviceManager, fourthQueue, 4, requestData, byteArrayOf()).apply {
            // This upload is tagged SendStageFile.
            commandTag = WriteCommand.SendStageFile

            // 回调发送进度
            var currentSendDataSize = 0
            // Percentage of requestData sent so far, reported after each chunk; a null chunk adds
            // nothing to the count.
            this.onSendDataListener = { data: ByteArray? ->
                currentSendDataSize += data?.size ?: 0
                val progress = (currentSendDataSize * 100.0 / requestData.size).toInt()
                onProgress?.invoke(progress)
            }

            // Exceptions while reading the reply count as no match, so the command keeps waiting
            // for its reply.
            this.receiveFinish = { byteArray, _ ->
                try {
                    val transmitCompleteCommand = TransmitCompleteCommand(byteArray!!)
                    transmitCompleteCommand.mainService == enumSERVICETYPEINDEXFILEOPERATION.number.toByte() &&
                            transmitCompleteCommand.mainOperation == enumSERVICEOPERATETYPEADD.number.toByte()
                } catch (e: Exception) {
                    // 解析错误
                    false
                }
            }

            // Status-based Boolean result, with a null status mapped to false.
            this.translation = { _, data ->
                deviceManager.isCommandStatusSuccess(data) ?: false
            }
        }
    }
    // endregion

    // region 暗黑模式
    /**
     * 设置暗黑模式
     */
    fun setDarkTheme(mode: Theme.enum_theme_dark_mode): BaseCommand<Boolean> {
        // THEME_OP_SET carrying only the darkMode field; the frame is built inline in the same way
        // getCommand builds it.
        var sendPbBytes =
            Theme.theme_message
                .newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME)
                .setOpCode(Theme.enum_operate.THEME_OP_SET)
                .setDarkMode(mode)
                .build()
                .toByteArray()
        val headSrcServer =
            Head20BytesInfo().apply {
                mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME
                modifyMainOperationByte(Theme.enum_operate.THEME_OP_SET.number.toByte())
                pbDataBytes = sendPbBytes
            }
        sendPbBytes =
            StringUtils.byteMerger(
                headSrcServer.confirmCommandByteArray(),
                sendPbBytes
            )

        return BaseCommand<Boolean>(
            deviceManager,
            fourthQueue,
            4,
            sendPbBytes,
            byteArrayOf()
        ).apply {
            // The reply filter matches any theme-service SET reply, the same filter used by
            // setThemeColor and setThemeHomeFunction.
            commandTag = WriteCommand.SetDarkTheme
            // 结果过滤条件
            receiveFinish = { byteArray, _ ->
                val transmitCompleteCommand = TransmitCompleteCommand(byteArray!!)
                (transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Theme.enum_operate.THEME_OP_SET.number.toByte())
            }
            // Status-based Boolean result, with a null status mapped to false.
            translation = { _, data ->
                deviceManager.isCommandStatusSuccess(data) ?: false
            }
        }
    }
    // endregion

    // region 主题颜色
    /**
     * 设置主题颜色
     */
    fun setThemeColor(themeIndex: Int, color: Int): BaseCommand<Boolean> {
        // Sends one theme_infor_msg holding just the index and the colour int, passed through
        // unchanged; the device is left to interpret both values.
        var sendPbBytes =
            Theme.theme_message
                .newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME)
                .setOpCode(Theme.enum_operate.THEME_OP_SET)
                .addThemeInfo(Theme.theme_infor_msg.newBuilder().setThemeIndex(themeIndex).setThemeColor(color).build())
                .build()
                .toByteArray()
        // Header built from the SET operation and the final payload, before it is put in front of
        // that payload.
        val head20BytesInfo = Head20BytesInfo().apply {
            mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME
            modifyMainOperationByte(Theme.enum_operate.THEME_OP_SET.number.toByte())
            pbDataBytes = sendPbBytes
        }
        sendPbBytes =
            StringUtils.byteMerger(
                head20BytesInfo.confirmCommandByteArray(),
                sendPbBytes
            )

        return BaseCommand<Boolean>(
            deviceManager,
            fourthQueue,
            4,
            sendPbBytes,
            byteArrayOf()
        ).apply {
            // A SET reply is recognised only by its service and operation bytes, not by theme
            // index, so replies are matched without looking at their content.
            commandTag = WriteCommand.SetThemeColor
            // 结果过滤条件
            receiveFinish = { byteArray, _ ->
                val transmitCompleteCommand = TransmitCompleteCommand(byteArray!!)
                (transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Theme.enum_operate.THEME_OP_SET.number.toByte())
            }

            // Status-based Boolean result, with a null status mapped to false.
            translation = { _, data ->
                deviceManager.isCommandStatusSuccess(data) ?: false
            }
        }
    }
    // endregion

    // region 主题功能
    fun setThemeHomeFunction(themeInfo: Theme.theme_infor_msg): BaseCommand<Boolean> {
        // Sends the caller's whole theme_infor_msg as the single themeInfo entry with
        // THEME_OP_SET, so whichever fields the caller set are sent.
        return getCommand<Boolean>(
            Theme.enum_operate.THEME_OP_SET,
            WriteCommand.SetThemeHomeFunction,
            Theme.theme_message.newBuilder().addThemeInfo(themeInfo)
        ).apply {
            // Status-based Boolean result, with a null status mapped to false.
            translation = { _, data ->
                deviceManager.isCommandStatusSuccess(data) ?: false
            }
        }
    }

    /**
     * 使用某主题
     */
    fun useTheme(themeIndex: Int): BaseCommand<Boolean> {
        // THEME_OP_USE with one themeInfo entry in which only themeIndex is set.
        val sendPbBytes =
            Theme.theme_message
                .newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME)
                .setOpCode(Theme.enum_operate.THEME_OP_USE)
                .addThemeInfo(Theme.theme_infor_msg.newBuilder().setThemeIndex(themeIndex).build())
                .build()
                .toByteArray()
        // Header built from the USE operation and the final payload bytes.
        val head20BytesInfo = Head20BytesInfo().apply {
            mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME
            modifyMainOperationByte(Theme.enum_operate.THEME_OP_USE.number.toByte())
            pbDataBytes = sendPbBytes
        }
        // The finished frame is held in a new val, because sendPbBytes is a val here and cannot be
        // reassigned.
        val sendPbBytesList =
            StringUtils.byteMerger(
                head20BytesInfo.confirmCommandByteArray(),
                sendPbBytes
            )

        return BaseCommand<Boolean>(
            deviceManager,
            fourthQueue,
            4,
            sendPbBytesList,
            byteArrayOf()
        ).apply {
            // The reply filter expects the THEME_OP_USE operation byte, so only USE replies finish
            // this command.
            commandTag = WriteCommand.UseTheme
            // 结果过滤条件
            receiveFinish = { byteArray, _ ->
                val transmitCompleteCommand = TransmitCompleteCommand(byteArray!!)
                (transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME.number.toByte() &&
                        transmitCompleteCommand.mainOperation == Theme.enum_operate.THEME_OP_USE.number.toByte())
            }

            // Status-based Boolean result, with a null status mapped to false.
            translation = { _, data ->
                deviceManager.isCommandStatusSuccess(data) ?: false
            }
        }
    }
    // endregion

    fun sendThemeFile() {}
}
