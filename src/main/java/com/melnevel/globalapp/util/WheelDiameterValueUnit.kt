package com.melnevel.globalapp.util

/**
 * data is in millimetres; statute is shown in in (700 mm is about 27.6 in).
 */
class WheelDiameterValueUnit(val data: Double, unitType: UnitType = UnitType.Metric) : ValueUnit<Double>(data, unitType) {
    override val unitMap: Map<UnitType, String> = mapOf(
        UnitType.Metric to "mm",
        UnitType.Statute to "in",
    )

    override fun metricToStatute(data: Double): Double = data / 25.4

    override fun statuteToMetric(data: Double): Double = data * 25.4
}
