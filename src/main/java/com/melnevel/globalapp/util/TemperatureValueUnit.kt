/*
 * Defines a Celsius/Fahrenheit value for ValueUnit, which takes the symbol from unitMap and
 * converts the value with these formulas.
 */
package com.melnevel.globalapp.util

class TemperatureValueUnit(val data : Double, unitType : UnitType = UnitType.Metric) : ValueUnit<Double>(data,unitType) {
    override var unitMap: Map<UnitType, String> = mapOf(
        UnitType.Metric to "℃",
        UnitType.Statute to "℉"
    )

    override fun metricToStatute(data: Double): Double {
        // For example, 100 becomes 100*9/5+32 = 212.
        return data * 9 / 5 + 32
    }

    override fun statuteToMetric(data: Double): Double {
        return (data - 32) * 5 / 9
    }
}
