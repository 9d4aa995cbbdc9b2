package com.melnevel.blelib.utils

/** Error kinds of the first-generation activity file transfer. */
class ErrorCode {
    enum class CyclingDataError

    enum class ActivityReadErrorStatistics
}
