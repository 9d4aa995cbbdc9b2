/*
 * Builds music-control commands for the device. Each public method fills a media_message builder.
 * getCommand then stamps the music-control service type and the operate type into it, serializes
 * it, puts a header built from the same values in front, and wraps the bytes in a BaseCommand tied
 * to the manager's firstQueue. receiveFinish accepts a reply only when its parsed header echoes
 * those service and operation bytes, and translation turns the reply's status into a Boolean. The
 * listener property holds a callback for device-side media commands.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Media
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 音乐控制
 */
class MusicControlDelegate private constructor(private val deviceManager: IGPDeviceManager) {

    /**
     * Holds the manager's queue reference, which is passed to every BaseCommand built here.
     */
    private val firstQueue: ConcurrentLinkedQueue<BaseCommand<*>> = deviceManager.firstQueue

    /**
     * Writable only through setMusicControllerListener; null means no callback is set.
     */
    var onDeviceMusicControllerListener: ((media: Media.REMOTE_CMD, param: Int?) -> Unit)? =
        null
        private set

    fun setMusicControllerListener(listener: ((media: Media.REMOTE_CMD, param: Int?) -> Unit)?) {
        onDeviceMusicControllerListener = listener
    }

    /**
     * 同步音乐-发送播放器信息
     */
    fun sendMusicInfoToDevice(
        playerMessage: Media.player_message,
        trackMessage: Media.track_message
    ): BaseCommand<Boolean> {
        return getCommand<Boolean>(
            Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET,
            WriteCommand.SendMusicInfoToDevice,
            Media.media_message.newBuilder().setPlayerMsg(playerMessage)
                .setTrackMsg(trackMessage)
        ).apply {
            // A null result from isCommandStatusSuccess counts as failure.
            translation = { _, bytes ->
                (deviceManager.isCommandStatusSuccess(bytes) ?: false)
            }
        }
    }

    /**
     * 通知手环没有通知权限
     */
    fun tellDeviceNoNotificationPermission(): BaseCommand<Boolean> {
        return getCommand<Boolean>(
            Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET,
            WriteCommand.NoNotificationPermission,
            Media.media_message.newBuilder()
                .setStatus(Media.MEDIA_STATUS.NO_ACCESS_STATUS)
        ).apply {
            translation = { _, bytes ->
                (deviceManager.isCommandStatusSuccess(bytes) ?: false)
            }
        }
    }

    /**
     * commandMainOperateType defaults to NONE, but both callers pass SET.
     */
    private fun <T> getCommand(
        commandMainOperateType: Common.SERVICE_OPERATE_TYPE = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE,
        commandTag: WriteCommand,
        dataMsg: Media.media_message.Builder,
    ): BaseCommand<T> {
        val commandPrefix = Common.service_type_index.enum_SERVICE_TYPE_INDEX_MUSIC_CTL
        // The same service and operate types go into both the protobuf body and the header, and
        // receiveFinish checks them again in the reply.
        val dataBytes = dataMsg.setServiceType(commandPrefix)
            .setOperateType(commandMainOperateType).build().toByteArray()
        // All three setters run before confirmCommandByteArray reads the header below.
        val head20BytesInfo = Head20BytesInfo().apply {
            setMainServiceType(commandPrefix)
            modifyMainOperationByte(commandMainOperateType.number.toByte())
            setPbDataBytes(dataBytes)
        }
        // The frame is the header bytes followed by the serialized body.
        val command = StringUtils.byteMerger(head20BytesInfo.confirmCommandByteArray(), dataBytes)
        return BaseCommand<T>(deviceManager, firstQueue, 1, command, byteArrayOf()).apply {
            this.commandTag = commandTag
            // A null or unparsable reply makes the TransmitCompleteCommand constructor throw
            // inside runCatching, which gives null and so false. A reply whose service is music
            // control but whose operation is NONE also fails a SET command.
            receiveFinish = { byteArray, _ ->
                val tac = runCatching { TransmitCompleteCommand(byteArray!!) }.getOrNull()
                (tac != null && tac.mainService == commandPrefix.number.toByte() && tac.mainOperation == commandMainOperateType.number.toByte())
            }
        }
    }

    companion object {
        /**
         * The constructor is private, so instances come only from here.
         */
        fun create(deviceManager: IGPDeviceManager): MusicControlDelegate {
            return MusicControlDelegate(deviceManager)
        }
    }
}
