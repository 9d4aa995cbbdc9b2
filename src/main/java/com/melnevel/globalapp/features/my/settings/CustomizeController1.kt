/*
 * Provides a single file-private instance that can be passed wherever a zero-argument function
 * returning Unit is expected.
 */
package com.melnevel.globalapp.features.my.settings

// No-op default callback.
private object CustomizeController1 : () -> Unit {
    override fun invoke() {
    }
}
