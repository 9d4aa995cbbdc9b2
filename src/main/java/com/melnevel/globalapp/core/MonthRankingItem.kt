/*
 * Holds one member's monthly ranking row: position, profile, area and parent area, total distance
 * and moving time; every field is mutable.
 */
package com.melnevel.globalapp.core

data class MonthRankingItem(
    var index: Int,
    var memberId: Int,
    var nickName: String,
    var avatar: String,
    var gender: Int,
    var areaId: Int,
    var parentAreaId: Int,
    var areaName: String,
    var parentAreaName: String,
    var totalDistance: Double,
    var totalMovingTime: Int,
)
