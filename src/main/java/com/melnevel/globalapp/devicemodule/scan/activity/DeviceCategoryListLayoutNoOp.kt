/*
 * A shared two-argument item callback that ignores the bean and index it receives. As an object,
 * it is one instance for every use.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.core.DeviceCategoryBean
import kotlin.jvm.internal.Lambda

internal object DeviceCategoryListLayoutNoOp :
    Lambda<Unit>(2),
    (DeviceCategoryBean, Int) -> Unit {
    override fun invoke(itemBean: DeviceCategoryBean, index: Int) {}
}
