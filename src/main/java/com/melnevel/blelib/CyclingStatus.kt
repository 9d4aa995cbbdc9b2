package com.melnevel.blelib

/** Ride recording state the bike computer reports on its control channel. */
enum class CyclingStatus {
    Started,
    IDLE,
    Pause,
    Unknown
}
