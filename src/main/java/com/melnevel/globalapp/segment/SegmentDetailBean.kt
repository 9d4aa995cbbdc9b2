package com.melnevel.globalapp.segment

data class SegmentDetailBean(
    val id: String,
    val segmentsNum: Int,
    val rideId: Int,
    val title: String?,
    val description: String?,
    val startPosLat: Number,
    val startPosLon: Number,
    val distance: Double?,
    val showDistance: Double,
    val exerciseType: Int?,
    val segmentsType: Int?,
    val roadSurfaceStatus: Int?,
    val totalAscent: Int?,
    val totalDecline: Int?,
    val avgSlope: Double,
    val isCollect: Int,
    val myComparisonScore: List<SegmentsBestScore>?,
    val segmentsBestScore: SegmentsBestScore?,
    val segmentsFinishCount: Int?,
    val segmentsFinishPeopleCount: Int,
    val isShowKom: Boolean,
    val isShowQom: Boolean,
    val isShowPr: Boolean,
    val showRankingScore: RankingScore,
    val filePath: String?,
    val topThreeScore: List<SegmentRecord>?,
    val myRankingScore: SegmentRecord,
    val segmentGroupMemberNum: List<SegmentRankBrief>,
    val segmentsStatus: Int,
    val isRectangleWatermarkingThumbnail: Boolean,
    val thumbnail: String,
    val personalBestScore: PersonalBestScore?,
    val currentActivityScore: CurrentActivityScore?,
    val auditStatus: Int,
    val memberId: Int,
    val hotNum: Int?,
    val isOfficial: Boolean,
)

/** The best time on the segment (KOM for men, QOM for women). */
data class SegmentsBestScore(
    val memberId: Int? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val gender: Int? = null,
    val rideId: Int? = null,
    val rideTotalTime: Int? = null,
    val rideAvgSpeed: Double? = null,
)

/** Where the shown result stands in the leaderboard: index out of total. */
data class RankingScore(
    val index: Int? = null,
    val total: Int? = null,
    val rideTotalTime: Int? = null,
)

/** The user's best time on the segment and the ride it came from. */
data class PersonalBestScore(
    val rideId: Int? = null,
    val rideTotalTime: Int? = null,
    val rideStartTime: String? = null,
    val rideAvgSpeed: Double? = null,
    val rideAvgPower: Int? = null,
)

/** The result of the ride the detail was opened from. */
data class CurrentActivityScore(
    val rideId: Int? = null,
    val index: Int? = null,
    val rideTotalTime: Int? = null,
    val rideAvgSpeed: Double? = null,
    val rideAvgPower: Int? = null,
)
