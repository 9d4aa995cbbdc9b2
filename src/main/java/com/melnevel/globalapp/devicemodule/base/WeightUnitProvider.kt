/*
 * Returns the unit type CommonUtils reports for the "weight" key on each call.
 */
package com.melnevel.globalapp.devicemodule.base

import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType

object WeightUnitProvider : () -> UnitType {
    override fun invoke() = CommonUtils.getUnitType(
        "weight"
    )
}
