/*
 * An empty callback: invoking it does nothing and returns immediately.
 */
package com.melnevel.globalapp.features.community

internal object SportsRecordsCardNoOpAction3 : () -> Unit {
    override fun invoke() {}
}
