/*
 * Takes a distance in meters and passes it to ValueUnit unchanged, labelled m or ft, converting at
 * 3.281 feet per meter.
 */
package com.melnevel.globalapp.util

class DistanceValueUnitMeter(val data:Double,unitType: UnitType = UnitType.Metric) : ValueUnit<Double>(data,unitType) {

    override var unitMap= mapOf(
        UnitType.Metric to "m",
        UnitType.Statute to "ft",
    )

    override fun metricToStatute(data: Double):Double{
        return data*3.281
    }

    override fun statuteToMetric(data: Double):Double{
        return data/3.281
    }
}
