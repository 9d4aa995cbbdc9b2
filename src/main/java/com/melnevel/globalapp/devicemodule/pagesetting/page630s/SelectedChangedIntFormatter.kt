/*
 * Formats the Int argument as its decimal string using toString.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

@Suppress("NOTHING_TO_INLINE")
object SelectedChangedIntFormatter : (Int) -> CharSequence {
  override inline fun invoke(active: Int): CharSequence = active.toString()
}
