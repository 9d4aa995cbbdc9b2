/*
 * Declares nine lab feature constants, with no extra values attached.
 */
package com.melnevel.globalapp.laboratory

/**
 * 功能点枚举类
 */
enum class LabFunction {
    NavigationAltitudeTable,
    UserSystem,
    FirmwareUpgrade,
    Segment,
    OnlineSport,
    TaskCenter,
    MedalSystem,
    MyFavorite,
    GroupTrack
}
