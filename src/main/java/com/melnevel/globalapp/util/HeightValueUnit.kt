package com.melnevel.globalapp.util

/**
 * data is in centimetres; statute is shown in in (175 cm is about 68.9 in).
 */
class HeightValueUnit(val data: Double, unitType: UnitType = UnitType.Metric) : ValueUnit<Double>(data, unitType) {
    override val unitMap: Map<UnitType, String> = mapOf(
        UnitType.Metric to "cm",
        UnitType.Statute to "in",
    )

    override fun metricToStatute(data: Double): Double = data / 2.54

    override fun statuteToMetric(data: Double): Double = data * 2.54
}
