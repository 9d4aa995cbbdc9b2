/*
 * Discards whatever it receives and returns null on every call.
 */
package com.melnevel.globalapp.devicemodule.blemap

val MyMapListItemsNull5 = { idx: Any -> null }
