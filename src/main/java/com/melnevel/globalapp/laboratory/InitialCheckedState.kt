/*
 * Builds a new Compose MutableState seeded from the bean's status, so each invocation returns a
 * separate state holder.
 */
package com.melnevel.globalapp.laboratory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.melnevel.globalapp.core.LaboratoryFunction

internal class InitialCheckedState(
    private val bean: LaboratoryFunction
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(bean.status)
}
