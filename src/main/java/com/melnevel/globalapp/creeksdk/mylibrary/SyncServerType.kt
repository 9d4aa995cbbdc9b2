package com.melnevel.globalapp.creeksdk.mylibrary

/**
 * Record kinds of the watch's database, sent by ordinal when their upload status is updated.
 */
enum class SyncServerType {
    sleep,
    hearRate,
    spo,
    pressure,
    activity,
    sport,
    hrv
}
