/*
 * Holds nullable group-riding settings, plus a check that reads the switch value.
 */
package com.melnevel.globalapp.core

data class GroupRidingConfigResponse(
    /** 0-开启组队骑行 1-关闭组队骑行 */
    val groupRideSwitch: Int?,
    /** 心跳间隔 */
    val heartBeatInterval: Int?,
    /** 最大组队数量 */
    val maxGroupNum: Int?,
    /** 掉线时间 */
    val outlineDuration: Int?,
    /** 离线退出时间 */
    val quitGroupDuration: Int?
) {
    /** 是否开启 */
    fun isGroupRideOpen(): Boolean {
        // A null switch yields false; only 0 means open, so 1 or any other value reads as closed.
        return groupRideSwitch != null && groupRideSwitch == 0
    }
}
