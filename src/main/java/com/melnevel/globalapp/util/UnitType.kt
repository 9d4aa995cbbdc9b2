package com.melnevel.globalapp.util

/**
 * The unit system a value is shown in: metric, or statute (imperial).
 */
enum class UnitType {
    Metric, Statute
}
