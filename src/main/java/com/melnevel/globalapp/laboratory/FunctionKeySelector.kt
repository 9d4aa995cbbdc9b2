/*
 * Maps each LaboratoryFunction to its functionKey value, returned untyped as Any?.
 */
package com.melnevel.globalapp.laboratory

import com.melnevel.globalapp.core.LaboratoryFunction

internal object FunctionKeySelector : (LaboratoryFunction) -> Any? {
    override fun invoke(item: LaboratoryFunction): Any? = item.functionKey
}
