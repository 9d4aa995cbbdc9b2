/*
 * Constraint block that places an element between minorText and majorText, with an 8 dp gap to
 * each and 6 dp insets from the parent's top and bottom.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ButtonAdjustRangeItemTextConstraints(
    private val minorText: ConstrainedLayoutReference, private val majorText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(minorText.end, 8.dp)
        constrain.end.linkTo(majorText.start, 8.dp)
        constrain.top.linkTo(constrain.parent.top, 6.dp)
        constrain.bottom.linkTo(constrain.parent.bottom, 6.dp)
        // With fillToConstraints on both axes, the element's size comes from these links: it takes
        // whatever space the two texts and the insets leave.
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.fillToConstraints
    }
}
