package com.melnevel.globalapp.devicemodule.route_planning.dialog

/** Characters a road-book title may not hold: it names the route file sent to the device. */
private const val ILLEGAL_TITLE_CHARS = "\\/:*?\"<>|"

/**
 * True when the title holds a character the device's route file name can't take: one of
 * \ / : * ? " < > |, a control character, or a character outside the Basic Multilingual Plane
 * (emoji and the like, which the device font can't show). An empty title is not illegal here.
 */
internal fun isIllegalString(text: String): Boolean =
    text.any { it in ILLEGAL_TITLE_CHARS || it.isISOControl() || it.isSurrogate() }
