/*
 * Base class for a value stored in metric units and shown in the unit type chosen at construction.
 * Subclasses supply the symbol map and both conversion functions.
 */
package com.melnevel.globalapp.util

import kotlin.math.ceil

abstract class ValueUnit<T>(data : T,private val unitType: UnitType = UnitType.Metric) : ValueUnitFormatter<T> {
    val dataValue : T = data
    abstract val unitMap : Map<UnitType,String>

    final override val unit : String
        get() {
            // A unit type missing from unitMap throws IllegalStateException.
            return unitMap[unitType] ?: error("")
        }

    final override fun setValue(data : T) : T{
        return  if (unitType == UnitType.Metric) data else  statuteToMetric(data)
    }

    final override fun getValue(): T {
        return if (unitType == UnitType.Metric) dataValue else metricToStatute(dataValue)
    }

    final override fun getValueWithUnit(): String {
        return "${String.format("%.2f",getValue())}${unit}"
    }

    final override fun getValueIntegerWithUnit() : String{
        // The cast throws when T is not Double. ceil rounds up, so 3.1 shows as 4.
        return "${ceil((getValue() as Double)).toInt()}${unit}"
    }


}
