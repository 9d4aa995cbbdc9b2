/*
 * Holds one team member's nickname, coordinates and riding status as immutable values.
 */
package com.melnevel.blelib.bean

data class TeamInformationBean(
    val nick_name: String,
    val latitude: Double,
    val longitude: Double,
    val status: Int //骑行状态
)
