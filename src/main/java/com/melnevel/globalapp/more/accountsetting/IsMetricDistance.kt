/*
 * Reports whether the app's unit setting, looked up under the distance key, is metric.
 */
package com.melnevel.globalapp.more.accountsetting

import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType

internal object IsMetricDistance : () -> Boolean {
    override fun invoke(): Boolean {
        return CommonUtils.getUnitType("distance") == UnitType.Metric
    }
}
