/*
 * Returns the unit type CommonUtils reports for the "distance" key on each call.
 */
package com.melnevel.globalapp.devicemodule.base

import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType

object LengthUnitProvider : () -> UnitType {
    override fun invoke() = CommonUtils.getUnitType(
        "distance"
    )
}
