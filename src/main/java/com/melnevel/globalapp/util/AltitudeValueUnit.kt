package com.melnevel.globalapp.util

/**
 * data is in metres; statute is shown in ft (1000 m is about 3281 ft).
 */
class AltitudeValueUnit(val data: Double, unitType: UnitType = UnitType.Metric) : ValueUnit<Double>(data, unitType) {
    override val unitMap: Map<UnitType, String> = mapOf(
        UnitType.Metric to "m",
        UnitType.Statute to "ft",
    )

    override fun metricToStatute(data: Double): Double = data * 3.2808

    override fun statuteToMetric(data: Double): Double = data / 3.2808
}
