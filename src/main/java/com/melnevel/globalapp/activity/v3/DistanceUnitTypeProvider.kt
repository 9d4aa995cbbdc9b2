/*
 * Supplies the distance unit type by asking CommonUtils each time it is invoked.
 */
package com.melnevel.globalapp.activity.v3

import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType

internal object DistanceUnitTypeProvider:() -> UnitType{

    override fun invoke(): UnitType {
        return CommonUtils.getUnitType("distance")
    }

}
