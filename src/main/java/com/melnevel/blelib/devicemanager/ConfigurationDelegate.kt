/*
 * Builds the BaseCommand objects that read or change one device setting each, such as riding
 * modes, alarms, backlight, sound, automatic settings, data processing, bikes, altitude, units,
 * user data, keys, pages and laps. Each method fills a Config.config_msg for the config service
 * and encodes it, usually through ComputerConfigureServiceFactory and sometimes with a hand-built
 * Head20BytesInfo header. It then chooses which byte arrays go into the command, based on the
 * generation of the device captured when the delegate was created. Every command gets the same
 * three settings here: a WriteCommand tag, a predicate that picks the incoming packet that ends
 * the command, and a translation that turns that packet into the result.
 */
package com.melnevel.blelib.devicemanager

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.BaseCommand
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.pbfactory.ComputerConfigureServiceFactory
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 配置命令代理
 */
class ConfigurationDelegate private constructor(private val deviceManager: IGPDeviceManager) {

    /**
     * Holds the device object that deviceManager.iGPDeviceType returned when this delegate was
     * constructed. A device assigned to the manager later is not seen here. If the value is null,
     * every generation check in this class gets null, and no branch for generation 2, 3 or 4 is
     * taken.
     */
    private val iGPDeviceType : IGPDevice ? = deviceManager.iGPDeviceType
    /**
     * Holds the manager's own queue object, not a copy. It is passed unchanged as the second
     * constructor argument of every command built here, so all configuration commands share it
     * with anything else the manager puts on it.
     */
    private val firstQueue: ConcurrentLinkedQueue<BaseCommand<*>> = deviceManager.firstQueue

    /** Ends a SET command on the device's answer: config service, this config type, SET. */
    private fun setReplyFilter(type: Config.CONFIG_SERVICE_TYPE): (ByteArray?, ByteArray?) -> Boolean = { cmdPack, _ ->
        val ret = TransmitCompleteCommand(cmdPack!!)
        ret.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte() &&
                ret.secondService == type.number.toByte() &&
                ret.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET.number.toByte()
    }
    /**
     * There are eleven SET reply predicates, one per config type, built once per delegate and
     * reused by every command from the matching write method. Each predicate parses only its first
     * argument with TransmitCompleteCommand and applies the !! operator to it, so a null first
     * argument throws NullPointerException. It ignores the second argument. Both sides of each
     * comparison pass through toByte, so enum numbers above 127 still compare equal after
     * wrapping.
     */
    private val writeAlarmConfigReceiveFinish = setReplyFilter(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALARM)
    private val writeAltitudeReceiveFinish = setReplyFilter(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALTITUDE)
    private val writeAutomaticSettingReceiveFinish = setReplyFilter(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO)
    private val writeBikeInformationReceiveFinish = setReplyFilter(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE)
    private val writeDisplaySettingsReceiveFinish = setReplyFilter(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BK)
    private val writeKeySettingReceiveFinish = setReplyFilter(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_KEY)
    private val writeLapConfigReceiveFinish = setReplyFilter(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_LAP)
    private val writePageReceiveFinish = setReplyFilter(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE)
    private val writeSoundSettingReceiveFinish = setReplyFilter(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_SOUND)
    private val writeUnitReceiveFinish = setReplyFilter(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_UNIT)
    private val writeUserInformationReceiveFinish = setReplyFilter(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER)

    companion object {
        // The constructor is private, so this is the only way to get a delegate. Each call builds
        // a new delegate with its own snapshot of the device and its own set of SET predicates.
        fun create(deviceManager: IGPDeviceManager): ConfigurationDelegate {
            return ConfigurationDelegate(deviceManager)
        }
    }

