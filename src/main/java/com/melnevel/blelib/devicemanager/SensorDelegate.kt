/*
 * Builds write commands for the device's sensor service. Each public method fills a protobuf
 * sensor_message with the sensor service index and one operation type, turns it into bytes, and
 * wraps them in a BaseCommand bound to deviceManager and its firstQueue. Two encodings are used:
 * some methods pass the message to SensorConnectionServiceFactory and split or merge its two byte
 * arrays by device generation, while others build a Head20BytesInfo header themselves and put it
 * before the protobuf bytes. Each command then gets a receive-finish check that matches the
 * reply's main service and operation bytes, and a translation that turns the reply into a Boolean
 * or a sensor list.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.SensorConnectionServiceFactory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils

/**
 * 传感器相关
 */
class SensorDelegate private constructor(private val deviceManager: IGPDeviceManager) {
    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance; each call makes
         * a new delegate around the given manager.
         */
        fun create(deviceManager: IGPDeviceManager): SensorDelegate {
            return SensorDelegate(deviceManager)
        }
    }

    /**
     * Read once, when the delegate is built. If it is null, no generation branch below matches,
     * and the factory-based commands keep empty send and confirm data.
     */
    private val iGPDeviceType = deviceManager.iGPDeviceType

    /**
     * This queue is handed to every command built here. It is also captured once, at construction.
     */
    private val firstQueue = deviceManager.firstQueue

    /**
     * 连接传感器（添加传感器）
     */
    fun connectSensor(sensorDataMessage: Sensor.sensor_data_message): BaseCommand<Boolean> {

        // The given sensor becomes the only entry of the repeated sensorDataMsg field.
        val sensorMessage: Sensor.sensor_message.Builder = Sensor.sensor_message.newBuilder().apply {
            serviceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR
            sensorOperateType = Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_CONNECT
            addSensorDataMsg(sensorDataMessage)
        }

        // getMessage returns a pair of byte arrays; the branch below only decides where each half
        // goes.
        val sensorBytes = SensorConnectionServiceFactory().getMessage(sensorMessage.build())

        var head20byte = byteArrayOf()
        var content: ByteArray = byteArrayOf()

        // Generations 2 and 3 send the first half and keep the second half as confirm data.
        // Generation 4 passes the second half ahead of the first to byteMerger, sends the result,
        // and leaves confirm data empty. Any other generation leaves both arrays empty.
        if (iGPDeviceType?.generation == 2 || iGPDeviceType?.generation == 3) {
            head20byte = sensorBytes.first
            content = sensorBytes.second
        } else if (iGPDeviceType?.generation == 4) {
            head20byte = StringUtils.byteMerger(sensorBytes.second, sensorBytes.first)
        }

        val command = BaseCommand<Boolean>(deviceManager, firstQueue, 1, sendData = head20byte, confirmData = content)

        command.commandTag = WriteCommand.ConnectSensor

        // A frame counts as this command's reply only when its main service byte is the sensor
        // index and its main operation byte is CONNECT. A null frame throws at the !! before any
        // check runs.
        command.setReceiveFinish { bytes, _ ->
            val transmitCompleteBean = TransmitCompleteCommand(bytes!!)
            return@setReceiveFinish transmitCompleteBean.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR.number.toByte() && transmitCompleteBean.mainOperation == Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_CONNECT.number.toByte()
        }

        // Reads the second callback argument. A null status from the manager counts as failure.
        command.setTranslation { _, bytes ->
            deviceManager.isCommandStatusSuccess(bytes) ?: false
        }

        return command
    }


    /**
     * 通知设备已退出添加传感器页面
     */
    fun exitSensorPage(): BaseCommand<Boolean> {

        // EXIT carries no sensor data, so the repeated field stays empty.
        val sensorMessage: Sensor.sensor_message.Builder = Sensor.sensor_message.newBuilder().apply {
            serviceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR
            sensorOperateType = Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_EXIT
        }

        val sensorBytes = SensorConnectionServiceFactory().getMessage(sensorMessage.build())

        var head20byte = byteArrayOf()
        var content: ByteArray = byteArrayOf()

        // Same generation split as in connectSensor: 2 or 3 keep the halves apart, 4 merges them,
        // and anything else sends nothing.
        if (iGPDeviceType?.generation == 2 || iGPDeviceType?.generation == 3) {
            head20byte = sensorBytes.first
            content = sensorBytes.second
        } else if (iGPDeviceType?.generation == 4) {
            head20byte = StringUtils.byteMerger(sensorBytes.second, sensorBytes.first)
        }

        val command = BaseCommand<Boolean>(deviceManager, firstQueue, 1, sendData = head20byte, confirmData = content)

        command.commandTag = WriteCommand.ExitSensorPage

        // Matches only replies whose operation byte is EXIT, so replies to other sensor operations
        // do not finish this command.
        command.setReceiveFinish { bytes, _ ->
            val transmitCompleteBean = TransmitCompleteCommand(bytes!!)
            return@setReceiveFinish transmitCompleteBean.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR.number.toByte() && transmitCompleteBean.mainOperation == Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_EXIT.number.toByte()
        }

        command.setTranslation { _,bytes ->
            deviceManager.isCommandStatusSuccess(bytes) ?: false
        }

        return command
    }


    /**
     * 设置传感器
     */
    fun setSensor(sensorDataMessage: Sensor.sensor_data_message): BaseCommand<Boolean> {

        // The message carries only this one sensor; it does not list other sensors.
        val sensorMessage: Sensor.sensor_message.Builder = Sensor.sensor_message.newBuilder().apply {
            serviceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR
            sensorOperateType = Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_SET
            addSensorDataMsg(sensorDataMessage)
        }

        val sensorBytes = SensorConnectionServiceFactory().getMessage(sensorMessage.build())

        var head20byte = byteArrayOf()
        var content: ByteArray = byteArrayOf()

        // Same split by generation as the other factory-based methods.
        if (iGPDeviceType?.generation == 2 || iGPDeviceType?.generation == 3) {
            head20byte = sensorBytes.first
            content = sensorBytes.second
        } else if (iGPDeviceType?.generation == 4) {
            head20byte = StringUtils.byteMerger(sensorBytes.second, sensorBytes.first)
        }

        val command = BaseCommand<Boolean>(deviceManager, firstQueue, 1, sendData = head20byte, confirmData = content)

        command.commandTag = WriteCommand.SetSensor

        // Finishes on a sensor-service reply whose operation byte is SET.
        command.setReceiveFinish { bytes, _ ->
            val transmitCompleteBean = TransmitCompleteCommand(bytes!!)
            return@setReceiveFinish transmitCompleteBean.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR.number.toByte() && transmitCompleteBean.mainOperation == Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_SET.number.toByte()
        }

        command.setTranslation { _,bytes ->
            deviceManager.isCommandStatusSuccess(bytes) ?: false
        }

        return command
    }

    /**
     * 读取传感器列表
     */
    fun readSensorList(): BaseCommand<List<Sensor.sensor_data_message>> {

        // GET carries no sensor entries; the list comes back in the reply.
        val sensorMessage: Sensor.sensor_message.Builder = Sensor.sensor_message.newBuilder().apply {
            serviceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR
            sensorOperateType = Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_GET
        }

        val sensorBytes = SensorConnectionServiceFactory().getMessage(sensorMessage.build())

        var head20byte = byteArrayOf()
        var content: ByteArray = byteArrayOf()

        // Same generation split. A null device type still yields a command, but with empty data.
        if (iGPDeviceType?.generation == 2 || iGPDeviceType?.generation == 3) {
            head20byte = sensorBytes.first
            content = sensorBytes.second
        } else if (iGPDeviceType?.generation == 4) {
            head20byte = StringUtils.byteMerger(sensorBytes.second, sensorBytes.first)
        }

        val command =
            BaseCommand<List<Sensor.sensor_data_message>>(deviceManager, firstQueue, 1, sendData = head20byte, confirmData = content)

        command.commandTag = WriteCommand.ReadSensorList

        // the device answers a GET with a SEND operation
        command.setReceiveFinish { bytes, _ ->
            val transmitCompleteBean = TransmitCompleteCommand(bytes!!)
            return@setReceiveFinish transmitCompleteBean.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR.number.toByte() && transmitCompleteBean.mainOperation == Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_SEND.number.toByte()
        }

        // Parses the first callback argument as a whole sensor_message and returns its sensor
        // list. A reply with no entries gives an empty list.
        command.setTranslation { bytes,_ ->
            try {
                Sensor.sensor_message.parseFrom(bytes).sensorDataMsgList
            } catch (e: InvalidProtocolBufferException) {
                // On a parse error the result is a one-element list that holds a default
                // sensor_data_message. So a list of size 1 does not by itself mean one real
                // sensor.
                listOf(Sensor.sensor_data_message.newBuilder().build())
            }
        }

        return command
    }


    /**
     * 读取设备保存的传感器
     */
    fun readTheSavedSensorsInTheDevice(): BaseCommand<List<Sensor.sensor_data_message>> {

        // The service and operation are kept in locals so that the message, the header and the
        // receive check all use the same pair.
        val mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR

        val mainOperationType = Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_QUERY


        val sensorPbMessage: Sensor.sensor_message.Builder = Sensor.sensor_message.newBuilder().apply {
            serviceType = mainServiceType
            sensorOperateType = mainOperationType
        }

        // Serialized once. The same bytes are given to the header through setPbDataBytes and are
        // appended after the header in sendData.
        val pbDataByte = sensorPbMessage.build().toByteArray()

        // This header is built the same way for every generation, unlike the factory path;
        // confirmCommandByteArray yields the finished header bytes.
        val head20Byte = Head20BytesInfo().apply {
            setMainServiceType(mainServiceType)
            modifyMainOperationByte(mainOperationType.number.toByte())
            setPbDataBytes(pbDataByte)
        }.confirmCommandByteArray()

        // Header and protobuf bytes go out together as one send buffer, with empty confirm data.
        val command: BaseCommand<List<Sensor.sensor_data_message>> = BaseCommand(deviceManager, firstQueue, 1, sendData = StringUtils.byteMerger(head20Byte, pbDataByte), confirmData = byteArrayOf())

        command.commandTag = WriteCommand.ReadTheSavedSensorsInTheDevice

        command.setReceiveFinish { bytes, _ ->
            val transmitCompleteBean = TransmitCompleteCommand(bytes!!)
            // Unlike GET, the reply is matched on the same operation that was sent, QUERY.
            return@setReceiveFinish transmitCompleteBean.mainService == mainServiceType.number.toByte() && transmitCompleteBean.mainOperation == mainOperationType.number.toByte()
        }

        command.setTranslation { bytes, _ ->
            try {
                // Parses the first callback argument. A valid reply with no sensors gives an empty
                // list rather than null.
                return@setTranslation Sensor.sensor_message.parseFrom(bytes).sensorDataMsgList
            } catch (_: InvalidProtocolBufferException) {
                // an unparsable answer yields null
            }
            return@setTranslation null
        }

        return command
    }


    /**
     * 传感器功率校准
     */
    fun sensorPowerCalibration(): BaseCommand<Boolean> {

        val mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR

        // POW_CALIB sends no sensor entries; only the service and operation reach the device.
        val mainOperationType = Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_POW_CALIB


        val sensorPbMessage: Sensor.sensor_message.Builder = Sensor.sensor_message.newBuilder().apply {
            serviceType = mainServiceType
            sensorOperateType = mainOperationType
        }

        val pbDataByte = sensorPbMessage.build().toByteArray()

        // Same header construction as in readTheSavedSensorsInTheDevice, independent of device
        // generation.
        val head20Byte = Head20BytesInfo().apply {
            setMainServiceType(mainServiceType)
            modifyMainOperationByte(mainOperationType.number.toByte())
            setPbDataBytes(pbDataByte)
        }.confirmCommandByteArray()

        val command: BaseCommand<Boolean> = BaseCommand(deviceManager, firstQueue, 1, sendData = StringUtils.byteMerger(head20Byte, pbDataByte), confirmData = byteArrayOf())

        command.commandTag = null

        // Finishes only on a sensor-service reply whose operation byte is POW_CALIB.
        command.setReceiveFinish { bytes, _ ->
            val transmitCompleteBean = TransmitCompleteCommand(bytes!!)
            return@setReceiveFinish transmitCompleteBean.mainService == mainServiceType.number.toByte() && transmitCompleteBean.mainOperation == mainOperationType.number.toByte()
        }

        // The result is the manager's status check on the second argument, with null read as
        // false.
        command.setTranslation { _, bytes ->
            return@setTranslation deviceManager.isCommandStatusSuccess(bytes) ?: false
        }

        return command
    }


    /**
     * 删除传感器
     */
    fun deleteSensor(sensorDataMessage: Sensor.sensor_data_message): BaseCommand<Boolean> {

        // The sensor to delete is sent as the single entry of the message.
        val sensorPbMessage: Sensor.sensor_message.Builder = Sensor.sensor_message.newBuilder().apply {
            serviceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR
            sensorOperateType = Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_DEL
            addSensorDataMsg(sensorDataMessage)
        }

        val sensorBytes = SensorConnectionServiceFactory().getMessage(sensorPbMessage.build())

        var head20byte = byteArrayOf()
        var content: ByteArray = byteArrayOf()

        // Same generation split as connectSensor. For generation 4 the confirm data stays empty.
        if (iGPDeviceType?.generation == 2 || iGPDeviceType?.generation == 3) {
            head20byte = sensorBytes.first
            content = sensorBytes.second
        } else if (iGPDeviceType?.generation == 4) {
            head20byte = StringUtils.byteMerger(sensorBytes.second, sensorBytes.first)
        }

        val command = BaseCommand<Boolean>(deviceManager, firstQueue, 1, sendData = head20byte, confirmData = content)

        command.commandTag = WriteCommand.DeleteSensor

        // Matches a reply whose operation byte is DEL on the sensor service.
        command.setReceiveFinish { bytes, _ ->
            val transmitCompleteBean = TransmitCompleteCommand(bytes!!)
            return@setReceiveFinish transmitCompleteBean.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR.number.toByte() && transmitCompleteBean.mainOperation == Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_DEL.number.toByte()
        }

        command.setTranslation { _,bytes ->
            deviceManager.isCommandStatusSuccess(bytes) ?: false
        }

        return command
    }

    /**
     * 同步传感器场景
     */
    fun synchronousSensorScenario(sensorList: List<Sensor.sensor_data_message>): BaseCommand<Boolean> {

        val mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR

        // SYNC sends the whole list the caller passes in, not a single sensor.
        val mainOperationType = Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_SYNC


        val sensorPbMessage: Sensor.sensor_message.Builder = Sensor.sensor_message.newBuilder().apply {
            serviceType = mainServiceType
            sensorOperateType = mainOperationType
            // Entries are appended in list order. An empty list sends a SYNC message with no
            // sensor entries.
            addAllSensorDataMsg(sensorList)
        }

        val pbDataByte = sensorPbMessage.build().toByteArray()

        // The header takes the same pbDataByte that is appended after it, so the two stay
        // consistent.
        val head20Byte = Head20BytesInfo().apply {
            setMainServiceType(mainServiceType)
            modifyMainOperationByte(mainOperationType.number.toByte())
            setPbDataBytes(pbDataByte)
        }.confirmCommandByteArray()

        val command: BaseCommand<Boolean> = BaseCommand(deviceManager, firstQueue, 1, sendData = StringUtils.byteMerger(head20Byte, pbDataByte), confirmData = byteArrayOf())

        command.commandTag = WriteCommand.SynchronousSensorScenario

        command.setReceiveFinish { bytes, _ ->
            val transmitCompleteBean = TransmitCompleteCommand(bytes!!)
            // toByte keeps the low 8 bits of the enum number. Numbers up to 127 compare unchanged,
            // while 200, for example, would become -56.
            return@setReceiveFinish transmitCompleteBean.mainService == mainServiceType.number.toByte() && transmitCompleteBean.mainOperation == mainOperationType.number.toByte()
        }

        // Succeeds only when the manager reports a non-null true status for the second argument.
        command.setTranslation { _, bytes ->
            return@setTranslation deviceManager.isCommandStatusSuccess(bytes) ?: false
        }

        return command
    }
}
