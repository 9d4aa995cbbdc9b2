/*
 * Ignores its argument and returns null for any input.
 */
package com.melnevel.globalapp.devicemodule.blemap

val MyMapListItemsNull1 = { idx: Any -> null }
