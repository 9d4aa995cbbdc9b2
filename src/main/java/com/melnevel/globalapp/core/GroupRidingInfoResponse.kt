/*
 * Holds one group ride's nullable details and two checks on them: whether a member is captain and
 * whether the ride is running.
 */
package com.melnevel.globalapp.core

data class GroupRidingInfoResponse(
    /** 组队id */
    val id: Long?,
    /** 组队ticket */
    val ticket: String?,
    /** 创建时间*/
    val createTime: String?,
    /** 状态： 0-结束（解散）1-开始 */
    val status: Int?,
    /** 关联线路 */
    val roadBookId: Int?,
    /** 车队长id */
    val captain: Int?,
    /** 当前时间戳 */
    val startedTimeCount: Long?,
    /** 过期时间 */
    val expireTimeCount: Long?,
    /** 码表型号 */
    val deviceName: String?,
    /** 码表协议 */
    val deviceType: Int?,
) {
    /** 是否是队长*/
    fun isCaptain(memberId: Int) : Boolean {
        // A null captain never matches, so every member then counts as non-captain.
        return captain != null && captain == memberId
    }

    /** 组队骑行是否在进行中 */
    fun isGroupRidingGoing() : Boolean {
        // Null or 0 (ended) both return false.
        return status == 1
    }
}
