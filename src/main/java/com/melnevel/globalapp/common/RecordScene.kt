package com.melnevel.globalapp.common

/**
 * Where a user action that may lead to the app-review prompt happened; sent to the server by
 * ordinal.
 */
enum class RecordScene {
    ViewSportDetails,
    ViewStatistics,
    Share,
    LikeOrCollectRoute,
    FollowUser,
    ImportRouteFile,
    ImportThirdPartyRoadBook,
}
