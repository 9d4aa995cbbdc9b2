/*
 * Builds a route-plan protobuf request and returns it as a pair: the serialized message and the
 * confirm command bytes. getMessage fills a route_plan_data_msg builder with the service type, the
 * operation, one line id and one info entry per id, and optional file content and list query. It
 * then serializes the message and passes it to setData, sets the main command byte from the
 * operation's enum number, and only then reads back getData and confirmCommandByteArray. fileType
 * turns an extension string into the protocol's file-type enum.
 */
package com.melnevel.blelib.pbfactory

import com.google.protobuf.ByteString
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.RoutePlan

class RoutePlanServiceFactory : BaseFactory() {

    /**
     * Written into the serviceType field of every message this factory builds.
     */
    override val mainServiceType: Common.service_type_index get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN

    /**
     * 获取 protobuf message 的字节数组
     * @param operationType
     * @param tagIds 文件ID
     * @param fileName 文件名
     * @return 返回协议数组, 可以直接发送的数据
     */
    fun getMessage(operationType: RoutePlan.ROUTE_PLAN_OPERATE_TYPE, tagIds: Array<String>, tagFileTypes: Array<String>? = null, fileData: ByteArray? = null
                   , fileName: String? = null, fileDistance: Int? = null, fileTag: Common.file_list_get_message? = null)
            : Pair<ByteArray, ByteArray> {
        // Builds one route_plan_data_msg listing every id in tagIds. fileData and fileTag are
        // attached only when non-null.
        val builder = RoutePlan.route_plan_data_msg.newBuilder()
        builder.apply {

            serviceType = mainServiceType
            routePlanOperateType = operationType

            // Index into tagFileTypes, advanced in step with the forEach over tagIds.
            var i = 0

            tagIds.forEach {
                // tagFileTypes must be non-null and have at least as many entries as tagIds, matched
                // by index. Otherwise this line throws.
                val fileTypeString = tagFileTypes!![i]
                i++
                builder.addLineId("$it.$fileTypeString")
                builder.addRoutePlanInfoMsg(
                        RoutePlan.route_plan_info_message.newBuilder()
                                .setId(it.toInt())
                                .setFileType(fileType(fileTypeString))
                                .setName(fileName ?: it)
                                .setTotalDistance(fileDistance ?: 0)
                                .build()
                )
            }

            fileData?.let {
                fileContent = ByteString.copyFrom(fileData)
            }

            fileTag?.let {
                routeListGetMsg = it
            }
        }
        val data = builder.build().toByteArray()
        setData(data)
        setMainCommandByte(operationType.number.toByte())
        // The !! throws if the base class returns null for either array.
        return Pair(getData()!!, this.confirmCommandByteArray()!!)
    }

    /**
     * The match is exact and case-sensitive, so "GPX", "" or any other string maps to INVALID.
     */
    fun fileType(typeString: String): RoutePlan.ROUTE_PLAN_FILE_TYPE = when(typeString){
        "xml" -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_XML
        "cnx" -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_CNX
        "gpx" -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_GPX
        "tcx" -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_TCX
        "fit" -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_FIT
        else -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_INVALID
    }

}
