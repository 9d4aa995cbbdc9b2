/*
 * Builds a factory-service protobuf request and returns it with a second byte array. getMessage
 * always sets the service type and operation, then copies in whichever optional parts are non-null
 * and serializes into the inherited data field. It stores the operation number as the main command
 * byte and calls confirmCommandByteArray() last. Nothing ties the optional parts to operationType,
 * so several may be sent together.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory
import kotlin.Pair

class ManufacturerServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY

    fun getMessage(operationType:Factory.FACTORY_OPERATE_TYPE,
                   snNumber:String?=null,
                   sim:Factory.sim_fit_message?=null,
                   gps:Factory.gps_coordinate_message?=null,
                   gnss:Factory.gps_gnss_message?=null,
                   sun:Factory.sun_time_message?=null,
                   power:Factory.power_save_message?=null,
                   rtc:Factory.rtc_message?=null,
                   filter:Factory.filter_message?=null,
                   command: Factory.control_message?=null):Pair<ByteArray, ByteArray>{
        val factoryMsgBuilder = Factory.factory_msg.newBuilder()
        factoryMsgBuilder.setServiceType(mainServiceType)
        factoryMsgBuilder.setFactoryOperateType(operationType)
        if (snNumber!=null){
            // A serial number is wrapped into a single factory_sn_message and added as the only
            // element of the repeated list.
            val firmwareSnBuilder = Factory.factory_sn_message.newBuilder().setSn(snNumber)
            factoryMsgBuilder.addFactorySnMsg(firmwareSnBuilder.build())
        }
        if (sim!=null){
            factoryMsgBuilder.setSimFitMsg(sim)
        }
        if (gps!=null){
            factoryMsgBuilder.setGpsCoordinateMsg(gps)
        }
        if (gnss!=null){
            factoryMsgBuilder.setGpsGnssMsg(gnss)
        }
        if (sun!=null){
            factoryMsgBuilder.setSunTimeMsg(sun)
        }
        if (power!=null){
            factoryMsgBuilder.setPowerSaveMsg(power)
        }
        if (rtc!=null){
            factoryMsgBuilder.setRtcMsg(rtc)
        }
        if (filter!=null){
            factoryMsgBuilder.setFilterMsg(filter)
        }
        if (command!=null){
            factoryMsgBuilder.setControlMsg(command)
        }
        // Each call overwrites the inherited data, so the instance keeps only the latest request.
        data = factoryMsgBuilder.build().toByteArray()
        setMainCommandByte(operationType.number.toByte())
        return Pair(data, confirmCommandByteArray())
    }
}
