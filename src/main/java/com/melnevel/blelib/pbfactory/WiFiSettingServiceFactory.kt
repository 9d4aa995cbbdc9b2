/*
 * Builds a Wi-Fi protobuf request and returns the serialized message together with the confirm
 * command bytes. It sets the service type and operation, adds the optional data message, then
 * serializes and sets the main command byte before reading back both arrays.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Wifi

class WiFiSettingServiceFactory : BaseFactory() {

    override val mainServiceType: Common.service_type_index get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI

    /**
     * 获取 protobuf message 的字节数组
     * @param operationType Wifi操作类别
     * @param wifiData Wifi数据配置信息
     * @return 返回协议数组, 可以直接发送的数据
     */
    fun getMessage(operationType: Wifi.WIFI_OPERATE_TYPE, wifiData: Wifi.wifi_data_message? = null): Pair<ByteArray, ByteArray> {
        val builder = Wifi.wifi_msg.newBuilder()
        builder.apply {

            serviceType = mainServiceType
            wifiOperateType = operationType

            // At most one data entry is added. With no wifiData, the list stays empty, as list-get
            // requests need.
            wifiData?.let {
                addWifiDataMsg(it)
            }

        }
        val data = builder.build().toByteArray()
        setData(data)
        setMainCommandByte(operationType.number.toByte())
        return Pair(getData()!!, this.confirmCommandByteArray()!!)
    }

}
