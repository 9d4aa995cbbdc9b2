package com.melnevel.globalapp.creeksdk.mylibrary

/**
 * Events the watch reports; the JSON carries the ordinal.
 */
enum class eventIdType {
    EVENT_ID_SYNC_DATA,
    EVENT_ID_MUSIC_CONTROL
}
