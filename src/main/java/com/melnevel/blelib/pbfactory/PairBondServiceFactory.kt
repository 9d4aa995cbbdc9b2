/*
 * Builds a pairing and bonding protobuf request and serializes it into the inherited data field.
 * It then stores the operation number as the main command byte and returns the bytes with
 * confirmCommandByteArray().
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Ble
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.Common
import kotlin.Pair

class PairBondServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_BLE

    fun getMessage(operationType:Ble.BLE_OPERATE_TYPE,
                    bleData: BleData?=null):Pair<ByteArray, ByteArray>{
        val bleMsg = Ble.ble_msg.newBuilder().setServiceType(mainServiceType).setBleOperateType(operationType)
        // A non-null bleData adds exactly one entry, even if memberID and status are both null; a
        // null bleData adds none.
        if (bleData!=null){
            val bleDataBuilder = Ble.ble_data_message.newBuilder()
            if (bleData.memberID!=null) {
                bleDataBuilder.setMemberId(bleData.memberID)
            }
            if (bleData.status!=null) {
                bleDataBuilder.setStatus(bleData.status!!.toInt())
            }
            bleMsg.addBleDataMsg(bleDataBuilder.build())
        }
        this.data = bleMsg.build().toByteArray()
        setMainCommandByte(operationType.number.toByte())
        return Pair(this.data,confirmCommandByteArray())
    }
}
