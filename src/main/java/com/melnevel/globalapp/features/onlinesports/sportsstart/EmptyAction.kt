/*
 * No-op action for places that need a click handler but should do nothing.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
