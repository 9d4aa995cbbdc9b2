/*
 * Groups chart axis points, member totals and an optional string-keyed record map, with only type
 * mutable.
 */
package com.melnevel.globalapp.bean

data class MemberDataStatisticsBean (
    val axis: List<AxisBean>,
    val totalMember: TotalMemberBean,
    val memberRecordList: Map<String, String>?,
    var type:Int
) {
    /**
     * One chart point: time and alias strings with a Float value.
     */
    data class AxisBean (
        val time:String,
        val alias:String,
        val value:Float
    )
    /**
     * Count and moving time are required, but distance, speed, pace and calories can be null.
     */
    data class TotalMemberBean (
        val totalCount:Int,
        val totalDistance:Double?,
        val totalMovingTime:Int,
        val avgSpeed:Double?,
        val avgKmPace:Int?,
        val totalCalories:Int?

    )

}
