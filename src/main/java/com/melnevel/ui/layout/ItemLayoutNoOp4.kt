/*
 * Declares an internal function that takes nothing, does nothing and returns Unit.
 */
package com.melnevel.ui.layout

internal fun ItemLayoutNoOp4() { /* no-op */ }
