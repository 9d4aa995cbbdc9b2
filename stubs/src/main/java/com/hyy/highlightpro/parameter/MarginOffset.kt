// Stand-in for HighlightPro (GuidePro 1.1.0), written for this project: extra offsets, in px, of the tips view.
package com.hyy.highlightpro.parameter

data class MarginOffset(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
)
