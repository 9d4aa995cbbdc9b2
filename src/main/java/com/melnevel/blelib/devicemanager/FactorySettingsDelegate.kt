/*
 * Turns factory-service reads and writes into BaseCommand objects that are all bound to one
 * IGPDeviceManager and its firstQueue. Most builders ask ManufacturerServiceFactory for a pair of
 * byte arrays; writeSerialNumber builds its own header and protobuf body instead. Each builder
 * then lays the parts out by device generation: kept apart for generations 2 and 3, merged into
 * one buffer for generation 4, and left empty for any other or null generation. Every command gets
 * a tag, a receiveFinish predicate over the reply's two byte arrays, and a translation that turns
 * the reply into the result type. Read commands use named matcher or parser functions kept in
 * private fields. Write commands report success through deviceManager.isCommandStatusSuccess
 * applied to the reply body.
 */
package com.melnevel.blelib.devicemanager

import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.ManufacturerServiceFactory
import com.melnevel.blelib.utils.StringUtils
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Builds the factory service commands (tests, sensor/GPS/RTC settings, serial number) for the device.
 */
class FactorySettingsDelegate private constructor(
    private val deviceManager: IGPDeviceManager,
) {
    /**
     * Captured once at construction. If the manager's device type is replaced later, this delegate
     * still uses the old reference. A null value makes every generation check below reach the else
     * branch, so the built command carries empty byte arrays.
     */
    private val iGPDeviceType: IGPDevice? = deviceManager.iGPDeviceType
    /**
     * The manager's own queue instance, not a copy. Every command built here gets this same queue,
     * so commands from this delegate and from the manager share it. ConcurrentLinkedQueue allows
     * access from several threads without external locking.
     */
    private val firstQueue: ConcurrentLinkedQueue<BaseCommand<*>> = deviceManager.firstQueue

    /**
     * Read the complete test
     */
    fun readAllTest() : BaseCommand<Factory.factory_msg>{
        // Only the operate type is passed, so getMessage's other parameters keep their defaults.
        // The returned pair's first and second parts are placed by the generation switch below.
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_ALL_GET)
        // Both arrays start empty, so a generation that matches no branch still yields a command,
        // with zero-length data, instead of failing.
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        // For generations 2 and 3, first becomes sendData and second goes into the constructor's
        // emptyData slot. For generation 4, second and first are merged into sendData in that
        // order, and emptyData stays empty. The same switch recurs in every builder, so a new
        // generation must be added to each of them.
        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                // The argument order matters: second is given ahead of first, matching
                // writeSerialNumber, which merges its header ahead of its body.
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        // apply sets the tag and both callbacks on the new command before it is returned, so
        // callers never receive it half-configured.
        return BaseCommand<Factory.factory_msg>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.ReadAllTest
            receiveFinish = readAllTestReceiveFinish
            translation = readAllTestTranslation
        }
    }

    /**
     * Declared after the method but initialized during construction, so it is already set whenever
     * readAllTest runs on an instance obtained from create. It is handed the reply's two byte
     * arrays, either of which may be null, and answers whether the reply is complete.
     */
    private val readAllTestReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadAllTestFilter
    /**
     * Produces a factory_msg from the reply, or null when none can be made; the nullable return
     * type allows the parser to report that.
     */
    private val readAllTestTranslation: (ByteArray?, ByteArray?) -> Factory.factory_msg? = ReadAllTestParser

    /**
     * Same layout as readAllTest, but the result type is battary_message. Its parser must
     * therefore produce that type rather than factory_msg.
     */
    fun readBatteryInformation() : BaseCommand<Factory.battary_message>{
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_BATTARY_GET)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        // A null iGPDeviceType gives a null generation here, which falls to the empty else branch
        // just like an unknown number.
        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        // The generic type must match the translation's return type;
        // readBatteryInformationTranslation yields battary_message, so the two must change
        // together.
        return BaseCommand<Factory.battary_message>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.ReadBatteryInformation
            receiveFinish = readBatteryInformationReceiveFinish
            translation = readBatteryInformationTranslation
        }
    }

    private val readBatteryInformationReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadBatteryInformationFilter
    private val readBatteryInformationTranslation: (ByteArray?, ByteArray?) -> Factory.battary_message? = ReadBatteryInformationParser

    /**
     * Reads with the FILTER_GET operate type, the counterpart of the FILTER_SET used by setFilter,
     * and reports back as a generic factory_msg.
     */
    fun readFilter() : BaseCommand<Factory.factory_msg>{
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_FILTER_GET)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Factory.factory_msg>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            // The tag identifies this command kind; each builder assigns its own WriteCommand
            // value, except the two serial-number reads, which share one.
            commandTag = WriteCommand.ReadFilter
            receiveFinish = readFilterReceiveFinish
            translation = readFilterTranslation
        }
    }

    private val readFilterReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadFilterFilter
    private val readFilterTranslation: (ByteArray?, ByteArray?) -> Factory.factory_msg? = ReadFilterParser

    /**
     * Uses the GPS_CONTROL_CMD_GET operate type; the reply is decoded by
     * ReadGPSControlCommandParser into a factory_msg.
     */
    fun readGPSControlCommand() : BaseCommand<Factory.factory_msg>{
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_GPS_CONTROL_CMD_GET)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Factory.factory_msg>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.ReadGPSControlCommand
            receiveFinish = readGPSControlCommandReceiveFinish
            translation = readGPSControlCommandTranslation
        }
    }

    private val readGPSControlCommandReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadGPSControlCommandFilter
    private val readGPSControlCommandTranslation: (ByteArray?, ByteArray?) -> Factory.factory_msg? = ReadGPSControlCommandParser


    /**
     * Same pattern with the GPS_DYNAMIC_GET operate type. No set counterpart is built in this
     * class.
     */
    fun readGPSDynamic() : BaseCommand<Factory.factory_msg>{
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_GPS_DYNAMIC_GET)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Factory.factory_msg>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.ReadGPSDynamic
            receiveFinish = readGPSDynamicReceiveFinish
            translation = readGPSDynamicTranslation
        }
    }

    private val readGPSDynamicReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadGPSDynamicFilter
    private val readGPSDynamicTranslation: (ByteArray?, ByteArray?) -> Factory.factory_msg? = ReadGPSDynamicParser

    /**
     * Reads with GPS_GNSS_GET, the counterpart of setGPSGNSS, which writes a gps_gnss_message with
     * GPS_GNSS_SET.
     */
    fun readGPSGNSS() : BaseCommand<Factory.factory_msg>{
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_GPS_GNSS_GET)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Factory.factory_msg>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.ReadGPSGNSS
            receiveFinish = readGPSGNSSReceiveFinish
            translation = readGPSGNSSTranslation
        }
    }

    private val readGPSGNSSReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadGPSGNSSFilter
    private val readGPSGNSSTranslation: (ByteArray?, ByteArray?) -> Factory.factory_msg? = ReadGPSGNSSParser

    /**
     * Uses the MEMORY_GET operate type; the result is a factory_msg whose content is decided by
     * ReadMemoryInformationParser.
     */
    fun readMemoryInformation() : BaseCommand<Factory.factory_msg>{
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_MEMORY_GET)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Factory.factory_msg>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.ReadMemoryInformation
            receiveFinish = readMemoryInformationReceiveFinish
            translation = readMemoryInformationTranslation
        }
    }

    private val readMemoryInformationReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadMemoryInformationFilter
    private val readMemoryInformationTranslation: (ByteArray?, ByteArray?) -> Factory.factory_msg? = ReadMemoryInformationParser

    /**
     * Reads with RTC_GET; setRTC writes with RTC_SET. Both use the same generation layout, so
     * their requests differ only in what getMessage returns.
     */
    fun readRTC() : BaseCommand<Factory.factory_msg>{
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_RTC_GET)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Factory.factory_msg>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.ReadRTC
            receiveFinish = readRTCReceiveFinish
            translation = readRTCTranslation
        }
    }

    private val readRTCReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadRTCFilter
    private val readRTCTranslation: (ByteArray?, ByteArray?) -> Factory.factory_msg? = ReadRTCParser

    /**
     * Uses the SENSOR_GET operate type. The tag it sets is WriteCommand.ReadSensorInformation.
     */
    fun readSenorInformation() : BaseCommand<Factory.factory_msg>{
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SENSOR_GET)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Factory.factory_msg>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.ReadSensorInformation
            receiveFinish = readSenorInformationReceiveFinish
            translation = readSenorInformationTranslation
        }
    }

    private val readSenorInformationReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadSenorInformationFilter
    private val readSenorInformationTranslation: (ByteArray?, ByteArray?) -> Factory.factory_msg? = ReadSenorInformationParser

    /**
     * Shares the SN_GET operate type and the ReadSerialNumber tag with readSerialNumberInfo. Only
     * the matcher and parser differ, and this one yields the serial number as a String.
     */
    fun readSerialNumber() : BaseCommand<String>{
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SN_GET)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<String>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.ReadSerialNumber
            // Set to zero for both serial-number reads. The other builders leave retryTime at
            // whatever value BaseCommand gives it by default.
            retryTime = 0

            receiveFinish = readSerialNumberReceiveFinish
            translation = readSerialNumberTranslation
        }
    }

    /**
     * ReadSerialNumberMatcher decides completion here, while readSerialNumberInfo uses
     * ReadSerialNumberInfoMatcher for the same request bytes.
     */
    private val readSerialNumberReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadSerialNumberMatcher
    private val readSerialNumberTranslation: (ByteArray?, ByteArray?) -> String? = ReadSerialNumberParser

    /**
     * Sends the same request as readSerialNumber but returns the whole factory_sn_message.
     * writeSerialNumber fills that message with sn and, when given, goMoreKey.
     */
    fun readSerialNumberInfo() : BaseCommand<Factory.factory_sn_message>{
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SN_GET)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Factory.factory_sn_message>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            // Same tag as readSerialNumber, so any code that selects by commandTag cannot tell
            // these two commands apart.
            commandTag = WriteCommand.ReadSerialNumber
            retryTime = 0

            receiveFinish = readSerialNumberInfoReceiveFinish
            translation = readSerialNumberInfoTranslation
        }
    }

    private val readSerialNumberInfoReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadSerialNumberInfoMatcher
    /**
     * The nullable return allows the parser to yield no message when the reply cannot be decoded
     * into a factory_sn_message.
     */
    private val readSerialNumberInfoTranslation: (ByteArray?, ByteArray?) -> Factory.factory_sn_message? = ReadSerialNumberInfoParser

    fun setCoordinate(message: Factory.gps_coordinate_message) : BaseCommand<Boolean>{
        // message is the fourth argument, and the two nulls fill the parameters before it.
        // Removing or adding a null would pass the message to a different parameter of getMessage.
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_GPS_COORDINATE_SET,
                null,
                null,
                message)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Boolean>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.SetCoordinate
            receiveFinish = setCoordinateReceiveFinish
            // The header argument is ignored. Only the reply body goes to
            // deviceManager.isCommandStatusSuccess, so the Boolean result depends on that check
            // alone.
            translation = {
                    header,pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes)
                    }
        }
    }

    /**
     * Only the completion check is kept as a field for the set commands; their translation is the
     * inline status lambda.
     */
    private val setCoordinateReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = SetCoordinateMatcher

    fun setControlCommand(message :Factory.control_message) : BaseCommand<Boolean>{

        // message is the tenth argument, after the operate type and eight nulls. The count of
        // nulls selects the parameter, so it must match getMessage's parameter order.
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_CONTROL_SET,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                message)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Boolean>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.SetControlCommand
            receiveFinish = setControlCommandReceiveFinish
            // Like every other set command, success means only that isCommandStatusSuccess
            // accepted the reply body.
            translation = {
                    header,pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes)
                    }
        }
    }
    private val setControlCommandReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = SetControlCommandMatcher

    fun setFilter(message:  Factory.filter_message) : BaseCommand<Boolean>{
        // message is the ninth argument, after seven nulls. The filter request differs from
        // setControlCommand's by one parameter position.
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_FILTER_SET,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                message)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Boolean>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.SetFilter
            receiveFinish = setFilterReceiveFinish
            translation = {
                    header,pbBytes ->
                deviceManager.isCommandStatusSuccess(pbBytes)
            }
        }
    }
    private val setFilterReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = SetFilterMatcher

    fun setGPSGNSS(message: Factory.gps_gnss_message) : BaseCommand<Boolean>{
        // message is the fifth argument, after three nulls. The trailing comma after it is allowed
        // syntax and adds no argument.
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_GPS_GNSS_SET,
                null,
                null,
                null,
                message,)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Boolean>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.SetGPSGNSS
            receiveFinish = setGPSGNSSReceiveFinish
            translation = {
                    header,pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes)
                    }
        }
    }
    private val setGPSGNSSReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = SetGPSGNSSMatcher

    fun setPowerSavingTime(message: Factory.power_save_message) : BaseCommand<Boolean>{
        // message is the seventh argument, after five nulls.
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_POWER_SAVE_TIME_SET,
                null,
                null,
                null,
                null,
                null,
                message,)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Boolean>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.SetPowerSavingTime
            receiveFinish = setPowerSavingTimeReceiveFinish
            translation = {
                    header,pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes)
                    }
        }
    }
    private val setPowerSavingTimeReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = SetPowerSavingTimeMatcher

    fun setRTC(message: Factory.rtc_message) : BaseCommand<Boolean>{
        // message is the eighth argument: six nulls come before it, counting the one after the
        // blank line. The blank line does not remove a parameter.
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_RTC_SET,
                null,
                null,
                null,
                null,
                null,

                null,
                message,)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Boolean>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.SetRTC
            receiveFinish = setRTCReceiveFinish
            translation = {
                    header,pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes)
                    }
        }
    }
    private val setRTCReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = SetRTCMatcher

    fun setSunTime(message:Factory.sun_time_message) : BaseCommand<Boolean>{
        // message is the sixth argument, after four nulls. readSunriseAndSunsetTime reads back
        // with SUN_TIME_GET.
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SUN_TIME_SET,
                null,
                null,
                null,
                null,
                message)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Boolean>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.SetSunTime
            receiveFinish = setSunTimeReceiveFinish
            translation = {
                    header,pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes)
                    }
        }
    }
    private val setSunTimeReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = SetSunTimeMatcher

    fun simulateFitFile(message: Factory.sim_fit_message): BaseCommand<Boolean> {
        // message is the third argument, after a single null, which is the fewest leading nulls of
        // any set builder here.
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SIM_FIT_SET,
                null,
                message)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Boolean>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.SimulateFitFile
            receiveFinish = simulateFitFileReceiveFinish
            translation = {
                    header,pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes)
                    }
        }
    }

    private val simulateFitFileReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = SimulateFitFileMatcher

    /**
     * Reads with SUN_TIME_GET, the counterpart of setSunTime. Completion is decided by a Matcher
     * function rather than a Filter one, but the field types are the same.
     */
    fun readSunriseAndSunsetTime():BaseCommand<Factory.factory_msg>{
        val commandData = ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SUN_TIME_GET)
        var sendData = ByteArray(0)
        var emptyData =  ByteArray(0)

        when(iGPDeviceType?.generation){
            2,3->{
                sendData = commandData.first
                emptyData = commandData.second
            }
            4->{
                sendData = StringUtils.byteMerger(commandData.second,commandData.first)
            }
            else->{}
        }

        return BaseCommand<Factory.factory_msg>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.ReadSunriseAndSunsetTime
            receiveFinish = readSunriseAndSunsetTimeReceiveFinish
            translation = readSunriseAndSunsetTimeTranslation
        }
    }

    private val readSunriseAndSunsetTimeReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = ReadSunriseAndSunsetTimeMatcher
    private val readSunriseAndSunsetTimeTranslation: (ByteArray?, ByteArray?) -> Factory.factory_msg? = ReadSunriseAndSunsetTimeParser

    /**
     * Builds its request by hand instead of calling getMessage. A Head20BytesInfo header is tagged
     * with the factory service and SN_SET, and a factory_msg body holds exactly one
     * factory_sn_message. goMoreKey defaults to null and is then left out of the message.
     */
    fun writeSerialNumber(sn :String, goMoreKey : String? =null) : BaseCommand<Boolean>{
        val serviceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY
        val operateType = Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SN_SET
        val headData = Head20BytesInfo().apply {
            this.mainServiceType = serviceType
            // operateType.number is narrowed with toByte, which keeps only the low 8 bits. For
            // example, 5 stays 5, while 200 would become -56.
            this.modifyMainOperationByte(operateType.number.toByte()) }
        // Declared without values; every branch of the when below assigns both, which the compiler
        // requires before the command is built.
        val sendData : ByteArray
        val emptyData : ByteArray

        // The service type and operate type are written into both the header and the protobuf
        // body.
        val pbBytes = Factory.factory_msg.newBuilder()
                .setServiceType(serviceType)
                .setFactoryOperateType(operateType)
                .addFactorySnMsg(
                        Factory.factory_sn_message.newBuilder()
                                .setSn(sn)
                                .apply {
                                    // Set only when a key was given. Generated protobuf setters
                                    // reject null, and an unset field keeps its default.
                                    goMoreKey?.also {
                                        setGoMoreKey(it)
                                    }
                                }
                                .build()
                ).build()
                .toByteArray().also { headData.setPbDataBytes(it) }
        // Runs after setPbDataBytes in the also block above, so the header is produced with the
        // body already attached. Reversing the two would produce the header before the body is
        // known.
        val headBytes = headData.confirmCommandByteArray()

        // Same layout rule as the other builders, applied directly. Generations 2 and 3 send the
        // body with the header in emptyData; generation 4 merges the header ahead of the body.
        when(iGPDeviceType?.generation){
            2,3->{
                sendData = pbBytes
                emptyData = headBytes
            }
            4->{
                sendData = StringUtils.byteMerger(headBytes,pbBytes)
                emptyData = ByteArray(0)
            }
            else->{
                // An unknown or null generation gives two empty arrays, yet the command is still
                // returned.
                sendData = ByteArray(0)
                emptyData = ByteArray(0)
            }
        }

        return BaseCommand<Boolean>(deviceManager, firstQueue,1, sendData,emptyData).apply {
            commandTag = WriteCommand.WriteSerialNumber
            receiveFinish = writeSerialNumberReceiveFinish
            translation = {
                    header,pbBytes ->
                    deviceManager.isCommandStatusSuccess(pbBytes)
                    }
        }
    }



    /**
     * Only completion is checked through this field; the translation below ignores the header and
     * reports the status of the reply body.
     */
    private val writeSerialNumberReceiveFinish: (ByteArray?, ByteArray?) -> Boolean = WriteSerialNumberMatcher



    /**
     * create is the only way to obtain an instance, since the constructor is private.
     */
    companion object {
        /**
         * create FactorySettingsDelegate
         *
         * @param deviceManager device manager
         * @return FactorySettingsDelegate instance
         */
        fun create(deviceManager: IGPDeviceManager): FactorySettingsDelegate {
            // Each call returns a new delegate, which reads the manager's device type and queue at
            // that moment.
            return FactorySettingsDelegate(deviceManager)
        }
    }


}
