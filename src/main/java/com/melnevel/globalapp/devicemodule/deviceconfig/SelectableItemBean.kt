package com.melnevel.globalapp.devicemodule.deviceconfig

/**
 * One choice of a selectable list (uic.compose SelectableItem and its kin). Callers name the shown
 * text label, value, title, str1 or name; [text] is the one given. [description] is a second line,
 * [secondValue] and [unit] a value shown at the end of the row.
 */
data class SelectableItemBean(
    val label: String? = null,
    val description: String? = null,
    val value: String? = null,
    val title: String? = null,
    val str1: String? = null,
    val name: String? = null,
    val secondValue: String? = null,
    val unit: String? = null
) {
    val text: String get() = label ?: value ?: title ?: str1 ?: name ?: ""
}
