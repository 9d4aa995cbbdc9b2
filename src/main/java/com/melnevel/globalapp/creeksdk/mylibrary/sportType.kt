package com.melnevel.globalapp.creeksdk.mylibrary

/**
 * Sport kinds of the watch's records; the JSON carries the ordinal.
 */
enum class sportType {
    outdoorRunning,
    indoorRunning,
    outdoorWalking,
    outdoorCycling,
    indoorCycling,
    hiking,
    swimming,
    other
}
