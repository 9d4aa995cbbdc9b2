// Stand-in for HighlightPro (GuidePro 1.1.0), written for this project: where the tips view sits relative to
// the highlighted area.
package com.hyy.highlightpro.parameter

sealed class Constraints {
    /** The tips' top edge at the highlight's bottom edge. */
    object TopToBottomOfHighlight : Constraints()

    /** The tips' bottom edge at the highlight's top edge. */
    object BottomToTopOfHighlight : Constraints()

    /** The tips' end edge at the highlight's end edge. */
    object EndToEndOfHighlight : Constraints()

    /** The tips centred on the highlight's vertical centre line. */
    object CenterVerticalOfHighlight : Constraints()

    operator fun plus(other: Constraints): List<Constraints> = listOf(this, other)
}
