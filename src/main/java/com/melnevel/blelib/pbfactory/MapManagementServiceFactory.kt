/*
 * Builds a map-management protobuf request with one map data entry per MapData argument and
 * serializes it into the inherited data field. It then stores the operation number as the main
 * command byte and returns the bytes with confirmCommandByteArray().
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.bean.MapData
import kotlin.Pair

class MapManagementServiceFactory : BaseFactory(){
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP

    fun getMessage(operationType:Map.MAP_OPERATE_TYPE,
                   vararg mapData: MapData
    ):Pair<ByteArray, ByteArray>{
        val mapMsg = Map.map_msg.newBuilder()
        mapMsg.setServiceType(mainServiceType).setMapOperateType(operationType)
        for (map in mapData){
            // Entries follow argument order. No arguments leaves the list empty, and a MapData
            // with every field null still adds an empty entry.
            val mapDataMsg = Map.map_data_message.newBuilder()
            if (map.areaId!=null)  mapDataMsg.areaId = map.areaId
            // Numeric fields go through toInt(), while areaId and url are copied unconverted.
            if (map.areaType!=null)  mapDataMsg.areaType = map.areaType!!.toInt()
            if (map.config!=null)   mapDataMsg.config = map.config!!.toInt()
            if (map.mapId!=null)    mapDataMsg.mapId = map.mapId!!.toInt()
            if (map.progress!=null) mapDataMsg.progress = map.progress!!.toInt()
            if (map.size!=null)     mapDataMsg.size = map.size!!.toInt()
            if (map.url!=null)      mapDataMsg.url = map.url
            if (map.version!=null)  mapDataMsg.version = map.version!!.toInt()
            mapMsg.addMapDataMsg(mapDataMsg.build())
        }
        data = mapMsg.build().toByteArray()
        setMainCommandByte(operationType.number.toByte())
        return Pair(data,confirmCommandByteArray())
    }

}
