/*
 * Maps integer member status codes to enum constants, each with a human-readable description.
 */
package com.melnevel.globalapp.features.onlinesports.model

enum class GroupMemberStatusEnum constructor(val code: Int, val description: String) {
    JOIN(1, "已加入，未开始"), QUIT(2, "已退出"), ONLINE(3, "在线"), OFFLINE(4, "离线");

    companion object {
        fun fromCode(code: Int): GroupMemberStatusEnum? {
            values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            // Codes matching no constant return null rather than throwing, so callers must handle
            // an unknown status.
            return null
        }
    }
}
