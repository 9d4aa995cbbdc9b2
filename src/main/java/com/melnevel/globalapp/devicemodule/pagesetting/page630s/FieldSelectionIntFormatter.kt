/*
 * Formats an Int as its decimal string using toString.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

@Suppress("NOTHING_TO_INLINE")
object FieldSelectionIntFormatter : (Int) -> CharSequence {
  override inline fun invoke(value: Int): CharSequence = value.toString()
}
