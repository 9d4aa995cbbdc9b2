/*
 * Enumerates drawer types, with Null meaning no selection.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

enum class DrawerType {
    Time, Distance, Calorie, HeartRate, Cadence, Power, Speed, WaterTime, WaterDistance, SupplyTime, SupplyDistance, SupplyCalorie, Null
}
