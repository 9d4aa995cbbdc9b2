/*
 * Builds the team information set request from the app's member list: each member becomes one
 * team_info_data_msg, and the message states the member count alongside them.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.TeamInfo
import com.melnevel.blelib.bean.TeamInformationBean
import kotlin.Pair

class TeamInformationServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_TEAM_INFO

    fun getMessage(teamInformationList: List<TeamInformationBean>): Pair<ByteArray, ByteArray> {
        // The operation is always SET; no other team operation can be built here.
        val operationType = TeamInfo.TEAM_INFO_OPERATE_TYPE.enum_TEAM_INFO_OPERATE_TYPE_SET
        // memberNum is the list size, so it always equals the number of data messages added; an
        // empty list sends 0 members.
        data = TeamInfo.team_info_msg.newBuilder()
            .setServiceType(mainServiceType)
            .setTeamInfoOperateType(operationType)
            .setMemberNum(teamInformationList.size)
            .addAllTeamInfoDataMessage(teamInformationList.map {
                // Only nickname, position and status are carried per member; other bean fields are
                // left out.
                TeamInfo.team_info_data_msg.newBuilder()
                    .setNickName(it.nick_name)
                    .setLatitude(it.latitude)
                    .setLongitude(it.longitude)
                    .setStatus(it.status)
                    .build()
            })
            .build().toByteArray()
        // The header's main command is SET's enum number cut to one byte.
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
