package com.melnevel.globalapp.devicemodule.deviceconfig

/**
 * How a heart-rate alert bound is set: a value of its own, or the bound of a heart-rate zone.
 */
enum class AlertType {
    Manual, ByZone
}