    //region 骑行模式设置
    fun addRidingMode(mode:Config.mode_msg): BaseCommand<Boolean> {

        // getMessage returns two byte arrays, first and second. The riding-mode methods use them
        // only for a generation 4 device.
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE) //骑行模式
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_ADD)
                    .addModeMessage(mode)
                    .build()
            )
        // In the riding-mode methods dataPb is never reassigned. With generation 4, dataA20
        // becomes the merge of res.second followed by res.first and dataPb stays empty. With
        // generation 2, 3 or a null device, both arrays reach BaseCommand empty.
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }

        // The arguments are the manager, the shared queue, the literal 1 and then the two arrays,
        // in that order. Every command in this class passes 1 in the third position.
        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        // The tag names the kind of operation. It is set before the predicate and the translation,
        // though no setter here reads another's value.
        iGPCommand.setCommandTag(WriteCommand.AddRidingModel)
        // AddRidingModeFilter is defined outside this class. It alone decides which reply finishes
        // the ADD command, because ADD is not covered by the SET predicates above.
        iGPCommand.setReceiveFinish(AddRidingModeFilter)
        // The translation ignores its first argument and asks the manager whether the second one
        // reports success. A null answer becomes false, so the Boolean result is never null for
        // this command.
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    /**
     * Mirrors addRidingMode but sends the DEL operation. It pairs with its own tag and
     * DeleteRidingModeFilter, and it uses the same generation-4-only payload rule.
     */
    fun deleteRidingMode(mode:Config.mode_msg): BaseCommand<Boolean> {
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE) //骑行模式
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_DEL)
                    .addModeMessage(mode)
                    .build()
            )

        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.DeleteRidingModel)
        // DeleteRidingModeFilter is defined outside this class and decides which reply completes
        // the delete.
        iGPCommand.setReceiveFinish(DeleteRidingModeFilter)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    /**
     * Sends the SET operation for the riding-mode type, but its reply is matched by
     * ModifyRidingModeFilter rather than by a setReplyFilter predicate. There is no SET predicate
     * for the mode type among the eleven fields.
     */
    fun modifyRidingMode(mode:Config.mode_msg): BaseCommand<Boolean> {

        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE) //骑行模式
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
                    .addModeMessage(mode)
                    .build()
            )

        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.ModifyRidingModel)
        iGPCommand.setReceiveFinish(ModifyRidingModeFilter)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    /**
     * Takes no caller input. The curOperateMode value comes from
     * DeviceConstant.getAllRidingModeCount for the current device name, and a null device passes a
     * null name.
     */
    fun readAllRidingMode(): BaseCommand<List<Config.mode_msg>> {
        //下级模式能操作的模块数量
        val item = DeviceConstant.getAllRidingModeCount(iGPDeviceType?.deviceName)
        // Unlike the other GET methods, curOperateMode here carries the count looked up above, not
        // a caller-supplied mode. It is set for every generation, but only generation 4 receives a
        // payload afterwards.
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE) //骑行模式
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)
                    .setCurOperateMode(item)
                    .build()
            )

        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<List<Config.mode_msg>>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.ReadAllRidingModel)
        iGPCommand.setReceiveFinish(ReadAllRidingModeFilter)
        // ReadAllRidingModeParser, defined outside this class, turns the matched reply into the
        // list of mode messages returned to the caller.
        iGPCommand.setTranslation(ReadAllRidingModeParser)
        return iGPCommand
    }
    //endregion

    //region 报警配置、报警声音
    fun writeAlarmConfig(configs:Array<Config.alarm_msg>,curOperateMode: Int?=null): BaseCommand<Boolean> {
        // The builder is kept unbuilt so that curOperateMode can be added for generation 4 first.
        // build() must come after the generation check, or the field would be missing from the
        // encoded message.
        val config_msg = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALARM) //报警信息设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
            .addAllAlarmMessage(configs.asIterable())
        val generation = iGPDeviceType?.generation
        // Only generation 4 gets curOperateMode. A null argument becomes 0, so
        // writeAlarmConfig(configs) sends 0 and writeAlarmConfig(configs, 2) sends 2. On
        // generation 2 or 3 the field is left unset, whatever the caller passes.
        if (generation == 4) {
            config_msg.curOperateMode = curOperateMode ?: 0
        }
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                config_msg.build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        // Three outcomes. Generation 2 or 3 sends res.first as dataA20 and res.second as dataPb.
        // Generation 4 sends one merged array in dataA20 with dataPb empty. Any other value,
        // including null, sends two empty arrays.
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }

        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.WriteAlarmConfig)
        // Completes on a packet whose main service is config, second service is ALARM and main
        // operation is SET. The first argument of the predicate is parsed for this check.
        iGPCommand.setReceiveFinish(writeAlarmConfigReceiveFinish)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    /**
     * Uses the same generation handling as writeAlarmConfig, including curOperateMode defaulting
     * to 0 on generation 4. It sends GET with no alarm entries, and ReadAlarmConfigParser builds
     * the returned list.
     */
    fun readAlarmConfig(curOperateMode: Int? = null): BaseCommand<List<Config.alarm_msg>> {
        val config_msg = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALARM) //报警信息设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)
        val generation = iGPDeviceType?.generation
        if (generation == 4) {
            config_msg.curOperateMode = curOperateMode ?: 0
        }
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                config_msg.build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }

        val iGPCommand = BaseCommand<List<Config.alarm_msg>>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.ReadAlarmConfig)
        // ReadAlarmConfigFilter is defined outside this class. It selects the reply to the alarm
        // GET, and the SET predicate field is not used for this.
        iGPCommand.setReceiveFinish(ReadAlarmConfigFilter)
        iGPCommand.setTranslation(ReadAlarmConfigParser)
        return iGPCommand
    }
    //endregion

    //region 屏幕设置（背光）
    fun readDisplaySettings(): BaseCommand<Config.backlight_msg> {
        // Backlight reads follow the riding-mode pattern: only generation 4 gets a payload, in
        // dataA20, and every other generation sends empty arrays.
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BK) //背光信息设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)
                    .build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Config.backlight_msg>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.ReadDisplaySettings)
        // DisplaySettingsMatcher and DisplaySettingsParser are defined outside this class and
        // produce a single backlight_msg, not a list.
        iGPCommand.setReceiveFinish(DisplaySettingsMatcher)
        iGPCommand.setTranslation(DisplaySettingsParser)
        return iGPCommand
    }
    /**
     * Sends the given backlight_msg as the only backlight field with SET. The payload goes only to
     * generation 4, and the reply is matched by the shared BK predicate.
     */
    fun writeDisplaySettings(displaySettings:Config.backlight_msg): BaseCommand<Boolean> {
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BK) //背光信息设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
                    .setBacklightMessage(displaySettings)
                    .build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.WriteDisplaySettings)
        iGPCommand.setReceiveFinish(writeDisplaySettingsReceiveFinish)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    //endregion

    //region 声音设置
    fun readSoundSetting(): BaseCommand<Config.config_msg> {
        // Unlike most reads, this command's result type is the whole config_msg, so the caller
        // gets every field SoundSettingParser fills rather than one sub-message.
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_SOUND) //声音信息设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)
                    .build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        // Sound uses the full three-way generation split, so generation 2 and 3 send both arrays
        // while the backlight methods send none.
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }

        val iGPCommand = BaseCommand<Config.config_msg>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )

        iGPCommand.setCommandTag(WriteCommand.ReadSoundSetting)
        iGPCommand.setReceiveFinish(SoundSettingMatcher)
        // SoundSettingMatcher and SoundSettingParser are defined outside this class. The matcher
        // must accept the reply to this GET, which the SOUND SET predicate would not, because that
        // predicate requires the SET operation.
        iGPCommand.setTranslation(SoundSettingParser)
        return iGPCommand
    }

    /**
     * The single sound_set_msg is added as one entry of a repeated field. Setting several entries
     * needs a caller-built message or changes to this method.
     */
    fun writeSoundSetting(soundSetMsg:Config.sound_set_msg): BaseCommand<Boolean> {
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_SOUND) //声音信息设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
                    .addSoundSetMessage(soundSetMsg)
                    .build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.WriteSoundSetting)
        iGPCommand.setReceiveFinish(writeSoundSettingReceiveFinish)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    //endregion

    //region 自动设置
    fun readAutomaticSetting(curOperateMode: Int? = null): BaseCommand<List<Config.auto_set_msg>> {
        // Has the same shape as readAlarmConfig, for the AUTO config type. The builder is built
        // only after curOperateMode is decided.
        val config_msg = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO) //自动设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)
        val generation = iGPDeviceType?.generation
        if (generation == 4) {
            // A null curOperateMode becomes 0 only for generation 4. Other generations never carry
            // the field.
            config_msg.curOperateMode = curOperateMode ?: 0
        }
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                config_msg.build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<List<Config.auto_set_msg>>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.ReadAutomaticSetting)
        // ReadAutomaticSettingFilter and ReadAutomaticSettingParser are defined outside this class
        // and yield a list of auto_set_msg.
        iGPCommand.setReceiveFinish(ReadAutomaticSettingFilter)
        iGPCommand.setTranslation(ReadAutomaticSettingParser)
        return iGPCommand
    }
    /**
     * Adds every array element, in array order, as a repeated auto-set entry. An empty array still
     * sends a SET with no entries.
     */
    fun writeAutomaticSetting(configs:Array<Config.auto_set_msg>,curOperateMode: Int? = null): BaseCommand<Boolean> {
        val config_msg = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO) //自动设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
            .addAllAutoSetMessage(configs.asIterable())
        val generation = iGPDeviceType?.generation
        if (generation == 4) {
            // The same curOperateMode rule applies: generation 4 only, with null becoming 0.
            config_msg.curOperateMode = curOperateMode ?: 0
        }
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                config_msg.build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.WriteAutomaticSetting)
        iGPCommand.setReceiveFinish(writeAutomaticSettingReceiveFinish)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    //endregion

    //region 数据处理
    fun readDataProcessingSettings(): BaseCommand<List<Config.data_msg>> {
        // Data-processing and altitude commands skip ComputerConfigureServiceFactory and frame the
        // message by hand. They do not look at the device generation.
        val configMsg = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG) // Configuration Service
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_DATA) // 数据处理设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET) // Read
            .build()

        // The serialized bytes are used twice: once given to the header object and once appended
        // after the header bytes.
        val serializedConfigMsg = configMsg.toByteArray()

        // A new header object is made for each command. The main service, second service byte and
        // main operation byte must match the values inside the protobuf for the device's reply to
        // match.
        val command = Head20BytesInfo()
        command.setMainServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
        command.modifySecondServiceByte(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_DATA.number.toByte())
        command.modifyMainOperationByte(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte())
        // confirmCommandByteArray is called only after all four setters, so the header it returns
        // reflects the service, operation and payload set here.
        command.setPbDataBytes(serializedConfigMsg)

        // The header bytes come first and the protobuf bytes follow, merged into a single array
        // that goes in the fourth constructor position.
        val commandASecond = StringUtils.byteMerger(command.confirmCommandByteArray(), serializedConfigMsg)

        // The fifth array is always empty for these hand-framed commands, for every generation.
        val iGPCommand = BaseCommand<List<Config.data_msg>>(
            deviceManager,
            firstQueue,
            1,
            commandASecond,
            byteArrayOf()
        )

        iGPCommand.setCommandTag(WriteCommand.ReadDataProcessingSettings)
        // DataProcessingSettingsMatcher and DataProcessingSettingsParser are defined outside this
        // class and return a list of data_msg.
        iGPCommand.setReceiveFinish(DataProcessingSettingsMatcher)
        iGPCommand.setTranslation(DataProcessingSettingsParser)
        return iGPCommand
    }
    /**
     * Sends one data_msg for the given type with status 0 when isFilter is true and 1 when it is
     * false. For example, dataProcessingFilter0Value(type, true) sends status 0 for that type.
     */
    fun dataProcessingFilter0Value(dataType: Config.DATA_TYPE,isFilter:Boolean): BaseCommand<Boolean> {
        val configMsg = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG) // Configuration Service
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_DATA) // 数据处理设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET) // Set
            .addDataMessage(Config.data_msg.newBuilder()
                .setDataType(dataType)
                .setStatus(if (isFilter) 0 else 1)
                .build()
            )
            .build()

        val serializedConfigMsg = configMsg.toByteArray()

        val command = Head20BytesInfo()
        command.setMainServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
        command.modifySecondServiceByte(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_DATA.number.toByte())
        command.modifyMainOperationByte(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET.number.toByte())
        command.setPbDataBytes(serializedConfigMsg)

        val commandASecond = StringUtils.byteMerger(command.confirmCommandByteArray(), serializedConfigMsg)
        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            commandASecond,
            byteArrayOf()
        )

        iGPCommand.setCommandTag(WriteCommand.DataProcessingFilter0Value)
        iGPCommand.setReceiveFinish(DataProcessingFilter0ValueFilter)
        // Unlike most write translations, this one catches InvalidProtocolBufferException from the
        // status check.
        iGPCommand.setTranslation { dataPb, dataA20 ->
            try {
                deviceManager.isCommandStatusSuccess(dataA20) ?: false
            } catch (e: InvalidProtocolBufferException) {
                // A decode failure yields null, while a reply that decodes to a null status yields
                // false. Callers can tell the two apart.
                null
            }
        }
        return iGPCommand
    }
    //endregion

    //region 自行车信息设置 数据修改、增加、删除
    fun readBikeInformation(): BaseCommand<List<Config.bike_msg>> {
        // Bike commands pass res.first and res.second directly, with no generation check.
        // Generation 4 therefore gets the split pair here, not the merged array the other sections
        // build.
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE) //自行车信息设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)
                    .build()
            )
        // The fourth and fifth arguments are the two halves of the factory output, in their
        // original order.
        val iGPCommand = BaseCommand<List<Config.bike_msg>>(
            deviceManager,
            firstQueue,
            1,
            res.first,
            res.second
        )

        iGPCommand.setCommandTag(WriteCommand.ReadBikeInformation)
        iGPCommand.setReceiveFinish(ReadBikeInformationFilter)
        iGPCommand.setTranslation(ReadBikeInformationParser)
        return iGPCommand
    }
    /**
     * The vararg bike messages are added in order as repeated entries. Calling with no arguments
     * sends a SET with no bike entries.
     */
    fun writeBikeInformation(vararg config:Config.bike_msg): BaseCommand<Boolean> {
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE) //自行车信息设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
                    .addAllBikeMessage(config.asIterable())
                    .build()
            )
        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            res.first,
            res.second
        )


        iGPCommand.setCommandTag(WriteCommand.WriteBikeInformation)
        // Completes on a config-service, BIKE, SET packet through the shared predicate.
        iGPCommand.setReceiveFinish(writeBikeInformationReceiveFinish)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    /**
     * Same framing as writeBikeInformation, but with the ADD operation. AddBikeInformationFilter,
     * defined outside this class, matches the reply, because ADD has no shared predicate.
     */
    fun addBikeInformation(vararg config:Config.bike_msg): BaseCommand<Boolean> {
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE) //自行车信息设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_ADD)
                    .addAllBikeMessage(config.asIterable())
                    .build()
            )
        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            res.first,
            res.second
        )

        iGPCommand.setCommandTag(WriteCommand.AddBikeInformation)
        iGPCommand.setReceiveFinish(AddBikeInformationFilter)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    /**
     * Sends the given bikes with the DEL operation. DeleteBikeInformationFilter, defined outside
     * this class, matches the reply.
     */
    fun deleteBikeInformation(vararg config:Config.bike_msg): BaseCommand<Boolean> {
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE) //自行车信息设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_DEL)
                    .addAllBikeMessage(config.asIterable())
                    .build()
            )
        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            res.first,
            res.second
        )

        iGPCommand.setCommandTag(WriteCommand.DeleteBikeInformation)
        iGPCommand.setReceiveFinish(DeleteBikeInformationFilter)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    //endregion

    //region 海拔设置
    fun readAltitude(): BaseCommand<Int> {
        // Uses the same hand-built header and payload framing as the data-processing reads, for
        // the ALTITUDE type with GET.
        val configMsg = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALTITUDE)
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)
            .build()

        val serializedConfigMsg = configMsg.toByteArray()

        val command = Head20BytesInfo()
        command.setMainServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
        command.modifySecondServiceByte(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALTITUDE.number.toByte())
        command.modifyMainOperationByte(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte())
        command.setPbDataBytes(serializedConfigMsg)

        // The merged header-then-payload array is the only payload. The fifth argument below stays
        // empty.
        val commandASecond = StringUtils.byteMerger(command.confirmCommandByteArray(), serializedConfigMsg)

        val iGPCommand = BaseCommand<Int>(
            deviceManager,
            firstQueue,
            1,
            commandASecond,
            byteArrayOf()
        )

        iGPCommand.setCommandTag(WriteCommand.ReadAltitude)
        iGPCommand.setReceiveFinish(ReadAltitudeFilter)
        // ReadAltitudeParser, defined outside this class, reduces the reply to the Int result.
        iGPCommand.setTranslation(ReadAltitudeParser)
        return iGPCommand
    }

    /**
     * The altitude value is written as is into the message's altitude field, with no range check
     * in this method.
     */
    fun writeAltitude(altitude:Int): BaseCommand<Boolean> {
        val configMsg = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALTITUDE)
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
            .setAltitude(altitude)
            .build()

        val serializedConfigMsg = configMsg.toByteArray()

        val command = Head20BytesInfo()
        command.setMainServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
        command.modifySecondServiceByte(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALTITUDE.number.toByte())
        command.modifyMainOperationByte(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET.number.toByte())
        command.setPbDataBytes(serializedConfigMsg)

        val commandASecond = StringUtils.byteMerger(command.confirmCommandByteArray(), serializedConfigMsg)
        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            commandASecond,
            byteArrayOf()
        )

        // The reply predicate, translation and tag are set in a different order than elsewhere.
        // Each setter is independent, so the command ends up configured the same way.
        iGPCommand.setReceiveFinish(writeAltitudeReceiveFinish)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            try {
                // The second reply argument is checked for success, and a null status becomes
                // false.
                deviceManager.isCommandStatusSuccess(dataA20) ?: false
            } catch (e: InvalidProtocolBufferException) {
                // A decode failure returns null, which differs from false.
                null
            }
        }
        iGPCommand.setCommandTag(WriteCommand.WriteAltitude)
        return iGPCommand
    }
    //endregion

    //region 单位设置
    fun readUnit(): BaseCommand<List<Config.unit_msg>> {
        // Unit reads use the full generation split: the pair for generation 2 or 3, the merged
        // array for generation 4, and empty arrays otherwise.
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_UNIT) //单位设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)
                    .build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        // For a generation 3 device, dataA20 equals res.first and dataPb equals res.second. For
        // generation 4, dataPb stays empty.
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }

        val iGPCommand = BaseCommand<List<Config.unit_msg>>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.ReadUnit)
        // UnitMatcher and UnitParser are defined outside this class and return a list of unit_msg.
        iGPCommand.setReceiveFinish(UnitMatcher)
        iGPCommand.setTranslation(UnitParser)
        return iGPCommand
    }
    /**
     * Each vararg unit_msg becomes a repeated entry, in call order. The same generation split
     * applies before the command is built.
     */
    fun writeUnit(vararg config:Config.unit_msg): BaseCommand<Boolean> {
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_UNIT) //单位设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
                    .addAllUnitMessage(config.asIterable())
                    .build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.WriteUnit)
        iGPCommand.setReceiveFinish(writeUnitReceiveFinish)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    //endregion

    //region 用户信息设置
    fun readUserInformation(): BaseCommand<Config.user_data_msg> {
        // User reads use the same three-way generation split, and the result is a single
        // user_data_msg rather than a list.
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER) //用户信息设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)
                    .build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }

        val iGPCommand = BaseCommand<Config.user_data_msg>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )

        iGPCommand.setCommandTag(WriteCommand.ReadUserInformation)
        // UserInformationMatcher and UserInformationParser are defined outside this class.
        iGPCommand.setReceiveFinish(UserInformationMatcher)
        iGPCommand.setTranslation(UserInformationParser)
        return iGPCommand
    }
    /**
     * Sets the user data field to the given message and sends SET. The USER predicate matches the
     * reply.
     */
    fun writeUserInformation(config: Config.user_data_msg): BaseCommand<Boolean> {
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER) //用户信息设置
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
                    .setUserDataMessage(config)
                    .build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )

        iGPCommand.setCommandTag(WriteCommand.WriteUserInformation)
        iGPCommand.setReceiveFinish(writeUserInformationReceiveFinish)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    //endregion

    //region 按键功能设置
    fun readKeySetting(): BaseCommand<List<Config.key_set_msg>> {
        // The message is built on its own before encoding. This changes nothing, since no field
        // depends on the generation here.
        val item = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_KEY) //骑行按键功能设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)
            .build()
       // The factory output is split by generation in the same way as the other key, unit and user
       // commands.
       val res =  ComputerConfigureServiceFactory()
           .getMessage(
               item
           )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }

        val iGPCommand = BaseCommand<List<Config.key_set_msg>>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )
        iGPCommand.setCommandTag(WriteCommand.ReadKeySetting)
        // KeySettingMatcher and KeySettingParser are defined outside this class and yield a list
        // of key_set_msg.
        iGPCommand.setReceiveFinish(KeySettingMatcher)
        iGPCommand.setTranslation(KeySettingParser)
        return iGPCommand
    }
    /**
     * The vararg key settings are added in order. An empty call sends SET with no key entries.
     */
    fun writeKeySetting(vararg configs:Config.key_set_msg): BaseCommand<Boolean> {
        val configMsg = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_KEY) //骑行按键功能设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
            .addAllKeySetMessage(configs.asIterable())
            .build()
        val res = ComputerConfigureServiceFactory().getMessage(configMsg)

        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        val generation = iGPDeviceType?.generation
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.WriteKeySetting)
        iGPCommand.setReceiveFinish(writeKeySettingReceiveFinish)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    //endregion

    //region 页面设置
    fun readPage(curOperateMode: Int? = null): BaseCommand<Pair<List<Config.page_msg>,Config.cur_page_status_msg>> {
        // The factory is created before the message, but only one getMessage call is made with it,
        // so this works the same as the inline calls elsewhere.
        val service = ComputerConfigureServiceFactory()
        val devicePage = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE) //页面设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)

        val generation = iGPDeviceType?.generation
        // Generation 4 page reads carry curOperateMode, with null becoming 0. Other generations
        // leave it unset.
        if (generation == 4) {
            devicePage.curOperateMode = curOperateMode ?: 0
        }
        val res = service.getMessage(
            devicePage.build()
        )

        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Pair<List<Config.page_msg>,Config.cur_page_status_msg>>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )
        iGPCommand.setCommandTag(WriteCommand.ReadPage)
        // An inline predicate is used instead of a shared one, because the operation that ends
        // this read depends on the generation.
        iGPCommand.setReceiveFinish { dataPb, dataA20 ->
            val dataLowerCommand = TransmitCompleteCommand(dataPb!!)

            // Logs the service, second service and operation of every packet offered to this
            // predicate, whether or not it matches.
            deviceManager.log(
                "--isReceiveFinish-- ",
                "${dataLowerCommand.mainService},${dataLowerCommand.secondService},${dataLowerCommand.mainOperation}"
            )
            // 第四代设备以 GET 操作回复页面数据，其余设备以 SEND 操作回复
            val generation = iGPDeviceType?.generation
            // The generation is read again inside the lambda. It always equals the outer value,
            // because iGPDeviceType is a val fixed at construction.
            if(generation == 4){
                dataLowerCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                        && dataLowerCommand.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE.number.toByte()
                        && dataLowerCommand.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte()
            }else {
                // This branch also covers generation 2, 3 and a null device. All of them must
                // reply with SEND for the command to finish.
                dataLowerCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                        && dataLowerCommand.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE.number.toByte()
                        && dataLowerCommand.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SEND.number.toByte()
            }
        }
        // PageParser, defined outside this class, returns both the page list and the current page
        // status as one Pair.
        iGPCommand.setTranslation(PageParser)
        return iGPCommand
    }
    /**
     * Sends the GET_MODULE_INFO operation on the page type and passes res.first and res.second
     * unchanged for every generation, like the bike commands.
     */
    fun readPageInformation(): BaseCommand<Config.cur_page_status_msg> {
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                Config.config_msg.newBuilder()
                    .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                    .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE)
                    .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET_MODULE_INFO)
                    .build()
            )
        // There is no generation branch here, so generation 4 receives the split pair rather than
        // the merged array.
        val iGPCommand = BaseCommand<Config.cur_page_status_msg>(
            deviceManager,
            firstQueue,
            1,
            res.first,
            res.second
        )

        iGPCommand.setCommandTag(WriteCommand.ReadPageInformation)
        // PageInformationMatcher and PageInformationParser are defined outside this class and
        // yield a cur_page_status_msg.
        iGPCommand.setReceiveFinish(PageInformationMatcher)
        iGPCommand.setTranslation(PageInformationParser)
        return iGPCommand
    }
    /**
     * Adds every page_msg in array order. The builder stays open until curOperateMode is decided.
     */
    fun writePage(config: Array<Config.page_msg>,curOperateMode: Int? = null): BaseCommand<Boolean> {
        val service = ComputerConfigureServiceFactory()
        val devicePage = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE) //页面设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
            .addAllPageMessage(config.asIterable())

        val generation = iGPDeviceType?.generation
        if (generation == 4) {
            // A null curOperateMode becomes 0, for generation 4 only.
            devicePage.curOperateMode = curOperateMode ?: 0
        }
        val res = service.getMessage(
            devicePage.build()
        )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.WritePage)
        // Completes on a config-service, PAGE, SET packet through the shared predicate, with no
        // generation-specific branch like readPage has.
        iGPCommand.setReceiveFinish(writePageReceiveFinish)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    //endregion

    //region 圈设置 LapConfig
    fun readLapConfig(curOperateMode: Int? = null): BaseCommand<List<Config.lap_msg>> {
        // Lap reads follow the alarm and automatic-setting pattern, with an optional
        // curOperateMode for generation 4.
        val config_msg = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_LAP) //圈设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET)
        val generation = iGPDeviceType?.generation
        if (generation == 4) {
            // For example, readLapConfig() on generation 4 sends curOperateMode 0, and
            // readLapConfig(1) sends 1.
            config_msg.curOperateMode = curOperateMode ?: 0
        }
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                config_msg.build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<List<Config.lap_msg>>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.ReadLapConfig)
        // LapConfigMatcher and LapConfigParser are defined outside this class and yield a list of
        // lap_msg.
        iGPCommand.setReceiveFinish(LapConfigMatcher)
        iGPCommand.setTranslation(LapConfigParser)
        return iGPCommand
    }
    /**
     * Adds each lap_msg in array order. The curOperateMode and payload rules are the same as in
     * writeAlarmConfig.
     */
    fun writeLapConfig(configs:Array<Config.lap_msg>,curOperateMode: Int? = null): BaseCommand<Boolean> {
        val config_msg = Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_LAP) //圈设置
            .setConfigOperateType(Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET)
            .addAllLapMessage(configs.asIterable())
        val generation = iGPDeviceType?.generation
        if (generation == 4) {
            // Generation 4 only, with a null argument sent as 0.
            config_msg.curOperateMode = curOperateMode ?: 0
        }
        val res = ComputerConfigureServiceFactory()
            .getMessage(
                config_msg.build()
            )
        var dataPb = byteArrayOf()
        var dataA20 = byteArrayOf()
        if(generation == 2 || generation == 3){
            dataA20 = res.first
            dataPb = res.second
        }else if(generation == 4){
            dataA20 = StringUtils.byteMerger(res.second, res.first)
        }


        val iGPCommand = BaseCommand<Boolean>(
            deviceManager,
            firstQueue,
            1,
            dataA20,
            dataPb
        )


        iGPCommand.setCommandTag(WriteCommand.WriteLapConfig)
        // Completes on a config-service, LAP, SET packet. The translation then turns the second
        // reply argument into true or false.
        iGPCommand.setReceiveFinish(writeLapConfigReceiveFinish)
        iGPCommand.setTranslation { dataPb, dataA20 ->
            deviceManager.isCommandStatusSuccess(dataA20) ?: false
        }
        return iGPCommand
    }
    //endregion


}
