package com.melnevel.globalapp.util

/**
 * A value kept in metric that is read and shown in a unit system, with the conversions between
 * the two.
 */
interface ValueUnitFormatter<T> {
    val unit: String

    /** The metric value of [data] given in the shown unit. */
    fun setValue(data: T): T

    fun getValue(): T

    fun getValueWithUnit(): String

    fun getValueIntegerWithUnit(): String

    fun metricToStatute(data: T): T

    fun statuteToMetric(data: T): T
}
