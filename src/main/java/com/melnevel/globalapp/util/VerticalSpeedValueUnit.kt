package com.melnevel.globalapp.util

/**
 * data is in metres per hour; statute is shown in ft/h (600 m/h is about 1968.5 ft/h).
 */
class VerticalSpeedValueUnit(val data: Double, unitType: UnitType = UnitType.Metric) : ValueUnit<Double>(data, unitType) {
    override val unitMap: Map<UnitType, String> = mapOf(
        UnitType.Metric to "m/h",
        UnitType.Statute to "ft/h",
    )

    override fun metricToStatute(data: Double): Double = data * 3.2808

    override fun statuteToMetric(data: Double): Double = data / 3.2808
}
