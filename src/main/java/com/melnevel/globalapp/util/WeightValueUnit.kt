package com.melnevel.globalapp.util

/**
 * data is in kilograms; statute is shown in lb (70 kg is about 154.3 lb).
 */
class WeightValueUnit(val data: Double, unitType: UnitType = UnitType.Metric) : ValueUnit<Double>(data, unitType) {
    override val unitMap: Map<UnitType, String> = mapOf(
        UnitType.Metric to "kg",
        UnitType.Statute to "lb",
    )

    override fun metricToStatute(data: Double): Double = data * 2.2046

    override fun statuteToMetric(data: Double): Double = data / 2.2046
}
