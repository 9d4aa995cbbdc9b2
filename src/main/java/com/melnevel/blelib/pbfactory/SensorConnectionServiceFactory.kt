/*
 * Turns a sensor protobuf message into the pair of serialized bytes and confirm command bytes. If
 * no message is passed in, a default with operation NONE is built, and the main command byte is
 * taken from the chosen message's operate type.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Sensor

class SensorConnectionServiceFactory : BaseFactory() {

    override val mainServiceType: Common.service_type_index get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR

    /**
     * 获取 protobuf message 的字节数组
     * @param sensorMsg protobuf bean
     * @return 返回协议数组, 可以直接发送的数据
     */
    fun getMessage(sensorMsg: Sensor.sensor_message? = null): Pair<ByteArray, ByteArray> {

        // A caller's message is used as is, so its serviceType is not overwritten with
        // mainServiceType.
        val myBean = sensorMsg ?: Sensor.sensor_message.newBuilder().apply {
            serviceType = mainServiceType
            sensorOperateType = Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_NONE
        }.build()

        val data = myBean.toByteArray()
        setData(data)
        setMainCommandByte(myBean.sensorOperateType.number.toByte())
        return Pair(getData()!!, this.confirmCommandByteArray()!!)
    }

}
