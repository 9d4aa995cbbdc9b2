/*
 * A shared do-nothing zero-argument callback. As an object, it is one instance for every use.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import kotlin.jvm.internal.Lambda

internal object DeviceCategoryItemRowNoOp : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {}
}
