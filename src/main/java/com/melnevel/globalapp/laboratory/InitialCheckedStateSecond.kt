/*
 * Creates a new MutableState holding the bean's current status; later changes to the bean's status
 * do not update it.
 */
package com.melnevel.globalapp.laboratory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.melnevel.globalapp.core.LaboratoryFunction

internal class InitialCheckedStateSecond(
    private val bean: LaboratoryFunction
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(bean.status)
}
