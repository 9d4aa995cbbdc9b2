/*
 * Builds a user-configuration protobuf request and returns the serialized message together with
 * the confirm command bytes. The service type and operation are always set. The user data
 * sub-message is added only when a bean is passed in, with the two weights scaled by 10 before
 * sending.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.UserConfig
import com.melnevel.blelib.bean.UserConfigBean

class UserConfigureServiceFactory: BaseFactory() {

    override val mainServiceType: Common.service_type_index get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_USER_CONFIG

    /**
     * 获取 protobuf message 的字节数组
     * @param operationType 用户配置操作类别
     * @param userConfigBean 用户数据配置信息
     * @return 返回协议数组, 可以直接发送的数据
     */
    fun getMessage(operationType: UserConfig.USER_CONFIG_OPERATE_TYPE, userConfigBean: UserConfigBean? = null): Pair<ByteArray, ByteArray> {
        val builder = UserConfig.user_config_msg.newBuilder()
        builder.apply {

            serviceType = mainServiceType

            userConfigOperateType = operationType

            // Without a bean, the message carries only the service type and the operation.
            userConfigBean?.let {
                val userBuilder = UserConfig.user_config_data_msg.newBuilder()
                // Fields are copied as they are except the two weights: a weight of 65 is sent as
                // 650, and a bike weight of 9 as 90.
                userBuilder.apply {
                    sex = it.sex
                    weight = it.weight * 10 //protocol this value was multiply with 10
                    age = it.age
                    height = it.height
                    wheelDia = it.wheelDia
                    bikeWeight = it.bikeWeight * 10 //protocol this value was multiply with 10
                    timeZone = it.timeZone
                    memberId = it.memberId
                }
                userConfigDataMessage = userBuilder.build()
            }

        }
        val data = builder.build().toByteArray()
        setData(data)
        // The main command byte is the operation's enum number, cut to a byte.
        setMainCommandByte(operationType.number.toByte())
        return Pair(getData()!!, this.confirmCommandByteArray()!!)
    }

}
