/*
 * Constraint block that pins an element 16 dp from the parent's start edge and centres it
 * vertically within the parent.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ButtonAdjustRangeItemStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start, 16.dp)
        constrain.centerVerticallyTo(constrain.parent)
    }
}
