/*
 * Enumerates four sensor kinds; the constants carry no fields or behavior.
 */
package com.melnevel.globalapp.main.fragment.management

enum class SensorModel {
    Common, Cycling, Running, Workout,
}
