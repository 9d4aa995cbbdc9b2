/*
 * Takes a distance in meters and passes it to ValueUnit as kilometers, labelled km or mile,
 * converting at 0.621 miles per kilometer.
 */
package com.melnevel.globalapp.util

class DistanceValueUnitKm(val data:Double,unitType: UnitType = UnitType.Metric) : ValueUnit<Double>(data/1000,unitType) {

    override var unitMap= mapOf(
        UnitType.Metric to "km",
        UnitType.Statute to "mile",
    )

    override fun metricToStatute(data: Double):Double{
        return data*0.621
    }

    override fun statuteToMetric(data: Double):Double{
        return data/0.621
    }
}
