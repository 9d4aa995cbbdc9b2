/*
 * Wraps a zero-argument callback and calls it on invoke with no extra checks.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import kotlin.jvm.internal.Lambda

internal class DeviceCategoryItemRowOnClick(
    private val onClick: () -> Unit,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        onClick()
    }
}
