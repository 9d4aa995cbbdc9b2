/*
 * Constraint block that pins an element's end 16dp from the parent's end and its bottom 18dp above
 * the top of the referenced sheet.
 */
package com.melnevel.globalapp.segment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SegmentEditBottomSheetConstraints(
    private val bottomSheetRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
        constrainAs.bottom.linkTo(bottomSheetRef.top, 18.dp)
    }
}
