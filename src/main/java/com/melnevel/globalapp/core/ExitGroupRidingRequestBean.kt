/*
 * Request body naming, by group ID, the group ride to exit.
 */
package com.melnevel.globalapp.core

data class ExitGroupRidingRequestBean(
    val groupId: Long // 拼队ID（目前为群id）
)
