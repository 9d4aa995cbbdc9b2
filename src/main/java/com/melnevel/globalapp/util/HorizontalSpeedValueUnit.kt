package com.melnevel.globalapp.util

/**
 * data is in kilometres per hour; statute is shown in mph (30 km/h is about 18.6 mph).
 */
class HorizontalSpeedValueUnit(val data: Double, unitType: UnitType = UnitType.Metric) : ValueUnit<Double>(data, unitType) {
    override val unitMap: Map<UnitType, String> = mapOf(
        UnitType.Metric to "km/h",
        UnitType.Statute to "mph",
    )

    override fun metricToStatute(data: Double): Double = data * 0.621

    override fun statuteToMetric(data: Double): Double = data / 0.621
}
