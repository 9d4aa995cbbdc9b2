package com.melnevel.globalapp.more.aftersales

/**
 * The manual FIT repair switch as last fetched on the help page.
 */
object BleConnectorHelper {
    var manualRepairFitSwitch: Boolean = false
}
