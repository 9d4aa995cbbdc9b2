/*
 * Supplies the unit type that CommonUtils reports for the "altitude" key.
 */
package com.melnevel.globalapp.userinfo.fragment

import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType

object HeightUnitTypeProvider : () -> UnitType {
     override fun invoke() = CommonUtils.getUnitType("altitude")
}
